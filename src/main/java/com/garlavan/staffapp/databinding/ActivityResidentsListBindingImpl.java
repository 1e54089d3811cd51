/*
 * Concrete binding for the residents list layout. A ten-slot array from mapBindings is cast into
 * the parent's fields, with seven slots found by view id and the root and search bar found by tag.
 * The filter_action_view include inside the search bar becomes a child binding. No variables are
 * bound, so the class only tracks one dirty flag and forwards invalidation, the lifecycle owner
 * and binding execution to the filter binding.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ActivityResidentsListBindingImpl extends ActivityResidentsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are ten slots. The filter include is declared in slot 4, the search bar, and its
    // binding is stored in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(4,
        new String[] {"filter_action_view"},
        new int[] {6},
        new int[] {R.layout.filter_action_view});
    // The id table skips slots 0, 4 and 6. For example, R.id.items_recyclerView maps to 8, so
    // bindings[8] becomes itemsRecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(R.id.rightButton, 3);
    sViewsWithIds.put(R.id.searchTxt, 5);
    sViewsWithIds.put(R.id.btn_select_all, 7);
    sViewsWithIds.put(R.id.items_recyclerView, 8);
    sViewsWithIds.put(R.id.emptyView, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityResidentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the ten-element array indexed by the slot numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityResidentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.google.android.material.textview.MaterialTextView) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (com.garlavan.staffapp.databinding.FilterActionViewBinding) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (com.garlavan.staffapp.view.custom.CustomSearchView) bindings[5]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The root LinearLayout from slot 0 has no public field, so it is kept here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag used to locate the root during mapping.
    this.mboundView0.setTag(null);
    // The search bar was also found by tag rather than by an id entry, so its tag is cleared as
    // well.
    this.searchBar.setTag(null);
    // Makes the filter binding a child of this binding, so that executeBindingsOn can run it.
    setContainedBinding(this.icFilter);
    // Stores this binding on the root view for a later bind().
    setRootTag(root);
    // Leaves the flag at 0x1 with the first rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The filter binding is invalidated in the same call, so one rebind covers it.
    icFilter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this flag is set, and otherwise asks the filter binding.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (icFilter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and returns true without storing anything, because this class holds no
    // variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    icFilter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so the result is always false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag under the lock before running the filter binding means an invalidation
    // that arrives afterwards survives.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(icFilter);
  }

  /**
   * All bits are set at creation, and the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
