/*
 * Connects a CalendarDetailViewModel to the calendar detail views and keeps them current.
 * mapBindings fills a 33-slot view array, which the constructor hands to the parent fields.
 * Changes come in three ways: setEventViewModel sets flag 11, each ObservableField listener sets
 * its own flag through onFieldChange, and invalidateAll sets flag 12. Each of these schedules a
 * rebind. executeBindings then takes the dirty mask under the lock, reads only the view-model
 * fields whose masks are hit, re-registers listeners on them, and writes the new strings into the
 * matching views. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.garlavan.staffapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavan.staffapp.BR;

@SuppressWarnings("unchecked")
public class ActivityCalendarDetailBindingImpl extends ActivityCalendarDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 matches the size of the array that mapBindings fills; slots 0 to 10 are views reached
        // through expressions or the include, and slots 12 to 32 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The root view (slot 0) contains one include of app_toolbar, whose binding is stored in
        // slot 11 and reaches the constructor as an AppToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {11},
            new int[] {com.garlavan.staffapp.R.layout.app_toolbar});
        // Maps each view id that carries no expression to its slot, so mapBindings can place it in
        // the array by id alone; an id missing here leaves its parent field null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garlavan.staffapp.R.id.attendanceBtn, 12);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.headerV, 13);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.iv_attendance_icon, 14);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_start_date, 15);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_date, 16);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_repeat, 17);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_sign_up, 18);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_sign_up, 19);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_department, 20);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_department, 21);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_service, 22);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_service, 23);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_coordinator, 24);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_coordinator, 25);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_tags, 26);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_tags, 27);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ll_tags, 28);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ic_dow, 29);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.lbl_dow, 30);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.ll_dow, 31);
        sViewsWithIds.put(com.garlavan.staffapp.R.id.dowChart, 32);
    }
    /**
     * Root ConstraintLayout (slot 0); kept so its tag can be cleared once mapping is done.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCalendarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns the views in slot order; the private
        // constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, ids 0 to 10, the same ids that onFieldChange
        // switches on and updateRegistration uses.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.garlavan.staffapp.view.custom.CustomPieChart) bindings[32]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.chip.ChipGroup) bindings[28]
            , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Views bound by expressions carry binding tags in the layout for mapBindings to find
        // them; clearing the tags afterwards frees them for other use.
        this.ivEventIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so it follows this binding's lifecycle and
        // rebinding.
        setContainedBinding(this.toolBar);
        this.tvEventDetail.setTag(null);
        this.tvEventTime.setTag(null);
        this.tvEventTitle.setTag(null);
        this.txtCoordinator.setTag(null);
        this.txtDate.setTag(null);
        this.txtDepartment.setTag(null);
        this.txtRepeat.setTag(null);
        this.txtServiceLevels.setTag(null);
        this.txtSignUp.setTag(null);
        // Tags the root with this binding so a later bind or getBinding on the same view returns
        // this instance.
        setRootTag(root);
        // Forces a first full bind, so the views show the view model's state even if no field
        // changes afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the all-ones starting value becomes just flag 12.
                // Every mask in executeBindings contains 0x1000, so this one bit makes every block
                // run. For example, 0x1000 & 0x1c00 is not 0, so the time text is rewritten.
                mDirtyFlags = 0x1000L;
        }
        // Invalidating the child at the same time keeps the toolbar from showing stale values
        // after a full rebind.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the toolbar's flag 4, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, so callers waiting on
        // hasPendingBindings also wait for the child.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding has only the one variable; other ids are refused, so setVariable returns
        // false and nothing changes.
        if (BR.eventViewModel == variableId) {
            setEventViewModel((com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * May be called with null; every read in executeBindings is null-checked, and a null model
     * clears the listeners and writes null text.
     */
    public void setEventViewModel(@Nullable com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel EventViewModel) {
        this.mEventViewModel = EventViewModel;
        synchronized(this) {
            // Flag 11 is in every per-field mask (0x18xx and 0x1a00, 0x1c00), so a new model
            // causes all ten fields to be read again and re-registered.
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding, if any, learn that the eventViewModel property changed.
        notifyPropertyChanged(BR.eventViewModel);
        // Only schedules the work; the views change when executeBindings runs, not inside this
        // setter.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner lets the binding postpone rebinding while its lifecycle is stopped.
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so the two bindings pause and resume together.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so each case must match
        // the slot number used for that field in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEventViewModelEventDepartments((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEventViewModelDimensionIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEventViewModelEventTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEventViewModelEventServiceLevels((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolBar((com.garlavan.staffapp.databinding.AppToolbarBinding) object, fieldId);
            case 5 :
                return onChangeEventViewModelEventDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEventViewModelEventRepeat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeEventViewModelEventCapacity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeEventViewModelEventLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeEventViewModelEventCoordinators((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeEventViewModelEventTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is scheduled.
        return false;
    }
    private boolean onChangeEventViewModelEventDepartments(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventDepartments, int fieldId) {
        // Only BR._all counts as a change; for an ObservableField, set() sends that id, and any
        // other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 triggers the departments block (mask 0x1801) and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelDimensionIcon(androidx.databinding.ObservableField<java.lang.String> EventViewModelDimensionIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 makes only the icon block (0x1802) run, so only ivEventIcon is
                    // reloaded.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventTitle(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 2 causes only tvEventTitle to be set again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventServiceLevels(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventServiceLevels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 3 causes only txtServiceLevels to be set again.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 is the one bit left out of the 0x1fef mask, so a toolbar change alone reads no
     * view-model field here; the toolbar's views are updated through executeBindingsOn.
     */
    private boolean onChangeToolBar(com.garlavan.staffapp.databinding.AppToolbarBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventDate(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 5 causes only txtDate to be set again.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventRepeat(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventRepeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 6 causes only txtRepeat to be set again.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventCapacity(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventCapacity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 7 causes only txtSignUp to be rewritten; that view shows the capacity
                    // value.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventLocation(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 8 causes only tvEventDetail to be rewritten; that view shows the
                    // location value.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventCoordinators(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventCoordinators, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 9 causes only txtCoordinator to be set again.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventTime(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 10 causes only tvEventTime to be set again; for example, the mask 0x400
                    // meets 0x1c00 but not 0x1a00.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a flag set by a listener during this
        // pass stays for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventViewModelEventDepartments = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventDepartments1 = null;
        // Read into a local once, so a setEventViewModel that runs at the same time cannot mix two
        // models within one pass.
        com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel eventViewModel = mEventViewModel;
        java.lang.String eventViewModelDimensionIcon = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelDimensionIcon1 = null;
        java.lang.String eventViewModelEventTitle = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventTitle1 = null;
        java.lang.String eventViewModelEventServiceLevels = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventServiceLevels1 = null;
        java.lang.String eventViewModelEventDate = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventDate1 = null;
        java.lang.String eventViewModelEventRepeat = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventRepeat1 = null;
        java.lang.String eventViewModelEventCapacity = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventCapacity1 = null;
        java.lang.String eventViewModelEventLocation = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventLocation1 = null;
        java.lang.String eventViewModelEventCoordinators = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventCoordinators1 = null;
        java.lang.String eventViewModelEventTime = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventTime1 = null;

        // 0x1fef covers every flag except 4 (toolbar). Unless a view-model or full-invalidate bit
        // is set, the read phase is skipped and the locals stay null.
        if ((dirtyFlags & 0x1fefL) != 0) {


            // 0x1801 means departments (flag 0), a new model (11) or a full invalidate (12); any
            // one of them re-reads this field.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventDepartments
                        eventViewModelEventDepartments1 = eventViewModel.getEventDepartments();
                    }
                    // Attaches the change listener in slot 0 to the current field object and drops
                    // the one on the old object. With a null object, no listener stays, so later
                    // changes to an old model's field no longer reach this binding.
                    updateRegistration(0, eventViewModelEventDepartments1);


                    // When the model or its field is null, the string stays null and the view is
                    // given null text.
                    if (eventViewModelEventDepartments1 != null) {
                        // read eventViewModel.eventDepartments.get()
                        eventViewModelEventDepartments = eventViewModelEventDepartments1.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.dimensionIcon
                        eventViewModelDimensionIcon1 = eventViewModel.getDimensionIcon();
                    }
                    // Slot 1 must match case 1 in onFieldChange, otherwise icon changes would go
                    // to the wrong handler.
                    updateRegistration(1, eventViewModelDimensionIcon1);


                    if (eventViewModelDimensionIcon1 != null) {
                        // read eventViewModel.dimensionIcon.get()
                        eventViewModelDimensionIcon = eventViewModelDimensionIcon1.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventTitle
                        eventViewModelEventTitle1 = eventViewModel.getEventTitle();
                    }
                    // Re-registered on each pass of this block, so replacing the title field
                    // object in the model moves the listener to the new object.
                    updateRegistration(2, eventViewModelEventTitle1);


                    if (eventViewModelEventTitle1 != null) {
                        // read eventViewModel.eventTitle.get()
                        eventViewModelEventTitle = eventViewModelEventTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventServiceLevels
                        eventViewModelEventServiceLevels1 = eventViewModel.getEventServiceLevels();
                    }
                    // Slot 3 follows the same pattern: listen first, then read the value.
                    updateRegistration(3, eventViewModelEventServiceLevels1);


                    if (eventViewModelEventServiceLevels1 != null) {
                        // read eventViewModel.eventServiceLevels.get()
                        eventViewModelEventServiceLevels = eventViewModelEventServiceLevels1.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventDate
                        eventViewModelEventDate1 = eventViewModel.getEventDate();
                    }
                    // Slot 5; slot 4 is skipped here because it belongs to the toolbar case in
                    // onFieldChange.
                    updateRegistration(5, eventViewModelEventDate1);


                    if (eventViewModelEventDate1 != null) {
                        // read eventViewModel.eventDate.get()
                        eventViewModelEventDate = eventViewModelEventDate1.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventRepeat
                        eventViewModelEventRepeat1 = eventViewModel.getEventRepeat();
                    }
                    // Slot 6 tracks the repeat field.
                    updateRegistration(6, eventViewModelEventRepeat1);


                    if (eventViewModelEventRepeat1 != null) {
                        // read eventViewModel.eventRepeat.get()
                        eventViewModelEventRepeat = eventViewModelEventRepeat1.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventCapacity
                        eventViewModelEventCapacity1 = eventViewModel.getEventCapacity();
                    }
                    // Slot 7 tracks the capacity field; its value later goes to txtSignUp.
                    updateRegistration(7, eventViewModelEventCapacity1);


                    if (eventViewModelEventCapacity1 != null) {
                        // read eventViewModel.eventCapacity.get()
                        eventViewModelEventCapacity = eventViewModelEventCapacity1.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventLocation
                        eventViewModelEventLocation1 = eventViewModel.getEventLocation();
                    }
                    // Slot 8 tracks the location field; its value later goes to tvEventDetail.
                    updateRegistration(8, eventViewModelEventLocation1);


                    if (eventViewModelEventLocation1 != null) {
                        // read eventViewModel.eventLocation.get()
                        eventViewModelEventLocation = eventViewModelEventLocation1.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventCoordinators
                        eventViewModelEventCoordinators1 = eventViewModel.getEventCoordinators();
                    }
                    // Slot 9 tracks the coordinators field.
                    updateRegistration(9, eventViewModelEventCoordinators1);


                    if (eventViewModelEventCoordinators1 != null) {
                        // read eventViewModel.eventCoordinators.get()
                        eventViewModelEventCoordinators = eventViewModelEventCoordinators1.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventTime
                        eventViewModelEventTime1 = eventViewModel.getEventTime();
                    }
                    // Slot 10 is the highest slot and fits within the 11 slots declared in the
                    // constructor.
                    updateRegistration(10, eventViewModelEventTime1);


                    if (eventViewModelEventTime1 != null) {
                        // read eventViewModel.eventTime.get()
                        eventViewModelEventTime = eventViewModelEventTime1.get();
                    }
            }
        }
        // Each write uses the same mask as its read block, so a view is touched only when its
        // value was read in this pass.
        if ((dirtyFlags & 0x1802L) != 0) {

            // Hands the icon string to the loadImage extension; a null model passes null.
            com.garlavan.staffapp.extensions.KotlinExtensionsKt.loadImage(this.ivEventIcon, eventViewModelDimensionIcon);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The location value goes to tvEventDetail, not to a view named for location.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventDetail, eventViewModelEventLocation);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventTime, eventViewModelEventTime);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventTitle, eventViewModelEventTitle);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoordinator, eventViewModelEventCoordinators);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, eventViewModelEventDate);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartment, eventViewModelEventDepartments);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRepeat, eventViewModelEventRepeat);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtServiceLevels, eventViewModelEventServiceLevels);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The capacity value goes to txtSignUp.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSignUp, eventViewModelEventCapacity);
        }
        // Runs the toolbar's own pending bindings in the same pass, whether or not any bit of this
        // binding was set.
        executeBindingsOn(toolBar);
    }
    /**
     * Starts with all bits set so that any pass before the first invalidateAll would rebind
     * everything; the constructor then replaces it with 0x1000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventViewModel.eventDepartments
        flag 1 (0x2L): eventViewModel.dimensionIcon
        flag 2 (0x4L): eventViewModel.eventTitle
        flag 3 (0x8L): eventViewModel.eventServiceLevels
        flag 4 (0x10L): toolBar
        flag 5 (0x20L): eventViewModel.eventDate
        flag 6 (0x40L): eventViewModel.eventRepeat
        flag 7 (0x80L): eventViewModel.eventCapacity
        flag 8 (0x100L): eventViewModel.eventLocation
        flag 9 (0x200L): eventViewModel.eventCoordinators
        flag 10 (0x400L): eventViewModel.eventTime
        flag 11 (0x800L): eventViewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
