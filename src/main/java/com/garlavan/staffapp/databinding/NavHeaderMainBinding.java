/*
 * Holds typed references to the seventeen views with ids in nav_header_main (six ImageViews, five
 * LinearLayouts and six TextViews), each stored once in a final field by the constructor. Static
 * inflate and bind factories build the binding or attach it to an existing view. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which call ViewDataBinding with this layout's id. Callers reach the views only
 * through these fields, since the class declares no variables to bind.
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
 * Binding for R.layout.nav_header_main: one field per view with an id, set once in the constructor.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icCalendar;

  @NonNull
  public final android.widget.ImageView icClose;

  @NonNull
  public final android.widget.ImageView icCommunity;

  @NonNull
  public final android.widget.ImageView icLogout;

  @NonNull
  public final android.widget.ImageView icMessages;

  @NonNull
  public final android.widget.ImageView icNotification;

  @NonNull
  public final android.widget.LinearLayout navAnnouncements;

  @NonNull
  public final android.widget.LinearLayout navCalendar;

  @NonNull
  public final android.widget.LinearLayout navLogout;

  @NonNull
  public final android.widget.LinearLayout navMessages;

  @NonNull
  public final android.widget.LinearLayout navSwitchCommunities;

  @NonNull
  public final android.widget.TextView txtCalendar;

  @NonNull
  public final android.widget.TextView txtCommunity;

  @NonNull
  public final android.widget.TextView txtLogout;

  @NonNull
  public final android.widget.TextView txtMessages;

  @NonNull
  public final android.widget.TextView txtNotification;

  @NonNull
  public final android.widget.TextView usernameTxt;

  /**
   * Takes the seventeen views in field order, sorted by field name; the subclass reads its array
   * slots in this same order, so the two must change together.
   */
  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icCalendar, android.widget.ImageView icClose, android.widget.ImageView icCommunity, android.widget.ImageView icLogout, android.widget.ImageView icMessages, android.widget.ImageView icNotification, android.widget.LinearLayout navAnnouncements, android.widget.LinearLayout navCalendar, android.widget.LinearLayout navLogout, android.widget.LinearLayout navMessages, android.widget.LinearLayout navSwitchCommunities, android.widget.TextView txtCalendar, android.widget.TextView txtCommunity, android.widget.TextView txtLogout, android.widget.TextView txtMessages, android.widget.TextView txtNotification, android.widget.TextView usernameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCalendar = icCalendar;
    this.icClose = icClose;
    this.icCommunity = icCommunity;
    this.icLogout = icLogout;
    this.icMessages = icMessages;
    this.icNotification = icNotification;
    this.navAnnouncements = navAnnouncements;
    this.navCalendar = navCalendar;
    this.navLogout = navLogout;
    this.navMessages = navMessages;
    this.navSwitchCommunities = navSwitchCommunities;
    this.txtCalendar = txtCalendar;
    this.txtCommunity = txtCommunity;
    this.txtLogout = txtLogout;
    this.txtMessages = txtMessages;
    this.txtNotification = txtNotification;
    this.usernameTxt = usernameTxt;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component fills the argument that the deprecated overload needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed through as for LayoutInflater.inflate: true attaches the
    // header to root, while false only borrows root's layout parameters.
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the header comes back detached for the caller to add itself.
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
  }

  public static NavHeaderMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from nav_header_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result; the layout id given decides which binding class
    // is made.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
