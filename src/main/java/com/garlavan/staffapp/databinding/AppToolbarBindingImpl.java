/*
 * Ties the views of the toolbar layout to typed fields in AppToolbarBinding and keeps a one-bit
 * dirty flag, whose binding pass has nothing to set because no variables exist. The static id
 * table decides where mapBindings puts each view, and the private constructor casts those slots
 * into the base fields.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class AppToolbarBindingImpl extends AppToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so the four ids take slots 1 to 4 and mapBindings below is
    // asked for 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar_title_container, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.image_view_arrow, 3);
    sViewsWithIds.put(R.id.rightButton, 4);
  }

  public AppToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AppToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 3 for image_view_arrow
    // comes first, and slot 0, the root, is passed as the Toolbar.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[0]
      , (android.widget.TextView) bindings[2]
      );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll runs after this initializer and
   * narrows it to 0x1. executeBindings later clears it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
