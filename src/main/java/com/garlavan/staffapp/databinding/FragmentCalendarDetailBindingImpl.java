/*
 * Binds the calendar event detail layout to a CalendarDetailViewModel. The constructor maps the
 * layout's views into an array and hands them to the superclass. setEventViewModel or setVariable
 * stores the view model, and executeBindings copies ten observable string fields into nine text
 * views and the event icon. The state these methods share is the mDirtyFlags bit set, guarded by
 * synchronized(this): setters and change callbacks OR bits into it, and executeBindings takes the
 * bits and clears them in one step. Each observable is registered under its own slot, 0 to 9, so a
 * change to one field rebinds only its own view.
 */
package com.garlavan.staffapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

public class FragmentCalendarDetailBindingImpl extends FragmentCalendarDetailBinding {

    /**
     * Null because mapBindings is given no included layouts to bind for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 33 of the array that mapBindings fills. Slots 0 to 10 hold
        // the root and the ten views whose tags the constructor clears. For example, R.id.dowChart
        // lands in bindings[33], which the private constructor casts to CustomPieChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomView, 11);
        sViewsWithIds.put(R.id.attendanceBtn, 12);
        sViewsWithIds.put(R.id.emptyTxt, 13);
        sViewsWithIds.put(R.id.headerV, 14);
        sViewsWithIds.put(R.id.iv_attendance_icon, 15);
        sViewsWithIds.put(R.id.ic_start_date, 16);
        sViewsWithIds.put(R.id.lbl_date, 17);
        sViewsWithIds.put(R.id.ic_repeat, 18);
        sViewsWithIds.put(R.id.ic_sign_up, 19);
        sViewsWithIds.put(R.id.lbl_sign_up, 20);
        sViewsWithIds.put(R.id.ic_department, 21);
        sViewsWithIds.put(R.id.lbl_department, 22);
        sViewsWithIds.put(R.id.ic_service, 23);
        sViewsWithIds.put(R.id.lbl_service, 24);
        sViewsWithIds.put(R.id.ic_coordinator, 25);
        sViewsWithIds.put(R.id.lbl_coordinator, 26);
        sViewsWithIds.put(R.id.ic_tags, 27);
        sViewsWithIds.put(R.id.lbl_tags, 28);
        sViewsWithIds.put(R.id.ll_tags, 29);
        sViewsWithIds.put(R.id.ic_dow, 30);
        sViewsWithIds.put(R.id.lbl_dow, 31);
        sViewsWithIds.put(R.id.ll_dow, 32);
        sViewsWithIds.put(R.id.dowChart, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 34 covers the highest slot, 33, used in sViewsWithIds; mapBindings walks root
     * and puts each view it finds into its slot.
     */
    public FragmentCalendarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type that the superclass constructor's parameter in that
     * position expects, so a wrong slot number gives a ClassCastException or binds the wrong view.
     * The 10 passed first is the number of observable slots, 0 to 9, that updateRegistration and
     * onFieldChange use.
     */
    private FragmentCalendarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.garlavan.staffapp.view.custom.CustomPieChart) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (com.google.android.material.chip.ChipGroup) bindings[29]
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
        // Clears the tag each mapped view carried in the layout once it sits in its slot;
        // setRootTag then attaches this binding to root.
        this.ivEventIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEventDetail.setTag(null);
        this.tvEventTime.setTag(null);
        this.tvEventTitle.setTag(null);
        this.txtCoordinator.setTag(null);
        this.txtDate.setTag(null);
        this.txtDepartment.setTag(null);
        this.txtRepeat.setTag(null);
        this.txtServiceLevels.setTag(null);
        this.txtSignUp.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it no view would show view-model data until a
        // field or the view model changed.
        invalidateAll();
    }

    /**
     * Sets only bit 11 (0x800). Every mask in executeBindings includes that bit, so the next pass
     * rereads all ten fields even when no view-model bit is set. Assigning instead of OR-ing drops
     * earlier bits, but 0x800 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, from construction until executeBindings clears the flags.
     * The check runs under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.eventViewModel, returning true after passing the value to setEventViewModel.
     * Any other id leaves state unchanged and returns false. A non-null value of another type
     * throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventViewModel == variableId) {
            setEventViewModel((com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 10 (0x400) is in every mask in executeBindings, so a new view model, or null, makes the
     * next pass fetch all ten observables again and re-register each slot. notifyPropertyChanged
     * tells observers of this binding that eventViewModel changed, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setEventViewModel(@Nullable com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel EventViewModel) {
        this.mEventViewModel = EventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.eventViewModel);
        super.requestRebind();
    }

    /**
     * Called for an observable registered through updateRegistration, and localFieldId is the slot
     * given there: slot 3, for example, routes to the service-levels handler, which sets bit 0x8.
     * A slot outside 0 to 9 returns false and leaves the flags unchanged. The unchecked casts hold
     * because executeBindings registers only ObservableField<String> values. A true result asks
     * the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeEventViewModelEventDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEventViewModelEventRepeat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEventViewModelEventCapacity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeEventViewModelEventLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeEventViewModelEventCoordinators((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeEventViewModelEventTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 (0x1) only when fieldId is BR._all, the id a whole-value change such as
     * ObservableField.set() carries. Any other field id returns false, so nothing is rebound.
     */
    private boolean onChangeEventViewModelEventDepartments(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventDepartments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1 and bit 0x2, whose value feeds the event icon rather than a text view.
     */
    private boolean onChangeEventViewModelDimensionIcon(androidx.databinding.ObservableField<java.lang.String> EventViewModelDimensionIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventTitle(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventServiceLevels(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventServiceLevels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventDate(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventRepeat(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventRepeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; the capacity text is shown in txtSignUp.
     */
    private boolean onChangeEventViewModelEventCapacity(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventCapacity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; the location text is shown in tvEventDetail.
     */
    private boolean onChangeEventViewModelEventLocation(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventCoordinators(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventCoordinators, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventViewModelEventTime(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a change that arrives while views are
     * being set marks fresh bits for another pass instead of being lost. A field's block runs only
     * if the snapshot holds its own bit, the view-model bit 0x400 or the full bit 0x800. For
     * example, with only eventTitle changed the snapshot is 0x4, so only the 0xc04 blocks run and
     * the other nine views keep their values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventViewModelEventDepartmentsGet = null;
        // Read once into a local so one pass uses a single view model throughout; a
        // setEventViewModel call during the pass sets 0x400 and schedules another pass.
        com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel eventViewModel = mEventViewModel;
        java.lang.String eventViewModelEventServiceLevelsGet = null;
        java.lang.String eventViewModelEventCapacityGet = null;
        java.lang.String eventViewModelEventCoordinatorsGet = null;
        java.lang.String eventViewModelEventTimeGet = null;
        java.lang.String eventViewModelDimensionIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventServiceLevels = null;
        java.lang.String eventViewModelEventRepeatGet = null;
        java.lang.String eventViewModelEventTitleGet = null;
        java.lang.String eventViewModelEventLocationGet = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventTime = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventDepartments = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelDimensionIcon = null;
        java.lang.String eventViewModelEventDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventTitle = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventCapacity = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventCoordinators = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventLocation = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventDate = null;
        androidx.databinding.ObservableField<java.lang.String> eventViewModelEventRepeat = null;

        // 0xfff is the OR of all twelve bits, so any dirty bit enters the fetch stage.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1: a full invalidation, a new view model or a departments
            // change. With a null view model the observable stays null, updateRegistration(0,
            // null) drops the listener on the old observable, and the department text is later set
            // to null.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventDepartments
                        eventViewModelEventDepartments = eventViewModel.getEventDepartments();
                    }
                    // Registering on every pass keeps slot 0 listening to whichever observable the
                    // current view model returns. If that is a different instance, the listener
                    // moves to it, so later set() calls on it reach onFieldChange.
                    updateRegistration(0, eventViewModelEventDepartments);

                    if (eventViewModelEventDepartments != null) {
                        // read eventViewModel.eventDepartments.get()
                        eventViewModelEventDepartmentsGet = eventViewModelEventDepartments.get();
                    }
            }
            // 0xc02 selects the icon block; its value goes to loadImage instead of a TextView.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.dimensionIcon
                        eventViewModelDimensionIcon = eventViewModel.getDimensionIcon();
                    }
                    updateRegistration(1, eventViewModelDimensionIcon);


                    if (eventViewModelDimensionIcon != null) {
                        // read eventViewModel.dimensionIcon.get()
                        eventViewModelDimensionIconGet = eventViewModelDimensionIcon.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventTitle
                        eventViewModelEventTitle = eventViewModel.getEventTitle();
                    }
                    updateRegistration(2, eventViewModelEventTitle);

                    if (eventViewModelEventTitle != null) {
                        // read eventViewModel.eventTitle.get()
                        eventViewModelEventTitleGet = eventViewModelEventTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventServiceLevels
                        eventViewModelEventServiceLevels = eventViewModel.getEventServiceLevels();
                    }
                    updateRegistration(3, eventViewModelEventServiceLevels);

                    if (eventViewModelEventServiceLevels != null) {
                        // read eventViewModel.eventServiceLevels.get()
                        eventViewModelEventServiceLevelsGet = eventViewModelEventServiceLevels.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventDate
                        eventViewModelEventDate = eventViewModel.getEventDate();
                    }
                    updateRegistration(4, eventViewModelEventDate);

                    if (eventViewModelEventDate != null) {
                        // read eventViewModel.eventDate.get()
                        eventViewModelEventDateGet = eventViewModelEventDate.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventRepeat
                        eventViewModelEventRepeat = eventViewModel.getEventRepeat();
                    }
                    updateRegistration(5, eventViewModelEventRepeat);

                    if (eventViewModelEventRepeat != null) {
                        // read eventViewModel.eventRepeat.get()
                        eventViewModelEventRepeatGet = eventViewModelEventRepeat.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventCapacity
                        eventViewModelEventCapacity = eventViewModel.getEventCapacity();
                    }
                    updateRegistration(6, eventViewModelEventCapacity);

                    if (eventViewModelEventCapacity != null) {
                        // read eventViewModel.eventCapacity.get()
                        eventViewModelEventCapacityGet = eventViewModelEventCapacity.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventLocation
                        eventViewModelEventLocation = eventViewModel.getEventLocation();
                    }
                    updateRegistration(7, eventViewModelEventLocation);

                    if (eventViewModelEventLocation != null) {
                        // read eventViewModel.eventLocation.get()
                        eventViewModelEventLocationGet = eventViewModelEventLocation.get();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100; it looks different from the other masks only because
            // bit 8 falls in the same hex digit as bits 10 and 11.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventCoordinators
                        eventViewModelEventCoordinators = eventViewModel.getEventCoordinators();
                    }
                    updateRegistration(8, eventViewModelEventCoordinators);

                    if (eventViewModelEventCoordinators != null) {
                        // read eventViewModel.eventCoordinators.get()
                        eventViewModelEventCoordinatorsGet = eventViewModelEventCoordinators.get();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, for the event time in bit 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (eventViewModel != null) {
                        // read eventViewModel.eventTime
                        eventViewModelEventTime = eventViewModel.getEventTime();
                    }
                    updateRegistration(9, eventViewModelEventTime);

                    if (eventViewModelEventTime != null) {
                        // read eventViewModel.eventTime.get()
                        eventViewModelEventTimeGet = eventViewModelEventTime.get();
                    }
            }
        }
        // Views are updated only after every value has been read, each under the same mask as its
        // fetch. A view is touched only when its value may have changed; an unchanged field keeps
        // what an earlier pass set.
        if ((dirtyFlags & 0xc02L) != 0) {

            // The icon string is null when the view model, its observable or the held value is
            // null, and in each case it is still handed to the KotlinExtensionsKt.loadImage
            // extension for ivEventIcon.
            com.garlavan.staffapp.extensions.KotlinExtensionsKt.loadImage(this.ivEventIcon, eventViewModelDimensionIconGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventDetail, eventViewModelEventLocationGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventTime, eventViewModelEventTimeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventTitle, eventViewModelEventTitleGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoordinator, eventViewModelEventCoordinatorsGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, eventViewModelEventDateGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartment, eventViewModelEventDepartmentsGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRepeat, eventViewModelEventRepeatGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtServiceLevels, eventViewModelEventServiceLevelsGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // txtSignUp shows the eventCapacity value; bit 0x40 ties the two together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSignUp, eventViewModelEventCapacityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventViewModel.eventDepartments
        flag 1 (0x2L): eventViewModel.dimensionIcon
        flag 2 (0x4L): eventViewModel.eventTitle
        flag 3 (0x8L): eventViewModel.eventServiceLevels
        flag 4 (0x10L): eventViewModel.eventDate
        flag 5 (0x20L): eventViewModel.eventRepeat
        flag 6 (0x40L): eventViewModel.eventCapacity
        flag 7 (0x80L): eventViewModel.eventLocation
        flag 8 (0x100L): eventViewModel.eventCoordinators
        flag 9 (0x200L): eventViewModel.eventTime
        flag 10 (0x400L): eventViewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
