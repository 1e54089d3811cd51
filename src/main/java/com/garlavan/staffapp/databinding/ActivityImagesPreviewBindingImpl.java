/*
 * Builds the images-preview binding: mapBindings fills seven slots from the inflated tree, and the
 * private constructor casts them into the parent's fields and links the included toolbar as a
 * child binding. No data is bound, so a rebind clears a one-bit flag and runs the toolbar
 * binding's pending work. The child is included in invalidation, pending checks and lifecycle
 * owner changes.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ActivityImagesPreviewBindingImpl extends ActivityImagesPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 for the root, 1 for the app_toolbar binding under it, and 2 to 6 for the
    // id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Maps each id to its slot; for example, R.id.captionText goes to bindings[6], which the
    // constructor passes as captionText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.previewImage, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.previewVideo, 4);
    sViewsWithIds.put(R.id.horizontalRecyclerView, 5);
    sViewsWithIds.put(R.id.captionText, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityImagesPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 must exceed every index read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityImagesPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor's parameters, not the slot numbers, so
    // slot 6 comes first here.
    super(bindingComponent, root, 1
      , (android.widget.EditText) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ProgressBar) bindings[3]
      , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Routes the toolbar binding's rebind requests through this one.
    setContainedBinding(this.toolbar);
    // Stores this binding on the root so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and it marks a full rebind.
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child gives executeBindings work to run there.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the toolbar binding counts here too.
    if (toolbar.hasPendingBindings()) {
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
    // Keeps the included binding on the same lifecycle owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the child runs, so an invalidate during the pass re-marks it.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  /**
   * All bits set until the constructor's invalidateAll writes 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
