/*
 * Exposes, as final fields, the views of R.layout.item_fans_follow that a subclass locates and
 * hands to the protected constructor. It also offers static inflate and bind factories for the
 * layout. Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward
 * to the component-taking versions, which call ViewDataBinding.inflateInternal or bind with this
 * layout id.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;

public abstract class ItemFansFollowBinding extends ViewDataBinding {
  /**
   * Typed as a TextView and filled from the view with id R.id.btn_follow.
   */
  public final TextView followButton;

  public final ConstraintLayout headLayout;

  public final DarkModeImageView headImage;

  public final ImageView levelIcon;

  public final DarkModeImageView pendantImage;

  public final DarkModeImageView vipImage;

  public final TextView descriptionText;

  public final LevelColorTextView nameText;

  /**
   * Stores the arguments in the order given. headImage, pendantImage and vipImage share one type,
   * so swapping them at the call site would still compile but wire the wrong views.
   */
  protected ItemFansFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followButton, ConstraintLayout headLayout, DarkModeImageView headImage,
      ImageView levelIcon, DarkModeImageView pendantImage, DarkModeImageView vipImage,
      TextView descriptionText, LevelColorTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.headLayout = headLayout;
    this.headImage = headImage;
    this.levelIcon = levelIcon;
    this.pendantImage = pendantImage;
    this.vipImage = vipImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static ItemFansFollowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansFollowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemFansFollowBinding>inflateInternal(inflater, R.layout.item_fans_follow, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false onward, so layout parameters declared on the layout's root are
   * dropped.
   */
  public static ItemFansFollowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansFollowBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemFansFollowBinding>inflateInternal(inflater, R.layout.item_fans_follow, null, false, component);
  }

  public static ItemFansFollowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansFollowBinding bind(View view, Object component) {
    return (ItemFansFollowBinding)bind(component, view, R.layout.item_fans_follow);
  }
}
