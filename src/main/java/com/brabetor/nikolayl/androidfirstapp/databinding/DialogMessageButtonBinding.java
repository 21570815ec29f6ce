/*
 * Gives typed access to the single title label of the dialog_message_button layout. All inflate
 * and bind paths call into ViewDataBinding with R.layout.dialog_message_button; the overloads
 * without a component use DataBindingUtil's default.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class DialogMessageButtonBinding extends ViewDataBinding {
  public final TextView buttonTitle;

  /**
   * Holds the button's label view, set once here; the base class receives the component, root and
   * local field count.
   */
  protected DialogMessageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitle = buttonTitle;
  }

  @NonNull
  public static DialogMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent, attaching only when attachToRoot is true, so a caller
    // building several buttons controls when each one joins the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageButtonBinding>inflateInternal(inflater, R.layout.dialog_message_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the button's views with no parent; the caller must add the root before it is shown.
    return ViewDataBinding.<DialogMessageButtonBinding>inflateInternal(inflater, R.layout.dialog_message_button, null, false, component);
  }

  public static DialogMessageButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing dialog_message_button root view instead of inflating new views.
    return (DialogMessageButtonBinding)bind(component, view, R.layout.dialog_message_button);
  }
}
