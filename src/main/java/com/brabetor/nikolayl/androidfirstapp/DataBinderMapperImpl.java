/*
 * Maps the app's 22 layout resource ids and their root view tags to data binding classes. A static
 * table turns each R.layout id into a small internal number from 1 to 22. getDataBinder switches
 * on that number, checks the root view's tag string and builds the matching binding
 * implementation. getLayoutId goes the other way, from a tag string back to the R.layout id,
 * through a second table of 23 tags, because fragment_conferences has both a default and a
 * landscape variant. The tables are filled once in static initializers and only read afterwards,
 * and collectDependencies hands the framework one more mapper from the library's base adapters.
 */
package com.brabetor.nikolayl.androidfirstapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.databinding.ActivityMainBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.ActivitySplashBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.AppBarBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.AppBarHelpBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.CustomProgressLayoutBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.DialogMessageButtonBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.DialogMessageTitleWithButtonsBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.DialogSearchableListBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentConferenceDetailBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentConferencesBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentConferencesBindingLandImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentHelpBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentProtocolDetailBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentProtocolsBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentPurchaseBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentRegistrationBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.FregmentProtocolBlocddkBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemConferenceBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemPopupStringBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemProtocolBindingImpl;
import com.brabetor.nikolayl.androidfirstapp.databinding.ItemPurchaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper. For layout ids, tags and BR ids it does
 * not know, its overrides answer with null or 0, and a registered layout whose tag is missing or
 * wrong gets an exception instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 22 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, which leaves 0 free to mean that a layout id
   * is not one of these.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_APPBAR = 3;

  private static final int LAYOUT_APPBARHELP = 4;

  private static final int LAYOUT_APPBARTITLEBACK = 5;

  private static final int LAYOUT_CUSTOMPROGRESSLAYOUT = 6;

  private static final int LAYOUT_DIALOGMESSAGEBUTTON = 7;

  private static final int LAYOUT_DIALOGMESSAGETITLEWITHBUTTONS = 8;

  private static final int LAYOUT_DIALOGSEARCHABLELIST = 9;

  private static final int LAYOUT_FRAGMENTCONFERENCEDETAIL = 10;

  private static final int LAYOUT_FRAGMENTCONFERENCES = 11;

  private static final int LAYOUT_FRAGMENTHELP = 12;

  private static final int LAYOUT_FRAGMENTPROTOCOLBLOCK = 13;

  private static final int LAYOUT_FRAGMENTPROTOCOLDETAIL = 14;

  private static final int LAYOUT_FRAGMENTPROTOCOLS = 15;

  private static final int LAYOUT_FRAGMENTPURCHASE = 16;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 17;

  private static final int LAYOUT_FREGMENTPROTOCOLBLOCDDK = 18;

  private static final int LAYOUT_ITEMCONFERENCE = 19;

  private static final int LAYOUT_ITEMPOPUPSTRING = 20;

  private static final int LAYOUT_ITEMPROTOCOL = 21;

  private static final int LAYOUT_ITEMPURCHASE = 22;

  /**
   * Keyed by R.layout id, with the internal number as the value. It is sized 22 for its 22
   * entries, one per constant above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each R.layout id is registered once. A new layout needs a constant, an entry here, a case in
    // getDataBinder and its tag in InnerLayoutIdLookup; without the entry here, getDataBinder
    // returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar, LAYOUT_APPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_help, LAYOUT_APPBARHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_title_back, LAYOUT_APPBARTITLEBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_progress_layout, LAYOUT_CUSTOMPROGRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_button, LAYOUT_DIALOGMESSAGEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_title_with_buttons, LAYOUT_DIALOGMESSAGETITLEWITHBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_searchable_list, LAYOUT_DIALOGSEARCHABLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conference_detail, LAYOUT_FRAGMENTCONFERENCEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conferences, LAYOUT_FRAGMENTCONFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protocol_block, LAYOUT_FRAGMENTPROTOCOLBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protocol_detail, LAYOUT_FRAGMENTPROTOCOLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protocols, LAYOUT_FRAGMENTPROTOCOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fregment_protocol_blocddk, LAYOUT_FREGMENTPROTOCOLBLOCDDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conference, LAYOUT_ITEMCONFERENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_string, LAYOUT_ITEMPOPUPSTRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_protocol, LAYOUT_ITEMPROTOCOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase, LAYOUT_ITEMPURCHASE);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is turned into its internal
   * number, and the view's tag, which spells out the layout folder and file, picks the
   * implementation class. For example, R.layout.item_protocol gives 21, and a tag of
   * layout/item_protocol_0 then yields a new ItemProtocolBindingImpl bound to component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 from the SparseIntArray, so the switch is skipped and
    // the method reaches its final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong to this module. A registered
      // layout whose root has no tag is treated as an error, not as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws IllegalArgumentException naming the layout
      // and the tag received. A tag that belongs to a different layout than layoutId therefore
      // never produces a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBAR: {
          if ("layout/app_bar_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARHELP: {
          if ("layout/app_bar_help_0".equals(tag)) {
            return new AppBarHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_help is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARTITLEBACK: {
          if ("layout/app_bar_title_back_0".equals(tag)) {
            return new AppBarTitleBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_title_back is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPROGRESSLAYOUT: {
          if ("layout/custom_progress_layout_0".equals(tag)) {
            return new CustomProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEBUTTON: {
          if ("layout/dialog_message_button_0".equals(tag)) {
            return new DialogMessageButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGETITLEWITHBUTTONS: {
          if ("layout/dialog_message_title_with_buttons_0".equals(tag)) {
            return new DialogMessageTitleWithButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_title_with_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHABLELIST: {
          if ("layout/dialog_searchable_list_0".equals(tag)) {
            return new DialogSearchableListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_searchable_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFERENCEDETAIL: {
          if ("layout/fragment_conference_detail_0".equals(tag)) {
            return new FragmentConferenceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conference_detail is invalid. Received: " + tag);
        }
        // fragment_conferences is the only layout with two accepted tags. The default folder gives
        // FragmentConferencesBindingImpl and the layout-land folder gives
        // FragmentConferencesBindingLandImpl, so the binding class follows whichever resource
        // variant was inflated.
        case  LAYOUT_FRAGMENTCONFERENCES: {
          if ("layout/fragment_conferences_0".equals(tag)) {
            return new FragmentConferencesBindingImpl(component, view);
          }
          if ("layout-land/fragment_conferences_0".equals(tag)) {
            return new FragmentConferencesBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTOCOLBLOCK: {
          if ("layout/fragment_protocol_block_0".equals(tag)) {
            return new FregmentProtocolBlocddkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protocol_block is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTOCOLDETAIL: {
          if ("layout/fragment_protocol_detail_0".equals(tag)) {
            return new FragmentProtocolDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protocol_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTOCOLS: {
          if ("layout/fragment_protocols_0".equals(tag)) {
            return new FragmentProtocolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protocols is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FREGMENTPROTOCOLBLOCDDK: {
          if ("layout/fregment_protocol_blocddk_0".equals(tag)) {
            return new FregmentProtocolBlocddkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fregment_protocol_blocddk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFERENCE: {
          if ("layout/item_conference_0".equals(tag)) {
            return new ItemConferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conference is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPSTRING: {
          if ("layout/item_popup_string_0".equals(tag)) {
            return new ItemPopupStringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_string is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROTOCOL: {
          if ("layout/item_protocol_0".equals(tag)) {
            return new ItemProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASE: {
          if ("layout/item_purchase_0".equals(tag)) {
            return new ItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup table, since every registered number has a
    // case that returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array returns null before the layout id or any tag is examined.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string into its R.layout id, with 0
   * standing for a null or unknown tag. Both layout/fragment_conferences_0 and
   * layout-land/fragment_conferences_0 return the same R.layout.fragment_conferences id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the Integer is unboxed only after the null
    // check, so an unknown tag gives 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;

  }

  /**
   * Returns the BR field name for a binding variable id. Only id 0 is registered, giving "_all" to
   * match BR._all, and any other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each call returns a new one-element list holding a fresh instance of the library's base
   * adapters mapper, so that mapper is offered to the framework alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id table. Under Java's class initialization rules its static block runs on
   * first access, which here comes from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, filled on first access from getLayoutId. Its keys are
   * exactly the tag strings tested in getDataBinder, so a tag added to one place but not the other
   * breaks the round trip between the two methods.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 23 keys for 22 layouts, because two tags share one layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_main_0", com.brabetor.nikolayl.androidfirstapp.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.brabetor.nikolayl.androidfirstapp.R.layout.activity_splash);
      sKeys.put("layout/app_bar_0", com.brabetor.nikolayl.androidfirstapp.R.layout.app_bar);
      sKeys.put("layout/app_bar_help_0", com.brabetor.nikolayl.androidfirstapp.R.layout.app_bar_help);
      sKeys.put("layout/app_bar_title_back_0", com.brabetor.nikolayl.androidfirstapp.R.layout.app_bar_title_back);
      sKeys.put("layout/custom_progress_layout_0", com.brabetor.nikolayl.androidfirstapp.R.layout.custom_progress_layout);
      sKeys.put("layout/dialog_message_button_0", com.brabetor.nikolayl.androidfirstapp.R.layout.dialog_message_button);
      sKeys.put("layout/dialog_message_title_with_buttons_0", com.brabetor.nikolayl.androidfirstapp.R.layout.dialog_message_title_with_buttons);
      sKeys.put("layout/dialog_searchable_list_0", com.brabetor.nikolayl.androidfirstapp.R.layout.dialog_searchable_list);
      sKeys.put("layout/fragment_conference_detail_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_conference_detail);
      sKeys.put("layout/fragment_conferences_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_conferences);
      // The landscape tag maps to the same id as the default tag above, so getLayoutId cannot tell
      // the two apart; only getDataBinder separates them, by the tag string itself.
      sKeys.put("layout-land/fragment_conferences_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_conferences);
      sKeys.put("layout/fragment_help_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_help);
      sKeys.put("layout/fragment_protocol_block_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_protocol_block);
      sKeys.put("layout/fragment_protocol_detail_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_protocol_detail);
      sKeys.put("layout/fragment_protocols_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_protocols);
      sKeys.put("layout/fragment_purchase_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_purchase);
      sKeys.put("layout/fragment_registration_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fragment_registration);
      sKeys.put("layout/fregment_protocol_blocddk_0", com.brabetor.nikolayl.androidfirstapp.R.layout.fregment_protocol_blocddk);
      sKeys.put("layout/item_conference_0", com.brabetor.nikolayl.androidfirstapp.R.layout.item_conference);
      sKeys.put("layout/item_popup_string_0", com.brabetor.nikolayl.androidfirstapp.R.layout.item_popup_string);
      sKeys.put("layout/item_protocol_0", com.brabetor.nikolayl.androidfirstapp.R.layout.item_protocol);
      sKeys.put("layout/item_purchase_0", com.brabetor.nikolayl.androidfirstapp.R.layout.item_purchase);
    }
  }
}
