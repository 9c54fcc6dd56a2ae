/*
 * Binds the ps_preview_audio layout, rooted in a RelativeLayout, to nine child views: three image
 * buttons, a menu layout, a seek bar, a PhotoView and three text labels. Inflating through either
 * overload and binding an existing view both go through bind, which checks the nine ids one after
 * another and builds the object only when every one is found. A missing id ends in a
 * NullPointerException naming that resource, and a view of another class ends in a
 * ClassCastException, so callers never receive a binding with a null field.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.picture_selector.R;
import com.lib.picture_selector.photoview.PhotoView;

public final class PsPreviewAudioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView playBackButton;

    @NonNull
    public final ImageView playFastButton;

    /**
     * Bound to R.id.iv_play_video, which must be an ImageView in this layout.
     */
    @NonNull
    public final ImageView playVideoButton;

    /**
     * Bound to R.id.ll_play_menu and cast to LinearLayout, so the layout must use that class or a
     * subclass of it.
     */
    @NonNull
    public final LinearLayout playMenuLayout;

    /**
     * Looked up under R.id.music_seek_bar and cast to SeekBar.
     */
    @NonNull
    public final SeekBar musicSeekBar;

    /**
     * Bound to R.id.preview_image and cast to PhotoView, so a plain ImageView under that id fails
     * the cast.
     */
    @NonNull
    public final PhotoView previewImage;

    @NonNull
    public final TextView audioNameText;

    /**
     * Bound to R.id.tv_current_time; the neighbouring total-duration label uses
     * R.id.tv_total_duration.
     */
    @NonNull
    public final TextView currentTimeText;

    @NonNull
    public final TextView totalDurationText;

    private PsPreviewAudioBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView playBackButton,
            @NonNull ImageView playFastButton,
            @NonNull ImageView playVideoButton,
            @NonNull LinearLayout playMenuLayout,
            @NonNull SeekBar musicSeekBar,
            @NonNull PhotoView previewImage,
            @NonNull TextView audioNameText,
            @NonNull TextView currentTimeText,
            @NonNull TextView totalDurationText) {
        this.rootLayout = rootLayout;
        this.playBackButton = playBackButton;
        this.playFastButton = playFastButton;
        this.playVideoButton = playVideoButton;
        this.playMenuLayout = playMenuLayout;
        this.musicSeekBar = musicSeekBar;
        this.previewImage = previewImage;
        this.audioNameText = audioNameText;
        this.currentTimeText = currentTimeText;
        this.totalDurationText = totalDurationText;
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
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PsPreviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not applied and the caller must
        // attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsPreviewAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the RelativeLayout root rather than the parent,
        // while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.ps_preview_audio, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsPreviewAudioBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups follow field order across all nine ids; if music_seek_bar and tv_current_time
        // are both missing, id still holds music_seek_bar at the break and only that name is
        // reported.
        missingId: {
            id = R.id.iv_play_back;
            ImageView playBackButton = (ImageView) rootView.findViewById(id);
            if (playBackButton == null) {
                break missingId;
            }

            id = R.id.iv_play_fast;
            ImageView playFastButton = (ImageView) rootView.findViewById(id);
            if (playFastButton == null) {
                break missingId;
            }

            id = R.id.iv_play_video;
            ImageView playVideoButton = (ImageView) rootView.findViewById(id);
            if (playVideoButton == null) {
                break missingId;
            }

            id = R.id.ll_play_menu;
            LinearLayout playMenuLayout = (LinearLayout) rootView.findViewById(id);
            if (playMenuLayout == null) {
                break missingId;
            }

            id = R.id.music_seek_bar;
            SeekBar musicSeekBar = (SeekBar) rootView.findViewById(id);
            if (musicSeekBar == null) {
                break missingId;
            }

            id = R.id.preview_image;
            PhotoView previewImage = (PhotoView) rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.tv_audio_name;
            TextView audioNameText = (TextView) rootView.findViewById(id);
            if (audioNameText == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView currentTimeText = (TextView) rootView.findViewById(id);
            if (currentTimeText == null) {
                break missingId;
            }

            id = R.id.tv_total_duration;
            TextView totalDurationText = (TextView) rootView.findViewById(id);
            if (totalDurationText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new PsPreviewAudioBinding((RelativeLayout) rootView, playBackButton,
                    playFastButton, playVideoButton, playMenuLayout, musicSeekBar, previewImage,
                    audioNameText, currentTimeText, totalDurationText);
        }
        // Reached only through a break; getResourceName turns the integer id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
