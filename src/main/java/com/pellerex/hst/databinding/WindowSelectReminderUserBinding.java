/*
 * Gives typed access to twelve views of the window_select_reminder_user layout. These are a root
 * ConstraintLayout, an EditText, an ExceptionView, a FrameLayout, two LinearLayouts, two
 * RecyclerViews and four TextViews. The inflate overloads inflate that layout, and bind wraps an
 * existing tree from it. Both pass through ViewDataBinding helpers that create the concrete
 * subclass registered for the layout. That subclass supplies the views to the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.ExceptionView;

public abstract class WindowSelectReminderUserBinding extends ViewDataBinding {
  /**
   * The outermost view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText editText;

  /**
   * The project's own ExceptionView widget.
   */
  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * One of two RecyclerViews; nothing here sets an adapter on either of them.
   */
  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final RecyclerView selectedRecyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvCount;

  /**
   * The subclass must pass the views in this exact parameter order; two RecyclerViews and four
   * TextViews share types, so a swap would still compile.
   */
  protected WindowSelectReminderUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, EditText editText,
      ExceptionView exceptionView, FrameLayout frameLayout, LinearLayout contentLayout,
      LinearLayout footerLayout, RecyclerView userRecyclerView, RecyclerView selectedRecyclerView,
      TextView tvTitle, TextView tvConfirm, TextView tvSearch, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.exceptionView = exceptionView;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.userRecyclerView = userRecyclerView;
    this.selectedRecyclerView = selectedRecyclerView;
    this.tvTitle = tvTitle;
    this.tvConfirm = tvConfirm;
    this.tvSearch = tvSearch;
    this.tvCount = tvCount;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static WindowSelectReminderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same as the three-argument overload, with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static WindowSelectReminderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowSelectReminderUserBinding>inflateInternal(inflater, R.layout.window_select_reminder_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static WindowSelectReminderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSelectReminderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowSelectReminderUserBinding>inflateInternal(inflater, R.layout.window_select_reminder_user, null, false, component);
  }

  /**
   * The view must come from window_select_reminder_user, since the result is cast to this type.
   */
  public static WindowSelectReminderUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSelectReminderUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WindowSelectReminderUserBinding)bind(component, view, R.layout.window_select_reminder_user);
  }
}
