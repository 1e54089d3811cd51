/*
 * Finds the 41 views of activity_event_recurrence and hands them to the abstract parent in
 * constructor order. It also keeps the included toolbar binding in step with this one. mapBindings
 * walks the view tree once and fills an array whose slot numbers come from the static block; the
 * private constructor casts each slot to its field type. The layout has no variables, so the only
 * state is the dirty-flag word. All rebinding work is forwarded to toolBar through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. Construction ends with invalidateAll,
 * so a first binding pass is scheduled without any call from the caller.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

/**
 * Concrete binding created for activity_event_recurrence. It adds no expressions of its own beyond
 * driving the toolbar.
 */
public class ActivityEventRecurrenceBindingImpl extends ActivityEventRecurrenceBinding {

  /**
   * Describes the include. Slot 0 is the root ConstraintLayout, and the app_toolbar include inside
   * it goes to slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slots run from 2 to 40, and the
   * constructor reads the same indices. For example, R.id.d1 maps to 4, so bindings[4] becomes the
   * d1 field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 41 must equal the slot count passed to mapBindings in the public constructor; otherwise the
    // highest slots would not fit the array.
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    // Names the include "app_toolbar", puts it in slot 1 and inflates it from
    // R.layout.app_toolbar. That slot later becomes the toolBar field.
    sIncludes.setIncludes(0, 
      new String[] {"app_toolbar"},
      new int[] {1},
      new int[] {R.layout.app_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lbl_frequency, 2);
    sViewsWithIds.put(R.id.frequency_spinner, 3);
    sViewsWithIds.put(R.id.d1, 4);
    sViewsWithIds.put(R.id.repeatSection, 5);
    sViewsWithIds.put(R.id.lbl_repeat, 6);
    sViewsWithIds.put(R.id.dailyView, 7);
    sViewsWithIds.put(R.id.daily_spinner, 8);
    sViewsWithIds.put(R.id.lbl_days, 9);
    sViewsWithIds.put(R.id.weekView, 10);
    sViewsWithIds.put(R.id.week_spinner, 11);
    sViewsWithIds.put(R.id.lbl_weeks, 12);
    sViewsWithIds.put(R.id.weekList, 13);
    sViewsWithIds.put(R.id.monthView, 14);
    sViewsWithIds.put(R.id.month_spinner, 15);
    sViewsWithIds.put(R.id.lbl_month, 16);
    sViewsWithIds.put(R.id.div0, 17);
    sViewsWithIds.put(R.id.month_date_view, 18);
    sViewsWithIds.put(R.id.month_date_check, 19);
    sViewsWithIds.put(R.id.month_date_txt, 20);
    sViewsWithIds.put(R.id.month_custom_view, 21);
    sViewsWithIds.put(R.id.month_custom_check, 22);
    sViewsWithIds.put(R.id.month_first_spinner, 23);
    sViewsWithIds.put(R.id.month_second_spinner, 24);
    sViewsWithIds.put(R.id.yearView, 25);
    sViewsWithIds.put(R.id.year_date_view, 26);
    sViewsWithIds.put(R.id.year_date_check, 27);
    sViewsWithIds.put(R.id.year_date_txt, 28);
    sViewsWithIds.put(R.id.year_custom_view, 29);
    sViewsWithIds.put(R.id.year_custom_check, 30);
    sViewsWithIds.put(R.id.year_first_spinner, 31);
    sViewsWithIds.put(R.id.year_second_spinner, 32);
    sViewsWithIds.put(R.id.year_third_spinner, 33);
    sViewsWithIds.put(R.id.d2, 34);
    sViewsWithIds.put(R.id.endDateView, 35);
    sViewsWithIds.put(R.id.lbl_end, 36);
    sViewsWithIds.put(R.id.noEndCheck, 37);
    sViewsWithIds.put(R.id.end_event_view, 38);
    sViewsWithIds.put(R.id.end_event_date_check, 39);
    sViewsWithIds.put(R.id.end_event_date_txt, 40);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mapBindings walks root once with 41 slots, using sIncludes and sViewsWithIds, and the
   * resulting array goes straight to the private constructor.
   */
  public ActivityEventRecurrenceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private ActivityEventRecurrenceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because only toolBar is observed, as local field 0 in
    // onFieldChange. Each cast picks a slot set in the static block. For example, bindings[34] is
    // d2 and bindings[1] is the toolbar binding, so moving an id to another slot means changing
    // both places.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[34]
      , (android.widget.Spinner) bindings[8]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.view.View) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
      , (android.widget.RadioButton) bindings[39]
      , (android.widget.TextView) bindings[40]
      , (android.widget.LinearLayout) bindings[38]
      , (android.widget.Spinner) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (com.google.android.material.textview.MaterialTextView) bindings[36]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      , (android.widget.TextView) bindings[16]
      , (com.google.android.material.textview.MaterialTextView) bindings[6]
      , (android.widget.TextView) bindings[12]
      , (android.widget.RadioButton) bindings[22]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.RadioButton) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.Spinner) bindings[23]
      , (android.widget.Spinner) bindings[24]
      , (android.widget.Spinner) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.RadioButton) bindings[37]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.widget.Spinner) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.RadioButton) bindings[30]
      , (android.widget.LinearLayout) bindings[29]
      , (android.widget.RadioButton) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.LinearLayout) bindings[26]
      , (android.widget.Spinner) bindings[31]
      , (android.widget.Spinner) bindings[32]
      , (android.widget.Spinner) bindings[33]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
      );
    // Slot 0 is always the layout root, which has no id entry in sViewsWithIds.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once it has been mapped; setRootTag below then records this binding on
    // root.
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.toolBar);
    // Stores this binding on root, so a later lookup of the binding for that view returns this
    // object instead of mapping the tree again.
    setRootTag(root);
    // Schedules the first binding pass for this layout and the toolbar.
    invalidateAll();
  }

  /**
   * Sets flag 1 (0x2, the unconditional flag in the mapping) and replaces any other bits. It then
   * invalidates the toolbar and requests a rebind, so both layouts bind again on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit set or the toolbar still has work
   * pending. The own bits are read under the lock, and the toolbar is checked after.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // this layout declares no variables
    return true;
  }

  /**
   * Forwards the owner so that the toolbar's lifecycle-aware observers follow the same lifecycle
   * as this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0 is the toolbar. Any other id returns false, which tells the caller that no
   * rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolBar((com.garlavan.staffapp.databinding.AppToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a change reported as BR._all marks flag 0x1; changes to specific fields return false.
   */
  private boolean onChangeToolBar(com.garlavan.staffapp.databinding.AppToolbarBinding ToolBar, int fieldId) {
    // field id 0 stands for any change
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears every dirty bit without reading them, because no view in this layout depends on them.
   * Flags 0x1 and 0x2 both lead only to running the toolbar's pending bindings.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolBar
      flag 1 (0x2L): null
    flag mapping end*/
}
