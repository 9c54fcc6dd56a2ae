/*
 * Exposes a single TextView, tvLoginSelect, from the activity_test layout. The static inflate
 * methods build the tree and binding together, and bind wraps an existing root. Both routes are
 * keyed by R.layout.activity_test.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * The only view with an id in this binding; the rest of the tree is reachable through getRoot.
   */
  @NonNull
  public final TextView tvLoginSelect;

  /**
   * Stores the single view once; _localFieldCount is handed to ViewDataBinding for
   * observable-field tracking.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLoginSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoginSelect = tvLoginSelect;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the inflated layout and the binding type that inflateInternal
    // returns.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null root, no parent layout parameters apply.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_test tree, since the layout id is the lookup key.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
