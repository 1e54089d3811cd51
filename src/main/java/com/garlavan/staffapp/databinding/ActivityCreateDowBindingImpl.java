/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding an included app_toolbar layout
 * and five views found by id, and exposes them through the superclass fields. The static tables
 * tell mapBindings which array slot each view lands in. The constructor casts those slots into the
 * superclass and then schedules a first rebind. No variables are bound, so each rebind only clears
 * mDirtyFlags and forwards to the toolbar binding, which is local field 0.
 */
package com.garlavan.staffapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavan.staffapp.BR;

public class ActivityCreateDowBindingImpl extends ActivityCreateDowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the included toolbar, and 2 to 6 the id'd views below.
        // mapBindings gets the same 7, so both must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {com.garlavan.staffapp.R.layout.app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry routes a view id to a slot; for example, dowChart goes to slot 3 and is cast
        // to CustomPieChart in the private constructor.
        sViewsWithIds.put(com.garlavan.staffapp.R.id.chartView, 2);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.dowChart, 3);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.percentageTxt, 4);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d1, 5);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.dow_recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateDowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateDowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the toolbar at id 0 being the only one.
        // The casts are passed by position, so each slot must line up with the superclass
        // parameter it fills.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (com.garlavan.staffapp.view.custom.CustomPieChart) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops any tag on the root view; setRootTag below then attaches this binding to root.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests runs through this binding's pass.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0 (toolbar change) is dropped; the toolbar is
                // refreshed by its own invalidateAll on the next line instead.
                mDirtyFlags = 0x2L;
        }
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
        // Clear flags here are not enough, because pending work in the included toolbar also
        // counts.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables: any id and value are accepted and reported as set, and nothing
        // is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.garlavan.staffapp.databinding.AppToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.garlavan.staffapp.databinding.AppToolbarBinding ToolBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true to ask for a rebind;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a bit set during that pass is kept for
            // the next one.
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
