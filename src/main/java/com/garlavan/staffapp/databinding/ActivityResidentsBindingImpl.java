/*
 * Concrete binding for the residents screen, built from two slots: slot 0 is the DrawerLayout
 * root, and slot 1 is the binding of the included residents list. No view ids are mapped and no
 * variables are bound. The class keeps one dirty flag and forwards invalidation, the lifecycle
 * owner and binding execution to the included list binding.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ActivityResidentsBindingImpl extends ActivityResidentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are two slots; the include lives in the root in slot 0, and its binding is stored in
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"activity_residents_list"},
        new int[] {1},
        new int[] {R.layout.activity_residents_list});
    // Set to null because only the root and the include need entries.
    sViewsWithIds = null;
  }

  public ActivityResidentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the two slots from the inflated root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityResidentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (com.garlavan.staffapp.databinding.ActivityResidentsListBinding) bindings[1]
      );
    // Registers the list binding as a child so that executeBindingsOn can run it.
    setContainedBinding(this.residentsListView);
    // Stores this binding on the root so that bind() can find it again.
    setRootTag(root);
    // Starts with a rebind pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The included list binding is invalidated in the same call, before the rebind is requested.
    residentsListView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work is reported if this binding's flag is set or the list binding has pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (residentsListView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and returns true without storing anything, since there are no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    residentsListView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because no field is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the lock, and then the list binding's work runs.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(residentsListView);
  }

  /**
   * All bits are set initially, and the constructor's invalidateAll lowers the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
