/*
 * Inflates the ps_preview_video layout, or wraps an existing FrameLayout root, then resolves four
 * children: a play icon, a StyledPlayerView, a PhotoView and a ProgressBar. Each inflate overload
 * ends in bind. bind checks the views in a fixed order and either returns a binding with all four
 * set or throws, naming the first absent ID.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lib.picture_selector.R;
import com.lib.picture_selector.photoview.PhotoView;

public final class PsPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final ProgressBar progress;

  private PsPreviewVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayVideo,
      @NonNull StyledPlayerView playerView, @NonNull PhotoView previewImage,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.playerView = playerView;
    this.previewImage = previewImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the layout params derived from the
    // parent, while attachment is left to attachToParent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ps_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = rootView.findViewById(id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // preview_image is the same ID that PsPreviewImageBinding looks up, so both bindings reach
      // their PhotoView under one resource name.
      id = R.id.preview_image;
      PhotoView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new PsPreviewVideoBinding((FrameLayout) rootView, ivPlayVideo, playerView, previewImage,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
