/*
 * Holds typed references for the participant selection screen: the DrawerLayout root and the
 * binding of the included participants layout. The concrete subclass passes both to the protected
 * constructor, which stores them as final fields. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_participant_select, and the bind
 * overloads go through ViewDataBinding.bind, so both paths yield the same binding type.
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
 * Binding for R.layout.activity_participant_select: one field per view with an id, set once in the constructor.
 */
public abstract class ActivityParticipantSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  /**
   * This is a binding object, not a view, so the participants layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.ActivityMainParticipantsBinding participantsMainView;

  /**
   * Only subclasses call this. Both arguments are stored unchanged after the base class records
   * the component, root and local field count.
   */
  protected ActivityParticipantSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout drawerLayout, com.garlavan.staffapp.databinding.ActivityMainParticipantsBinding participantsMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.participantsMainView = participantsMainView;
  }

  @NonNull
  public static ActivityParticipantSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipantSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated hierarchy.
    return ViewDataBinding.<ActivityParticipantSelectBinding>inflateInternal(inflater, R.layout.activity_participant_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParticipantSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParticipantSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityParticipantSelectBinding>inflateInternal(inflater, R.layout.activity_participant_select, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_participant_select layout.
   */
  public static ActivityParticipantSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParticipantSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick this binding type before the cast.
    return (ActivityParticipantSelectBinding)bind(component, view, R.layout.activity_participant_select);
  }
}
