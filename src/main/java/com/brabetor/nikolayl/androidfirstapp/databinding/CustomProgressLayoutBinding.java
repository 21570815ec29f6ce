/*
 * Gives typed access to the custom_progress_layout views: two LinearLayouts, a CustomLoaging
 * control and a logo image. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.custom_progress_layout, and the overloads without a component pass DataBindingUtil's
 * default. CustomProgressLayoutBindingImpl fills these fields.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;
import com.brabetor.nikolayl.androidfirstapp.customControls.CustomLoaging;

public abstract class CustomProgressLayoutBinding extends ViewDataBinding {
  public final LinearLayout background;

  /**
   * Typed as the app's own CustomLoaging class, so the layout must declare that class for this
   * view.
   */
  public final CustomLoaging progressIndicatorPopup;

  public final LinearLayout progressLayout;

  public final ImageView progressLogo;

  /**
   * The constructor order is background, indicator, progress layout, logo; a subclass must pass
   * the views in this order.
   */
  protected CustomProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, CustomLoaging progressIndicatorPopup, LinearLayout progressLayout,
      ImageView progressLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.progressIndicatorPopup = progressIndicatorPopup;
    this.progressLayout = progressLayout;
    this.progressLogo = progressLogo;
  }

  @NonNull
  public static CustomProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortest path to a binding attached under a parent; the default component is fetched on
    // every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomProgressLayoutBinding>inflateInternal(inflater, R.layout.custom_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the returned root is not yet in a view hierarchy.
    return ViewDataBinding.<CustomProgressLayoutBinding>inflateInternal(inflater, R.layout.custom_progress_layout, null, false, component);
  }

  public static CustomProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree already inflated from custom_progress_layout.
    return (CustomProgressLayoutBinding)bind(component, view, R.layout.custom_progress_layout);
  }
}
