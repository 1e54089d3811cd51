/*
 * Builds the add-department binding from an inflated view tree: the public constructor runs
 * mapBindings once to collect views into a slot array, and the private one casts the slots into
 * the parent's fields and links the included toolbar binding as a child. Nothing here is bound to
 * data, so a rebind only clears the dirty flag and runs the toolbar binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach the toolbar as well as this
 * binding.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ActivityAddDepartmentBindingImpl extends ActivityAddDepartmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 is the root LinearLayout, 1 the app_toolbar include, and 2 to 6 the views
    // listed by id. setIncludes(0, ...) means the include sits under the slot-0 view and its
    // binding goes in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Views without binding tags are found by resource id and stored at the slot given here; for
    // example, R.id.emptyTxt lands in bindings[6], which becomes emptyTxt.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.items_recyclerView, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
    sViewsWithIds.put(R.id.ic_empty, 5);
    sViewsWithIds.put(R.id.emptyTxt, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAddDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 sizes the array mapBindings returns, and every index read in the private constructor
    // must stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAddDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts rely on the slot order set in the static block; the 1 is the local field count.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.garlavan.staffapp.view.custom.CustomSearchView) bindings[2]
      , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find this view, once its slot is filled.
    this.mboundView0.setTag(null);
    // Makes the toolbar binding send its rebind requests through this binding.
    setContainedBinding(this.toolBar);
    // Stores this binding on the root's tag, which is how DataBindingUtil.getBinding finds it
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag this class sets, and it means a full rebind.
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, because executeBindings only runs work the child already has
    // pending.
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
    // A dirty toolbar counts as pending even when this binding's own flag is clear.
    if (toolBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same owner as this one.
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the child runs, so an invalidate that arrives during the pass
      // sets it again instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolBar);
  }

  /**
   * Starts with all bits set, because Java runs this initializer after the parent constructor
   * returns; the constructor's invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
