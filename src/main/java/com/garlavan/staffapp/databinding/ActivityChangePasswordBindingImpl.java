/*
 * Binds the change-password view model to the screen in both directions and sends update-button
 * clicks to onChangePasswordClicked. Six ObservableField<String> values feed the three password
 * inputs and the error text on their layouts. A long bitmask, mDirtyFlags, records what changed:
 * setViewModel, invalidateAll and onFieldChange set bits, then executeBindings takes and clears
 * them under the lock, re-reads only the affected fields, re-registers observers and updates the
 * views. Typed text flows back through the three InverseBindingListener fields into the matching
 * ObservableField. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed alongside this one.
 */
package com.garlavan.staffapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.garlavan.staffapp.generated.callback.OnClickListener.Listener {

  /**
   * The include table has 12 entries, matching the 12 binding slots. The toolbar_transparent
   * layout included inside the root view (index 0) is stored at slot 8, where the constructor
   * reads it as toolBar.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_transparent"},
      new int[] {8},
      new int[] {com.garlavan.staffapp.R.layout.toolbar_transparent});
    // These views are found by resource id because they take no binding expressions: gl1 at 9, gl2
    // at 10, desc at 11. Slots 1 to 7 are the tagged views that carry expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.gl1, 9);
    sViewsWithIds.put(R.id.gl2, 10);
    sViewsWithIds.put(R.id.desc, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener confirmNewPasswordTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the confirm field's text changes and copies that text into
        // viewModel.confirmNewPassword. The write is skipped if the model or the field is null.
        // The set triggers flag 0x2 and a rebind that writes the same text back. The library's
        // setText adapter leaves a TextView alone when its contents are unchanged, which stops the
        // two directions from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmNewPassword.get()
            //         is viewModel.confirmNewPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNewPasswordTxt);
            // viewModel.confirmNewPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmNewPassword != null
            boolean viewModelConfirmNewPasswordJavaLangObjectNull = false;
            // viewModel
            com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmNewPassword = viewModel.getConfirmNewPassword();

                viewModelConfirmNewPasswordJavaLangObjectNull = (viewModelConfirmNewPassword) != (null);
                if (viewModelConfirmNewPasswordJavaLangObjectNull) {




                    viewModelConfirmNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for newPasswordTxt into viewModel.newPassword; the write-back comes
     * through flag 0x20.
     */
    private androidx.databinding.InverseBindingListener newPasswordTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel
            com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for oldPasswordTxt into viewModel.currentPassword; the write-back comes
     * through flag 0x4.
     */
    private androidx.databinding.InverseBindingListener oldPasswordTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPassword.get()
            //         is viewModel.currentPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.currentPassword != null
            boolean viewModelCurrentPasswordJavaLangObjectNull = false;
            // viewModel.currentPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentPassword = viewModel.getCurrentPassword();

                viewModelCurrentPasswordJavaLangObjectNull = (viewModelCurrentPassword) != (null);
                if (viewModelCurrentPasswordJavaLangObjectNull) {




                    viewModelCurrentPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  // callback functions
  private final android.view.View.OnClickListener mCallback2;

  /**
   * mapBindings walks the inflated hierarchy and fills a 12-slot array using the tags, the ids
   * above and the include table.
   */
  public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * The 7 passed up is the number of observable slots, 0 to 6, which onFieldChange dispatches on.
   * Each slot index here must match the layout's tags: for example, slot 6 is the confirm input
   * and slot 1 is the current-password layout.
   */
  private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
      , (com.google.android.material.textfield.TextInputEditText) bindings[6]
      , (com.google.android.material.textfield.TextInputLayout) bindings[5]
      , (android.widget.TextView) bindings[11]
      , (androidx.constraintlayout.widget.Guideline) bindings[9]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (com.google.android.material.textfield.TextInputEditText) bindings[4]
      , (com.google.android.material.textfield.TextInputLayout) bindings[3]
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[1]
      , (com.garlavan.staffapp.databinding.ToolbarTransparentBinding) bindings[8]
      , (com.google.android.material.button.MaterialButton) bindings[7]
      );
    // The tags only served to locate views during mapBindings, so they are cleared before the
    // views are used.
    this.confirmNewPasswordTxt.setTag(null);
    this.confirmNewPasswordView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.newPasswordTxt.setTag(null);
    this.newPasswordView.setTag(null);
    this.oldPasswordTxt.setTag(null);
    this.oldPasswordView.setTag(null);
    // Links the toolbar's binding to this one, so the included binding is driven from here.
    setContainedBinding(this.toolBar);
    this.updateBtn.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.garlavan.staffapp.generated.callback.OnClickListener(this, 1);
    // Schedules the first full pass, so the views show the model and the listeners are attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x100 alone forces every branch of executeBindings. It passes the 0x1ef gate, each
        // field mask includes it, and it is the only bit that attaches the text watchers and the
        // click listener. Assigning rather than OR-ing therefore loses nothing.
        mDirtyFlags = 0x100L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or the included toolbar binding has any.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Flag 0x80 is part of all six field masks, so a new model causes every field to be re-read and
   * every observer to be moved to the new model's fields on the next pass. The listeners already
   * attached read mViewModel when they fire, so they need no rebinding.
   */
  public void setViewModel(@Nullable com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    // Observers of the binding see BR.viewModel change.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The included binding receives the same owner, so both bindings follow one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNewPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelConfirmNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelCurrentPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelConfirmNewPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeToolBar((com.garlavan.staffapp.databinding.ToolbarTransparentBinding) object, fieldId);
      case 5 :
        return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelCurrentPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * ObservableField.set notifies with BR._all, so only that id marks the field dirty. Returning
   * true tells ViewDataBinding to schedule a rebind. The six view-model handlers below follow the
   * same pattern with their own bits.
   */
  private boolean onChangeViewModelNewPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmNewPassword, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPassword, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmNewPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmNewPasswordError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 is left out of the 0x1ef gate in executeBindings, so a toolbar change reads no
   * view-model field. Only the executeBindingsOn call at the end acts on it.
   */
  private boolean onChangeToolBar(com.garlavan.staffapp.databinding.ToolbarTransparentBinding ToolBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPasswordError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock. A change that arrives while views are
    // being written sets fresh bits for the next pass instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNewPasswordErrorGet = null;
    java.lang.String viewModelConfirmNewPasswordGet = null;
    java.lang.String viewModelCurrentPasswordGet = null;
    java.lang.String viewModelCurrentPasswordErrorGet = null;
    java.lang.String viewModelConfirmNewPasswordErrorGet = null;
    java.lang.String viewModelNewPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordError = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelConfirmNewPassword = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPassword = null;
    // The model is read once, so the whole pass uses one consistent object even if setViewModel
    // runs meanwhile.
    com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPasswordError = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelConfirmNewPasswordError = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;

    // 0x1ef covers every bit except the toolbar's 0x10. A pass caused only by the toolbar
    // therefore reads nothing from the model and leaves every value null.
    if ((dirtyFlags & 0x1efL) != 0) {


        // 0x181 is newPasswordError (0x1), the model (0x80) and the full refresh (0x100). Each
        // block below combines 0x180 with its own field bit in the same way.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPasswordError
                    viewModelNewPasswordError = viewModel.getNewPasswordError();
                }
                // Moves observer slot 0 onto the current field, or drops it when the value is
                // null. This runs even without a model, so fields of a previous model stop driving
                // this binding.
                updateRegistration(0, viewModelNewPasswordError);


                // If the model or its field is null, the value stays null and that null is what
                // gets written to the view.
                if (viewModelNewPasswordError != null) {
                    // read viewModel.newPasswordError.get()
                    viewModelNewPasswordErrorGet = viewModelNewPasswordError.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmNewPassword
                    viewModelConfirmNewPassword = viewModel.getConfirmNewPassword();
                }
                updateRegistration(1, viewModelConfirmNewPassword);


                if (viewModelConfirmNewPassword != null) {
                    // read viewModel.confirmNewPassword.get()
                    viewModelConfirmNewPasswordGet = viewModelConfirmNewPassword.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPassword
                    viewModelCurrentPassword = viewModel.getCurrentPassword();
                }
                updateRegistration(2, viewModelCurrentPassword);


                if (viewModelCurrentPassword != null) {
                    // read viewModel.currentPassword.get()
                    viewModelCurrentPasswordGet = viewModelCurrentPassword.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmNewPasswordError
                    viewModelConfirmNewPasswordError = viewModel.getConfirmNewPasswordError();
                }
                updateRegistration(3, viewModelConfirmNewPasswordError);


                if (viewModelConfirmNewPasswordError != null) {
                    // read viewModel.confirmNewPasswordError.get()
                    viewModelConfirmNewPasswordErrorGet = viewModelConfirmNewPasswordError.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                updateRegistration(5, viewModelNewPassword);


                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.get()
                    viewModelNewPasswordGet = viewModelNewPassword.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPasswordError
                    viewModelCurrentPasswordError = viewModel.getCurrentPasswordError();
                }
                updateRegistration(6, viewModelCurrentPasswordError);


                if (viewModelCurrentPasswordError != null) {
                    // read viewModel.currentPasswordError.get()
                    viewModelCurrentPasswordErrorGet = viewModelCurrentPasswordError.get();
                }
        }
    }
    // View writes use the same masks as the reads above, so a view is only touched when its value
    // was actually refreshed.
    if ((dirtyFlags & 0x182L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNewPasswordTxt, viewModelConfirmNewPasswordGet);
    }
    // Only the full refresh (0x100) attaches the text watchers and the click listener, because
    // they do not depend on which model is set.
    if ((dirtyFlags & 0x100L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNewPasswordTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmNewPasswordTxtandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordTxtandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordTxtandroidTextAttrChanged);
        this.updateBtn.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        // The error text is passed as read, including null when the model or its field is absent.
        com.garlavan.staffapp.extensions.ViewExtensionsKt.setErrorMessage(this.confirmNewPasswordView, viewModelConfirmNewPasswordErrorGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordTxt, viewModelNewPasswordGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        com.garlavan.staffapp.extensions.ViewExtensionsKt.setErrorMessage(this.newPasswordView, viewModelNewPasswordErrorGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordTxt, viewModelCurrentPasswordGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        com.garlavan.staffapp.extensions.ViewExtensionsKt.setErrorMessage(this.oldPasswordView, viewModelCurrentPasswordErrorGet);
    }
    // Runs any pending work of the included toolbar binding on every pass, after this layout's
    // views.
    executeBindingsOn(toolBar);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.garlavan.staffapp.view.activities.changepassword.ChangePasswordViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked because only one click callback (id 1) exists. Clicks made while no
    // model is set are dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        // The clicked view, here the update button, is passed on to the model.
        viewModel.onChangePasswordClicked(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.newPasswordError
      flag 1 (0x2L): viewModel.confirmNewPassword
      flag 2 (0x4L): viewModel.currentPassword
      flag 3 (0x8L): viewModel.confirmNewPasswordError
      flag 4 (0x10L): toolBar
      flag 5 (0x20L): viewModel.newPassword
      flag 6 (0x40L): viewModel.currentPasswordError
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): null
    flag mapping end*/
}
