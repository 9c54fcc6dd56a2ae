/*
 * Declares the binding type for the item_observe_recommend_user layout, which holds six final
 * references to the layout's views and the static factories that produce a filled-in instance. The
 * inflate(inflater, parent, attach), inflate(inflater) and bind(view) entry points add
 * DataBindingUtil's default component and forward to their deprecated overloads. Those overloads
 * hand R.layout.item_observe_recommend_user to ViewDataBinding, which builds the concrete subclass
 * for that layout. Callers keep the returned object and reach each view through its public field
 * rather than through findViewById.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.LevelColorTextView;

public abstract class ItemObserveRecommendUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imHeadView;

  @NonNull
  public final ImageView imObserveView;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final LinearLayout lnObserve;

  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final TextView tvObserve;

  /**
   * The subclass resolves every view first and passes them in; _localFieldCount is the number of
   * observable slots it watches and goes straight to ViewDataBinding.
   */
  protected ItemObserveRecommendUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imHeadView, ImageView imObserveView, LinearLayout lnContainer,
      LinearLayout lnObserve, LevelColorTextView tvName, TextView tvObserve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHeadView = imHeadView;
    this.imObserveView = imObserveView;
    this.lnContainer = lnContainer;
    this.lnObserve = lnObserve;
    this.tvName = tvName;
    this.tvObserve = tvObserve;
  }

  @NonNull
  public static ItemObserveRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView or other parent with attachToRoot false so the layout root's layout_
    // attributes become LayoutParams for that parent while the caller still decides when to add
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemObserveRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemObserveRecommendUserBinding>inflateInternal(inflater, R.layout.item_observe_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemObserveRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemObserveRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater does not turn the layout root's
    // layout_width and layout_height into LayoutParams, so the returned root has none until
    // something adds it to a parent.
    return ViewDataBinding.<ItemObserveRecommendUserBinding>inflateInternal(inflater, R.layout.item_observe_recommend_user, null, false, component);
  }

  public static ItemObserveRecommendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for default component or
   *             {@link #bind(View, Object)} for custom component
   */
  @Deprecated
  public static ItemObserveRecommendUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is rebuilt from the tags under view, so view is expected to be the root of an
    // inflated item_observe_recommend_user layout.
    return (ItemObserveRecommendUserBinding)bind(component, view, R.layout.item_observe_recommend_user);
  }
}
