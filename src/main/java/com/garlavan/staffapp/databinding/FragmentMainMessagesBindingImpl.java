/*
 * Concrete binding for fragment_main_messages. It finds the four views through an id-to-slot table
 * and passes them to the parent constructor. One dirty-flag word, read and written under the
 * object's lock, tells whether a binding pass is pending. The layout has no variables and no
 * observed fields, so executeBindings only resets the flags, and the four views get their content
 * from other code using the public fields.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class FragmentMainMessagesBindingImpl extends FragmentMainMessagesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
    sViewsWithIds.put(R.id.itemsRecyclerView, 2);
    sViewsWithIds.put(R.id.emptyView, 3);
    // Slots 1 to 4 in this order; slot 0 is always the root FrameLayout.
    sViewsWithIds.put(R.id.createMessageBtn, 4);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentMainMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five entries: the root plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMainMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's name order, so they read slots 4, 3, 2, 1; for example,
    // createMessageBtn comes from bindings[4] because createMessageBtn was given slot 4.
    super(bindingComponent, root, 0
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the initial pass so the flags read as pending until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit suffices since only a full rebind can be requested.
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
    // No variables are declared; every id is accepted and its value ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Observes nothing, so this always reports that no rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set at first, narrowed to 1 by the constructor's invalidateAll, and 0 after any pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
