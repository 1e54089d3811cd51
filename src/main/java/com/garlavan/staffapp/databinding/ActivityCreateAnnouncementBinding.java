/*
 * Holds typed references to the views of the create-announcement form: two text inputs with count
 * labels, two checkboxes with their LinearLayouts, an attachment button and image, four plain View
 * fields and an included toolbar binding. It also carries a bindable CreateAnnouncementViewModel
 * field that this class only reads; assigning it is left to the abstract setViewModel. The inflate
 * and bind overloads follow the usual pattern. The short forms add the default component and
 * forward to the long forms, which call ViewDataBinding with the activity_create_announcement
 * layout.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;
import com.garlavan.staffapp.view.activities.announcement.CreateAnnouncementViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityCreateAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton attachmentBtn;

  @NonNull
  public final ImageView attachmentImg;

  @NonNull
  public final CheckBox ceCheckBox;

  @NonNull
  public final LinearLayout ceView;

  @NonNull
  public final View d1;

  @NonNull
  public final View d2;

  @NonNull
  public final View d3;

  @NonNull
  public final View d4;

  @NonNull
  public final TextView descriptionCountTxt;

  @NonNull
  public final TextInputEditText descriptionET;

  @NonNull
  public final CheckBox feCheckBox;

  @NonNull
  public final LinearLayout feView;

  @NonNull
  public final TextView nameCountTxt;

  @NonNull
  public final TextInputEditText nameET;

  @NonNull
  public final AppToolbarBinding toolBar;

  /**
   * The field starts as null, and nothing in this class assigns it. Being Bindable lets changes to
   * it be reported through the data binding change mechanism.
   */
  @Bindable
  protected CreateAnnouncementViewModel mViewModel;

  /**
   * Arguments must arrive in exactly the order the subclass passes them. Several share a type,
   * such as the four Views, the two CheckBoxes and the two TextInputEditTexts, so a swapped pair
   * would still compile but would wire the wrong views.
   */
  protected ActivityCreateAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton attachmentBtn, ImageView attachmentImg,
      CheckBox ceCheckBox, LinearLayout ceView, View d1, View d2, View d3, View d4,
      TextView descriptionCountTxt, TextInputEditText descriptionET, CheckBox feCheckBox,
      LinearLayout feView, TextView nameCountTxt, TextInputEditText nameET,
      AppToolbarBinding toolBar) {
    // The base class is set up first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentBtn = attachmentBtn;
    this.attachmentImg = attachmentImg;
    this.ceCheckBox = ceCheckBox;
    this.ceView = ceView;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.descriptionCountTxt = descriptionCountTxt;
    this.descriptionET = descriptionET;
    this.feCheckBox = feCheckBox;
    this.feView = feView;
    this.nameCountTxt = nameCountTxt;
    this.nameET = nameET;
    this.toolBar = toolBar;
  }

  /**
   * Each concrete binding supplies this method. The parameter is nullable, so passing null to
   * clear the model is allowed by the signature.
   */
  public abstract void setViewModel(@Nullable CreateAnnouncementViewModel viewModel);

  @Nullable
  public CreateAnnouncementViewModel getViewModel() {
    // Returns the model last stored in mViewModel, or null when none has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, using the current default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_create_announcement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must attach
    // the returned root view itself.
    return ViewDataBinding.<ActivityCreateAnnouncementBinding>inflateInternal(inflater, R.layout.activity_create_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_create_announcement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<ActivityCreateAnnouncementBinding>inflateInternal(inflater, R.layout.activity_create_announcement, null, false, component);
  }

  public static ActivityCreateAnnouncementBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCreateAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind produced a binding for activity_create_announcement, so the
    // view should be the root of that layout.
    return (ActivityCreateAnnouncementBinding)bind(component, view, R.layout.activity_create_announcement);
  }
}
