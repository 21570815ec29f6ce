/*
 * Abstract binding for the dialog_searchable_list layout. It exposes the root LinearLayout, the
 * search container with its EditText and cancel TextView, and the ListView as public final fields.
 * The static inflate overloads inflate R.layout.dialog_searchable_list through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent(), and DialogSearchableListBindingImpl supplies the views to
 * the protected constructor.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public abstract class DialogSearchableListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogMainLayout;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchEdit;

  /**
   * Receives views that the subclass has already located. _localFieldCount is passed to
   * ViewDataBinding unchanged; the subclass passes 0 because it observes nothing.
   */
  protected DialogSearchableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogMainLayout, ListView listItems, TextView searchCancel,
      RelativeLayout searchContainer, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMainLayout = dialogMainLayout;
    this.listItems = listItems;
    this.searchCancel = searchCancel;
    this.searchContainer = searchContainer;
    this.searchEdit = searchEdit;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogSearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchableListBinding>inflateInternal(inflater, R.layout.dialog_searchable_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned
   * binding's root view itself.
   */
  @NonNull
  public static DialogSearchableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSearchableListBinding>inflateInternal(inflater, R.layout.dialog_searchable_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_searchable_list instead of inflating again, using
   * the default component.
   */
  public static DialogSearchableListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchableListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id, and the cast narrows it to this type.
    return (DialogSearchableListBinding)bind(component, view, R.layout.dialog_searchable_list);
  }
}
