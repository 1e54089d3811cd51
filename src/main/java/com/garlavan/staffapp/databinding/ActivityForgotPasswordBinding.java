/*
 * Gives typed access to the views of activity_forgot_password: an email field inside its
 * TextInputLayout, a reset button, four guidelines, a logo, labels and an included transparent
 * toolbar. It also holds a bindable ForgotPasswordViewModel. Callers get an instance through the
 * static inflate or bind methods and then call setViewModel. The subclass implements that setter
 * and the email and click wiring, while getViewModel only returns the stored field.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;
import com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextInputEditText emailTxt;

  @NonNull
  public final TextInputLayout emailView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton resetBtn;

  /**
   * Binding of the included transparent toolbar layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarTransparentBinding toolBar;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * Arguments are assigned in this exact order, and several of them share a type (four Guidelines,
   * two TextViews), so a swapped argument would bind the wrong view.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, TextInputEditText emailTxt, TextInputLayout emailView,
      Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4, TextView lbl, ImageView logo,
      MaterialButton resetBtn, ToolbarTransparentBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.emailTxt = emailTxt;
    this.emailView = emailView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.lbl = lbl;
    this.logo = logo;
    this.resetBtn = resetBtn;
    this.toolBar = toolBar;
  }

  /**
   * Implemented in the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none has been set yet.
   */
  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_forgot_password and returns the binding registered for that
    // layout id.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * The view must be the root of an activity_forgot_password layout, because the layout id selects
   * this binding class.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
