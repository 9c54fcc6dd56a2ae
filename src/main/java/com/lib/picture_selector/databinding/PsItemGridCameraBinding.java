/*
 * Binds the ps_item_grid_camera layout, whose root is a SquareRelativeLayout, to its single
 * required text view. Either inflate overload ends in bind, which looks up that view and throws if
 * it is missing.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.picture_selector.R;
import com.lib.picture_selector.widget.MediumBoldTextView;
import com.lib.picture_selector.widget.SquareRelativeLayout;

public final class PsItemGridCameraBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootLayout;

    @NonNull
    public final MediumBoldTextView cameraText;

    private PsItemGridCameraBinding(@NonNull SquareRelativeLayout rootLayout,
            @NonNull MediumBoldTextView cameraText) {
        this.rootLayout = rootLayout;
        this.cameraText = cameraText;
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
    public static PsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated SquareRelativeLayout root, not the parent, is handed
        // to bind.
        View root = inflater.inflate(R.layout.ps_item_grid_camera, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsItemGridCameraBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With only one lookup, a failure here can only report R.id.tvCamera.
        missingId: {
            id = R.id.tvCamera;
            MediumBoldTextView cameraText = (MediumBoldTextView) rootView.findViewById(id);
            if (cameraText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a SquareRelativeLayout.
            return new PsItemGridCameraBinding((SquareRelativeLayout) rootView, cameraText);
        }
        // Reached only after the break, so id is R.id.tvCamera.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
