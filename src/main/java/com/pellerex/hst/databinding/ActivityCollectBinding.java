/*
 * Binding for the activity_collect layout. It holds the layout's id'd views as public final fields
 * plus two bindable variables: the CollectActivity and the CollectViewModel. The static inflate
 * overloads inflate activity_collect and return its binding; bind(view) wraps a root that is
 * already inflated. Each non-deprecated overload forwards to a deprecated one, passing
 * DataBindingUtil.getDefaultComponent(). Both paths end in ViewDataBinding.inflateInternal or bind
 * with the activity_collect layout id, so this class is tied to that one layout.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.CollectActivity;
import com.pellerex.hst.ui.common.viewmodel.CollectViewModel;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.pellerex.hst.ui.widget.LevelColorTextView;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clManageBar;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final ConstraintLayout clInfoBar;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivShare;

  /**
   * This field's type is a project widget class, like ivCover, ivAvatar and tvUserName. The layout
   * must declare a view of this class or a subclass for the binding to hold it.
   */
  @NonNull
  public final EmojiInputView emojiInputView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final DarkModeImageView ivCover;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final DarkModeImageView ivAvatar;

  @NonNull
  public final ImageView ivUserFlag;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSeen;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final LinearLayout llOwner;

  @NonNull
  public final RelativeLayout rlTeenMode;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancelCollect;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSelCount;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTeenModeHint;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LevelColorTextView tvUserName;

  /**
   * All view fields are final and set once in the constructor, so they refer to the same views for
   * the binding's whole life.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected CollectActivity mActivity;

  /**
   * layoutRoot is passed last to the constructor, although it is declared among the variables.
   * Each assignment is independent, so the order in which the constructor sets the fields does not
   * matter.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Like mActivity, this field is null until setViewModel runs and is returned unchanged by
   * getViewModel.
   */
  @Bindable
  protected CollectViewModel mViewModel;

  /**
   * The parameters must stay in the order the concrete binding passes them. Each one is assigned
   * to the field of the same name, and _localFieldCount is the number of observable fields the
   * binding watches.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ConstraintLayout clManageBar, LinearLayout btns, ConstraintLayout clInfoBar, ConstraintLayout clHead, ConstraintLayout clToolbar, CoordinatorLayout coordinator, ImageView ivBack, ImageView ivEdit, ImageView ivSelectAll, ImageView ivShare, EmojiInputView emojiInputView, ImageView ivComment, DarkModeImageView ivCover, ImageView ivEmoji, DarkModeImageView ivAvatar, ImageView ivUserFlag, LinearLayout layoutBottom, LinearLayout llContent, LinearLayout llSeen, LinearLayout llSubscription, LinearLayout llOwner, RelativeLayout rlTeenMode, RelativeLayout rlTip, TabLayout tabLayout, TextView tvAll, TextView tvCancelCollect, TextView tvComments, TextView tvCommentNum, TextView tvDefault, TextView tvDescription, TextView tvGoVip, TextView tvManage, TextView tvMove, TextView tvName, TextView tvPrivacy, TextView tvSelCount, TextView tvSubscribe, TextView tvTeenModeHint, TextView tvTip, LevelColorTextView tvUserName, ViewPager viewPager, ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.appbar = appbar;
    this.clManageBar = clManageBar;
    this.btns = btns;
    this.clInfoBar = clInfoBar;
    this.clHead = clHead;
    this.clToolbar = clToolbar;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivSelectAll = ivSelectAll;
    this.ivShare = ivShare;
    this.emojiInputView = emojiInputView;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivEmoji = ivEmoji;
    this.ivAvatar = ivAvatar;
    this.ivUserFlag = ivUserFlag;
    this.layoutBottom = layoutBottom;
    this.llContent = llContent;
    this.llSeen = llSeen;
    this.llSubscription = llSubscription;
    this.llOwner = llOwner;
    this.rlTeenMode = rlTeenMode;
    this.rlTip = rlTip;
    this.tabLayout = tabLayout;
    this.tvAll = tvAll;
    this.tvCancelCollect = tvCancelCollect;
    this.tvComments = tvComments;
    this.tvCommentNum = tvCommentNum;
    this.tvDefault = tvDefault;
    this.tvDescription = tvDescription;
    this.tvGoVip = tvGoVip;
    this.tvManage = tvManage;
    this.tvMove = tvMove;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvSelCount = tvSelCount;
    this.tvSubscribe = tvSubscribe;
    this.tvTeenModeHint = tvTeenModeHint;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  /**
   * The setter is abstract, so the concrete binding for the layout supplies storage and rebinding.
   */
  public abstract void setActivity(@Nullable CollectActivity activity);

  @Nullable
  public CollectActivity getActivity() {
    return mActivity;
  }

  /**
   * This setter is also abstract. getViewModel reads back only what the concrete setter stores in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable CollectViewModel viewModel);

  @Nullable
  public CollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the new view is added to root; when
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is an optional DataBindingComponent. getDefaultComponent() yields whatever
    // DataBindingUtil.setDefaultComponent installed.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this is the same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from activity_collect, because the binding is
    // looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for activity_collect is an ActivityCollectBinding.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
