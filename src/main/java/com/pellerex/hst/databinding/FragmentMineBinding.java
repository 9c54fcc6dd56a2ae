/*
 * Declares the public view references and two bindable variables, a MineViewModel and a
 * MineFragment, for the fragment_mine layout. A concrete subclass maps the inflated view tree,
 * passes each view into the matching constructor parameter, and implements the two abstract
 * setters; the getters here return what was stored. The static inflate and bind helpers obtain
 * that subclass through ViewDataBinding for fragment_mine and return it as this type, supplying
 * the default DataBindingComponent when the caller gives none.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragment;
import com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.LevelHead;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LInroot;

  @NonNull
  public final CardView base;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clCreator;

  @NonNull
  public final ConstraintLayout clLeve;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ImageView headerIv;

  /**
   * ivBfIcon, ivDiamond and mineHeadMessageNum use the DarkModeImageView type rather than plain
   * ImageView, so the views passed for them must be of that type.
   */
  @NonNull
  public final DarkModeImageView ivBfIcon;

  @NonNull
  public final ImageView ivCreator;

  @NonNull
  public final DarkModeImageView ivDiamond;

  @NonNull
  public final ImageView ivLeve;

  /**
   * ivMinehead and headView are both LevelHead references, but they are separate fields filled
   * from separate constructor arguments.
   */
  @NonNull
  public final LevelHead ivMinehead;

  @NonNull
  public final ImageView ivVipicon;

  @NonNull
  public final ImageView ivWxIcon;

  @NonNull
  public final DarkModeImageView mineHeadMessageNum;

  @NonNull
  public final ImageView mynftThumb;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ImageView rightOne;

  /**
   * rl1 to rl8 are LinearLayout references, while rl99, rl9s, rl9t, rl9w and rl9wf are
   * RelativeLayout, so the prefix alone does not give the type.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final LinearLayout rl3;

  @NonNull
  public final LinearLayout rl4;

  @NonNull
  public final LinearLayout rl5;

  @NonNull
  public final LinearLayout rl6;

  @NonNull
  public final LinearLayout rl7;

  @NonNull
  public final LinearLayout rl8;

  /**
   * rl9 is typed SmartRefreshLayout, unlike the LinearLayout and RelativeLayout fields around it,
   * so its constructor argument must be a view of that type.
   */
  @NonNull
  public final SmartRefreshLayout rl9;

  @NonNull
  public final RelativeLayout rl99;

  @NonNull
  public final RelativeLayout rl9s;

  @NonNull
  public final RelativeLayout rl9t;

  @NonNull
  public final RelativeLayout rl9w;

  @NonNull
  public final RelativeLayout rl9wf;

  @NonNull
  public final RelativeLayout rlwall;

  @NonNull
  public final RelativeLayout rlwld;

  @NonNull
  public final RelativeLayout rlwls;

  @NonNull
  public final RelativeLayout rlxpgd;

  @NonNull
  public final RelativeLayout rlyqzt;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvWork;

  /**
   * rvs is a framework ScrollView, while scrollView further down is a NestedScrollView; the two
   * are distinct fields.
   */
  @NonNull
  public final ScrollView rvs;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  /**
   * tvLv is the only field of type LevelColorTextView.
   */
  @NonNull
  public final LevelColorTextView tvLv;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvname2;

  @NonNull
  public final TextView tvname3;

  @NonNull
  public final TextView tvname4;

  @NonNull
  public final TextView tvname5;

  @NonNull
  public final TextView tvname6;

  @NonNull
  public final View vi1;

  @NonNull
  public final View vi2;

  @NonNull
  public final View vi3;

  @NonNull
  public final View vi4;

  @NonNull
  public final View vi5;

  /**
   * viewPager and vpCard are both ViewPager fields, filled from different constructor arguments.
   */
  @NonNull
  public final ViewPager viewPager;
  /**
   * From here on the fields use fully qualified types. They come last in the constructor's
   * parameter list but are assigned first in its body.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.view.View viewStatusBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitleBar;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.view.View viewBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUserInfo;

  @NonNull
  public final com.pellerex.hst.ui.widget.LevelHead headView;

  @NonNull
  public final android.widget.LinearLayout userNameLayout;

  @NonNull
  public final android.widget.TextView tvCid;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInfo;

  @NonNull
  public final android.widget.TextView tvWorksNum;

  @NonNull
  public final android.widget.TextView tvFansNum;

  @NonNull
  public final android.widget.TextView tvFollowNum;

  @NonNull
  public final android.widget.TextView tvCoinNum;

  @NonNull
  public final android.widget.TextView tvDiamondNum;

  @NonNull
  public final android.widget.ImageView ivDarkMode;

  @NonNull
  public final android.widget.TextView tvMsgCount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCardContent;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpCard;

  @NonNull
  public final android.widget.ImageView ivCplus;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFunction;

  @NonNull
  public final android.widget.RelativeLayout rlAiFiltration;

  /**
   * storeFront and storeBack are the last two constructor parameters and are typed as plain View.
   */
  @NonNull
  public final android.view.View storeFront;

  @NonNull
  public final android.view.View storeBack;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Like mViewModel, this is null until its setter is called.
   */
  @Bindable
  protected MineFragment mFragment;

  /**
   * The long parameter list is positional: each argument is stored in the field of the same name,
   * so the subclass must pass the views in exactly this order and with these types.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LInroot, CardView base, ConstraintLayout clBottomRoot,
      ConstraintLayout clCreator, ConstraintLayout clLeve, ConstraintLayout clMessage,
      ImageView headerIv, DarkModeImageView ivBfIcon, ImageView ivCreator,
      DarkModeImageView ivDiamond, ImageView ivLeve, LevelHead ivMinehead, ImageView ivVipicon,
      ImageView ivWxIcon, DarkModeImageView mineHeadMessageNum, ImageView mynftThumb,
      TextView nicknameTv, ImageView rightOne, LinearLayout rl1, LinearLayout rl2,
      LinearLayout rl3, LinearLayout rl4, LinearLayout rl5, LinearLayout rl6, LinearLayout rl7,
      LinearLayout rl8, SmartRefreshLayout rl9, RelativeLayout rl99, RelativeLayout rl9s,
      RelativeLayout rl9t, RelativeLayout rl9w, RelativeLayout rl9wf, RelativeLayout rlwall,
      RelativeLayout rlwld, RelativeLayout rlwls, RelativeLayout rlxpgd, RelativeLayout rlyqzt,
      RelativeLayout relativeLayout,
      RecyclerView rv, RecyclerView rvWork, ScrollView rvs, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, LevelColorTextView tvLv,
      TextView tvname, TextView tvname2, TextView tvname3, TextView tvname4, TextView tvname5,
      TextView tvname6, View vi1, View vi2, View vi3, View vi4, View vi5, ViewPager viewPager, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.core.widget.NestedScrollView scrollView, android.view.View viewStatusBar, androidx.constraintlayout.widget.ConstraintLayout clTitleBar, android.widget.ImageView ivBg, android.view.View viewBg, androidx.constraintlayout.widget.ConstraintLayout clUserInfo, com.pellerex.hst.ui.widget.LevelHead headView, android.widget.LinearLayout userNameLayout, android.widget.TextView tvCid, androidx.constraintlayout.widget.ConstraintLayout clInfo, android.widget.TextView tvWorksNum, android.widget.TextView tvFansNum, android.widget.TextView tvFollowNum, android.widget.TextView tvCoinNum, android.widget.TextView tvDiamondNum, android.widget.ImageView ivDarkMode, android.widget.TextView tvMsgCount, androidx.constraintlayout.widget.ConstraintLayout clCard, androidx.constraintlayout.widget.ConstraintLayout clCardContent, androidx.viewpager.widget.ViewPager vpCard, android.widget.ImageView ivCplus, androidx.recyclerview.widget.RecyclerView rvFunction, android.widget.RelativeLayout rlAiFiltration, android.view.View storeFront, android.view.View storeBack) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order does not matter here, because each final field is written exactly once
    // before the constructor returns.
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.viewStatusBar = viewStatusBar;
    this.clTitleBar = clTitleBar;
    this.ivBg = ivBg;
    this.viewBg = viewBg;
    this.clUserInfo = clUserInfo;
    this.headView = headView;
    this.userNameLayout = userNameLayout;
    this.tvCid = tvCid;
    this.clInfo = clInfo;
    this.tvWorksNum = tvWorksNum;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvCoinNum = tvCoinNum;
    this.tvDiamondNum = tvDiamondNum;
    this.ivDarkMode = ivDarkMode;
    this.tvMsgCount = tvMsgCount;
    this.clCard = clCard;
    this.clCardContent = clCardContent;
    this.vpCard = vpCard;
    this.ivCplus = ivCplus;
    this.rvFunction = rvFunction;
    this.rlAiFiltration = rlAiFiltration;
    this.storeFront = storeFront;
    this.storeBack = storeBack;
    // The remaining fields follow the parameter order of the first part of the list.
    this.LInroot = LInroot;
    this.base = base;
    this.clBottomRoot = clBottomRoot;
    this.clCreator = clCreator;
    this.clLeve = clLeve;
    this.clMessage = clMessage;
    this.headerIv = headerIv;
    this.ivBfIcon = ivBfIcon;
    this.ivCreator = ivCreator;
    this.ivDiamond = ivDiamond;
    this.ivLeve = ivLeve;
    this.ivMinehead = ivMinehead;
    this.ivVipicon = ivVipicon;
    this.ivWxIcon = ivWxIcon;
    this.mineHeadMessageNum = mineHeadMessageNum;
    this.mynftThumb = mynftThumb;
    this.nicknameTv = nicknameTv;
    this.rightOne = rightOne;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
    this.rl99 = rl99;
    this.rl9s = rl9s;
    this.rl9t = rl9t;
    this.rl9w = rl9w;
    this.rl9wf = rl9wf;
    this.rlwall = rlwall;
    this.rlwld = rlwld;
    this.rlwls = rlwls;
    this.rlxpgd = rlxpgd;
    this.rlyqzt = rlyqzt;
    this.relativeLayout = relativeLayout;
    this.rv = rv;
    this.rvWork = rvWork;
    this.rvs = rvs;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvLv = tvLv;
    this.tvname = tvname;
    this.tvname2 = tvname2;
    this.tvname3 = tvname3;
    this.tvname4 = tvname4;
    this.tvname5 = tvname5;
    this.tvname6 = tvname6;
    this.vi1 = vi1;
    this.vi2 = vi2;
    this.vi3 = vi3;
    this.vi4 = vi4;
    this.vi5 = vi5;
    // Once the constructor returns, every view field is set and none can be reassigned.
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which decides how setting the view model affects pending
   * bindings.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    // Returns the last value the subclass stored, or null before any setter call.
    return mViewModel;
  }

  /**
   * The second bindable variable, set independently of the view model.
   */
  public abstract void setFragment(@Nullable MineFragment fragment);

  @Nullable
  public MineFragment getFragment() {
    // Same contract as getViewModel, but for the fragment variable.
    return mFragment;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine against root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Convenience form for inflating without a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached and its layout
    // params are not generated from a parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds an existing fragment_mine view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
