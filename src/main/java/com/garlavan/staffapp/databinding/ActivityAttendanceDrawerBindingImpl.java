/*
 * Builds the drawer binding from an inflated tree: mapBindings fills two slots, the root drawer
 * and the included attendance binding, which the private constructor hands to the parent and links
 * as a child. No data is bound, so a rebind clears a one-bit flag and runs the included binding's
 * pending work. Invalidation, pending checks and the lifecycle owner all reach the child.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ActivityAttendanceDrawerBindingImpl extends ActivityAttendanceDrawerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: 0 is the root and 1 the activity_main_attendance binding, included under the
    // slot-0 view.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"activity_main_attendance"},
        new int[] {1},
        new int[] {R.layout.activity_main_attendance});
    // No views are looked up by id, so only the tagged root and the include fill slots.
    sViewsWithIds = null;
  }

  public ActivityAttendanceDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 must cover both slots read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityAttendanceDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes drawerLayout directly, so there is no separate root field or tag to clear,
    // unlike layouts with a LinearLayout root.
    super(bindingComponent, root, 1
      , (com.garlavan.staffapp.databinding.ActivityMainAttendanceBinding) bindings[1]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      );
    // Routes the included binding's rebind requests through this binding.
    setContainedBinding(this.attendanceMainView);
    // Stores this binding on the root so it can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag this class uses.
      mDirtyFlags = 0x1L;
    }
    // Invalidates the child so the next pass has work to run there.
    attendanceMainView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here.
    if (attendanceMainView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included binding on the same owner.
    attendanceMainView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first so an invalidate during the pass is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(attendanceMainView);
  }

  /**
   * All bits set until invalidateAll in the constructor writes 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
