/*
 * Resolves the login module's layouts to their binding classes in two steps:
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local constant from 1 to 9, then
 * getDataBinder switches on that constant, checks the root view's tag and constructs the matching
 * binding. getLayoutId runs the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup. The static block, the switch and InnerLayoutIdLookup must list the same
 * nine layouts with the same tag strings, or a layout resolves one way but not the other.
 * collectDependencies lists four further mappers.
 */
package com.weldabex.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.databinding.LoginBindingInvitationBindingImpl;
import com.weldabex.login.databinding.LoginBindingPhoneBindingImpl;
import com.weldabex.login.databinding.LoginCloseAccountingBindingImpl;
import com.weldabex.login.databinding.LoginCompleteMaterialBindingImpl;
import com.weldabex.login.databinding.LoginConfirmLoginBindingImpl;
import com.weldabex.login.databinding.LoginDemoBindingImpl;
import com.weldabex.login.databinding.LoginOneLoginBindingImpl;
import com.weldabex.login.databinding.LoginOtherPhoneBindingImpl;
import com.weldabex.login.databinding.LoginPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * always means the layout is not one of this module's.
   */
  private static final int LAYOUT_LOGINBINDINGINVITATION = 1;

  private static final int LAYOUT_LOGINBINDINGPHONE = 2;

  private static final int LAYOUT_LOGINCLOSEACCOUNTING = 3;

  private static final int LAYOUT_LOGINCOMPLETEMATERIAL = 4;

  private static final int LAYOUT_LOGINCONFIRMLOGIN = 5;

  private static final int LAYOUT_LOGINDEMO = 6;

  private static final int LAYOUT_LOGINONELOGIN = 7;

  private static final int LAYOUT_LOGINOTHERPHONE = 8;

  private static final int LAYOUT_LOGINPHONE = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each put needs a matching case in getDataBinder; a layout mapped here without a case gets a
    // positive local id, passes the null-tag check, matches no case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_binding_invitation, LAYOUT_LOGINBINDINGINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_binding_phone, LAYOUT_LOGINBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_close_accounting, LAYOUT_LOGINCLOSEACCOUNTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_complete_material, LAYOUT_LOGINCOMPLETEMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_confirm_login, LAYOUT_LOGINCONFIRMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_demo, LAYOUT_LOGINDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_one_login, LAYOUT_LOGINONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_other_phone, LAYOUT_LOGINOTHERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_phone, LAYOUT_LOGINPHONE);
  }

  /**
   * Returns null for layouts outside this module, and throws when a known layout's root view has a
   * missing or unexpected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.login_phone looks up to 9 and reaches the LAYOUT_LOGINPHONE case,
    // while any id not put in the static block looks up to 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, so views of other layouts need not carry
      // one for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINBINDINGINVITATION: {
          // Only the exact string with the _0 suffix is accepted; a view tagged
          // "layout/login_phone_0" but passed with this layout id throws IllegalArgumentException
          // quoting the received tag.
          if ("layout/login_binding_invitation_0".equals(tag)) {
            return new LoginBindingInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_binding_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINBINDINGPHONE: {
          if ("layout/login_binding_phone_0".equals(tag)) {
            return new LoginBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINCLOSEACCOUNTING: {
          if ("layout/login_close_accounting_0".equals(tag)) {
            return new LoginCloseAccountingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_close_accounting is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINCOMPLETEMATERIAL: {
          if ("layout/login_complete_material_0".equals(tag)) {
            return new LoginCompleteMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_complete_material is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINCONFIRMLOGIN: {
          if ("layout/login_confirm_login_0".equals(tag)) {
            return new LoginConfirmLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_confirm_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDEMO: {
          if ("layout/login_demo_0".equals(tag)) {
            return new LoginDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINONELOGIN: {
          if ("layout/login_one_login_0".equals(tag)) {
            return new LoginOneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_one_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINOTHERPHONE: {
          if ("layout/login_other_phone_0".equals(tag)) {
            return new LoginOtherPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_other_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPHONE: {
          if ("layout/login_phone_0".equals(tag)) {
            return new LoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_phone is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: null or empty views give null, and for this module's layouts only the
   * first view's tag is checked for null; no layout here builds a binding from several roots, so
   * every other path returns null too.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Null and unrecognised tags both give 0, the same not-found value INTERNAL_LAYOUT_ID_LOOKUP
   * uses; "layout/login_demo_0", for example, gives R.layout.login_demo.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name; SparseArray.get returns null for any other, so BR.walletViewModel (17)
   * converts to null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of four new mapper instances on every call, the base adapters mapper first
   * and then three other modules' mappers in the order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ff.router.DataBinderMapperImpl());
    result.add(new com.kb.common.DataBinderMapperImpl());
    result.add(new com.lanmeto.router_center.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only on first read, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each "layout/..._0" string maps to the R.layout id
   * whose case accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/login_binding_invitation_0", com.weldabex.login.R.layout.login_binding_invitation);
      sKeys.put("layout/login_binding_phone_0", com.weldabex.login.R.layout.login_binding_phone);
      sKeys.put("layout/login_close_accounting_0", com.weldabex.login.R.layout.login_close_accounting);
      sKeys.put("layout/login_complete_material_0", com.weldabex.login.R.layout.login_complete_material);
      sKeys.put("layout/login_confirm_login_0", com.weldabex.login.R.layout.login_confirm_login);
      sKeys.put("layout/login_demo_0", com.weldabex.login.R.layout.login_demo);
      sKeys.put("layout/login_one_login_0", com.weldabex.login.R.layout.login_one_login);
      sKeys.put("layout/login_other_phone_0", com.weldabex.login.R.layout.login_other_phone);
      sKeys.put("layout/login_phone_0", com.weldabex.login.R.layout.login_phone);
    }
  }
}
