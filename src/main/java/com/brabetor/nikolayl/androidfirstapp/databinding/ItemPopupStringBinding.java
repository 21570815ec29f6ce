/*
 * Holds the single text view title from R.layout.item_popup_string. Static factories inflate that
 * layout or wrap an existing view through ViewDataBinding and return the concrete binding.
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

@SuppressWarnings("unchecked")
public abstract class ItemPopupStringBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The base class records the component, root and observed-field count before the view is stored.
   */
  protected ItemPopupStringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemPopupStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopupStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopupStringBinding>inflateInternal(inflater, R.layout.item_popup_string, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopupStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopupStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root is not attached and gets no container layout parameters.
    return ViewDataBinding.<ItemPopupStringBinding>inflateInternal(inflater, R.layout.item_popup_string, null, false, component);
  }

  public static ItemPopupStringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupStringBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding tied to R.layout.item_popup_string, hence the cast.
    return (ItemPopupStringBinding)bind(component, view, R.layout.item_popup_string);
  }
}
