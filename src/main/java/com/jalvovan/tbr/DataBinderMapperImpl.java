/*
 * Maps this module's data binding layouts to their generated binding classes, and converts between
 * tags, layout ids and binding variable names. A static SparseIntArray turns each R.layout id into
 * a local number from 1 to 29. getDataBinder switches on that number, checks the root view's tag
 * and builds the matching *BindingImpl. getLayoutId runs the other way, from a tag string to an
 * R.layout id, through InnerLayoutIdLookup. convertBrIdToString turns a variable id into its name
 * through InnerBrLookup, whose numbers match BR. collectDependencies names two further mappers for
 * layouts this one does not know.
 */
package com.jalvovan.tbr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvovan.tbr.databinding.ActivityApplyAnchorBindingImpl;
import com.jalvovan.tbr.databinding.ActivityBlackListBindingImpl;
import com.jalvovan.tbr.databinding.ActivityContactBindingImpl;
import com.jalvovan.tbr.databinding.ActivityDateInfoBindingImpl;
import com.jalvovan.tbr.databinding.ActivityEdPasswordBindingImpl;
import com.jalvovan.tbr.databinding.ActivityMyRecommendBindingImpl;
import com.jalvovan.tbr.databinding.ActivitySettingBindingImpl;
import com.jalvovan.tbr.databinding.ActivityUserProfileEditBindingImpl;
import com.jalvovan.tbr.databinding.ActivityWalletBindingImpl;
import com.jalvovan.tbr.databinding.ActivityWalletRecordBindingImpl;
import com.jalvovan.tbr.databinding.DialogReportUserBindingImpl;
import com.jalvovan.tbr.databinding.FragmentChatBindingImpl;
import com.jalvovan.tbr.databinding.FragmentContanctBindingImpl;
import com.jalvovan.tbr.databinding.FragmentConversationBindingImpl;
import com.jalvovan.tbr.databinding.FragmentHomeBindingImpl;
import com.jalvovan.tbr.databinding.FragmentHomemainBindingImpl;
import com.jalvovan.tbr.databinding.FragmentLoginBindingImpl;
import com.jalvovan.tbr.databinding.FragmentMainpageBindingImpl;
import com.jalvovan.tbr.databinding.FragmentMineBindingImpl;
import com.jalvovan.tbr.databinding.FragmentOnetooneBindingImpl;
import com.jalvovan.tbr.databinding.FragmentPostBindingImpl;
import com.jalvovan.tbr.databinding.FragmentWorldBindingImpl;
import com.jalvovan.tbr.databinding.ItemBlackListBindingImpl;
import com.jalvovan.tbr.databinding.ItemConversationBindingImpl;
import com.jalvovan.tbr.databinding.ItemHbImageReceiveBindingImpl;
import com.jalvovan.tbr.databinding.ItemHbImageSendBindingImpl;
import com.jalvovan.tbr.databinding.ItemOnetooneBindingImpl;
import com.jalvovan.tbr.databinding.ItemXhImageReceiveBindingImpl;
import com.jalvovan.tbr.databinding.ItemXhImageSendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so each method overrides a lookup the data binding
 * runtime calls; all state is static and filled in class initializers, so instances hold nothing
 * of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 29 and serve only as values in
   * INTERNAL_LAYOUT_ID_LOOKUP and as switch labels in getDataBinder. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so a new layout must take 30, never 0.
   */
  private static final int LAYOUT_ACTIVITYAPPLYANCHOR = 1;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 2;

  private static final int LAYOUT_ACTIVITYCONTACT = 3;

  private static final int LAYOUT_ACTIVITYDATEINFO = 4;

  private static final int LAYOUT_ACTIVITYEDPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYMYRECOMMEND = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYUSERPROFILEEDIT = 8;

  private static final int LAYOUT_ACTIVITYWALLET = 9;

  private static final int LAYOUT_ACTIVITYWALLETRECORD = 10;

  private static final int LAYOUT_DIALOGREPORTUSER = 11;

  private static final int LAYOUT_FRAGMENTCHAT = 12;

  private static final int LAYOUT_FRAGMENTCONTANCT = 13;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_FRAGMENTHOMEMAIN = 16;

  private static final int LAYOUT_FRAGMENTLOGIN = 17;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 18;

  private static final int LAYOUT_FRAGMENTMINE = 19;

  private static final int LAYOUT_FRAGMENTONETOONE = 20;

  private static final int LAYOUT_FRAGMENTPOST = 21;

  private static final int LAYOUT_FRAGMENTWORLD = 22;

  private static final int LAYOUT_ITEMBLACKLIST = 23;

  private static final int LAYOUT_ITEMCONVERSATION = 24;

  private static final int LAYOUT_ITEMHBIMAGERECEIVE = 25;

  private static final int LAYOUT_ITEMHBIMAGESEND = 26;

  private static final int LAYOUT_ITEMONETOONE = 27;

  private static final int LAYOUT_ITEMXHIMAGERECEIVE = 28;

  private static final int LAYOUT_ITEMXHIMAGESEND = 29;

  /**
   * Keyed by R.layout id, valued by the local numbers above; the initial capacity 29 equals the
   * number of puts below, and any layout id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a layout with its own constant; a layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup, or binding it returns null and
    // getLayoutId gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_anchor, LAYOUT_ACTIVITYAPPLYANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_info, LAYOUT_ACTIVITYDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ed_password, LAYOUT_ACTIVITYEDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_recommend, LAYOUT_ACTIVITYMYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_edit, LAYOUT_ACTIVITYUSERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_record, LAYOUT_ACTIVITYWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_user, LAYOUT_DIALOGREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contanct, LAYOUT_FRAGMENTCONTANCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homemain, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mainpage, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onetoone, LAYOUT_FRAGMENTONETOONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world, LAYOUT_FRAGMENTWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_image_receive, LAYOUT_ITEMHBIMAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hb_image_send, LAYOUT_ITEMHBIMAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onetoone, LAYOUT_ITEMONETOONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xh_image_receive, LAYOUT_ITEMXHIMAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xh_image_send, LAYOUT_ITEMXHIMAGESEND);
  }

  /**
   * Builds the binding for a single inflated root view. The R.layout id is first turned into a
   * local number; only a positive number, meaning a layout of this module, leads to reading and
   * checking the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id, such as one from a dependency module, gives 0 here and goes straight
    // to the final return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For every known layout an untagged root view raises RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.fragment_chat the lookup yields 12, case LAYOUT_FRAGMENTCHAT runs,
      // and the view becomes a FragmentChatBindingImpl only if its tag equals exactly
      // "layout/fragment_chat_0"; a tag such as "layout/fragment_home_0" throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYANCHOR: {
          // Calling equals on the literal lets a tag of any type be compared, since a non-String
          // tag simply fails to match and falls to the throw.
          if("layout/activity_apply_anchor_0".equals(tag)) {
            return new ActivityApplyAnchorBindingImpl(component, view);
          }
          // Each case either returns a new binding or throws; none breaks out of the switch, so a
          // known layout never reaches the null return below.
          throw new IllegalArgumentException("The tag for activity_apply_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATEINFO: {
          if("layout/activity_date_info_0".equals(tag)) {
            return new ActivityDateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDPASSWORD: {
          if("layout/activity_ed_password_0".equals(tag)) {
            return new ActivityEdPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ed_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRECOMMEND: {
          if("layout/activity_my_recommend_0".equals(tag)) {
            return new ActivityMyRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILEEDIT: {
          if("layout/activity_user_profile_edit_0".equals(tag)) {
            return new ActivityUserProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETRECORD: {
          if("layout/activity_wallet_record_0".equals(tag)) {
            return new ActivityWalletRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTUSER: {
          if("layout/dialog_report_user_0".equals(tag)) {
            return new DialogReportUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTANCT: {
          if("layout/fragment_contanct_0".equals(tag)) {
            return new FragmentContanctBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contanct is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if("layout/fragment_homemain_0".equals(tag)) {
            return new FragmentHomemainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homemain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPAGE: {
          if("layout/fragment_mainpage_0".equals(tag)) {
            return new FragmentMainpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mainpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONETOONE: {
          if("layout/fragment_onetoone_0".equals(tag)) {
            return new FragmentOnetooneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onetoone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLD: {
          if("layout/fragment_world_0".equals(tag)) {
            return new FragmentWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLACKLIST: {
          if("layout/item_black_list_0".equals(tag)) {
            return new ItemBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATION: {
          if("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBIMAGERECEIVE: {
          if("layout/item_hb_image_receive_0".equals(tag)) {
            return new ItemHbImageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_image_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHBIMAGESEND: {
          if("layout/item_hb_image_send_0".equals(tag)) {
            return new ItemHbImageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hb_image_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONETOONE: {
          if("layout/item_onetoone_0".equals(tag)) {
            return new ItemOnetooneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onetoone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXHIMAGERECEIVE: {
          if("layout/item_xh_image_receive_0".equals(tag)) {
            return new ItemXhImageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xh_image_receive is invalid. Received: " + tag);
        }
        // The last of 29 cases, one per constant and per lookup entry; removing a layout means
        // deleting its constant, its put, its case and its tag entry together.
        case  LAYOUT_ITEMXHIMAGESEND: {
          if("layout/item_xh_image_send_0".equals(tag)) {
            return new ItemXhImageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xh_image_send is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP; null signals that
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. A null or empty array returns null
   * at once, before any lookup, so views[0] below always exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module the first view must carry a tag or RuntimeException is thrown;
    // nothing further is done after that check, so every call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, using the same tags getDataBinder
   * checks. A null tag returns 0 without touching the map, and an unknown tag also returns 0;
   * "layout/fragment_login_0" gives R.layout.fragment_login, while "layout/fragment_login_1" gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads that nested class, so its map is built on the first
    // call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a null Integer, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name, so 13 gives "vm" and 0 gives "_all", matching
   * the BR constants; an id with no entry gives null, since SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module depends on: the androidx base adapters mapper first, then the
   * one in the com.kunminx.architecture package. Each call returns a new list holding two fresh
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.architecture.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for convertBrIdToString; being a nested class, it is initialized only when
   * that method first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Keys 0 to 15 mirror BR one for one; a variable added to BR needs a matching put here, or
      // its name resolves to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "msg");
      sKeys.put(2, "item");
      sKeys.put(3, "tw");
      sKeys.put(4, "mvm");
      sKeys.put(5, "itemClick");
      sKeys.put(6, "svm");
      sKeys.put(7, "onlineStatusListener");
      sKeys.put(8, "click");
      sKeys.put(9, "checkHandler");
      sKeys.put(10, "cs");
      sKeys.put(11, "doubleClick");
      sKeys.put(12, "msgClick");
      sKeys.put(13, "vm");
      sKeys.put(14, "user");
      sKeys.put(15, "info");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId; each key is the exact tag string getDataBinder requires
   * for that layout, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is the layout name with "layout/" in front and "_0" behind, the same form
      // compared in the matching switch case.
      sKeys.put("layout/activity_apply_anchor_0", R.layout.activity_apply_anchor);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_date_info_0", R.layout.activity_date_info);
      sKeys.put("layout/activity_ed_password_0", R.layout.activity_ed_password);
      sKeys.put("layout/activity_my_recommend_0", R.layout.activity_my_recommend);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_user_profile_edit_0", R.layout.activity_user_profile_edit);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_record_0", R.layout.activity_wallet_record);
      sKeys.put("layout/dialog_report_user_0", R.layout.dialog_report_user);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_contanct_0", R.layout.fragment_contanct);
      sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_homemain_0", R.layout.fragment_homemain);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mainpage_0", R.layout.fragment_mainpage);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_onetoone_0", R.layout.fragment_onetoone);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/fragment_world_0", R.layout.fragment_world);
      sKeys.put("layout/item_black_list_0", R.layout.item_black_list);
      sKeys.put("layout/item_conversation_0", R.layout.item_conversation);
      sKeys.put("layout/item_hb_image_receive_0", R.layout.item_hb_image_receive);
      sKeys.put("layout/item_hb_image_send_0", R.layout.item_hb_image_send);
      sKeys.put("layout/item_onetoone_0", R.layout.item_onetoone);
      sKeys.put("layout/item_xh_image_receive_0", R.layout.item_xh_image_receive);
      sKeys.put("layout/item_xh_image_send_0", R.layout.item_xh_image_send);
    }
  }
}
