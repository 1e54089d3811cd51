/*
 * Fills FragmentAllAttendanceBinding with the concrete views of fragment_all_attendance and keeps
 * the two header TextViews in step with the title and time of the bound AllAttendanceViewModel.
 * Changes are recorded as bits in mDirtyFlags. setEventViewModel, invalidateAll and the two
 * observable-field callbacks only set bits, and setEventViewModel and invalidateAll also request a
 * rebind. executeBindings later copies and clears the bits, re-registers listeners on the model's
 * eventTitle and eventTime fields, and writes their current strings into headerNameText and
 * headerDateText. Every read and write of mDirtyFlags inside these methods happens under
 * synchronized(this).
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.BR;
import com.garlavan.staffapp.R;

public class FragmentAllAttendanceBindingImpl extends FragmentAllAttendanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. Slots 0, 1 and 2 (root,
    // headerNameText, headerDateText) are not keyed here; the constructor still reads them from
    // bindings[0..2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bulk_attendance_view, 3);
    sViewsWithIds.put(R.id.bulk_attendance_btn, 4);
    sViewsWithIds.put(R.id.attendeesText, 5);
    sViewsWithIds.put(R.id.resident_attendance_btn, 6);
    sViewsWithIds.put(R.id.btn_select_all, 7);
    sViewsWithIds.put(R.id.items_view, 8);
    sViewsWithIds.put(R.id.items_recyclerView, 9);
    sViewsWithIds.put(R.id.emptyView, 10);
    sViewsWithIds.put(R.id.ic_empty, 11);
    sViewsWithIds.put(R.id.emptyTxt, 12);
    sViewsWithIds.put(R.id.toggleAttendanceView, 13);
    sViewsWithIds.put(R.id.btn_absent, 14);
    sViewsWithIds.put(R.id.btn_present, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAllAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size, one slot for each index 0 through 15 cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentAllAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local observable fields: id 0 is eventTitle and id 1 is eventTime, matching onFieldChange
    // and the updateRegistration calls.
    super(bindingComponent, root, 2
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (android.widget.RadioButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RadioButton) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        );
    this.headerDateText.setTag(null);
    this.headerNameText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The bound views' tags are cleared once mapping is done. setRootTag then marks root as
    // belonging to this binding.
    setRootTag(root);
    // Schedules a first bind, so both header texts are written even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x8 alone is enough because both masks in executeBindings (0xd
        // and 0xe) contain it, so every expression is re-evaluated.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.eventViewModel is accepted. Any other id changes nothing and returns false, telling
    // the caller the variable does not belong to this layout.
    if (BR.eventViewModel == variableId) {
      setEventViewModel((com.garlavan.staffapp.view.fragments.attendance.AllAttendanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventViewModel(@Nullable com.garlavan.staffapp.view.fragments.attendance.AllAttendanceViewModel EventViewModel) {
    // The field is stored before bit 0x4 is raised, so the bind that follows reads the new model.
    this.mEventViewModel = EventViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding itself, then asks for executeBindings to run.
    notifyPropertyChanged(BR.eventViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Any id other than 0 or 1 returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeEventViewModelEventTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeEventViewModelEventTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEventViewModelEventTitle(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventTitle, int fieldId) {
    // field id 0: any property changed
    if (fieldId == BR._all) {
      // Any fieldId other than BR._all is ignored. Returning true reports that this binding became
      // dirty.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEventViewModelEventTime(androidx.databinding.ObservableField<java.lang.String> EventViewModelEventTime, int fieldId) {
    // field id 0: any property changed
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means changes that arrive during binding set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String eventViewModelEventTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> eventViewModelEventTime = null;
    androidx.databinding.ObservableField<java.lang.String> eventViewModelEventTitle = null;
    java.lang.String eventViewModelEventTimeGet = null;
    com.garlavan.staffapp.view.fragments.attendance.AllAttendanceViewModel eventViewModel = mEventViewModel;

    // 0xf covers all four bits. 0xd is title (0x1), model (0x4) and full (0x8); 0xe is time (0x2),
    // model and full. Example: only eventTime changes, so dirtyFlags is 0x2. Then 0x2 & 0xe is
    // nonzero but 0x2 & 0xd is 0, and the title branch and headerNameText are skipped. A new model
    // (0x4) matches both masks.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

          if (eventViewModel != null) {
            // read eventViewModel.eventTitle
            eventViewModelEventTitle = eventViewModel.getEventTitle();
          }
          // Runs even when the model or field is null, so the listener on a previous eventTitle is
          // replaced and that observable no longer marks this binding dirty.
          updateRegistration(0, eventViewModelEventTitle);


          if (eventViewModelEventTitle != null) {
            // read eventViewModel.eventTitle.get()
            eventViewModelEventTitleGet = eventViewModelEventTitle.get();
          }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (eventViewModel != null) {
            // read eventViewModel.eventTime
            eventViewModelEventTime = eventViewModel.getEventTime();
          }
          updateRegistration(1, eventViewModelEventTime);


          if (eventViewModelEventTime != null) {
            // read eventViewModel.eventTime.get()
            eventViewModelEventTimeGet = eventViewModelEventTime.get();
          }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerDateText, eventViewModelEventTimeGet);
    }
    // A null model or null field leaves the string null, and that null is what the header
    // receives.
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerNameText, eventViewModelEventTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): eventViewModel.eventTitle
      flag 1 (0x2L): eventViewModel.eventTime
      flag 2 (0x4L): eventViewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
