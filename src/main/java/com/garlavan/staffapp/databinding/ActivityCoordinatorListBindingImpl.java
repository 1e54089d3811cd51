/*
 * Concrete binding for the coordinator list layout. It declares no variables and only passes
 * binding work on to the included toolbar. The static tables tell mapBindings which of five slots
 * each view fills, and the constructor casts those slots into the parent's fields. Dirty state
 * lives in mDirtyFlags, guarded by this object's monitor: invalidateAll sets it, toolbar change
 * notifications OR in a bit, and executeBindings clears it before rebinding the toolbar.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

public class ActivityCoordinatorListBindingImpl extends ActivityCoordinatorListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots. Slot 0 is the root ConstraintLayout, slot 1 is the app_toolbar
        // include declared under slot 0, and slots 2 to 4 are the views with ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_create_new, 2);
        sViewsWithIds.put(R.id.d1, 3);
        sViewsWithIds.put(R.id.items_recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a toolbar change and bit 0x2 a full invalidation. The value -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCoordinatorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCoordinatorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 means the toolbar is the only observed field, which onFieldChange sees as
        // local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so that its changes report back through
        // onFieldChange.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Marks everything dirty so the first binding pass also runs executeBindingsOn for the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated separately because hasPendingBindings and executeBindings
        // consult its state apart from this object's flags.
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
        // This check runs after the lock is released, so the toolbar's own locking is never nested
        // inside this object's monitor.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar observes with the same lifecycle as this
        // binding.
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
        // Only a whole-object change sets the dirty bit and returns true; a change to one specific
        // field of the toolbar is ignored and returns false.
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
            // The flags are cleared before the toolbar rebinds, so a change that arrives during
            // executeBindingsOn sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
}
