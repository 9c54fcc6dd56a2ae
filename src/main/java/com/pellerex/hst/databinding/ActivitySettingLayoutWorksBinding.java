/*
 * Binding for the activity_setting_layout_works layout with no view fields, so callers reach views
 * only through getRoot or their own lookups. The static inflate and bind methods still route
 * through R.layout.activity_setting_layout_works to create or attach the binding.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public abstract class ActivitySettingLayoutWorksBinding extends ViewDataBinding {
  /**
   * Takes no views because the layout exposes none with ids; only the component, root and
   * observed-field count reach ViewDataBinding.
   */
  protected ActivitySettingLayoutWorksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySettingLayoutWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLayoutWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root as part of inflation; otherwise root only
    // informs layout parameters.
    return ViewDataBinding.<ActivitySettingLayoutWorksBinding>inflateInternal(inflater, R.layout.activity_setting_layout_works, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingLayoutWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no component argument from the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLayoutWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the tree unattached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivitySettingLayoutWorksBinding>inflateInternal(inflater, R.layout.activity_setting_layout_works, null, false, component);
  }

  public static ActivitySettingLayoutWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingLayoutWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a root view inflated from activity_setting_layout_works, because the
    // lookup is keyed on that id.
    return (ActivitySettingLayoutWorksBinding)bind(component, view, R.layout.activity_setting_layout_works);
  }
}
