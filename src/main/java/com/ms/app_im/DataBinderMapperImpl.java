/*
 * Resolves this module's data-binding layouts. Given a layout resource id and an inflated root
 * view, it returns the matching binding class, and it also maps layout tags back to resource ids.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local constant that drives the switch
 * in getDataBinder, and the root view's tag must then name the same layout. Ids not listed here
 * give null or 0, and collectDependencies supplies the mappers of other modules that the
 * data-binding library can consult instead. All resource ids come from com.ms.app_course.R.
 */
package com.ms.app_im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.databinding.ActivityImChatListBindingImpl;
import com.ms.app_im.databinding.ImC2cInfoBindingImpl;
import com.ms.app_im.databinding.ImChatForwardingBindingImpl;
import com.ms.app_im.databinding.ImChatForwardingPageBindingImpl;
import com.ms.app_im.databinding.ImChatListBindingImpl;
import com.ms.app_im.databinding.ImGroupFilterSettingBindingImpl;
import com.ms.app_im.databinding.ImGroupInfoBindingImpl;
import com.ms.app_im.databinding.ImGroupMemberInfoBindingImpl;
import com.ms.app_im.databinding.ImGroupMemberListBindingImpl;
import com.ms.app_im.databinding.ImGroupMemberSelectBindingImpl;
import com.ms.app_im.databinding.ImGroupMuteSettingBindingImpl;
import com.ms.app_im.databinding.ImImageListBindingImpl;
import com.ms.app_im.databinding.ImJoinChatBindingImpl;
import com.ms.app_im.databinding.ImReactionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYIMCHATLIST = 1;

  private static final int LAYOUT_IMC2CINFO = 2;

  private static final int LAYOUT_IMCHATFORWARDING = 3;

  private static final int LAYOUT_IMCHATFORWARDINGPAGE = 4;

  private static final int LAYOUT_IMCHATLIST = 5;

  private static final int LAYOUT_IMGROUPFILTERSETTING = 6;

  private static final int LAYOUT_IMGROUPINFO = 7;

  private static final int LAYOUT_IMGROUPMEMBERINFO = 8;

  private static final int LAYOUT_IMGROUPMEMBERLIST = 9;

  private static final int LAYOUT_IMGROUPMEMBERSELECT = 10;

  private static final int LAYOUT_IMGROUPMUTESETTING = 11;

  private static final int LAYOUT_IMIMAGELIST = 12;

  private static final int LAYOUT_IMJOINCHAT = 13;

  private static final int LAYOUT_IMREACTION = 14;

  /**
   * Filled once in the static block when the class is initialized; the capacity of 14 matches the
   * fourteen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.activity_im_chat_list, LAYOUT_ACTIVITYIMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_c2c_info, LAYOUT_IMC2CINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_chat_forwarding, LAYOUT_IMCHATFORWARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_chat_forwarding_page, LAYOUT_IMCHATFORWARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_chat_list, LAYOUT_IMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_group_filter_setting, LAYOUT_IMGROUPFILTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_group_info, LAYOUT_IMGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_group_member_info, LAYOUT_IMGROUPMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_group_member_list, LAYOUT_IMGROUPMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_group_member_select, LAYOUT_IMGROUPMEMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_group_mute_setting, LAYOUT_IMGROUPMUTESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_image_list, LAYOUT_IMIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_join_chat, LAYOUT_IMJOINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ms.app_course.R.layout.im_reaction, LAYOUT_IMREACTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: activity_im_chat_list's resource id maps to 1, while a resource id not in the table
    // maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a listed layout inflated without a tag throws
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: only the exact tag string builds the binding, and any other
      // tag throws IllegalArgumentException naming the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMCHATLIST: {
          if ("layout/activity_im_chat_list_0".equals(tag)) {
            return new ActivityImChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMC2CINFO: {
          if ("layout/im_c2c_info_0".equals(tag)) {
            return new ImC2cInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_c2c_info is invalid. Received: " + tag);
        }
        case  LAYOUT_IMCHATFORWARDING: {
          if ("layout/im_chat_forwarding_0".equals(tag)) {
            return new ImChatForwardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_chat_forwarding is invalid. Received: " + tag);
        }
        case  LAYOUT_IMCHATFORWARDINGPAGE: {
          if ("layout/im_chat_forwarding_page_0".equals(tag)) {
            return new ImChatForwardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_chat_forwarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_IMCHATLIST: {
          if ("layout/im_chat_list_0".equals(tag)) {
            return new ImChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPFILTERSETTING: {
          if ("layout/im_group_filter_setting_0".equals(tag)) {
            return new ImGroupFilterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_filter_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPINFO: {
          if ("layout/im_group_info_0".equals(tag)) {
            return new ImGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPMEMBERINFO: {
          if ("layout/im_group_member_info_0".equals(tag)) {
            return new ImGroupMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPMEMBERLIST: {
          if ("layout/im_group_member_list_0".equals(tag)) {
            return new ImGroupMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPMEMBERSELECT: {
          if ("layout/im_group_member_select_0".equals(tag)) {
            return new ImGroupMemberSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_member_select is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGROUPMUTESETTING: {
          if ("layout/im_group_mute_setting_0".equals(tag)) {
            return new ImGroupMuteSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_group_mute_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_IMIMAGELIST: {
          if ("layout/im_image_list_0".equals(tag)) {
            return new ImImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMJOINCHAT: {
          if ("layout/im_join_chat_0".equals(tag)) {
            return new ImJoinChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_join_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_IMREACTION: {
          if ("layout/im_reaction_0".equals(tag)) {
            return new ImReactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_reaction is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper does not handle the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout whose first view has a tag still ends at
      // return null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for tags absent from the table.
    if (tag == null) {
      return 0;
    }
    // Example: layout/im_reaction_0 gives the im_reaction resource id; unboxing happens only after
    // the null check, so unknown tags return 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so this returns _all for 0 and null for any other id, since
    // SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, and a new list is built on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ff.router.DataBinderMapperImpl());
    result.add(new com.kb.common.DataBinderMapperImpl());
    result.add(new com.lanmeto.router_center.DataBinderMapperImpl());
    result.add(new com.weldabex.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * These holder classes delay building their tables until first use, because a nested class is
   * initialized only when one of its fields is first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag; each key is the exact string that
     * getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_im_chat_list_0", com.ms.app_course.R.layout.activity_im_chat_list);
      sKeys.put("layout/im_c2c_info_0", com.ms.app_course.R.layout.im_c2c_info);
      sKeys.put("layout/im_chat_forwarding_0", com.ms.app_course.R.layout.im_chat_forwarding);
      sKeys.put("layout/im_chat_forwarding_page_0", com.ms.app_course.R.layout.im_chat_forwarding_page);
      sKeys.put("layout/im_chat_list_0", com.ms.app_course.R.layout.im_chat_list);
      sKeys.put("layout/im_group_filter_setting_0", com.ms.app_course.R.layout.im_group_filter_setting);
      sKeys.put("layout/im_group_info_0", com.ms.app_course.R.layout.im_group_info);
      sKeys.put("layout/im_group_member_info_0", com.ms.app_course.R.layout.im_group_member_info);
      sKeys.put("layout/im_group_member_list_0", com.ms.app_course.R.layout.im_group_member_list);
      sKeys.put("layout/im_group_member_select_0", com.ms.app_course.R.layout.im_group_member_select);
      sKeys.put("layout/im_group_mute_setting_0", com.ms.app_course.R.layout.im_group_mute_setting);
      sKeys.put("layout/im_image_list_0", com.ms.app_course.R.layout.im_image_list);
      sKeys.put("layout/im_join_chat_0", com.ms.app_course.R.layout.im_join_chat);
      sKeys.put("layout/im_reaction_0", com.ms.app_course.R.layout.im_reaction);
    }
  }
}
