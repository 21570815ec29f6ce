/*
 * Gives typed access to the dialog_message_title_with_buttons layout: a title, a message, a main
 * RelativeLayout and two LinearLayout button containers. Each inflate and bind overload resolves
 * through ViewDataBinding with R.layout.dialog_message_title_with_buttons, passing
 * DataBindingUtil's default component when none is given. The public final fields are assigned
 * only in the constructor and read directly by callers.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class DialogMessageTitleWithButtonsBinding extends ViewDataBinding {
  public final LinearLayout buttonsContainer;

  public final LinearLayout buttonsSpecialContainer;

  public final RelativeLayout dialogMainLayout;

  public final TextView message;

  public final TextView title;

  /**
   * Takes the two button containers, the main layout and both text views in a fixed order; a
   * subclass must supply them in that order.
   */
  protected DialogMessageTitleWithButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsContainer, LinearLayout buttonsSpecialContainer,
      RelativeLayout dialogMainLayout, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.buttonsSpecialContainer = buttonsSpecialContainer;
    this.dialogMainLayout = dialogMainLayout;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static DialogMessageTitleWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form so that every attached inflate path uses the same layout
    // resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageTitleWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is allowed and is passed through to the library unchanged.
    return ViewDataBinding.<DialogMessageTitleWithButtonsBinding>inflateInternal(inflater, R.layout.dialog_message_title_with_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageTitleWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageTitleWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the dialog with no parent, leaving attachment to whatever window or container shows
    // it.
    return ViewDataBinding.<DialogMessageTitleWithButtonsBinding>inflateInternal(inflater, R.layout.dialog_message_title_with_buttons, null, false, component);
  }

  public static DialogMessageTitleWithButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageTitleWithButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over a view already inflated from dialog_message_title_with_buttons.
    return (DialogMessageTitleWithButtonsBinding)bind(component, view, R.layout.dialog_message_title_with_buttons);
  }
}
