/*
 * Base binding for the fragment_home layout. It exposes the app bar, tab bar, view pager, title
 * texts and a set of icon views as public fields, and holds a bindable HomeFragment reference.
 * setHomeFragment is left abstract, so a subclass stores the fragment and marks its bindings
 * dirty, while getHomeFragment returns the stored value. The inflate overloads without a component
 * pass the default component on. Those inflate R.layout.fragment_home, while bind wraps a view
 * that is already inflated.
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
import com.pellerex.hst.ui.module.home.HomeFragment;
import com.pellerex.hst.ui.widget.DarkModeImageView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final CoordinatorLayout coordinator;

  public final DarkModeImageView ivSearch;

  public final DarkModeImageView ivHint;

  public final DarkModeImageView ivReceiveDiamondIcon;

  public final ImageView ivLogo;

  public final DarkModeImageView ivSearchPicture;

  public final DarkModeImageView ivSign;

  public final DarkModeImageView ivTabLetter;

  public final ConstraintLayout rootLayout;

  public final LinearLayout llTabs;

  public final RelativeLayout rlSearch;

  public final TabLayout tabLayout;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final ViewPager viewpager;

  /**
   * Holds the HomeFragment variable. It is written through the subclass's setHomeFragment and read
   * by getHomeFragment and by the subclass's binding pass, and stays null until set.
   */
  @Bindable
  protected HomeFragment mHomeFragment;

  /**
   * Each field is assigned once here from the subclass's slot lookup, in the same order as the
   * parameters. A null entry stays null because nothing checks it.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout coordinator, DarkModeImageView ivSearch,
      DarkModeImageView ivHint, DarkModeImageView ivReceiveDiamondIcon, ImageView ivLogo,
      DarkModeImageView ivSearchPicture, DarkModeImageView ivSign, DarkModeImageView ivTabLetter,
      ConstraintLayout rootLayout, LinearLayout llTabs, RelativeLayout rlSearch, TabLayout tabLayout,
      TextView tvTitle, TextView tvSubtitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.ivSearch = ivSearch;
    this.ivHint = ivHint;
    this.ivReceiveDiamondIcon = ivReceiveDiamondIcon;
    this.ivLogo = ivLogo;
    this.ivSearchPicture = ivSearchPicture;
    this.ivSign = ivSign;
    this.ivTabLetter = ivTabLetter;
    this.rootLayout = rootLayout;
    this.llTabs = llTabs;
    this.rlSearch = rlSearch;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.viewpager = viewpager;
  }

  /**
   * The subclass supplies this setter. A null fragment is allowed.
   */
  public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

  @Nullable
  public HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic result as FragmentHomeBinding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned view is detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
