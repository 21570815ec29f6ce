/*
 * Gives typed access to the app_bar_help layout's register and subscribe labels and its toolbar
 * title. Inflating and binding both resolve through ViewDataBinding with R.layout.app_bar_help;
 * the short overloads supply DataBindingUtil's default component.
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

public abstract class AppBarHelpBinding extends ViewDataBinding {
  public final TextView register;

  public final TextView subscribe;

  public final TextView toolbarTitle;

  /**
   * Stores the three views found in the inflated tree; the fields are final and public, so callers
   * read them directly.
   */
  protected AppBarHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView register, TextView subscribe, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.register = register;
    this.subscribe = subscribe;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AppBarHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged; null is allowed by the annotation.
    return ViewDataBinding.<AppBarHelpBinding>inflateInternal(inflater, R.layout.app_bar_help, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement of the root view to the caller.
    return ViewDataBinding.<AppBarHelpBinding>inflateInternal(inflater, R.layout.app_bar_help, null, false, component);
  }

  public static AppBarHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from app_bar_help rather than creating new
    // views.
    return (AppBarHelpBinding)bind(component, view, R.layout.app_bar_help);
  }
}
