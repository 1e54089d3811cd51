/*
 * Keeps the create-announcement screen and a CreateAnnouncementViewModel in step in both
 * directions. Six ObservableFields (title, description, their two count strings and two Boolean
 * check flags) are pushed into the edit texts, count labels and check boxes, and edits or taps on
 * those views are written back into the same fields. Each change is recorded as a bit in
 * mDirtyFlags by setViewModel, invalidateAll or the onChange handlers. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose bits are set. The
 * included toolbar binding is invalidated, rebound and given the lifecycle owner along with this
 * one.
 */
package com.garlavan.staffapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

/**
 * The bound views are fields inherited from ActivityCreateAnnouncementBinding and are assigned
 * through the super constructor call below; this class adds only the root ConstraintLayout, the
 * listener caches and the dirty-bit bookkeeping.
 */
public class ActivityCreateAnnouncementBindingImpl extends ActivityCreateAnnouncementBinding  {

    /**
     * Describes the one included layout: the view at bindings index 0, the root, holds
     * app_toolbar, and its binding goes to index 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no binding expression to bindings indexes 8
     * through 15, so mapBindings can still place them in the array handed to the super
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnTextChangedImpl mViewModelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * This field and the one above it cache the OnTextChanged adapters given to descriptionET and
     * nameET. executeBindings creates each one the first time it is needed and afterwards only
     * swaps the view model inside it through setValue.
     */
    private OnTextChangedImpl1 mViewModelOnTitleTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionCountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when descriptionCountTxt's text changes and copies the new text into
        // viewModel.getDescriptionCount(). The watcher that calls it is installed in
        // executeBindings under bit 0x100.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDescriptionCount()
            //         is viewModel.getDescriptionCount().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionCountTxt);
            // localize variables for thread safety
            // viewModel.getDescriptionCount()
            androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionCount = null;
            // viewModel
            com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel viewModel = mViewModel;
            // viewModel.getDescriptionCount() != null
            boolean viewModelDescriptionCountJavaLangObjectNull = false;



            // With no view model, or a null field, there is nowhere to store the value, so the
            // view's new text is dropped without error and is not kept for later.
            if (viewModel != null) {
                viewModelDescriptionCount = viewModel.getDescriptionCount();
                viewModelDescriptionCountJavaLangObjectNull = (viewModelDescriptionCount) != (null);
                if (viewModelDescriptionCountJavaLangObjectNull) {




                    // Setting the field notifies this binding through
                    // onChangeViewModelDescriptionCount, which marks bit 0x10 and schedules a
                    // rebind that writes the same text back. TextViewBindingAdapter.setText leaves
                    // the view alone when the contents are unchanged, so the round trip does not
                    // loop.
                    viewModelDescriptionCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for nameCountTxt, with the target viewModel.getTitleCount(); the
     * return path to the view runs through bit 0x8 and mask 0x188.
     */
    private androidx.databinding.InverseBindingListener nameCountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTitleCount()
            //         is viewModel.getTitleCount().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameCountTxt);
            // localize variables for thread safety
            // viewModel.getTitleCount()
            androidx.databinding.ObservableField<java.lang.String> viewModelTitleCount = null;
            // viewModel
            com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel viewModel = mViewModel;
            // viewModel.getTitleCount() != null
            boolean viewModelTitleCountJavaLangObjectNull = false;



            if (viewModel != null) {
                viewModelTitleCount = viewModel.getTitleCount();
                viewModelTitleCountJavaLangObjectNull = (viewModelTitleCount) != (null);
                if (viewModelTitleCountJavaLangObjectNull) {




                    viewModelTitleCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies descriptionET's text into getAnnouncementDescription(). It is passed as the last
     * argument of the same setTextWatcher call that carries the model's onDescriptionTextChanged
     * callback, so one TextWatcher drives both.
     */
    private androidx.databinding.InverseBindingListener descriptionETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAnnouncementDescription()
            //         is viewModel.getAnnouncementDescription().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionET);
            // localize variables for thread safety
            // viewModel.getAnnouncementDescription()
            androidx.databinding.ObservableField<java.lang.String> viewModelAnnouncementDescription = null;
            // viewModel
            com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel viewModel = mViewModel;
            // viewModel.getAnnouncementDescription() != null
            boolean viewModelAnnouncementDescriptionJavaLangObjectNull = false;



            if (viewModel != null) {
                viewModelAnnouncementDescription = viewModel.getAnnouncementDescription();
                viewModelAnnouncementDescriptionJavaLangObjectNull = (viewModelAnnouncementDescription) != (null);
                if (viewModelAnnouncementDescriptionJavaLangObjectNull) {




                    viewModelAnnouncementDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * For ceCheckBox, the checked state is read with isChecked() and stored as a Boolean in
     * getCommunityEngCheck(). The opposite direction is the setChecked call under mask 0x1c0.
     */
    private androidx.databinding.InverseBindingListener ceCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCommunityEngCheck()
            //         is viewModel.getCommunityEngCheck().set((boolean) callbackArg_0)
            boolean callbackArg_0 = ceCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getCommunityEngCheck()
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCommunityEngCheck = null;
            // viewModel
            com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel viewModel = mViewModel;
            // viewModel.getCommunityEngCheck() != null
            boolean viewModelCommunityEngCheckJavaLangObjectNull = false;



            if (viewModel != null) {
                viewModelCommunityEngCheck = viewModel.getCommunityEngCheck();
                viewModelCommunityEngCheckJavaLangObjectNull = (viewModelCommunityEngCheck) != (null);
                if (viewModelCommunityEngCheckJavaLangObjectNull) {




                    viewModelCommunityEngCheck.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the listener above for feCheckBox and getFamilyEngCheck(); its bit back toward the
     * view is 0x2, mask 0x182.
     */
    private androidx.databinding.InverseBindingListener feCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFamilyEngCheck()
            //         is viewModel.getFamilyEngCheck().set((boolean) callbackArg_0)
            boolean callbackArg_0 = feCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getFamilyEngCheck()
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelFamilyEngCheck = null;
            // viewModel
            com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel viewModel = mViewModel;
            // viewModel.getFamilyEngCheck() != null
            boolean viewModelFamilyEngCheckJavaLangObjectNull = false;



            if (viewModel != null) {
                viewModelFamilyEngCheck = viewModel.getFamilyEngCheck();
                viewModelFamilyEngCheckJavaLangObjectNull = (viewModelFamilyEngCheck) != (null);
                if (viewModelFamilyEngCheckJavaLangObjectNull) {




                    viewModelFamilyEngCheck.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies nameET's text into getAnnouncementTitle(). It shares one TextWatcher with the model's
     * onTitleTextChanged callback, and the value returns to nameET through bit 0x1 and mask 0x181.
     */
    private androidx.databinding.InverseBindingListener nameETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAnnouncementTitle()
            //         is viewModel.getAnnouncementTitle().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameET);
            // localize variables for thread safety
            // viewModel.getAnnouncementTitle()
            androidx.databinding.ObservableField<java.lang.String> viewModelAnnouncementTitle = null;
            // viewModel
            com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel viewModel = mViewModel;
            // viewModel.getAnnouncementTitle() != null
            boolean viewModelAnnouncementTitleJavaLangObjectNull = false;



            if (viewModel != null) {
                viewModelAnnouncementTitle = viewModel.getAnnouncementTitle();
                viewModelAnnouncementTitleJavaLangObjectNull = (viewModelAnnouncementTitle) != (null);
                if (viewModelAnnouncementTitleJavaLangObjectNull) {




                    viewModelAnnouncementTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Set of pending updates: 0x1 title, 0x2 family check, 0x4 toolbar, 0x8 title count, 0x10
     * description count, 0x20 description, 0x40 community check, 0x80 view model replaced, 0x100
     * full invalidate. It starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x100. Every read and write is done inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        // 16 is the length of the bindings array, indexes 0 through 15, and matches the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Attaches app_toolbar inside the view at index 0 and places its binding at index 7, which
        // the private constructor casts to AppToolbarBinding.
        sIncludes.setIncludes(0
                , new String[]{"app_toolbar"}
                , new int[]{7}
                , new int[]{R.layout.app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.d1, 8);
        sViewsWithIds.put(R.id.d2, 9);
        sViewsWithIds.put(R.id.ceView, 10);
        sViewsWithIds.put(R.id.d3, 11);
        sViewsWithIds.put(R.id.feView, 12);
        sViewsWithIds.put(R.id.d4, 13);
        sViewsWithIds.put(R.id.attachmentImg, 14);
        sViewsWithIds.put(R.id.attachmentBtn, 15);
    }

    /**
     * mapBindings walks the inflated root once, using sIncludes and sViewsWithIds, and returns the
     * 16-slot array of views and the toolbar binding that the private constructor unpacks by
     * index.
     */
    public ActivityCreateAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 through 6 in onFieldChange.
        // Each cast picks a slot by index, so these indexes must stay in agreement with the static
        // block and the layout.
        super(bindingComponent, root, 7
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.garlavan.staffapp.databinding.AppToolbarBinding) bindings[7]
                );
        // The tags that mapBindings used to locate the bound views are cleared once the views are
        // held in fields.
        this.ceCheckBox.setTag(null);
        this.descriptionCountTxt.setTag(null);
        this.descriptionET.setTag(null);
        this.feCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameCountTxt.setTag(null);
        this.nameET.setTag(null);
        // Links the toolbar binding as contained in this one, so its binding work is tied to this
        // binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Schedules the first pass with bit 0x100, which every mask in executeBindings includes,
        // so every view is filled and every listener installed.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x100. Every update mask contains that bit, so
     * finer pending bits add nothing. The toolbar is then invalidated too, and one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the toolbar still has pending work. The object's
     * own flags are checked under the lock and the toolbar outside it.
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

    /**
     * Generic setter for callers that only know a BR id. BR.viewModel goes to setViewModel and
     * returns true; any other id is ignored and returns false. A value of the wrong type for
     * BR.viewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. Bit 0x80 is in every field mask in executeBindings, so each of the six fields
     * is re-read from the new model and re-registered, which moves observation off the old model's
     * fields. With null, the texts are cleared and both check boxes become unchecked through
     * safeUnbox.
     */
    @Override
    public void setViewModel(@Nullable com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included toolbar binding, so both bindings observe with the same
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observable slot localFieldId to its handler. Slots 0, 1, 3, 4, 5 and 6
     * are the first arguments of the updateRegistration calls in executeBindings, and slot 2 is
     * the toolbar. The result is true only when a dirty bit was marked, which tells the base class
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnnouncementTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFamilyEngCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolBar((com.garlavan.staffapp.databinding.AppToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelTitleCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAnnouncementDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCommunityEngCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableField.set reports) marks bit 0x1.
     * Any other property id returns false and schedules nothing. The handlers below follow the
     * same shape with their own bit.
     */
    private boolean onChangeViewModelAnnouncementTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelAnnouncementTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is picked up by mask 0x182, which re-reads familyEngCheck and calls setChecked on
     * feCheckBox.
     */
    private boolean onChangeViewModelFamilyEngCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFamilyEngCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies outside every mask in executeBindings. The toolbar's own views are refreshed by
     * executeBindingsOn at the end of that method.
     */
    private boolean onChangeToolBar(com.garlavan.staffapp.databinding.AppToolbarBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x188, which updates nameCountTxt.
     */
    private boolean onChangeViewModelTitleCount(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x190, which updates descriptionCountTxt.
     */
    private boolean onChangeViewModelDescriptionCount(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x1a0, which updates descriptionET.
     */
    private boolean onChangeViewModelAnnouncementDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelAnnouncementDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x1c0, which updates ceCheckBox.
     */
    private boolean onChangeViewModelCommunityEngCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommunityEngCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so changes that arrive during the pass
     * set fresh bits for the next one. The method then reads only the fields whose bits are set
     * and writes them to the views. For example, after the title field changes, dirtyFlags is 0x1:
     * only 0x1fb, 0x181 and the matching write mask hit, so nameET is updated and the other views
     * are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionCount = null;
        // The view model is read into a local once, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFamilyEngCheckAndroidDatabindingObservableFieldBooleanViewModel = null;
        boolean viewModelCommunityEngCheckGetBoolean1 = false;
        java.lang.String viewModelDescriptionCountGet = null;
        java.lang.String viewModelAnnouncementTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCommunityEngCheckAndroidDatabindingObservableFieldBooleanViewModel = null;
        boolean viewModelFamilyEngCheckGetBoolean1 = false;
        java.lang.Boolean viewModelFamilyEngCheckGet = null;
        java.lang.Boolean viewModelCommunityEngCheckGet = null;
        java.lang.String viewModelTitleCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnnouncementTitleViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnnouncementDescription = null;
        java.lang.String viewModelAnnouncementDescriptionGet = null;

        // 0x1fb is every bit except 0x4, so the read phase is skipped only when nothing but the
        // toolbar bit is set.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1: the title is re-read on a full invalidate, on a new
            // view model, or when the title field itself changed.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.announcementTitle
                    viewModelAnnouncementTitleViewModel = viewModel.getAnnouncementTitle();
                }
                // Runs even when the field is null. updateRegistration then drops the listener on
                // whatever field slot 0 held before; given a field, it starts observing it so
                // later set calls reach onFieldChange.
                updateRegistration(0, viewModelAnnouncementTitleViewModel);
                if (viewModelAnnouncementTitleViewModel != null) {
                    // read viewModel.announcementTitle.get()
                    viewModelAnnouncementTitleGet = viewModelAnnouncementTitleViewModel.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.familyEngCheck
                    viewModelFamilyEngCheckAndroidDatabindingObservableFieldBooleanViewModel = viewModel.getFamilyEngCheck();
                }
                updateRegistration(1, viewModelFamilyEngCheckAndroidDatabindingObservableFieldBooleanViewModel);


                if (viewModelFamilyEngCheckAndroidDatabindingObservableFieldBooleanViewModel != null) {
                    // read viewModel.familyEngCheck.get()
                    viewModelFamilyEngCheckGet = viewModelFamilyEngCheckAndroidDatabindingObservableFieldBooleanViewModel.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing field or an unset value
                // leaves feCheckBox unchecked instead of throwing.
                viewModelFamilyEngCheckGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFamilyEngCheckGet);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleCount
                    viewModelTitleCount = viewModel.getTitleCount();
                }
                // Slot 3 ties changes of titleCount to onChangeViewModelTitleCount and bit 0x8.
                updateRegistration(3, viewModelTitleCount);
                if (viewModelTitleCount != null) {
                    // read viewModel.titleCount.get()
                    viewModelTitleCountGet = viewModelTitleCount.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionCount
                    viewModelDescriptionCount = viewModel.getDescriptionCount();
                }
                updateRegistration(4, viewModelDescriptionCount);
                if (viewModelDescriptionCount != null) {
                    // read viewModel.descriptionCount.get()
                    viewModelDescriptionCountGet = viewModelDescriptionCount.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.announcementDescription
                    viewModelAnnouncementDescription = viewModel.getAnnouncementDescription();
                }
                updateRegistration(5, viewModelAnnouncementDescription);
                if (viewModelAnnouncementDescription != null) {
                    // read viewModel.announcementDescription.get()
                    viewModelAnnouncementDescriptionGet = viewModelAnnouncementDescription.get();
                }
            }
            // 0x1c0 is 0x100 | 0x80 | 0x40, the community check's own bit plus the two global
            // ones.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.communityEngCheck
                    viewModelCommunityEngCheckAndroidDatabindingObservableFieldBooleanViewModel = viewModel.getCommunityEngCheck();
                }
                updateRegistration(6, viewModelCommunityEngCheckAndroidDatabindingObservableFieldBooleanViewModel);


                if (viewModelCommunityEngCheckAndroidDatabindingObservableFieldBooleanViewModel != null) {
                    // read viewModel.communityEngCheck.get()
                    viewModelCommunityEngCheckGet = viewModelCommunityEngCheckAndroidDatabindingObservableFieldBooleanViewModel.get();
                }
                viewModelCommunityEngCheckGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommunityEngCheckGet);
            }
        }
        // Each view write uses the same mask as its read above, so a view is touched only when its
        // value was freshly computed in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ceCheckBox, viewModelCommunityEngCheckGetBoolean1);
        }
        // The check boxes' and count labels' listeners hold no reference to the model; the inverse
        // listeners look up mViewModel each time they fire. So they are installed only on a full
        // invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ceCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, ceCheckBoxandroidCheckedAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionCountTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionCountTxtandroidTextAttrChanged);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.feCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, feCheckBoxandroidCheckedAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameCountTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameCountTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionCountTxt, viewModelDescriptionCountGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionET, viewModelAnnouncementDescriptionGet);
        }
        // 0x180: the edit-text watchers embed the model's text callbacks, so they are rebuilt when
        // the model is replaced or everything is invalidated. With a null model the OnTextChanged
        // argument is null, and only the write-back listener stays attached. setTextWatcher
        // replaces the watcher it previously put on the view rather than stacking another.
        if ((dirtyFlags & 0x180L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(((viewModel == null) ? null : (((mViewModelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel))))
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , descriptionETandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(((viewModel == null) ? null : (((mViewModelOnTitleTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnTitleTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnTitleTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel))))
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , nameETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.feCheckBox, viewModelFamilyEngCheckGetBoolean1);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameCountTxt, viewModelTitleCountGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameET, viewModelAnnouncementTitleGet);
        }
        // Runs the toolbar binding's pending work after this binding's own views, whichever bits
        // were set here.
        executeBindingsOn(toolBar);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel value;
        /**
         * Returns null for a null model, so no callback is passed; otherwise it returns this.
         * executeBindings calls it only with a non-null model, so value is set whenever
         * onTextChanged runs.
         */
        public OnTextChangedImpl setValue(com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards each text change of descriptionEditText... of descriptionET to the model's
         * onDescriptionTextChanged with the same text, start, before and count arguments.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onDescriptionTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same as OnTextChangedImpl, but used for nameET and forwarding to onTitleTextChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel value;
        public OnTextChangedImpl1 setValue(com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onTitleTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
}
