/*
 * Exposes the views of the left-side chat message layout as final fields for callers to fill. This
 * includes a nested NewMessagesRowBinding for the included new-messages row. The concrete subclass
 * looks each view up once and passes it to the constructor. The static inflate and bind overloads
 * pass DataBindingUtil's default component along to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.list_item_message_left.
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
 * Binding for R.layout.list_item_message_left: one field per view with an id, set once in the constructor.
 */
public abstract class ListItemMessageLeftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chatTxt;

  @NonNull
  public final android.widget.TextView dateTxt;

  @NonNull
  public final android.widget.TextView longChatTxt;

  @NonNull
  public final android.widget.ImageView messageImg;

  /**
   * This is a binding rather than a View because the row comes from an included layout. Its views
   * are reached through this object, and its root through getRoot.
   */
  @NonNull
  public final com.garlavan.staffapp.databinding.NewMessagesRowBinding newIndicator;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView userIcon;

  @NonNull
  public final android.widget.TextView usernameTxt;

  @NonNull
  public final android.widget.RelativeLayout videoRL;

  /**
   * Parameters are in alphabetical order by field name, so the subclass must match each slot to
   * its argument. Two TextViews or two ImageViews passed in swapped order would compile but fill
   * the wrong fields.
   */
  protected ListItemMessageLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chatTxt, android.widget.TextView dateTxt, android.widget.TextView longChatTxt, android.widget.ImageView messageImg, com.garlavan.staffapp.databinding.NewMessagesRowBinding newIndicator, android.widget.ProgressBar progressBar, android.widget.ImageView userIcon, android.widget.TextView usernameTxt, android.widget.RelativeLayout videoRL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTxt = chatTxt;
    this.dateTxt = dateTxt;
    this.longChatTxt = longChatTxt;
    this.messageImg = messageImg;
    this.newIndicator = newIndicator;
    this.progressBar = progressBar;
    this.userIcon = userIcon;
    this.usernameTxt = usernameTxt;
    this.videoRL = videoRL;
  }

  @NonNull
  public static ListItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root
    // stays detached.
    return ViewDataBinding.<ListItemMessageLeftBinding>inflateInternal(inflater, R.layout.list_item_message_left, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no container layout parameters until it is added.
    return ViewDataBinding.<ListItemMessageLeftBinding>inflateInternal(inflater, R.layout.list_item_message_left, null, false, component);
  }

  /**
   * The view must come from list_item_message_left. The layout id below selects the binding the
   * cast expects, including its nested row binding.
   */
  public static ListItemMessageLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMessageLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMessageLeftBinding)bind(component, view, R.layout.list_item_message_left);
  }
}
