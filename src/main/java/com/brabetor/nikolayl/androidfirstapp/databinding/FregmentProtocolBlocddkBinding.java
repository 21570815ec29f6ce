/*
 * Declares the typed view holder for the layout R.layout.fregment_protocol_blocddk. It keeps three
 * button text views, an info text, a scroll container and the included title bar binding as final
 * fields. Static factories inflate the layout or attach to an existing view, all through
 * ViewDataBinding, which builds the concrete subclass; that subclass passes the views to the
 * protected constructor in parameter order.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

@SuppressWarnings("unchecked")
public abstract class FregmentProtocolBlocddkBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDecline;

  @NonNull
  public final TextView buttonRegistrationFree;

  @NonNull
  public final TextView buttonSubscribe;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding of the included title bar layout, not a View; its views are reached through it.
   */
  @NonNull
  public final AppBarTitleBackBinding toolbar;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this parameter order.
   * The final fields then stay fixed for the binding's lifetime.
   */
  protected FregmentProtocolBlocddkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonDecline, TextView buttonRegistrationFree,
      TextView buttonSubscribe, TextView infoText, ScrollView scrollView,
      AppBarTitleBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDecline = buttonDecline;
    this.buttonRegistrationFree = buttonRegistrationFree;
    this.buttonSubscribe = buttonSubscribe;
    this.infoText = infoText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
   * root itself.
   */
  @NonNull
  public static FregmentProtocolBlocddkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FregmentProtocolBlocddkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource; the component is typed as Object so any binding component
    // fits.
    return ViewDataBinding.<FregmentProtocolBlocddkBinding>inflateInternal(inflater, R.layout.fregment_protocol_blocddk, root, attachToRoot, component);
  }

  @NonNull
  public static FregmentProtocolBlocddkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FregmentProtocolBlocddkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<FregmentProtocolBlocddkBinding>inflateInternal(inflater, R.layout.fregment_protocol_blocddk, null, false, component);
  }

  public static FregmentProtocolBlocddkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FregmentProtocolBlocddkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is tied to this layout's resource and returns a general binding, hence the
    // cast.
    return (FregmentProtocolBlocddkBinding)bind(component, view, R.layout.fregment_protocol_blocddk);
  }
}
