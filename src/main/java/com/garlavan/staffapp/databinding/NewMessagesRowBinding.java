/*
 * Offers inflate and bind factories for new_messages_row, which has no views with ids, so the
 * binding carries no view fields; ListItemMessageRightBinding holds one as its newIndicator.
 * Factories without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which call ViewDataBinding with the layout id.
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
 * Binding for R.layout.new_messages_row: one field per view with an id, set once in the constructor.
 */
public abstract class NewMessagesRowBinding extends ViewDataBinding {
  /**
   * Only the base state is set; the layout is reached through getRoot().
   */
  protected NewMessagesRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewMessagesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMessagesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NewMessagesRowBinding>inflateInternal(inflater, R.layout.new_messages_row, root, attachToRoot, component);
  }

  @NonNull
  public static NewMessagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewMessagesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewMessagesRowBinding>inflateInternal(inflater, R.layout.new_messages_row, null, false, component);
  }

  public static NewMessagesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewMessagesRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result to this type; the id passed chooses the binding class.
    return (NewMessagesRowBinding)bind(component, view, R.layout.new_messages_row);
  }
}
