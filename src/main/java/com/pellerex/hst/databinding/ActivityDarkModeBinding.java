/*
 * Holds the save button and radio group of the activity_dark_mode layout and provides factories
 * that inflate that layout or bind an existing view of it. Methods without a component argument
 * read DataBindingUtil's default component and forward to the overloads that take one, which pass
 * R.layout.activity_dark_mode to ViewDataBinding.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pellerex.hst.R;

public abstract class ActivityDarkModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Both fields are final and set once here, right after the base class has taken the component,
   * root and observed-field count.
   */
  protected ActivityDarkModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSave, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters. The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDarkModeBinding>inflateInternal(inflater, R.layout.activity_dark_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ActivityDarkModeBinding>inflateInternal(inflater, R.layout.activity_dark_mode, null, false, component);
  }

  public static ActivityDarkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDarkModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_dark_mode, because bind matches it against that
    // layout id.
    return (ActivityDarkModeBinding)bind(component, view, R.layout.activity_dark_mode);
  }
}
