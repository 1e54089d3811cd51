/*
 * Connects the forgot-password layout to ForgotPasswordViewModel in both directions. emailTxt
 * shows viewModel.email and writes user edits back into it, and resetBtn clicks call
 * viewModel.onResetButtonClick. Changes are tracked as bits in mDirtyFlags: setViewModel, changes
 * to the observed email field and toolbar changes each set a bit and request a rebind.
 * executeBindings takes a snapshot of those bits, clears them and applies only the updates they
 * select. The text watcher and click listener are attached only when the full-invalidate bit is
 * set. The handlers read mViewModel when the event happens and do nothing while it, or for edits
 * its email field, is null.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

/**
 * Implements the click listener interface so that mCallback1, created with id 1, routes resetBtn
 * clicks to _internalCallbackOnClick.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.garlavan.staffapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 12 slots: 0 is the root, 1 and 2 are the views with expressions, 3 is the toolbar and 4 to
    // 11 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The root in slot 0 includes toolbar_transparent, which goes to slot 3 and becomes the
    // toolBar field.
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_transparent"},
      new int[] {3},
      new int[] {R.layout.toolbar_transparent});
    // Slots 1 and 2 (emailTxt and resetBtn, going by the constructor casts) are not listed here;
    // they are the views carrying expressions, and their tags are cleared after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl1, 4);
    sViewsWithIds.put(R.id.gl2, 5);
    sViewsWithIds.put(R.id.gl3, 6);
    sViewsWithIds.put(R.id.gl4, 7);
    sViewsWithIds.put(R.id.logo, 8);
    sViewsWithIds.put(R.id.lbl, 9);
    sViewsWithIds.put(R.id.desc, 10);
    sViewsWithIds.put(R.id.emailView, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * One listener object, created in the constructor with source id 1, is shared for every resetBtn
   * click.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener emailTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when the email text changes. It reads the current text and stores it into
    // viewModel.email. That set notifies this binding through local field 0, which sets flag 0x1
    // and rebinds. TextViewBindingAdapter.setText leaves the view alone when the text is
    // unchanged, so the rebind does not reset what the user is typing.
    @Override
    public void onChange() {
      // Inverse of viewModel.email.get()
      //         is viewModel.email.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailTxt);
      // localize variables for thread safety
      // viewModel
      com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
      // viewModel.email.set((java.lang.String) callbackArg_0)
      boolean viewModelEmailJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.email
      androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;



      // If no view model, or no email field, is present, the edit is dropped and not stored
      // anywhere.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelEmail = viewModel.getEmail();

        viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {




          viewModelEmail.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * mapBindings walks root with 12 slots; the private constructor then casts them into fields.
   */
  public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 2: slot 0 observes viewModel.email and slot 1 observes toolBar,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[10]
      , (com.google.android.material.textfield.TextInputEditText) bindings[1]
      , (com.google.android.material.textfield.TextInputLayout) bindings[11]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      , (androidx.constraintlayout.widget.Guideline) bindings[5]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.ImageView) bindings[8]
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (com.garlavan.staffapp.databinding.ToolbarTransparentBinding) bindings[3]
      );
    // Clears the tags of the views that carry expressions, together with the root's tag below,
    // once they have been mapped.
    this.emailTxt.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.resetBtn.setTag(null);
    setContainedBinding(this.toolBar);
    setRootTag(root);
    // listeners
    mCallback1 = new com.garlavan.staffapp.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x8, so the first executeBindings reads the email and attaches both listeners.
    invalidateAll();
  }

  /**
   * Sets only 0x8, but executeBindings tests masks that include 0x8 (0xd and 0x8). A full
   * invalidation therefore re-reads the email text and re-attaches the listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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

  /**
   * Only BR.viewModel is accepted. Any other id returns false, which tells the caller that this
   * layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is written before the bit is set, so the next executeBindings reads the new model.
   * Passing null is allowed: the text field is then set to null text, and clicks and edits are
   * ignored.
   */
  @Override
  public void setViewModel(@Nullable com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is the viewModel flag. notifyPropertyChanged(BR.viewModel) tells observers of this binding that
      // viewModel changed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Dispatches by local slot: 0 is the observed email field and 1 is the toolbar. Any other slot
   * reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeToolBar((com.garlavan.staffapp.databinding.ToolbarTransparentBinding) object, fieldId);
    }
    return false;
  }
  /**
   * ObservableField reports its changes with BR._all, so each set on viewModel.email arrives here
   * and marks 0x1.
   */
  private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
    // field id 0 stands for any change
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x2, which executeBindings never tests itself; the toolbar is rebound by
   * executeBindingsOn on every pass anyway.
   */
  private boolean onChangeToolBar(com.garlavan.staffapp.databinding.ToolbarTransparentBinding ToolBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Snapshots the flags under the lock and then works on the copy, so a bit set by another thread
   * during this pass stays set for the next one.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEmailGet = null;
    com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;

    // 0xd combines 0x1 (email changed), 0x4 (new view model) and 0x8 (full invalidate). For
    // example, setViewModel gives 0x4 & 0xd = 0x4, so the email is re-read; a toolbar-only change
    // gives 0x2 & 0xd = 0, so it is skipped.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.email
          viewModelEmail = viewModel.getEmail();
        }
        // Moves the slot 0 observer to the current email field, or stops observing if that field
        // is null. After a new view model is set, the old field's changes no longer dirty this
        // binding.
        updateRegistration(0, viewModelEmail);


        if (viewModelEmail != null) {
          // read viewModel.email.get()
          viewModelEmailGet = viewModelEmail.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Receives null when the view model or its email field is missing.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTxt, viewModelEmailGet);
    }
    // Only invalidateAll sets 0x8, so the text watcher and click listener are not re-attached on
    // ordinary email or view-model changes.
    if ((dirtyFlags & 0x8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTxtandroidTextAttrChanged);
      this.resetBtn.setOnClickListener(mCallback1);
    }
    executeBindingsOn(toolBar);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;



    // sourceId is not checked because resetBtn is the only callback source. A click while no view
    // model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onResetButtonClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.email
      flag 1 (0x2L): toolBar
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
