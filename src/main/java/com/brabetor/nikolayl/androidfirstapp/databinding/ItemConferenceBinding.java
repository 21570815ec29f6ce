/*
 * Declares the typed view holder for the conference item layout, R.layout.item_conference. Two
 * image views, five text views and two relative containers are kept as final fields, which the
 * protected constructor sets once. Static factories inflate the layout or wrap an existing view
 * through ViewDataBinding, which creates the concrete subclass that supplies the views.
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

@SuppressWarnings("unchecked")
public abstract class ItemConferenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView cityDays;

  @NonNull
  public final TextView conferenceTopic;

  @NonNull
  public final TextView conferenceType;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateDayTxt;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Stores each view passed by position. The fields are final, so a binding always refers to the
   * views of the single inflated item it was built for.
   */
  protected ItemConferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, TextView cityDays, TextView conferenceTopic, TextView conferenceType,
      RelativeLayout dateContainer, TextView dateDay, TextView dateDayTxt, TextView dateMonth,
      ImageView lock, RelativeLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cityDays = cityDays;
    this.conferenceTopic = conferenceTopic;
    this.conferenceType = conferenceType;
    this.dateContainer = dateContainer;
    this.dateDay = dateDay;
    this.dateDayTxt = dateDayTxt;
    this.dateMonth = dateMonth;
    this.lock = lock;
    this.mainContainer = mainContainer;
  }

  /**
   * Passing the parent with attachToRoot false gives the root the parent's layout parameters while
   * leaving it unattached.
   */
  @NonNull
  public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_conference; the component is typed as Object so any binding component
    // can be given.
    return ViewDataBinding.<ItemConferenceBinding>inflateInternal(inflater, R.layout.item_conference, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root gets no layout parameters from any container.
    return ViewDataBinding.<ItemConferenceBinding>inflateInternal(inflater, R.layout.item_conference, null, false, component);
  }

  public static ItemConferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general binding. The view should be the root of
    // R.layout.item_conference.
    return (ItemConferenceBinding)bind(component, view, R.layout.item_conference);
  }
}
