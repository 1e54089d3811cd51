/*
 * Exposes the activity_login layout's input fields, button, checkbox and text views as typed
 * public fields, and holds one bindable variable, a LoginViewModel, that the layout's expressions
 * can read. The static factories inflate the layout or wrap an existing view through
 * ViewDataBinding with R.layout.activity_login, and the mapper returns the concrete subclass,
 * which also implements the variable's setter.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

/**
 * Binding for R.layout.activity_login: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Every view field is set once by the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView forgotPasswordTxt;

  @NonNull
  public final com.google.android.material.button.MaterialButton loginBtn;

  /**
   * Each edit text is paired with a TextInputLayout field; the pairs are separate views.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordTxt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordView;

  @NonNull
  public final android.widget.CheckBox rememberMeCheck;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText usernameTxt;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout usernameView;

  @NonNull
  public final android.widget.TextView versionNumberTxt;

  @Bindable
  protected com.garlavan.staffapp.view.activities.login.LoginViewModel mLoginViewModel;

  /**
   * Only subclasses call this, with eight views cast from the mapBindings array; the view model is
   * not a parameter and must be set afterwards.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView forgotPasswordTxt, com.google.android.material.button.MaterialButton loginBtn, com.google.android.material.textfield.TextInputEditText passwordTxt, com.google.android.material.textfield.TextInputLayout passwordView, android.widget.CheckBox rememberMeCheck, com.google.android.material.textfield.TextInputEditText usernameTxt, com.google.android.material.textfield.TextInputLayout usernameView, android.widget.TextView versionNumberTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordTxt = forgotPasswordTxt;
    this.loginBtn = loginBtn;
    this.passwordTxt = passwordTxt;
    this.passwordView = passwordView;
    this.rememberMeCheck = rememberMeCheck;
    this.usernameTxt = usernameTxt;
    this.usernameView = usernameView;
    this.versionNumberTxt = versionNumberTxt;
  }

  /**
   * Left abstract, so what setting the model does, beyond this declaration, lies entirely in the
   * concrete subclass.
   */
  public abstract void setLoginViewModel(@Nullable com.garlavan.staffapp.view.activities.login.LoginViewModel loginViewModel);

  /**
   * Returns the field as it is, which is null until the subclass stores a model.
   */
  @Nullable
  public com.garlavan.staffapp.view.activities.login.LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() and should set the view model before
   * expressions can see one.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building this class's subclass for this layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
