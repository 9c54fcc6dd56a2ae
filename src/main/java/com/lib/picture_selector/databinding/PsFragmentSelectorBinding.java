/*
 * Binds the ps_fragment_selector layout, rooted in a ConstraintLayout, to typed references for six
 * child views, among them a recycler list, title and bottom bars and two text labels. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and hand the
 * root to bind. Bind resolves the ids one at a time and returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.picture_selector.R;
import com.lib.picture_selector.widget.BottomNavBar;
import com.lib.picture_selector.widget.CompleteSelectView;
import com.lib.picture_selector.widget.MediumBoldTextView;
import com.lib.picture_selector.widget.RecyclerPreloadView;
import com.lib.picture_selector.widget.TitleBar;

public final class PsFragmentSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bound to R.id.bottom_nar_bar and cast to BottomNavBar; the preview binding casts the same id
     * to a different class in its own layout.
     */
    @NonNull
    public final BottomNavBar bottomNavBar;

    @NonNull
    public final CompleteSelectView completeSelectView;

    /**
     * Looked up under R.id.recycler and cast to RecyclerPreloadView.
     */
    @NonNull
    public final RecyclerPreloadView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Bound to R.id.tv_current_data_time; the field name and id differ, so search by the id when
     * editing the layout.
     */
    @NonNull
    public final MediumBoldTextView currentDateTimeText;

    /**
     * Bound to R.id.tv_data_empty.
     */
    @NonNull
    public final MediumBoldTextView emptyDataText;

    private PsFragmentSelectorBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull BottomNavBar bottomNavBar,
            @NonNull CompleteSelectView completeSelectView,
            @NonNull RecyclerPreloadView recyclerView,
            @NonNull TitleBar titleBar,
            @NonNull MediumBoldTextView currentDateTimeText,
            @NonNull MediumBoldTextView emptyDataText) {
        this.rootLayout = rootLayout;
        this.bottomNavBar = bottomNavBar;
        this.completeSelectView = completeSelectView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.currentDateTimeText = currentDateTimeText;
        this.emptyDataText = emptyDataText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The root layout of this view binding.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PsFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout's root, which bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.ps_fragment_selector, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, since addView is called without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsFragmentSelectorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Only the first missing id is reported: if tv_current_data_time and tv_data_empty are
        // both absent, the break leaves id at tv_current_data_time.
        missingId: {
            id = R.id.bottom_nar_bar;
            BottomNavBar bottomNavBar = (BottomNavBar) rootView.findViewById(id);
            if (bottomNavBar == null) {
                break missingId;
            }

            id = R.id.ps_complete_select;
            CompleteSelectView completeSelectView = (CompleteSelectView) rootView.findViewById(id);
            if (completeSelectView == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerPreloadView recyclerView = (RecyclerPreloadView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_current_data_time;
            MediumBoldTextView currentDateTimeText = (MediumBoldTextView) rootView.findViewById(id);
            if (currentDateTimeText == null) {
                break missingId;
            }

            id = R.id.tv_data_empty;
            MediumBoldTextView emptyDataText = (MediumBoldTextView) rootView.findViewById(id);
            if (emptyDataText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new PsFragmentSelectorBinding((ConstraintLayout) rootView, bottomNavBar,
                    completeSelectView, recyclerView, titleBar, currentDateTimeText,
                    emptyDataText);
        }
        // Reached only after a break; the resource name replaces the raw integer id in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
