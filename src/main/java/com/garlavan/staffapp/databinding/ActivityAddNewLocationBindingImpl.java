/*
 * Builds the add-location binding from an inflated tree: the public constructor collects views
 * into six slots with mapBindings, and the private one casts them into the parent's fields and
 * links the toolbar include as a child binding. No data is bound, so a rebind only clears a
 * one-bit dirty flag and runs the toolbar's pending bindings. The child is kept in step with this
 * binding on invalidation, pending checks and lifecycle owner.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ActivityAddNewLocationBindingImpl extends ActivityAddNewLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 for the root, 1 for the app_toolbar binding, and 2 to 5 for the id-mapped
    // views; the include belongs to the slot-0 view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Maps each resource id to its slot; for example, R.id.nameET goes to bindings[3], which the
    // constructor passes as nameET.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameView, 2);
    sViewsWithIds.put(R.id.nameET, 3);
    sViewsWithIds.put(R.id.abbreviationView, 4);
    sViewsWithIds.put(R.id.abbreviationET, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAddNewLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once, and the 6 must cover every index the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityAddNewLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the slot numbers in the static block; 1 is the local field count.
    super(bindingComponent, root, 1
      , (com.google.android.material.textfield.TextInputEditText) bindings[5]
      , (com.google.android.material.textfield.TextInputLayout) bindings[4]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout tag that marked this view for mapBindings, now that its slot is filled.
    this.mboundView0.setTag(null);
    // Links the toolbar binding so its rebind requests are routed through this binding.
    setContainedBinding(this.toolBar);
    // Tags the root with this binding so DataBindingUtil can look it up from the view.
    setRootTag(root);
    // Makes the first binding pass pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 0 means that everything must rebind.
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child as well ensures executeBindings finds work pending there.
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
    // Work pending in the toolbar binding counts as pending here too.
    if (toolBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Keeps nothing and returns true whatever id is passed.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included binding on the same lifecycle owner.
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag first lets an invalidate during the pass mark it dirty again.
      mDirtyFlags = 0;
    }
    // Runs the toolbar binding's pending work within this pass.
    executeBindingsOn(toolBar);
  }

  /**
   * All bits are set until the constructor's invalidateAll writes 1; any nonzero value reads as
   * pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
