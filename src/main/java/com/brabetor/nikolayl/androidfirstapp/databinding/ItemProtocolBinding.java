/*
 * Holds typed references to the views of the item_protocol layout: three images, two relative
 * layouts and five text views, each set once in the constructor and final afterwards. The inflate
 * overloads create a new view tree from that layout, and the bind overloads attach a binding to a
 * view that already exists. Every overload without a component argument fills in DataBindingUtil's
 * default component and defers to the overload that takes one.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class ItemProtocolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final ImageView euroImage;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView protocolAreas;

  @NonNull
  public final TextView protocolCityDate;

  @NonNull
  public final TextView protocolNumber;

  @NonNull
  public final TextView protocolNumberTwo;

  @NonNull
  public final TextView protocolTitle;

  /**
   * Protected, so only a subclass can build one; it supplies the ten views, and _bindingComponent,
   * _root and _localFieldCount go straight to the ViewDataBinding superclass.
   */
  protected ItemProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, RelativeLayout dateContainer, ImageView euroImage, ImageView lock,
      RelativeLayout mainContainer, TextView protocolAreas, TextView protocolCityDate,
      TextView protocolNumber, TextView protocolNumberTwo, TextView protocolTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.dateContainer = dateContainer;
    this.euroImage = euroImage;
    this.lock = lock;
    this.mainContainer = mainContainer;
    this.protocolAreas = protocolAreas;
    this.protocolCityDate = protocolCityDate;
    this.protocolNumber = protocolNumber;
    this.protocolNumberTwo = protocolNumberTwo;
    this.protocolTitle = protocolTitle;
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemProtocolBinding>inflateInternal(inflater, R.layout.item_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is made detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemProtocolBinding>inflateInternal(inflater, R.layout.item_protocol, null, false, component);
  }

  public static ItemProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view came from item_protocol; the layout id tells the superclass which
    // layout's views to look up.
    return (ItemProtocolBinding)bind(component, view, R.layout.item_protocol);
  }
}
