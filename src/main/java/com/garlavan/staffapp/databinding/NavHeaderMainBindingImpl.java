/*
 * Builds the header binding by giving each of the seventeen view ids a slot from 1 to 17, filling
 * an eighteen-entry array from the root with mapBindings, and casting each slot into the parent's
 * field; slot 0 is the root LinearLayout. Nothing is included and no variables exist, so the dirty
 * flag is the only state: invalidateAll sets it and schedules a rebind, and executeBindings only
 * clears it.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no includes, so every slot holds either the root or a view with an id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the bindings indices cast in the constructor; for example, ic_close
    // at 2 becomes icClose through bindings[2].
    sViewsWithIds.put(R.id.usernameTxt, 1);
    sViewsWithIds.put(R.id.ic_close, 2);
    sViewsWithIds.put(R.id.nav_calendar, 3);
    sViewsWithIds.put(R.id.ic_calendar, 4);
    sViewsWithIds.put(R.id.txt_calendar, 5);
    sViewsWithIds.put(R.id.nav_messages, 6);
    sViewsWithIds.put(R.id.ic_messages, 7);
    sViewsWithIds.put(R.id.txt_messages, 8);
    sViewsWithIds.put(R.id.nav_announcements, 9);
    sViewsWithIds.put(R.id.ic_notification, 10);
    sViewsWithIds.put(R.id.txt_notification, 11);
    sViewsWithIds.put(R.id.nav_switch_communities, 12);
    sViewsWithIds.put(R.id.ic_community, 13);
    sViewsWithIds.put(R.id.txt_community, 14);
    sViewsWithIds.put(R.id.nav_logout, 15);
    sViewsWithIds.put(R.id.ic_logout, 16);
    sViewsWithIds.put(R.id.txt_logout, 17);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root plus the seventeen ids above; a new id needs a new slot and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, so the slot numbers jump around: bindings[4] is
    // icCalendar and comes first, and bindings[1] is usernameTxt and comes last.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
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
    // Accepts any id and drops the value, since this class keeps no variables.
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
