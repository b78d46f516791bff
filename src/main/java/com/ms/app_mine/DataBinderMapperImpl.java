/*
 * Resolves a layout resource id plus an inflated view to the matching binding object for the
 * layouts listed here. It also answers the reverse lookups from layout tag to layout id and from
 * variable id to name. A lookup first turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP; the switch then checks the root view's tag against the expected
 * layout tag before constructing the binding. A missing or wrong tag throws, and an unknown layout
 * yields null. collectDependencies names the mappers of other modules that the library also
 * consults, and each table is filled once when its class loads.
 */
package com.ms.app_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.databinding.ActivityEggBindingImpl;
import com.ms.app_mine.databinding.FaceLiveBindingImpl;
import com.ms.app_mine.databinding.JcktMineFragmentBindingImpl;
import com.ms.app_mine.databinding.LayoutDestroyAccountInstructionBindingImpl;
import com.ms.app_mine.databinding.LayoutDestroyAccountOperateBindingImpl;
import com.ms.app_mine.databinding.MineActivityAboutUsBindingImpl;
import com.ms.app_mine.databinding.MineActivityAccountsSecurityBindingImpl;
import com.ms.app_mine.databinding.MineActivityChangePhoneBindingImpl;
import com.ms.app_mine.databinding.MineActivityCheckAccountBindingImpl;
import com.ms.app_mine.databinding.MineActivityContactUsBindingImpl;
import com.ms.app_mine.databinding.MineActivityCourseBindingImpl;
import com.ms.app_mine.databinding.MineActivityDestroyAccountBindingImpl;
import com.ms.app_mine.databinding.MineActivityInfoBindingImpl;
import com.ms.app_mine.databinding.MineActivityNicknameBindingImpl;
import com.ms.app_mine.databinding.MineActivitySettingBindingImpl;
import com.ms.app_mine.databinding.MineActivityVerificationPhoneBindingImpl;
import com.ms.app_mine.databinding.MineActivityVerificationPhoneVanishBindingImpl;
import com.ms.app_mine.databinding.MineFragmentBindingImpl;
import com.ms.app_mine.databinding.MineRealNameBindingImpl;
import com.ms.app_mine.databinding.MineRealNameReactionBindingImpl;
import com.ms.app_mine.databinding.XxybMineFragmentBindingImpl;
import com.ms.app_mine.databinding.ZddMineActivityAccountsSecurityBindingImpl;
import com.ms.app_mine.databinding.ZddMineActivitySettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 23 without gaps. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything not above 0
   * as unknown.
   */
  private static final int LAYOUT_ACTIVITYEGG = 1;

  private static final int LAYOUT_FACELIVE = 2;

  private static final int LAYOUT_JCKTMINEFRAGMENT = 3;

  private static final int LAYOUT_LAYOUTDESTROYACCOUNTINSTRUCTION = 4;

  private static final int LAYOUT_LAYOUTDESTROYACCOUNTOPERATE = 5;

  private static final int LAYOUT_MINEACTIVITYABOUTUS = 6;

  private static final int LAYOUT_MINEACTIVITYACCOUNTSSECURITY = 7;

  private static final int LAYOUT_MINEACTIVITYCHANGEPHONE = 8;

  private static final int LAYOUT_MINEACTIVITYCHECKACCOUNT = 9;

  private static final int LAYOUT_MINEACTIVITYCONTACTUS = 10;

  private static final int LAYOUT_MINEACTIVITYCOURSE = 11;

  private static final int LAYOUT_MINEACTIVITYDESTROYACCOUNT = 12;

  private static final int LAYOUT_MINEACTIVITYINFO = 13;

  private static final int LAYOUT_MINEACTIVITYNICKNAME = 14;

  private static final int LAYOUT_MINEACTIVITYSETTING = 15;

  private static final int LAYOUT_MINEACTIVITYVERIFICATIONPHONE = 16;

  private static final int LAYOUT_MINEACTIVITYVERIFICATIONPHONEVANISH = 17;

  private static final int LAYOUT_MINEFRAGMENT = 18;

  private static final int LAYOUT_MINEREALNAME = 19;

  private static final int LAYOUT_MINEREALNAMEREACTION = 20;

  private static final int LAYOUT_XXYBMINEFRAGMENT = 21;

  private static final int LAYOUT_ZDDMINEACTIVITYACCOUNTSSECURITY = 22;

  private static final int LAYOUT_ZDDMINEACTIVITYSETTING = 23;

  /**
   * Maps each layout resource id to its local number, and the initial capacity of 23 matches the
   * 23 entries put below. A layout added here also needs a constant above, a switch case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup; otherwise lookups for it fall through to
   * null or 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Keys are resource ids from com.ms.app_live.R. InnerLayoutIdLookup reads its values from the
    // same class, so the two tables agree on every id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.activity_egg, LAYOUT_ACTIVITYEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.face_live, LAYOUT_FACELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.jckt_mine_fragment, LAYOUT_JCKTMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.layout_destroy_account_instruction, LAYOUT_LAYOUTDESTROYACCOUNTINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.layout_destroy_account_operate, LAYOUT_LAYOUTDESTROYACCOUNTOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_about_us, LAYOUT_MINEACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_accounts_security, LAYOUT_MINEACTIVITYACCOUNTSSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_change_phone, LAYOUT_MINEACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_check_account, LAYOUT_MINEACTIVITYCHECKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_contact_us, LAYOUT_MINEACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_course, LAYOUT_MINEACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_destroy_account, LAYOUT_MINEACTIVITYDESTROYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_info, LAYOUT_MINEACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_nickname, LAYOUT_MINEACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_verification_phone, LAYOUT_MINEACTIVITYVERIFICATIONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_activity_verification_phone_vanish, LAYOUT_MINEACTIVITYVERIFICATIONPHONEVANISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_real_name, LAYOUT_MINEREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.mine_real_name_reaction, LAYOUT_MINEREALNAMEREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.xxyb_mine_fragment, LAYOUT_XXYBMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.zdd_mine_activity_accounts_security, LAYOUT_ZDDMINEACTIVITYACCOUNTSSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_live.R.layout.zdd_mine_activity_setting, LAYOUT_ZDDMINEACTIVITYSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: a view inflated from mine_fragment gives layoutId R.layout.mine_fragment, which
    // maps to 18. The LAYOUT_MINEFRAGMENT case then runs and, with tag "layout/mine_fragment_0",
    // returns a MineFragmentBindingImpl. An id not in the table maps to 0, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the layout's root is what ties the view to this layout. A view without one
      // cannot be bound, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch runs on the local number from the table, with one case for each of the 23
      // constants.
      switch(localizedLayoutId) {
        // Each case compares the tag with equals, so the tag must match the expected string
        // exactly. Any other tag throws IllegalArgumentException, naming the layout and echoing
        // the tag it received.
        case  LAYOUT_ACTIVITYEGG: {
          if ("layout/activity_egg_0".equals(tag)) {
            return new ActivityEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_egg is invalid. Received: " + tag);
        }
        case  LAYOUT_FACELIVE: {
          if ("layout/face_live_0".equals(tag)) {
            return new FaceLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for face_live is invalid. Received: " + tag);
        }
        case  LAYOUT_JCKTMINEFRAGMENT: {
          if ("layout/jckt_mine_fragment_0".equals(tag)) {
            return new JcktMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jckt_mine_fragment is invalid. Received: " + tag);
        }
        // These two layouts are bound from an array of root views, so the single view is wrapped
        // in a one-element array before calling the same constructor the array overload uses.
        case  LAYOUT_LAYOUTDESTROYACCOUNTINSTRUCTION: {
          if ("layout/layout_destroy_account_instruction_0".equals(tag)) {
            return new LayoutDestroyAccountInstructionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_destroy_account_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDESTROYACCOUNTOPERATE: {
          if ("layout/layout_destroy_account_operate_0".equals(tag)) {
            return new LayoutDestroyAccountOperateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_destroy_account_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYABOUTUS: {
          if ("layout/mine_activity_about_us_0".equals(tag)) {
            return new MineActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYACCOUNTSSECURITY: {
          if ("layout/mine_activity_accounts_security_0".equals(tag)) {
            return new MineActivityAccountsSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_accounts_security is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYCHANGEPHONE: {
          if ("layout/mine_activity_change_phone_0".equals(tag)) {
            return new MineActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYCHECKACCOUNT: {
          if ("layout/mine_activity_check_account_0".equals(tag)) {
            return new MineActivityCheckAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_check_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYCONTACTUS: {
          if ("layout/mine_activity_contact_us_0".equals(tag)) {
            return new MineActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYCOURSE: {
          if ("layout/mine_activity_course_0".equals(tag)) {
            return new MineActivityCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYDESTROYACCOUNT: {
          if ("layout/mine_activity_destroy_account_0".equals(tag)) {
            return new MineActivityDestroyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_destroy_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYINFO: {
          if ("layout/mine_activity_info_0".equals(tag)) {
            return new MineActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYNICKNAME: {
          if ("layout/mine_activity_nickname_0".equals(tag)) {
            return new MineActivityNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYVERIFICATIONPHONE: {
          if ("layout/mine_activity_verification_phone_0".equals(tag)) {
            return new MineActivityVerificationPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_verification_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYVERIFICATIONPHONEVANISH: {
          if ("layout/mine_activity_verification_phone_vanish_0".equals(tag)) {
            return new MineActivityVerificationPhoneVanishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_verification_phone_vanish is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEREALNAME: {
          if ("layout/mine_real_name_0".equals(tag)) {
            return new MineRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEREALNAMEREACTION: {
          if ("layout/mine_real_name_reaction_0".equals(tag)) {
            return new MineRealNameReactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_real_name_reaction is invalid. Received: " + tag);
        }
        case  LAYOUT_XXYBMINEFRAGMENT: {
          if ("layout/xxyb_mine_fragment_0".equals(tag)) {
            return new XxybMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xxyb_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZDDMINEACTIVITYACCOUNTSSECURITY: {
          if ("layout/zdd_mine_activity_accounts_security_0".equals(tag)) {
            return new ZddMineActivityAccountsSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zdd_mine_activity_accounts_security is invalid. Received: " + tag);
        }
        // This is the last case and there is no default, so a local number without a case would
        // drop through to the final return null.
        case  LAYOUT_ZDDMINEACTIVITYSETTING: {
          if ("layout/zdd_mine_activity_setting_0".equals(tag)) {
            return new ZddMineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zdd_mine_activity_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it yields null before any
    // lookup.
    if(views == null || views.length == 0) {
     return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the remaining views are handed to the binding
      // without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two layouts built from several roots have cases here. Any other known layout
      // falls out of the switch and returns null, so those layouts must go through the single-view
      // overload.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDESTROYACCOUNTINSTRUCTION: {
          if ("layout/layout_destroy_account_instruction_0".equals(tag)) {
            // Receives the full array, unlike the single-view path, so every root view is kept.
            return new LayoutDestroyAccountInstructionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_destroy_account_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDESTROYACCOUNTOPERATE: {
          if ("layout/layout_destroy_account_operate_0".equals(tag)) {
            return new LayoutDestroyAccountOperateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_destroy_account_operate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets below, meaning no layout.
    if (tag == null) {
      return 0;
    }
    // tmpVal is checked for null before unboxing, since unboxing a missing entry would throw
    // NullPointerException. For example, "layout/mine_activity_info_0" returns
    // R.layout.mine_activity_info, while any string not put in sKeys returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not put in InnerBrLookup, because SparseArray.get gives null for
    // missing keys and the value is passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added. Each call builds new instances, which the
    // data binding library combines with this mapper to look up layouts and variable ids that this
    // one does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry comes from the data binding library itself, and the other four come from
    // modules of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ff.router.DataBinderMapperImpl());
    result.add(new com.kb.common.DataBinderMapperImpl());
    result.add(new com.lanmeto.router_center.DataBinderMapperImpl());
    result.add(new com.ms.app_wallet.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup table from variable id to name, read only by convertBrIdToString. As a nested class it
   * is filled on first use, not when the outer class loads. Its eight entries cover ids 0 to 7,
   * with 0 mapped to "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(1, "JcktMineViewModel");
      sKeys.put(2, "MineInfoModel");
      sKeys.put(3, "MineViewModel");
      sKeys.put(4, "SettingViewModel");
      sKeys.put(5, "XxybMineViewModel");
      // The put order is not sorted by key, but SparseArray keeps its keys sorted internally, so
      // lookups are unaffected.
      sKeys.put(0, "_all");
      sKeys.put(6, "tiXianViewModel");
      sKeys.put(7, "walletViewModel");
    }
  }

  /**
   * Works as the reverse of the tag check in getDataBinder: each key is the tag expected on a
   * layout's root, and the value is that layout's resource id. Like InnerBrLookup, it is loaded
   * lazily on the first getLayoutId call, and its capacity of 23 matches the entries below.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each tag string here must be identical to the one compared in the matching getDataBinder
      // case, so that a tag resolved by getLayoutId leads back to a binding that accepts it.
      sKeys.put("layout/activity_egg_0", com.ms.app_live.R.layout.activity_egg);
      sKeys.put("layout/face_live_0", com.ms.app_live.R.layout.face_live);
      sKeys.put("layout/jckt_mine_fragment_0", com.ms.app_live.R.layout.jckt_mine_fragment);
      sKeys.put("layout/layout_destroy_account_instruction_0", com.ms.app_live.R.layout.layout_destroy_account_instruction);
      sKeys.put("layout/layout_destroy_account_operate_0", com.ms.app_live.R.layout.layout_destroy_account_operate);
      sKeys.put("layout/mine_activity_about_us_0", com.ms.app_live.R.layout.mine_activity_about_us);
      sKeys.put("layout/mine_activity_accounts_security_0", com.ms.app_live.R.layout.mine_activity_accounts_security);
      sKeys.put("layout/mine_activity_change_phone_0", com.ms.app_live.R.layout.mine_activity_change_phone);
      sKeys.put("layout/mine_activity_check_account_0", com.ms.app_live.R.layout.mine_activity_check_account);
      sKeys.put("layout/mine_activity_contact_us_0", com.ms.app_live.R.layout.mine_activity_contact_us);
      sKeys.put("layout/mine_activity_course_0", com.ms.app_live.R.layout.mine_activity_course);
      sKeys.put("layout/mine_activity_destroy_account_0", com.ms.app_live.R.layout.mine_activity_destroy_account);
      sKeys.put("layout/mine_activity_info_0", com.ms.app_live.R.layout.mine_activity_info);
      sKeys.put("layout/mine_activity_nickname_0", com.ms.app_live.R.layout.mine_activity_nickname);
      sKeys.put("layout/mine_activity_setting_0", com.ms.app_live.R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_verification_phone_0", com.ms.app_live.R.layout.mine_activity_verification_phone);
      sKeys.put("layout/mine_activity_verification_phone_vanish_0", com.ms.app_live.R.layout.mine_activity_verification_phone_vanish);
      sKeys.put("layout/mine_fragment_0", com.ms.app_live.R.layout.mine_fragment);
      sKeys.put("layout/mine_real_name_0", com.ms.app_live.R.layout.mine_real_name);
      sKeys.put("layout/mine_real_name_reaction_0", com.ms.app_live.R.layout.mine_real_name_reaction);
      sKeys.put("layout/xxyb_mine_fragment_0", com.ms.app_live.R.layout.xxyb_mine_fragment);
      sKeys.put("layout/zdd_mine_activity_accounts_security_0", com.ms.app_live.R.layout.zdd_mine_activity_accounts_security);
      sKeys.put("layout/zdd_mine_activity_setting_0", com.ms.app_live.R.layout.zdd_mine_activity_setting);
    }
  }
}
