/*
 * Holds typed references to the views of the message screen and creates them either by inflating
 * R.layout.activity_message or by binding a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout id, and both bind overloads go
 * through ViewDataBinding.bind. The concrete subclass that comes back fills the final fields
 * through the protected constructor. As a result, the toolbar views, the two RecyclerView lists,
 * the participant row and the included composer binding stay fixed for the binding's lifetime.
 */
package com.garlavan.staffapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

/**
 * Binding for R.layout.activity_message: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listViewMessages;

  /**
   * This is the binding object of the included composer layout rather than a view, so the
   * composer's own views are reached through its fields.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.ComposerViewBinding llComposer;

  @NonNull
  public final android.widget.TextView participantTxt;

  @NonNull
  public final android.widget.LinearLayout participantView;

  /**
   * This is a second RecyclerView, separate from listViewMessages; it sits inside participantView
   * next to participantTxt.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView participantsList;

  @NonNull
  public final android.widget.TextView residentTxt;

  @NonNull
  public final android.widget.ImageView rightButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarDescription;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Only subclasses call this. The base class first records the component, root view and local
   * field count, and then each view argument is stored unchanged into its final field.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listViewMessages, com.garlavan.staffapp.databinding.ComposerViewBinding llComposer, android.widget.TextView participantTxt, android.widget.LinearLayout participantView, androidx.recyclerview.widget.RecyclerView participantsList, android.widget.TextView residentTxt, android.widget.ImageView rightButton, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarDescription, android.widget.TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewMessages = listViewMessages;
    this.llComposer = llComposer;
    this.participantTxt = participantTxt;
    this.participantView = participantView;
    this.participantsList = participantsList;
    this.residentTxt = residentTxt;
    this.rightButton = rightButton;
    this.toolbar = toolbar;
    this.toolbarDescription = toolbarDescription;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Passes the default component from DataBindingUtil, so callers do not have to supply one.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated hierarchy, and when attachToRoot is true it
    // also becomes that hierarchy's parent.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_message layout, and the default component is
   * used.
   */
  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class pick the matching binding before this method casts
    // the result.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
