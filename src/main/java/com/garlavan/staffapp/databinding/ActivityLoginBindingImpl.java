/*
 * Keeps the login screen's views and a LoginViewModel in sync in both directions. Setting the view
 * model, or any change of its email, password, rememberMe or versionNumber fields, sets bits in a
 * dirty mask and requests a rebind. executeBindings later reads the mask, re-reads only the
 * affected fields and writes them into the text inputs, checkbox and version label. Edits in the
 * inputs and checkbox toggles flow back into the same fields through inverse listeners, and two
 * click callbacks forward taps to the view model. The watchers and click listeners are attached
 * whenever a full invalidate is pending.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.garlavan.staffapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mapBindings fills a 9-slot array with the root in slot 0. These two ids are pinned to slots
    // 1 and 3, matching the TextInputLayout casts in the constructor.
    sViewsWithIds.put(R.id.usernameView, 1);
    sViewsWithIds.put(R.id.passwordView, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // Inverse Binding Event Handlers: each edit is written back into the view model's field.
  private androidx.databinding.InverseBindingListener usernameTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of loginViewModel.email.get()
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameTxt);
      // Copies mLoginViewModel once so the null checks and the write below use the same instance.
      com.garlavan.staffapp.view.activities.login.LoginViewModel loginViewModel = mLoginViewModel;
      // With no view model, or a null email field, the typed text is dropped and lives only in the
      // view.
      if (loginViewModel != null && loginViewModel.getEmail() != null) {
        loginViewModel.getEmail().set(callbackArg_0);
      }
    }
  };
  /**
   * Same write-back as for the username input, aimed at the password field.
   */
  private androidx.databinding.InverseBindingListener passwordTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of loginViewModel.password.get()
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordTxt);
      com.garlavan.staffapp.view.activities.login.LoginViewModel loginViewModel = mLoginViewModel;
      if (loginViewModel != null && loginViewModel.getPassword() != null) {
        loginViewModel.getPassword().set(callbackArg_0);
      }
    }
  };
  private androidx.databinding.InverseBindingListener rememberMeCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of loginViewModel.rememberMe.get()
      boolean callbackArg_0 = rememberMeCheck.isChecked();
      com.garlavan.staffapp.view.activities.login.LoginViewModel loginViewModel = mLoginViewModel;
      if (loginViewModel != null && loginViewModel.getRememberMe() != null) {
        loginViewModel.getRememberMe().set(callbackArg_0);
      }
    }
  };

  /**
   * mapBindings walks the inflated tree and returns the 9 located views. The private constructor
   * unpacks them by index.
   */
  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 reserves observable-field slots 0 to 3, one each for email, password, rememberMe and
    // versionNumber, as registered in executeBindings.
    super(bindingComponent, root, 4
      , (android.widget.TextView) bindings[7]
      , (com.google.android.material.button.MaterialButton) bindings[6]
      , (com.google.android.material.textfield.TextInputEditText) bindings[4]
      , (com.google.android.material.textfield.TextInputLayout) bindings[3]
      , (android.widget.CheckBox) bindings[5]
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[1]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each bound view's tag is reset to null once the array is built. setRootTag then marks the
    // root with this binding.
    this.mboundView0.setTag(null);
    this.usernameTxt.setTag(null);
    this.passwordTxt.setTag(null);
    this.rememberMeCheck.setTag(null);
    this.loginBtn.setTag(null);
    this.forgotPasswordTxt.setTag(null);
    this.versionNumberTxt.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.garlavan.staffapp.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.garlavan.staffapp.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 5 (0x20) alone passes all four field masks (0x31, 0x32, 0x34,
      // 0x38) and the listener check, so the next pass rebinds every view and reattaches all
      // listeners.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones start value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the loginViewModel variable is known here. For any other id nothing is stored, and
    // false tells the caller the variable is not part of this layout. A value of another type
    // fails the cast.
    if (BR.loginViewModel == variableId) {
      setLoginViewModel((com.garlavan.staffapp.view.activities.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLoginViewModel(@Nullable com.garlavan.staffapp.view.activities.login.LoginViewModel loginViewModel) {
    // The field is written before the flag is set, so the next executeBindings, which reads
    // mLoginViewModel after clearing the mask, sees the new instance.
    this.mLoginViewModel = loginViewModel;
    synchronized(this) {
      // Bit 4 (0x10) is in all four field masks but not in 0x20, so a new view model refreshes
      // every value without reattaching listeners. For example, 0x10 & 0x32 = 0x10 (nonzero),
      // while 0x10 & 0x20 = 0.
      mDirtyFlags |= 0x10L;
    }
    // Reports the change of the loginViewModel property to callbacks registered on this binding.
    notifyPropertyChanged(BR.loginViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // field id 0 stands for any change of the observable field in that slot
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 3) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is taken and zeroed under the lock. A change arriving while the views are being
      // updated therefore sets fresh bits for another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garlavan.staffapp.view.activities.login.LoginViewModel loginViewModel = mLoginViewModel;
    androidx.databinding.ObservableField<java.lang.String> loginViewModelEmail = null;
    androidx.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
    androidx.databinding.ObservableField<java.lang.Boolean> loginViewModelRememberMe = null;
    androidx.databinding.ObservableField<java.lang.String> loginViewModelVersionNumber = null;
    java.lang.String loginViewModelEmailGet = null;
    java.lang.String loginViewModelPasswordGet = null;
    java.lang.Boolean loginViewModelRememberMeGet = null;
    java.lang.String loginViewModelVersionNumberGet = null;

    // 0x31 combines the email bit (0x1), the view model bit (0x10) and the full invalidate bit
    // (0x20).
    if ((dirtyFlags & 0x31L) != 0) {
      if (loginViewModel != null) {
        // read loginViewModel.email
        loginViewModelEmail = loginViewModel.getEmail();
      }
      // Moves slot 0's listener onto the current email field, or drops it when the field is null.
      // Changes of a replaced field then no longer mark this binding dirty.
      updateRegistration(0, loginViewModelEmail);
      if (loginViewModelEmail != null) {
        loginViewModelEmailGet = loginViewModelEmail.get();
      }
    }
    // The same read-and-register pattern repeats for password (0x32, slot 1), rememberMe (0x34,
    // slot 2) and versionNumber (0x38, slot 3).
    if ((dirtyFlags & 0x32L) != 0) {
      if (loginViewModel != null) {
        // read loginViewModel.password
        loginViewModelPassword = loginViewModel.getPassword();
      }
      updateRegistration(1, loginViewModelPassword);
      if (loginViewModelPassword != null) {
        loginViewModelPasswordGet = loginViewModelPassword.get();
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      if (loginViewModel != null) {
        // read loginViewModel.rememberMe
        loginViewModelRememberMe = loginViewModel.getRememberMe();
      }
      updateRegistration(2, loginViewModelRememberMe);
      if (loginViewModelRememberMe != null) {
        loginViewModelRememberMeGet = loginViewModelRememberMe.get();
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      if (loginViewModel != null) {
        // read loginViewModel.versionNumber
        loginViewModelVersionNumber = loginViewModel.getVersionNumber();
      }
      updateRegistration(3, loginViewModelVersionNumber);
      if (loginViewModelVersionNumber != null) {
        loginViewModelVersionNumberGet = loginViewModelVersionNumber.get();
      }
    }
    // Views are written only after all fields are read. Without a view model the values stay null,
    // and null is what reaches the adapters.
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTxt, loginViewModelEmailGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordTxt, loginViewModelPasswordGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // safeUnbox turns a null Boolean into false, so a missing view model or unset field leaves
      // the box unchecked instead of the unboxing throwing.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberMeCheck, androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelRememberMeGet));
    }
    if ((dirtyFlags & 0x38L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionNumberTxt, loginViewModelVersionNumberGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Attached only on a full invalidate, so the watchers and listeners are set once.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameTxtandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTxtandroidTextAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberMeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberMeCheckandroidCheckedAttrChanged);
      this.loginBtn.setOnClickListener(mCallback1);
      this.forgotPasswordTxt.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.garlavan.staffapp.view.activities.login.LoginViewModel loginViewModel = mLoginViewModel;
    // With no view model set, a click has no effect.
    if (loginViewModel != null) {
      // Source id 1 comes from mCallback1 on loginBtn. Any other id, here 2 from mCallback2 on
      // forgotPasswordTxt, goes to the forgot-password handler.
      if (sourceId == 1) {
        loginViewModel.onLoginButtonClick(callbackArg_0);
      } else {
        loginViewModel.onForgotPasswordButtonClick(callbackArg_0);
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loginViewModel.email
      flag 1 (0x2L): loginViewModel.password
      flag 2 (0x4L): loginViewModel.rememberMe
      flag 3 (0x8L): loginViewModel.versionNumber
      flag 4 (0x10L): loginViewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
