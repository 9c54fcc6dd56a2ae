/*
 * Abstract binding for the fragment_painter layout. It exposes the fragment container and two
 * image views as final fields and has no variables. The inflate overloads send
 * R.layout.fragment_painter through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing view with the same layout id. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class FragmentPainterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final ImageView imTop;

  /**
   * Subclasses pass the views they mapped from the layout; this constructor only stores them.
   */
  protected FragmentPainterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      ImageView imAdd,
      ImageView imTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imAdd = imAdd;
    this.imTop = imTop;
  }

  @NonNull
  public static FragmentPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; the overload it forwards to accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentPainterBinding>inflateInternal(inflater, R.layout.fragment_painter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPainterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout params.
    return ViewDataBinding.<FragmentPainterBinding>inflateInternal(inflater, R.layout.fragment_painter, null, false, component);
  }

  public static FragmentPainterBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPainterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_painter for the cast to this class to hold.
    return (FragmentPainterBinding)bind(component, view, R.layout.fragment_painter);
  }
}
