/*
 * Declares the binding type for the item_observe_user layout, which holds nine final view
 * references. These include the avatar and badge images, the name and fans texts, an observe
 * button group, a nested RecyclerView, and rootLayout, which is the layout's root. Static inflate
 * and bind methods add DataBindingUtil's default component where the caller gives none and pass
 * R.layout.item_observe_user to ViewDataBinding. The library then creates the concrete subclass,
 * which fills these fields from the inflated tree. Callers work through the fields instead of
 * looking views up by id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;

public abstract class ItemObserveUserBinding extends ViewDataBinding {
  @NonNull
  public final DarkModeImageView imAuthView;

  @NonNull
  public final DarkModeImageView imHeadView;

  @NonNull
  public final ImageView imObserveView;

  /**
   * RecyclerView nested inside the item; the binding assigns it no adapter or layout manager, so
   * the caller has to attach them before it can show rows.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * The layout's root view, taken from slot 0 of the binding array, so it is the same LinearLayout
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout lnObserve;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final LevelColorTextView tvName;

  @NonNull
  public final TextView tvObserve;

  /**
   * Stores the views the subclass resolved; _localFieldCount is the number of observable slots it
   * watches, and it is passed through to ViewDataBinding unchanged.
   */
  protected ItemObserveUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkModeImageView imAuthView, DarkModeImageView imHeadView, ImageView imObserveView,
      RecyclerView listView, LinearLayout rootLayout,
      LinearLayout lnObserve, TextView tvFans, LevelColorTextView tvName, TextView tvObserve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imAuthView = imAuthView;
    this.imHeadView = imHeadView;
    this.imObserveView = imObserveView;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.lnObserve = lnObserve;
    this.tvFans = tvFans;
    this.tvName = tvName;
    this.tvObserve = tvObserve;
  }

  @NonNull
  public static ItemObserveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Give the parent with attachToRoot false when creating rows so the root's layout_ attributes
    // become LayoutParams for that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemObserveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here: inflateInternal inflates the layout and returns the
    // binding the library made for it, passing along the component for use by binding adapters.
    return ViewDataBinding.<ItemObserveUserBinding>inflateInternal(inflater, R.layout.item_observe_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemObserveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or
   *             {@link #inflate(LayoutInflater, Object)} for custom component
   */
  @Deprecated
  @NonNull
  public static ItemObserveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_width and layout_height are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<ItemObserveUserBinding>inflateInternal(inflater, R.layout.item_observe_user, null, false, component);
  }

  public static ItemObserveUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for default component or
   *             {@link #bind(View, Object)} for custom component
   */
  @Deprecated
  public static ItemObserveUserBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_observe_user layout, because the binding is
    // rebuilt from the tags beneath it.
    return (ItemObserveUserBinding)bind(component, view, R.layout.item_observe_user);
  }
}
