/*
 * Declares the typed view references and the four bindable variables of the activity_login layout,
 * plus the static entry points that return a binding for it. inflate and bind pass
 * R.layout.activity_login to ViewDataBinding and DataBindingUtil, which build the concrete
 * subclass. The constructor only stores views that subclass has already located. The setters are
 * abstract so the subclass can record its dirty state on each change, while the getters here just
 * return the stored fields.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the layout; ActivityLoginBindingImpl passes slot 0 here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewPhoneLine;

  @NonNull
  public final View viewCodeLine;

  @NonNull
  public final View viewPasswordLine;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSwitchLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceHint;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final WebView webView;

  /**
   * An observable flag. The subclass registers it as a local field, so flipping its value triggers
   * a rebind without calling the setter again.
   */
  @Bindable
  protected ObservableBoolean loginByPassword;

  @Bindable
  protected ObservableBoolean agreed;

  /**
   * A plain String with no observation. A change reaches the views only if the subclass acts on it
   * in its setter.
   */
  @Bindable
  protected String code;

  @Bindable
  protected String phone;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mRoot, EditText etCode, EditText etPhone,
      ImageView ivClose, ImageView ivAgreement, ImageView ivClearPhone, ImageView ivClearCode,
      ImageView ivPasswordToggle, View viewDivide, View viewPhoneLine, View viewCodeLine,
      View viewPasswordLine, LinearLayout llVoice, TextView tvAgreement, TextView tvSwitchLogin,
      TextView tvLogin, TextView tvGetCode, TextView tvTitle, TextView tvForgetPassword,
      TextView tvVoice, TextView tvVoiceHint, View viewBottom, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivAgreement = ivAgreement;
    this.ivClearPhone = ivClearPhone;
    this.ivClearCode = ivClearCode;
    this.ivPasswordToggle = ivPasswordToggle;
    this.viewDivide = viewDivide;
    this.viewPhoneLine = viewPhoneLine;
    this.viewCodeLine = viewCodeLine;
    this.viewPasswordLine = viewPasswordLine;
    this.llVoice = llVoice;
    this.tvAgreement = tvAgreement;
    this.tvSwitchLogin = tvSwitchLogin;
    this.tvLogin = tvLogin;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
    this.tvForgetPassword = tvForgetPassword;
    this.tvVoice = tvVoice;
    this.tvVoiceHint = tvVoiceHint;
    this.viewBottom = viewBottom;
    this.webView = webView;
  }

  /**
   * Left abstract so the implementation can register the observable and mark its group dirty. The
   * getter below only returns the field.
   */
  public abstract void setLoginByPassword(@Nullable ObservableBoolean loginByPassword);

  @Nullable
  public ObservableBoolean getLoginByPassword() {
    return loginByPassword;
  }

  public abstract void setAgreed(@Nullable ObservableBoolean agreed);

  @Nullable
  public ObservableBoolean getAgreed() {
    return agreed;
  }

  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return code;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return phone;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot true, the inflated view
   * is added to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding created for it,
    // using the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root view wherever
   * it belongs.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a view already inflated from activity_login; binds it with the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given R.layout.activity_login, and the cast assumes the view was
    // inflated from that layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
