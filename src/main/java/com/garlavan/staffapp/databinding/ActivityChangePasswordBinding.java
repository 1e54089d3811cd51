/*
 * Exposes the views of the change-password layout as typed final fields and holds the view model
 * that a concrete subclass binds to them. The static inflate and bind methods are the entry
 * points. When no binding component is given, they fetch the default one and pass the layout
 * resource to ViewDataBinding, which returns the binding object for that layout. Subclasses supply
 * every field through the protected constructor and implement setViewModel, which stores into
 * mViewModel for getViewModel to read back.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;
import com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText confirmNewPasswordTxt;

  @NonNull
  public final TextInputLayout confirmNewPasswordView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final TextInputEditText newPasswordTxt;

  @NonNull
  public final TextInputLayout newPasswordView;

  @NonNull
  public final TextInputEditText oldPasswordTxt;

  @NonNull
  public final TextInputLayout oldPasswordView;

  /**
   * Unlike the other fields, this is the binding object of an included layout rather than a plain
   * view, so its own views are reached through it.
   */
  @NonNull
  public final ToolbarTransparentBinding toolBar;

  @NonNull
  public final MaterialButton updateBtn;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and is handed straight
   * to ViewDataBinding; the view arguments come from the subclass's lookup of the inflated
   * hierarchy.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText confirmNewPasswordTxt, TextInputLayout confirmNewPasswordView,
      TextView desc, Guideline gl1, Guideline gl2, TextInputEditText newPasswordTxt,
      TextInputLayout newPasswordView, TextInputEditText oldPasswordTxt,
      TextInputLayout oldPasswordView, ToolbarTransparentBinding toolBar,
      MaterialButton updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmNewPasswordTxt = confirmNewPasswordTxt;
    this.confirmNewPasswordView = confirmNewPasswordView;
    this.desc = desc;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.newPasswordTxt = newPasswordTxt;
    this.newPasswordView = newPasswordView;
    this.oldPasswordTxt = oldPasswordTxt;
    this.oldPasswordView = oldPasswordView;
    this.toolBar = toolBar;
    this.updateBtn = updateBtn;
  }

  /**
   * Must store the model in mViewModel and schedule a rebind, or the views and the two-way
   * listeners will keep using the old model.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_change_password layout; no new views
   * are created.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
