/*
 * Abstract binding for the fragment_conferences layout, exposing its views as public final fields.
 * The views include a CompactCalendarView with previous and next arrows and a year title, a
 * RecyclerView and a WebView. A filter panel holds four Spinners for city, medical type, registry
 * and type, each in its own container, along with apply and clear controls, a close text and a
 * backing tap area. There is also a message area and the included app bar as an AppBarBinding. The
 * static inflate and bind overloads obtain an instance for that layout through ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent() unless a component is passed, and a subclass
 * supplies the views through the protected constructor.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class FragmentConferencesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout applyFilter;

  @NonNull
  public final TextView applyFilterText;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView buttonPrevious;

  /**
   * A calendar widget from the compactcalendarview library rather than a platform view.
   */
  @NonNull
  public final CompactCalendarView calendar;

  @NonNull
  public final RelativeLayout clearFilter;

  @NonNull
  public final TextView clearFilterText;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout filterBackDisposeTap;

  @NonNull
  public final Spinner filterCity;

  @NonNull
  public final RelativeLayout filterCityContainer;

  @NonNull
  public final RelativeLayout filterContainer;

  @NonNull
  public final Spinner filterMedicalType;

  @NonNull
  public final RelativeLayout filterMedicalTypeContainer;

  @NonNull
  public final Spinner filterRegistry;

  @NonNull
  public final RelativeLayout filterRegistryContainer;

  @NonNull
  public final Spinner filterType;

  @NonNull
  public final RelativeLayout filterTypeContainer;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding of the included app bar layout, not a view; its views are reached through that
   * binding.
   */
  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView yearTitle;

  /**
   * Parameters follow alphabetical field order, and each view must be passed in the matching
   * position. Several neighbours share a type (RelativeLayout, Spinner, TextView), so a swap would
   * compile but store the wrong view in a field.
   */
  protected FragmentConferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout applyFilter, TextView applyFilterText, ImageView buttonNext,
      ImageView buttonPrevious, CompactCalendarView calendar, RelativeLayout clearFilter,
      TextView clearFilterText, TextView close, RelativeLayout filterBackDisposeTap,
      Spinner filterCity, RelativeLayout filterCityContainer, RelativeLayout filterContainer,
      Spinner filterMedicalType, RelativeLayout filterMedicalTypeContainer, Spinner filterRegistry,
      RelativeLayout filterRegistryContainer, Spinner filterType,
      RelativeLayout filterTypeContainer, RelativeLayout message, RelativeLayout messageContainer,
      RecyclerView recyclerView, AppBarBinding toolbar, WebView webview, TextView yearTitle) {
    // _localFieldCount goes to ViewDataBinding unchanged and tells it how many observed objects
    // the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilter = applyFilter;
    this.applyFilterText = applyFilterText;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.calendar = calendar;
    this.clearFilter = clearFilter;
    this.clearFilterText = clearFilterText;
    this.close = close;
    this.filterBackDisposeTap = filterBackDisposeTap;
    this.filterCity = filterCity;
    this.filterCityContainer = filterCityContainer;
    this.filterContainer = filterContainer;
    this.filterMedicalType = filterMedicalType;
    this.filterMedicalTypeContainer = filterMedicalTypeContainer;
    this.filterRegistry = filterRegistry;
    this.filterRegistryContainer = filterRegistryContainer;
    this.filterType = filterType;
    this.filterTypeContainer = filterTypeContainer;
    this.message = message;
    this.messageContainer = messageContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.webview = webview;
    this.yearTitle = yearTitle;
  }

  /**
   * Pass the container with attachToRoot false when the caller will attach the view itself; root
   * then only supplies layout params.
   */
  @NonNull
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_conferences. The type argument fixes the return type, so this
    // layout must map to this binding class.
    return ViewDataBinding.<FragmentConferencesBinding>inflateInternal(inflater, R.layout.fragment_conferences, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConferencesBinding>inflateInternal(inflater, R.layout.fragment_conferences, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_conferences with the default component instead of
   * inflating again.
   */
  public static FragmentConferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout id with the given component and narrows the result to
   * this type.
   */
  @Deprecated
  public static FragmentConferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConferencesBinding)bind(component, view, R.layout.fragment_conferences);
  }
}
