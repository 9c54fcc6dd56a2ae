/*
 * Typed handle for the fragment_recommend_user layout that exposes its single RecyclerView to
 * callers. The static inflate overloads build the view tree from the layout and wrap it, and
 * bindView wraps a tree that already exists. The concrete subclass finds the views and passes them
 * in through the protected constructor.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class FragmentRecommendUserBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id listView, and never reassigned afterwards.
   */
  @NonNull
  public final RecyclerView listView;

  protected FragmentRecommendUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters and the inflated root comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_recommend_user and returns the binding created
    // for that tree, cast to this type.
    return ViewDataBinding.<FragmentRecommendUserBinding>inflateInternal(inflater, R.layout.fragment_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root gets no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentRecommendUserBinding>inflateInternal(inflater, R.layout.fragment_recommend_user, null, false, component);
  }

  public static FragmentRecommendUserBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendUserBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind looks up or creates the binding for this layout id on the view. The cast only holds if
    // the view was inflated from fragment_recommend_user.
    return (FragmentRecommendUserBinding)bind(component, view, R.layout.fragment_recommend_user);
  }
}
