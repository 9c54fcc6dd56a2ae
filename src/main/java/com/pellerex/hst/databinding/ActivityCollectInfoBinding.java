/*
 * Binding for the activity_collect_info layout. It holds the layout's seven id'd views as public
 * final fields, among them a gender RadioGroup with two check-mark images, a RecyclerView and a
 * confirm TextView. It has no layout variables. The static inflate overloads inflate
 * activity_collect_info, and bind(view) wraps a root that is already inflated. Each non-deprecated
 * overload forwards to a deprecated one, passing DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCollectInfoBinding extends ViewDataBinding {
  /**
   * The fields use fully qualified widget types. Each one is final and set once by the
   * constructor.
   */
  @NonNull
  public final android.widget.LinearLayout genderLayout;

  @NonNull
  public final android.widget.TextView genderTitle;

  @NonNull
  public final android.widget.RadioGroup rgGender;

  @NonNull
  public final android.widget.ImageView boyCheckMark;

  @NonNull
  public final android.widget.ImageView girlCheckMark;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPreference;

  @NonNull
  public final android.widget.TextView tvComfirm;
  protected ActivityCollectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout genderLayout, android.widget.TextView genderTitle, android.widget.RadioGroup rgGender, android.widget.ImageView boyCheckMark, android.widget.ImageView girlCheckMark, androidx.recyclerview.widget.RecyclerView rvPreference, android.widget.TextView tvComfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderLayout = genderLayout;
    this.genderTitle = genderTitle;
    this.rgGender = rgGender;
    this.boyCheckMark = boyCheckMark;
    this.girlCheckMark = girlCheckMark;
    this.rvPreference = rvPreference;
    this.tvComfirm = tvComfirm;
  }

  @NonNull
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the new view is added to root; when
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is an optional DataBindingComponent. getDefaultComponent() yields whatever
    // DataBindingUtil.setDefaultComponent installed.
    return ViewDataBinding.<ActivityCollectInfoBinding>inflateInternal(inflater, R.layout.activity_collect_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, this is the same as inflate(inflater, null, false) with the given component.
    return ViewDataBinding.<ActivityCollectInfoBinding>inflateInternal(inflater, R.layout.activity_collect_info, null, false, component);
  }

  public static ActivityCollectInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_collect_info, because the
    // binding is looked up by that layout id and then cast.
    return (ActivityCollectInfoBinding)bind(component, view, R.layout.activity_collect_info);
  }
}
