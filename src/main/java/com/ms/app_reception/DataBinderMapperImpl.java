/*
 * Lets the data binding runtime turn a layout resource into its binding class for two layouts. A
 * layout id is first mapped to a local constant, then the root view's tag is checked against an
 * expected string, and the binding is built only on a match. Ids not known here give null or 0,
 * and collectDependencies lists further mappers that can be asked. The lookup tables are filled
 * once in static blocks and only read afterwards.
 */
package com.ms.app_reception;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.app_reception.databinding.QiYuMessageBindingImpl;
import com.ms.app_reception.databinding.ReceptionChatVerifiedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_QIYUMESSAGE = 1;

  private static final int LAYOUT_RECEPTIONCHATVERIFIED = 2;

  /**
   * Maps a layout resource id to LAYOUT_QIYUMESSAGE or LAYOUT_RECEPTIONCHATVERIFIED.
   * SparseIntArray.get yields 0 for unknown ids, so the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qi_yu_message, LAYOUT_QIYUMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reception_chat_verified, LAYOUT_RECEPTIONCHATVERIFIED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of the two here, and the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant the view came from, so a missing tag is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QIYUMESSAGE: {
          // Only the variant tagged with the _0 suffix is accepted. A view with the same layout id
          // but another tag, such as layout/qi_yu_message_1, throws.
          if ("layout/qi_yu_message_0".equals(tag)) {
            return new QiYuMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qi_yu_message is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEPTIONCHATVERIFIED: {
          if ("layout/reception_chat_verified_0".equals(tag)) {
            return new ReceptionChatVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reception_chat_verified is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array. Otherwise this form only checks that the first view
    // has a tag and then returns null in every path, so neither layout is built from a view array.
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

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check: layout/qi_yu_message_0 gives R.layout.qi_yu_message, while
    // null or any other tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, so 0 gives _all and every other id gives null from the
    // SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the base adapters mapper and three mappers from other packages, so layouts this
    // class answers with null can be resolved by them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ff.router.DataBinderMapperImpl());
    result.add(new com.kb.common.DataBinderMapperImpl());
    result.add(new com.lanmeto.router_center.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/qi_yu_message_0", com.ms.app_reception.R.layout.qi_yu_message);
      sKeys.put("layout/reception_chat_verified_0", com.ms.app_reception.R.layout.reception_chat_verified);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
