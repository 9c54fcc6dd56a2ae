/*
 * Holds the views of the download_picture_window layout, including the download list RecyclerView,
 * and one bindable variable of type DownloadPictureWindow. The subclass stores that variable
 * through setWindow, and getWindow reads it back. Static inflate and bind methods create the
 * binding from the layout id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.window.DownloadPictureWindow;

public abstract class DownloadPictureWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView cplusHintText;

  @NonNull
  public final TextView currentLevelText;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until setWindow is called; it is protected so the subclass's setWindow can write
   * it.
   */
  @Bindable
  protected DownloadPictureWindow mWindow;

  /**
   * Stores the six views passed by the subclass in their final fields, in parameter order.
   */
  protected DownloadPictureWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cplusHintText,
      TextView currentLevelText,
      TextView downloadButton,
      RecyclerView downloadList,
      LinearLayout hintLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cplusHintText = cplusHintText;
    this.currentLevelText = currentLevelText;
    this.downloadButton = downloadButton;
    this.downloadList = downloadList;
    this.hintLayout = hintLayout;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass, which must store the window in mWindow for getWindow to return
   * it.
   */
  public abstract void setWindow(@Nullable DownloadPictureWindow window);

  /**
   * Returns null if no window has been set.
   */
  @Nullable
  public DownloadPictureWindow getWindow() {
    return mWindow;
  }

  @NonNull
  public static DownloadPictureWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the three-argument inflate delegates here
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static DownloadPictureWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadPictureWindowBinding>inflateInternal(inflater, R.layout.download_picture_window, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadPictureWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadPictureWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadPictureWindowBinding>inflateInternal(inflater, R.layout.download_picture_window, null, false, component);
  }

  /**
   * Binds an already inflated download_picture_window view using the default component.
   */
  public static DownloadPictureWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadPictureWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadPictureWindowBinding)bind(component, view, R.layout.download_picture_window);
  }
}
