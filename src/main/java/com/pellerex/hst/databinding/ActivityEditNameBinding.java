/*
 * Exposes the edit name layout's text field and label together with a bindable content string. It
 * offers the same inflate and bind entry points as the other bindings, each resolving to the
 * activity_edit_name layout. The overloads without a component forward to the deprecated ones that
 * take one, passing DataBindingUtil's default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ActivityEditNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final TextView tvOne;

  /**
   * The last value given to setContent. ActivityEditNameBindingImpl also writes it whenever the
   * user edits etContent, so it follows the field in both directions.
   */
  @Bindable
  protected String mContent;

  protected ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, TextView tvOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvOne = tvOne;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind that copies it into
   * etContent.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.activity_edit_name, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_edit_name instead of inflating again.
   */
  public static ActivityEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditNameBinding)bind(component, view, R.layout.activity_edit_name);
  }
}
