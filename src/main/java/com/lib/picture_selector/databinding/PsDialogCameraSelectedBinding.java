/*
 * Wraps the inflated ps_dialog_camera_selected layout, whose root must be a RelativeLayout, and
 * holds typed references to six of its child views. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated view to bind; both paths end in bind,
 * which looks up every child by id and only then calls the private constructor. Because every
 * field is final and set once, a binding object exists only with all six views present.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.picture_selector.R;

public final class PsDialogCameraSelectedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bound to R.id.bottom_line, which must be a TextView in the layout or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TextView bottomLineText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView photoText;

    @NonNull
    public final TextView videoText;

    /**
     * Held as a plain View, so any view class is accepted under R.id.top_line.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final TextView videoLineText;

    private PsDialogCameraSelectedBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView bottomLineText,
            @NonNull TextView cancelText,
            @NonNull TextView photoText,
            @NonNull TextView videoText,
            @NonNull View topLine,
            @NonNull TextView videoLineText) {
        this.rootLayout = rootLayout;
        this.bottomLineText = bottomLineText;
        this.cancelText = cancelText;
        this.photoText = photoText;
        this.videoText = videoText;
        this.topLine = topLine;
        this.videoLineText = videoLineText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, widened to View for the ViewBinding interface.
        return getRootLayout();
    }

    /**
     * The root layout of this view binding.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not turned into layout parameters,
        // and the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it; attaching
        // stays false so inflate returns the layout's own root rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.ps_dialog_camera_selected, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsDialogCameraSelectedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in a fixed order and id always holds the last id tried, so if both
        // ps_tv_cancel and ps_tv_video are absent only ps_tv_cancel is reported.
        missingId: {
            id = R.id.bottom_line;
            TextView bottomLineText = (TextView) rootView.findViewById(id);
            if (bottomLineText == null) {
                break missingId;
            }

            id = R.id.ps_tv_cancel;
            TextView cancelText = (TextView) rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.ps_tv_photo;
            TextView photoText = (TextView) rootView.findViewById(id);
            if (photoText == null) {
                break missingId;
            }

            id = R.id.ps_tv_video;
            TextView videoText = (TextView) rootView.findViewById(id);
            if (videoText == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.video_line;
            TextView videoLineText = (TextView) rootView.findViewById(id);
            if (videoLineText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new PsDialogCameraSelectedBinding((RelativeLayout) rootView, bottomLineText,
                    cancelText, photoText, videoText, topLine, videoLineText);
        }
        // Reached only through a break; getResourceName turns the integer id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
