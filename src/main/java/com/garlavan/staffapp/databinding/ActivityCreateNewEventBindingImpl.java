/*
 * Concrete binding for the activity_create_new_event layout. It maps 49 id'd views and one
 * included toolbar into a 51-slot array, then casts each slot into the superclass fields.
 * mapBindings walks the root once, using sIncludes for the toolbar and sViewsWithIds for every
 * other view, so each slot holds the view with the matching id. With no variables, each rebind
 * only clears mDirtyFlags and forwards to the toolbar, whose whole-object changes come back as
 * local field 0. The constructor ends with invalidateAll, so a first pass is scheduled as soon as
 * the binding exists.
 */
package com.garlavan.staffapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavan.staffapp.BR;

public class ActivityCreateNewEventBindingImpl extends ActivityCreateNewEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 51 slots: the root in slot 0, the toolbar in slot 1, and the 49 ids in slots 2 to 50.
        // mapBindings receives the same 51, so adding a view means raising both.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // The include belongs to the children of slot 0 (the root): the view tagged app_toolbar
        // lands in slot 1 as a binding of layout app_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {com.garlavan.staffapp.R.layout.app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are fixed here and are unrelated to the constructor's argument order; for
        // example, lbl_start_time goes to slot 10, which becomes the lblStartTime argument cast to
        // MaterialTextView.
        sViewsWithIds.put(com.garlavan.staffapp.R.id.nameET, 2);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d1, 3);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.descriptionET, 4);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d2, 5);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_clock, 6);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_date, 7);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.btn_all_day, 8);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_start_date, 9);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_start_time, 10);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_end_date, 11);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_end_time, 12);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d3, 13);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_refresh, 14);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.occurET, 15);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d4, 16);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_off_site, 17);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.offsiteTxt, 18);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.offsiteCheck, 19);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d5, 20);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_meeting, 21);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.meetingET, 22);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d6, 23);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_reminders, 24);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.reminderTxt, 25);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.remindersCheck, 26);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d7, 27);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_sign_ups, 28);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.sign_up_txt, 29);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.sign_up_check, 30);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d8, 31);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.signUpET, 32);
        // d8, signUpET and d8Sign take slots 31, 32 and 33, yet the constructor passes d8 (31),
        // then d8Sign (33), then d9 (36), because it picks slots by value to follow the superclass
        // order.
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d8Sign, 33);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_department, 34);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.departmentET, 35);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d9, 36);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_service, 37);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.serviceET, 38);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d10, 39);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_coordinator, 40);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.coordinatorTxt, 41);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d11, 42);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.notesET, 43);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d12, 44);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_resident, 45);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.residentTxt, 46);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d13, 47);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_dow, 48);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.dowTxt, 49);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.d14, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateNewEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 51-entry array once; the private constructor only reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityCreateNewEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (only the toolbar, id 0). Arguments follow
        // the superclass's name-sorted order, so slot numbers jump: 8, 41, 3, 39 for btnAllDay,
        // coordinatorTxt, d1, d10.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops any tag on the root view; setRootTag below then attaches this binding to root.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests run through this binding's pass.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which clears the toolbar bit; the toolbar is refreshed by its own
                // invalidateAll just after.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // zero.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist: any id and value are accepted and reported as set, and nothing is
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding observes with the same lifecycle owner as this one.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id falls through to false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.garlavan.staffapp.databinding.AppToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.garlavan.staffapp.databinding.AppToolbarBinding ToolBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and asks for a rebind; other field ids
        // are ignored.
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
            // Flags are cleared before the toolbar executes, so a bit set during that pass
            // survives for the next one.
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
