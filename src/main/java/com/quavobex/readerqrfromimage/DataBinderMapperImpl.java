/*
 * Decides which binding class to build for an inflated layout. A layout resource id is first
 * turned into a small index through layoutIds. The root view's tag is then checked against the one
 * tag string expected for that index, and only then is the matching binding object created from
 * the view. The nested lookup tables answer the reverse questions: they turn a tag back into a
 * layout resource id, and a numeric binding variable id into its name. All three tables are filled
 * once in static initializers and no method here changes them, so they must list the same 27
 * layouts under matching keys.
 */
package com.quavobex.readerqrfromimage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CameraScanBindingImpl;
import app.databinding.PhoneResultBinding;
import app.databinding.ImageButtonsBindingImpl;
import app.databinding.ReviewActivityBindingImpl;
import app.databinding.DialogCommonListBindingImpl;
import app.databinding.SmsResultBinding;
import app.databinding.IdCardResultBinding;
import app.databinding.ListFragmentBindingImpl;
import app.databinding.HistoryListBindingImpl;
import app.databinding.NativeAdItemBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.databinding.IndicatorCardBinding;
import app.databinding.RawResultBinding;
import app.databinding.IconValueBinding;
import app.databinding.ContactResultBinding;
import app.databinding.EmailResultBinding;
import app.databinding.ResultItemBindingImpl;
import app.databinding.TextActionsBinding;
import app.databinding.EventResultBinding;
import app.databinding.ResultTextBinding;
import app.databinding.LicenseResultBinding;
import app.databinding.ImageLabelBindingImpl;
import app.databinding.LocationResultBinding;
import app.databinding.AnimatedLabelBinding;
import app.databinding.TextResultBinding;
import app.databinding.UrlResultBinding;
import app.databinding.WifiResultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here is final and reads only the static tables, so an instance holds no state of
 * its own and any two instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Indexes run from 1 to 27 with no gaps. 0 is left unused because SparseIntArray.get returns 0
    // for an absent key, and getDataBinder treats 0 as an unknown layout.
    layoutIds.put(R.layout.activity_camera_scan, 1);
    layoutIds.put(R.layout.activity_review, 2);
    layoutIds.put(R.layout.dialog_cmm_list, 3);
    layoutIds.put(R.layout.frg_cccd, 4);
    layoutIds.put(R.layout.frg_favorite, 5);
    layoutIds.put(R.layout.frg_history, 6);
    layoutIds.put(R.layout.frg_raw_result, 7);
    layoutIds.put(R.layout.frg_result, 8);
    layoutIds.put(R.layout.frg_result_contact, 9);
    layoutIds.put(R.layout.frg_result_email, 10);
    layoutIds.put(R.layout.frg_result_event, 11);
    layoutIds.put(R.layout.frg_result_license_card, 12);
    layoutIds.put(R.layout.frg_result_location, 13);
    layoutIds.put(R.layout.frg_result_phone, 14);
    layoutIds.put(R.layout.frg_result_sms, 15);
    layoutIds.put(R.layout.frg_result_text, 16);
    layoutIds.put(R.layout.frg_result_url, 17);
    layoutIds.put(R.layout.frg_result_wifi, 18);
    layoutIds.put(R.layout.lyt_native_ad, 19);
    layoutIds.put(R.layout.lyt_native_ad_large, 20);
    layoutIds.put(R.layout.lyt_setting_item, 21);
    layoutIds.put(R.layout.lyt_textview_btn, 22);
    layoutIds.put(R.layout.lyt_textview_cmm, 23);
    layoutIds.put(R.layout.lyt_textview_label, 24);
    layoutIds.put(R.layout.lyt_textview_label_cmm, 25);
    layoutIds.put(R.layout.top_action_bar_frg_result, 26);
    layoutIds.put(R.layout.top_action_bar_scan, 27);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0 here, so the call skips straight to the null
    // return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Once the layout is recognized, a missing tag
      // fails at once with a RuntimeException instead of falling back to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case number must equal the index stored for that layout in layoutIds. For example,
      // R.layout.frg_result_sms maps to 15, and case 15 builds SmsResultBinding. Renumbering
      // one table without the other sends a layout to the wrong binding class.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the IllegalArgumentException instead of causing a
          // ClassCastException. For example, a view from lyt_setting_item must carry
          // "layout/lyt_setting_item_0" to be wrapped in IconValueBinding at case 21.
          if ("layout/activity_camera_scan_0".equals(tag)) {
            return new CameraScanBindingImpl(view, component);
          }
          // The message repeats the received tag, which shows whether the view came from a
          // different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_camera_scan is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ReviewActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_cmm_list_0".equals(tag)) {
            return new DialogCommonListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_cmm_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/frg_cccd_0".equals(tag)) {
            return new IdCardResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_cccd is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/frg_favorite_0".equals(tag)) {
            return new ListFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_favorite is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/frg_history_0".equals(tag)) {
            return new HistoryListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_history is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/frg_raw_result_0".equals(tag)) {
            return new RawResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_raw_result is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/frg_result_0".equals(tag)) {
            return new IndicatorCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/frg_result_contact_0".equals(tag)) {
            return new ContactResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_contact is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/frg_result_email_0".equals(tag)) {
            return new EmailResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_email is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/frg_result_event_0".equals(tag)) {
            return new EventResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_event is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/frg_result_license_card_0".equals(tag)) {
            return new LicenseResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_license_card is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/frg_result_location_0".equals(tag)) {
            return new LocationResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_location is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/frg_result_phone_0".equals(tag)) {
            return new PhoneResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_phone is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/frg_result_sms_0".equals(tag)) {
            return new SmsResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_sms is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/frg_result_text_0".equals(tag)) {
            return new TextResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_text is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/frg_result_url_0".equals(tag)) {
            return new UrlResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_url is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/frg_result_wifi_0".equals(tag)) {
            return new WifiResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for frg_result_wifi is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/lyt_native_ad_0".equals(tag)) {
            return new NativeAdItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lyt_native_ad is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/lyt_native_ad_large_0".equals(tag)) {
            return new NativeAdBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lyt_native_ad_large is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/lyt_setting_item_0".equals(tag)) {
            return new IconValueBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lyt_setting_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/lyt_textview_btn_0".equals(tag)) {
            return new ResultItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lyt_textview_btn is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/lyt_textview_cmm_0".equals(tag)) {
            return new TextActionsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lyt_textview_cmm is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/lyt_textview_label_0".equals(tag)) {
            return new ResultTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lyt_textview_label is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/lyt_textview_label_cmm_0".equals(tag)) {
            return new ImageLabelBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lyt_textview_label_cmm is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/top_action_bar_frg_result_0".equals(tag)) {
            return new AnimatedLabelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for top_action_bar_frg_result is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/top_action_bar_scan_0".equals(tag)) {
            return new ImageButtonsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for top_action_bar_scan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in layoutIds, because every recognized index
    // either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws just as it does in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in layoutIds has a case for a view array, so any call that does not throw returns
    // null, whether or not the layout id was recognized.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gets 0 before the map is touched. A tag that is not in the map also gets 0, so
    // callers cannot tell these two cases apart.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before it is unboxed, so an unknown tag does not raise a
    // NullPointerException. For example, "layout/frg_result_wifi_0" gives
    // R.layout.frg_result_wifi, and passing that id to getDataBinder leads to index 18 and
    // WifiResultBinding.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 17, so callers get null, not an
    // exception, for an unknown variable id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because it shares the simple name DataBinderMapperImpl with this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Binding variable ids to their names.
  public static final class InnerBrLookup {
    /**
     * Capacity 18 matches the ids 0 through 17 put below. The ids are dense and inserted in
     * ascending order, so each key also equals its position in the array.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 maps to "_all", the name data binding uses for a change that affects every variable
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "aniRes");
      sKeys.put(3, "btnOnClick");
      sKeys.put(4, "btnRes");
      sKeys.put(5, "clickListener");
      sKeys.put(6, "createDate");
      sKeys.put(7, "delegate");
      sKeys.put(8, "dialog");
      sKeys.put(9, "format");
      sKeys.put(10, "fragment");
      sKeys.put(11, "imgRes");
      sKeys.put(12, "onClick");
      sKeys.put(13, "src");
      sKeys.put(14, "text");
      sKeys.put(15, "textContent");
      sKeys.put(16, "title");
      sKeys.put(17, "viewModel");
    }
  }

  // Layout tags to layout resource ids.
  public static final class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings that getDataBinder compares against. Adding a layout
     * therefore means adding its tag here, a case in the switch and an index in layoutIds.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each entry reverses one tag check in getDataBinder. This tag maps back to
      // R.layout.activity_camera_scan, which layoutIds turns into index 1, and case 1 accepts that
      // same tag.
      sKeys.put("layout/activity_camera_scan_0", R.layout.activity_camera_scan);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/dialog_cmm_list_0", R.layout.dialog_cmm_list);
      sKeys.put("layout/frg_cccd_0", R.layout.frg_cccd);
      sKeys.put("layout/frg_favorite_0", R.layout.frg_favorite);
      sKeys.put("layout/frg_history_0", R.layout.frg_history);
      sKeys.put("layout/frg_raw_result_0", R.layout.frg_raw_result);
      sKeys.put("layout/frg_result_0", R.layout.frg_result);
      sKeys.put("layout/frg_result_contact_0", R.layout.frg_result_contact);
      sKeys.put("layout/frg_result_email_0", R.layout.frg_result_email);
      sKeys.put("layout/frg_result_event_0", R.layout.frg_result_event);
      sKeys.put("layout/frg_result_license_card_0", R.layout.frg_result_license_card);
      sKeys.put("layout/frg_result_location_0", R.layout.frg_result_location);
      sKeys.put("layout/frg_result_phone_0", R.layout.frg_result_phone);
      sKeys.put("layout/frg_result_sms_0", R.layout.frg_result_sms);
      sKeys.put("layout/frg_result_text_0", R.layout.frg_result_text);
      sKeys.put("layout/frg_result_url_0", R.layout.frg_result_url);
      sKeys.put("layout/frg_result_wifi_0", R.layout.frg_result_wifi);
      sKeys.put("layout/lyt_native_ad_0", R.layout.lyt_native_ad);
      sKeys.put("layout/lyt_native_ad_large_0", R.layout.lyt_native_ad_large);
      sKeys.put("layout/lyt_setting_item_0", R.layout.lyt_setting_item);
      sKeys.put("layout/lyt_textview_btn_0", R.layout.lyt_textview_btn);
      sKeys.put("layout/lyt_textview_cmm_0", R.layout.lyt_textview_cmm);
      sKeys.put("layout/lyt_textview_label_0", R.layout.lyt_textview_label);
      sKeys.put("layout/lyt_textview_label_cmm_0", R.layout.lyt_textview_label_cmm);
      sKeys.put("layout/top_action_bar_frg_result_0", R.layout.top_action_bar_frg_result);
      sKeys.put("layout/top_action_bar_scan_0", R.layout.top_action_bar_scan);
    }
  }
}
