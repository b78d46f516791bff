/*
 * Maps this module's layout resource ids and view tags to concrete generated bindings for the
 * data-binding runtime. getDataBinder turns an R.layout id into a small private constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before constructing the matching
 * binding class; getLayoutId goes the other way, from tag string to resource id.
 * convertBrIdToString names local variable ids, and collectDependencies returns the mappers of
 * other modules for the runtime to consult as well.
 */
package com.ms.app_wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.app_wallet.databinding.FundListBindingImpl;
import com.ms.app_wallet.databinding.WalletActivityHomeBindingImpl;
import com.ms.app_wallet.databinding.WalletActivityTixianBindingImpl;
import com.ms.app_wallet.databinding.WalletCaptionHelpBindingImpl;
import com.ms.app_wallet.databinding.WalletCaptionInputBindingImpl;
import com.ms.app_wallet.databinding.WalletChangebindDialogBindingImpl;
import com.ms.app_wallet.databinding.WalletWithdrawConfirmDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean a
   * layout that is not from this module.
   */
  private static final int LAYOUT_FUNDLIST = 1;

  private static final int LAYOUT_WALLETACTIVITYHOME = 2;

  private static final int LAYOUT_WALLETACTIVITYTIXIAN = 3;

  private static final int LAYOUT_WALLETCAPTIONHELP = 4;

  private static final int LAYOUT_WALLETCAPTIONINPUT = 5;

  private static final int LAYOUT_WALLETCHANGEBINDDIALOG = 6;

  private static final int LAYOUT_WALLETWITHDRAWCONFIRMDIALOG = 7;

  /**
   * Capacity 7 matches the seven layouts put below; the table is filled once in the static
   * initializer and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fund_list, LAYOUT_FUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity_home, LAYOUT_WALLETACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity_tixian, LAYOUT_WALLETACTIVITYTIXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_caption_help, LAYOUT_WALLETCAPTIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_caption_input, LAYOUT_WALLETCAPTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_changebind_dialog, LAYOUT_WALLETCHANGEBINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_confirm_dialog, LAYOUT_WALLETWITHDRAWCONFIRMDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get returns 0, the guard fails and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws instead of returning null, so a missing tag is never treated the same as
      // an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUNDLIST: {
          // The tag must match exactly, including the _0 suffix; calling equals on the literal
          // accepts a tag of any object type without a cast.
          if ("layout/fund_list_0".equals(tag)) {
            return new FundListBindingImpl(component, view);
          }
          // A tag naming another layout reaches this line and throws, with both the expected
          // layout and the received tag in the message.
          throw new IllegalArgumentException("The tag for fund_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETACTIVITYHOME: {
          if ("layout/wallet_activity_home_0".equals(tag)) {
            return new WalletActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETACTIVITYTIXIAN: {
          if ("layout/wallet_activity_tixian_0".equals(tag)) {
            return new WalletActivityTixianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_activity_tixian is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETCAPTIONHELP: {
          if ("layout/wallet_caption_help_0".equals(tag)) {
            return new WalletCaptionHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_caption_help is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETCAPTIONINPUT: {
          if ("layout/wallet_caption_input_0".equals(tag)) {
            return new WalletCaptionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_caption_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETCHANGEBINDDIALOG: {
          if ("layout/wallet_changebind_dialog_0".equals(tag)) {
            return new WalletChangebindDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_changebind_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWITHDRAWCONFIRMDIALOG: {
          if ("layout/wallet_withdraw_confirm_dialog_0".equals(tag)) {
            return new WalletWithdrawConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_confirm_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every listed id either
    // returns a binding or throws in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case here builds a binding from several views, so
      // after the check even a known layout falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null, which is turned into 0 instead of being unboxed into a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids absent from InnerBrLookup return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ff.router.DataBinderMapperImpl());
    result.add(new com.kb.common.DataBinderMapperImpl());
    result.add(new com.lanmeto.router_center.DataBinderMapperImpl());
    result.add(new com.weldabex.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is built only when sKeys is first accessed, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds local ids 0 to 2, which are separate from the larger numbers in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "tiXianViewModel");
      sKeys.put(2, "walletViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares, so a tag that resolves here also
     * passes the tag check there for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fund_list_0", com.ms.app_wallet.R.layout.fund_list);
      sKeys.put("layout/wallet_activity_home_0", com.ms.app_wallet.R.layout.wallet_activity_home);
      sKeys.put("layout/wallet_activity_tixian_0", com.ms.app_wallet.R.layout.wallet_activity_tixian);
      sKeys.put("layout/wallet_caption_help_0", com.ms.app_wallet.R.layout.wallet_caption_help);
      sKeys.put("layout/wallet_caption_input_0", com.ms.app_wallet.R.layout.wallet_caption_input);
      sKeys.put("layout/wallet_changebind_dialog_0", com.ms.app_wallet.R.layout.wallet_changebind_dialog);
      sKeys.put("layout/wallet_withdraw_confirm_dialog_0", com.ms.app_wallet.R.layout.wallet_withdraw_confirm_dialog);
    }
  }
}
