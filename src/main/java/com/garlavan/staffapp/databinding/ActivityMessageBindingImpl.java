/*
 * Concrete binding for the message screen. A static table maps each view id to a slot in the array
 * that mapBindings fills from the inflated root, and the private constructor casts those slots
 * into the parent's fields. The class binds no variables, so its only work is to track one dirty
 * flag and pass invalidation, the lifecycle owner and binding execution down to the included
 * composer binding. Construction leaves the flag set and a rebind requested, and executeBindings
 * clears the flag again.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eleven slots in all. Slot 0, the root LinearLayout, contains the composer_view
    // include, and the binding of that include is stored in slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"composer_view"},
        new int[] {10},
        new int[] {R.layout.composer_view});
    // Slots 1 to 9 come from view ids. For example, R.id.listViewMessages maps to 6, so
    // bindings[6] becomes listViewMessages in the constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbarTitle, 2);
    sViewsWithIds.put(R.id.toolbarDescription, 3);
    sViewsWithIds.put(R.id.rightButton, 4);
    sViewsWithIds.put(R.id.residentTxt, 5);
    sViewsWithIds.put(R.id.listViewMessages, 6);
    sViewsWithIds.put(R.id.participantView, 7);
    sViewsWithIds.put(R.id.participantTxt, 8);
    sViewsWithIds.put(R.id.participantsList, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns an 11-element array indexed by the slot numbers
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.garlavan.staffapp.databinding.ComposerViewBinding) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // The root LinearLayout has no public field, so it is kept here from slot 0.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked the root for mapping.
    this.mboundView0.setTag(null);
    // Registers the composer binding as a child of this binding, which is what allows
    // executeBindingsOn to run it later.
    setContainedBinding(this.llComposer);
    // Stores this binding on the root view, so a later bind() on the same view finds it.
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind, which populates the layout once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write consistent with the reads in hasPendingBindings and the clear in
    // executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated as well, so a single call marks both bindings dirty before one
    // rebind request.
    llComposer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (llComposer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The base class receives the owner first, and then the included composer binding receives the
    // same owner.
    super.setLifecycleOwner(lifecycleOwner);
    llComposer.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(llComposer);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1. Zero means
   * nothing is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
