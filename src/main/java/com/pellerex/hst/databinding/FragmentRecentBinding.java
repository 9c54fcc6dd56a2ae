/*
 * Abstract binding for the fragment_recent layout. It exposes an upload image view, a
 * MagicIndicator, a banner RecyclerView and a ViewPager as final fields, with no variables. Every
 * inflate overload resolves to ViewDataBinding.inflateInternal with R.layout.fragment_recent, and
 * every bind overload resolves to ViewDataBinding.bind with that layout id. A null component is
 * replaced by DataBindingUtil's default only in the overloads that take no component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellerex.hst.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRecentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUploadWork;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The four views arrive already mapped by the subclass; this constructor only stores them
   * alongside the base-class state.
   */
  protected FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUploadWork,
      MagicIndicator magicIndicator,
      RecyclerView rvBanner,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUploadWork = ivUploadWork;
    this.magicIndicator = magicIndicator;
    this.rvBanner = rvBanner;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view.
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, null, false, component);
  }

  public static FragmentRecentBinding bind(@NonNull View view) {
    // Wraps a view that was inflated earlier instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_recent for the cast to this class to be valid.
    return (FragmentRecentBinding)bind(component, view, R.layout.fragment_recent);
  }
}
