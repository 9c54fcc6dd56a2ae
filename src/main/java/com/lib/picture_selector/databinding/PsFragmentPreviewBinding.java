/*
 * Binds the ps_fragment_preview layout, rooted in a ConstraintLayout, to typed references for its
 * seven required child views, most of them library widgets. Inflating through either inflate
 * overload and binding an existing view both go through bind, which resolves each id in turn and
 * builds the object only when all seven are found. A missing id stops with a NullPointerException
 * naming the resource, and a view of the wrong class stops with a ClassCastException, so no partly
 * filled binding is returned.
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
import com.lib.picture_selector.magical.MagicalView;
import com.lib.picture_selector.widget.CompleteSelectView;
import com.lib.picture_selector.widget.MediumBoldTextView;
import com.lib.picture_selector.widget.PreviewBottomNavBar;
import com.lib.picture_selector.widget.PreviewTitleBar;

public final class PsFragmentPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bound to R.id.bottom_nar_bar; the selector screen's binding looks up the same id as a
     * BottomNavBar, so each layout must place the class its own binding casts to.
     */
    @NonNull
    public final PreviewBottomNavBar bottomNavBar;

    /**
     * Looked up under R.id.magical and cast to MagicalView.
     */
    @NonNull
    public final MagicalView magicalView;

    @NonNull
    public final CompleteSelectView completeSelectView;

    @NonNull
    public final MediumBoldTextView selectedCountText;

    @NonNull
    public final MediumBoldTextView selectedWordText;

    /**
     * Held as a plain View, so the layout may use any view class under R.id.select_click_area.
     */
    @NonNull
    public final View selectClickArea;

    @NonNull
    public final PreviewTitleBar titleBar;

    private PsFragmentPreviewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull PreviewBottomNavBar bottomNavBar,
            @NonNull MagicalView magicalView,
            @NonNull CompleteSelectView completeSelectView,
            @NonNull MediumBoldTextView selectedCountText,
            @NonNull MediumBoldTextView selectedWordText,
            @NonNull View selectClickArea,
            @NonNull PreviewTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.bottomNavBar = bottomNavBar;
        this.magicalView = magicalView;
        this.completeSelectView = completeSelectView;
        this.selectedCountText = selectedCountText;
        this.selectedWordText = selectedWordText;
        this.selectClickArea = selectClickArea;
        this.titleBar = titleBar;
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
    public static PsFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not applied as layout parameters;
        // the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the ConstraintLayout root instead of the
        // parent, while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.ps_fragment_preview, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsFragmentPreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order; with R.id.magical and R.id.title_bar both absent, id still
        // holds R.id.magical when the break happens, so only that name appears in the message.
        missingId: {
            id = R.id.bottom_nar_bar;
            PreviewBottomNavBar bottomNavBar = (PreviewBottomNavBar) rootView.findViewById(id);
            if (bottomNavBar == null) {
                break missingId;
            }

            id = R.id.magical;
            MagicalView magicalView = (MagicalView) rootView.findViewById(id);
            if (magicalView == null) {
                break missingId;
            }

            id = R.id.ps_complete_select;
            CompleteSelectView completeSelectView = (CompleteSelectView) rootView.findViewById(id);
            if (completeSelectView == null) {
                break missingId;
            }

            id = R.id.ps_tv_selected;
            MediumBoldTextView selectedCountText = (MediumBoldTextView) rootView.findViewById(id);
            if (selectedCountText == null) {
                break missingId;
            }

            id = R.id.ps_tv_selected_word;
            MediumBoldTextView selectedWordText = (MediumBoldTextView) rootView.findViewById(id);
            if (selectedWordText == null) {
                break missingId;
            }

            id = R.id.select_click_area;
            View selectClickArea = rootView.findViewById(id);
            if (selectClickArea == null) {
                break missingId;
            }

            id = R.id.title_bar;
            PreviewTitleBar titleBar = (PreviewTitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new PsFragmentPreviewBinding((ConstraintLayout) rootView, bottomNavBar,
                    magicalView, completeSelectView, selectedCountText, selectedWordText,
                    selectClickArea, titleBar);
        }
        // Reached only through a break, when id names the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
