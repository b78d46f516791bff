/*
 * Abstract binding for the wallet home layout, holding typed references to sixteen id'd views and
 * one bindable WalletViewModel. setWalletViewModel is left to the concrete binding, and the getter
 * only returns the protected field, which stays null until something assigns it. The factories
 * follow the same pattern as the other bindings: short overloads fill in DataBindingUtil's default
 * component and delegate to ViewDataBinding with R.layout.wallet_activity_home.
 */
package com.ms.app_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ms.app_wallet.R;
import com.ms.app_wallet.view_model.WalletViewModel;
import com.ms.baselib.widget.title.TitleBar;

public abstract class WalletActivityHomeBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final MaterialCardView cardView2;

  public final ConstraintLayout courseTaskLayout;

  public final ImageView ivWeixinIcon;

  public final View line;

  public final LinearLayout llMoneyInfo;

  /**
   * This TitleBar comes from com.ms.baselib.widget.title, not the com.ms.baselib.widget TitleBar
   * used by FundListBinding, so the two types are not interchangeable.
   */
  public final TitleBar titleBar;

  public final TextView tvMoney;

  public final TextView tvMonthIncome;

  public final TextView tvMonthIncomeData;

  public final TextView tvName;

  public final TextView tvTixian;

  public final TextView tvTotalIncome;

  public final TextView tvTotalIncomeData;

  public final TextView tvWeixinName;

  public final TextView tvWeixinStatus;

  @Bindable
  protected WalletViewModel mWalletViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected WalletActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MaterialCardView cardView2, ConstraintLayout courseTaskLayout,
      ImageView ivWeixinIcon, View line, LinearLayout llMoneyInfo, TitleBar titleBar,
      TextView tvMoney, TextView tvMonthIncome, TextView tvMonthIncomeData, TextView tvName,
      TextView tvTixian, TextView tvTotalIncome, TextView tvTotalIncomeData, TextView tvWeixinName,
      TextView tvWeixinStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.courseTaskLayout = courseTaskLayout;
    this.ivWeixinIcon = ivWeixinIcon;
    this.line = line;
    this.llMoneyInfo = llMoneyInfo;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvMonthIncome = tvMonthIncome;
    this.tvMonthIncomeData = tvMonthIncomeData;
    this.tvName = tvName;
    this.tvTixian = tvTixian;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeData = tvTotalIncomeData;
    this.tvWeixinName = tvWeixinName;
    this.tvWeixinStatus = tvWeixinStatus;
  }

  /**
   * Abstract here, so what storing a model does is defined by the concrete binding.
   */
  public abstract void setWalletViewModel(WalletViewModel model);

  public WalletViewModel getWalletViewModel() {
    return mWalletViewModel;
  }

  public static WalletActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With a null root, attachToRoot has no effect and the inflated view stays unattached.
    return ViewDataBinding.<WalletActivityHomeBinding>inflateInternal(inflater, R.layout.wallet_activity_home, root, attachToRoot, component);
  }

  public static WalletActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletActivityHomeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WalletActivityHomeBinding>inflateInternal(inflater, R.layout.wallet_activity_home, null, false, component);
  }

  public static WalletActivityHomeBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletActivityHomeBinding bind(View view, Object component) {
    // The cast holds because this module's mapper builds WalletActivityHomeBindingImpl, a
    // subclass, only for the tag layout/wallet_activity_home_0 and throws for any other tag.
    return (WalletActivityHomeBinding)bind(component, view, R.layout.wallet_activity_home);
  }
}
