/*
 * Declares typed view references for the item_common_work layout and the entry points that produce
 * them. Each inflate and bind overload passes that layout id to ViewDataBinding.inflateInternal or
 * bind, which builds the concrete subclass and fills the final view fields through the protected
 * constructor. The only data is the bindable ObservableBoolean visible, read through getVisible
 * and written through the abstract setVisible, which the subclass implements so that it observes
 * the value. Callers therefore create the binding first and then set visible; after that, changes
 * to the observable reach the views on the next binding pass.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ItemCommonWorkBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContentLayout;

  @NonNull
  public final ConstraintLayout czadLayout;

  @NonNull
  public final RelativeLayout czadContentLayout;

  @NonNull
  public final ConstraintLayout workLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final NativeAdContainer adContainer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final DarkModeImageView headImage;

  @NonNull
  public final DarkModeImageView holderImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final DarkModeImageView workImage;

  @NonNull
  public final DarkModeImageView adImage;

  @NonNull
  public final ImageView adCloseImage;

  @NonNull
  public final DarkModeImageView czadImage;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final RelativeLayout adTitleLayout;

  @NonNull
  public final TextView testText;

  @NonNull
  public final TextView adTagText;

  @NonNull
  public final TextView adTitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LevelColorTextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView unlockText;

  @Bindable
  protected ObservableBoolean visible;

  /**
   * Stores each view handed over by the subclass. The subclass passes them positionally from its
   * bindings array, so the parameter order here and the order of its super call must change
   * together, or views land in the wrong fields or fail their casts.
   */
  protected ItemCommonWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContentLayout, ConstraintLayout czadLayout,
      RelativeLayout czadContentLayout, ConstraintLayout workLayout,
      ConstraintLayout containerLayout, NativeAdContainer adContainer,
      FrameLayout mediaContainer, DarkModeImageView headImage, DarkModeImageView holderImage,
      ImageView likeImage, DarkModeImageView workImage, DarkModeImageView adImage,
      ImageView adCloseImage, DarkModeImageView czadImage, ImageView likeIcon,
      ImageView unlockIcon, RelativeLayout adTitleLayout, TextView testText, TextView adTagText,
      TextView adTitleText, TextView countText, LevelColorTextView nameText, TextView statusText,
      TextView unlockText) {
    // _localFieldCount sizes the parent's table of observed objects; the subclass passes 1, for
    // visible.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout = adContentLayout;
    this.czadLayout = czadLayout;
    this.czadContentLayout = czadContentLayout;
    this.workLayout = workLayout;
    this.containerLayout = containerLayout;
    this.adContainer = adContainer;
    this.mediaContainer = mediaContainer;
    this.headImage = headImage;
    this.holderImage = holderImage;
    this.likeImage = likeImage;
    this.workImage = workImage;
    this.adImage = adImage;
    this.adCloseImage = adCloseImage;
    this.czadImage = czadImage;
    this.likeIcon = likeIcon;
    this.unlockIcon = unlockIcon;
    this.adTitleLayout = adTitleLayout;
    this.testText = testText;
    this.adTagText = adTagText;
    this.adTitleText = adTitleText;
    this.countText = countText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.unlockText = unlockText;
  }

  public abstract void setVisible(@Nullable ObservableBoolean visible);

  @Nullable
  public ObservableBoolean getVisible() {
    return visible;
  }

  @NonNull
  public static ItemCommonWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonWorkBinding>inflateInternal(inflater, R.layout.item_common_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root view is inflated without parent layout params and
    // left unattached.
    return ViewDataBinding.<ItemCommonWorkBinding>inflateInternal(inflater, R.layout.item_common_work, null, false, component);
  }

  public static ItemCommonWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_common_work layout, because the layout id picks which
    // binding class is built.
    return (ItemCommonWorkBinding)bind(component, view, R.layout.item_common_work);
  }
}
