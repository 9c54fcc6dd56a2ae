/*
 * Binds the ps_item_grid_video layout, whose root is a SquareRelativeLayout, to four child views
 * under the same ids and types as the audio grid item. Either inflate overload ends in bind, which
 * looks the views up in order and returns a binding only when all four exist.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.picture_selector.R;
import com.lib.picture_selector.widget.MediumBoldTextView;
import com.lib.picture_selector.widget.SquareRelativeLayout;

public final class PsItemGridVideoBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootLayout;

    /**
     * Held as a plain View under R.id.btnCheck, so the layout may use any view class there.
     */
    @NonNull
    public final View checkButton;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final MediumBoldTextView checkText;

    @NonNull
    public final MediumBoldTextView durationText;

    private PsItemGridVideoBinding(@NonNull SquareRelativeLayout rootLayout,
            @NonNull View checkButton,
            @NonNull ImageView pictureImage,
            @NonNull MediumBoldTextView checkText,
            @NonNull MediumBoldTextView durationText) {
        this.rootLayout = rootLayout;
        this.checkButton = checkButton;
        this.pictureImage = pictureImage;
        this.checkText = checkText;
        this.durationText = durationText;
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
    public SquareRelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied and the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the SquareRelativeLayout root, which bind
        // casts.
        View root = inflater.inflate(R.layout.ps_item_grid_video, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, since addView is called without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsItemGridVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Only the first missing id is reported: with tvCheck and tv_duration both absent, id
        // stops at tvCheck.
        missingId: {
            id = R.id.btnCheck;
            View checkButton = rootView.findViewById(id);
            if (checkButton == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            ImageView pictureImage = (ImageView) rootView.findViewById(id);
            if (pictureImage == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            MediumBoldTextView checkText = (MediumBoldTextView) rootView.findViewById(id);
            if (checkText == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            MediumBoldTextView durationText = (MediumBoldTextView) rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a SquareRelativeLayout.
            return new PsItemGridVideoBinding((SquareRelativeLayout) rootView, checkButton,
                    pictureImage, checkText, durationText);
        }
        // Reached only after a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
