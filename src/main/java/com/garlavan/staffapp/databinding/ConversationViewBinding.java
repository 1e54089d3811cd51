/*
 * Gives typed access to the eight views of a conversation_view layout: an icon, a name, three
 * other text views, the two label text views and the unreadView. The inflate and bind overloads
 * all end in ViewDataBinding with the conversation_view layout id, defaulting to DataBindingUtil's
 * default component. They return the concrete binding, whose constructor fills these fields once.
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
 * Binding for R.layout.conversation_view: one field per view with an id, set once in the constructor.
 */
public abstract class ConversationViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView lastMessageTxt;

  @NonNull
  public final android.widget.TextView lblFamily;

  @NonNull
  public final android.widget.TextView lblStaff;

  @NonNull
  public final android.widget.TextView messageTimeTxt;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView residentNameTxt;

  /**
   * Declared as a plain View, so any view type in the layout can fill this slot.
   */
  @NonNull
  public final android.view.View unreadView;

  /**
   * Parameters come in alphabetical field order, which differs from the order of the id table; the
   * concrete binding reorders the views to match.
   */
  protected ConversationViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView lastMessageTxt, android.widget.TextView lblFamily, android.widget.TextView lblStaff, android.widget.TextView messageTimeTxt, android.widget.TextView name, android.widget.TextView residentNameTxt, android.view.View unreadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.lastMessageTxt = lastMessageTxt;
    this.lblFamily = lblFamily;
    this.lblStaff = lblStaff;
    this.messageTimeTxt = messageTimeTxt;
    this.name = name;
    this.residentNameTxt = residentNameTxt;
    this.unreadView = unreadView;
  }

  @NonNull
  public static ConversationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ConversationViewBinding>inflateInternal(inflater, R.layout.conversation_view, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no parent layout parameters.
    return ViewDataBinding.<ConversationViewBinding>inflateInternal(inflater, R.layout.conversation_view, null, false, component);
  }

  public static ConversationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a conversation_view layout.
    return (ConversationViewBinding)bind(component, view, R.layout.conversation_view);
  }
}
