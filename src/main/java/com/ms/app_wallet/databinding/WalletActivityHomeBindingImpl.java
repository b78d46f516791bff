/*
 * Keeps the wallet home screen's views in step with a WalletViewModel. setWalletViewModel and the
 * three observable-field callbacks each set a bit in mDirtyFlags and lead to a rebind.
 * executeBindings then reads the view model and writes balances, incomes, the account status text
 * and its colour into the views. Each bit stands for one source (0x1 wallet info, 0x2 bound flag,
 * 0x4 status string, 0x8 new view model, 0x10 full refresh), and a view is rewritten only when its
 * mask overlaps the bits taken. Taps on the account row and on tvTixian arrive through two
 * numbered callbacks and go to the view model when one is set.
 */
package com.ms.app_wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_wallet.BR;
import com.ms.app_wallet.R;

/**
 * Acts as the Listener for both click objects made in the constructor: each is given this object
 * and an id, 1 or 2, which are the cases _internalCallbackOnClick switches on.
 */
public class WalletActivityHomeBindingImpl extends WalletActivityHomeBinding implements com.ms.app_wallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts each view with an id at a fixed slot, 9 to 19, of the array that mapBindings fills;
        // the private constructor casts those slots to view types, so the numbers here and those
        // casts must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.course_task_layout, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.ll_money_info, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.tv_month_income, 15);
        sViewsWithIds.put(R.id.tv_total_income, 16);
        sViewsWithIds.put(R.id.cardView2, 17);
        sViewsWithIds.put(R.id.iv_weixin_icon, 18);
        sViewsWithIds.put(R.id.tv_weixin_name, 19);
    }
    /**
     * Root layout; its tag is cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the wallet bean's balance in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the wallet bean's freezeAmount in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Row that gets mCallback1 as its click listener, so a tap calls bindWX.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Click listener for tvTixian; a tap reaches _internalCallbackOnClick with id 2 and calls
     * toWithdrawal.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listener for mboundView6, reaching _internalCallbackOnClick with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WalletActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and returns a 20-slot array of views that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WalletActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable fields watched; the ids 0, 1 and 2 passed to
        // updateRegistration and switched on in onFieldChange must stay below it.
        super(bindingComponent, root, 3
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ms.baselib.widget.title.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags of the root and of the views that get bound values or listeners are cleared once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvMoney.setTag(null);
        this.tvMonthIncomeData.setTag(null);
        this.tvTixian.setTag(null);
        this.tvTotalIncomeData.setTag(null);
        this.tvWeixinStatus.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Both listeners must exist before the first executeBindings, whose 0x10 pass sets them on
        // the views.
        mCallback2 = new com.ms.app_wallet.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ms.app_wallet.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh, so the first pass reads every source and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // contains, so the next pass rewrites all views and reinstalls the listeners.
                mDirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the all-ones starting value also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.walletViewModel is accepted; other ids return false and leave the binding
        // unchanged, while a value of another type fails the cast with ClassCastException.
        if (BR.walletViewModel == variableId) {
            setWalletViewModel((com.ms.app_wallet.view_model.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletViewModel(@Nullable com.ms.app_wallet.view_model.WalletViewModel WalletViewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // model.
        this.mWalletViewModel = WalletViewModel;
        synchronized(this) {
            // 0x8 lies in the masks 0x19, 0x1a and 0x1c, so every text, the colour and all three
            // registrations are redone for the new model; the click listeners (mask 0x10 alone)
            // stay as they are, since they read mWalletViewModel when tapped.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's walletViewModel property that it changed.
        notifyPropertyChanged(BR.walletViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 wallet info, 1 bound flag, 2
        // status string; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletViewModelWalletInfo((androidx.databinding.ObservableField<com.ms.app_wallet.entry.WalletDetailBean>) object, fieldId);
            case 1 :
                return onChangeWalletViewModelAccountbinded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeWalletViewModelBindAccountStatusString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletViewModelWalletInfo(androidx.databinding.ObservableField<com.ms.app_wallet.entry.WalletDetailBean> WalletViewModelWalletInfo, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which tells the base
        // class a rebind is needed; any other property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletViewModelAccountbinded(androidx.databinding.ObservableField<java.lang.Boolean> WalletViewModelAccountbinded, int fieldId) {
        // Same rule as above, setting bit 0x2 for the bound flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletViewModelBindAccountStatusString(androidx.databinding.ObservableField<java.lang.String> WalletViewModelBindAccountStatusString, int fieldId) {
        // Same rule, setting bit 0x4 for the status string.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that lands during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMoney = null;
        java.lang.String walletDetailBalance = null;
        java.lang.String walletDetailFreezeAmount = null;
        java.lang.String walletDetailCurrentMonthIncome = null;
        androidx.databinding.ObservableField<com.ms.app_wallet.entry.WalletDetailBean> WalletViewModelWalletInfo = null;
        java.lang.String walletDetailTotalBalance = null;
        java.lang.String walletDetailTotalIncome = null;
        int weixinStatusTextColor = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> WalletViewModelAccountbinded = null;
        com.ms.app_wallet.view_model.WalletViewModel walletViewModel = mWalletViewModel;
        com.ms.app_wallet.entry.WalletDetailBean walletInfoGetValue = null;
        java.lang.String walletViewModelBindAccountStatusStringGet = null;
        boolean walletViewModelAccountbindedGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> WalletViewModelBindAccountStatusString = null;

        // 0x1f covers all five bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is wallet info changed (0x1), new view model (0x8) or full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (walletViewModel != null) {
                        // read WalletViewModel.walletInfo
                        WalletViewModelWalletInfo = walletViewModel.getWalletInfo();
                    }
                    // Called even when the field is null: it moves the slot-0 listener to the
                    // current field or drops it, so a replaced view model's old field no longer
                    // triggers rebinds.
                    updateRegistration(0, WalletViewModelWalletInfo);


                    if (WalletViewModelWalletInfo != null) {
                        // read WalletViewModel.walletInfo.get()
                        walletInfoGetValue = WalletViewModelWalletInfo.get();
                    }


                    // With no view model or no bean, all five strings stay null and are written to
                    // the views as null.
                    if (walletInfoGetValue != null) {
                        // read WalletViewModel.walletInfo.get().currentMonthIncome
                        walletDetailCurrentMonthIncome = walletInfoGetValue.currentMonthIncome;
                        // read WalletViewModel.walletInfo.get().balance
                        walletDetailBalance = walletInfoGetValue.balance;
                        // read WalletViewModel.walletInfo.get().totalBalance
                        walletDetailTotalBalance = walletInfoGetValue.totalBalance;
                        // read WalletViewModel.walletInfo.get().freezeAmount
                        walletDetailFreezeAmount = walletInfoGetValue.freezeAmount;
                        // read WalletViewModel.walletInfo.get().totalIncome
                        walletDetailTotalIncome = walletInfoGetValue.totalIncome;
                    }


                    // read (" ¥ ") + (WalletViewModel.walletInfo.get().totalBalance)
                    javaLangStringMoney = (" ¥ ") + (walletDetailTotalBalance);
            }

            // 0x1a is bound flag changed (0x2), new view model or full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (walletViewModel != null) {
                        // read WalletViewModel.accountbinded
                        WalletViewModelAccountbinded = walletViewModel.getAccountbinded();
                    }
                    updateRegistration(1, WalletViewModelAccountbinded);


                    // safeUnbox turns a null Boolean into false, so an unset flag counts as not
                    // bound.
                    if (WalletViewModelAccountbinded != null) {
                        // read WalletViewModel.accountbinded.get()
                        walletViewModelAccountbindedGetValue = ViewDataBinding.safeUnbox(WalletViewModelAccountbinded.get());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(walletViewModelAccountbindedGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read WalletViewModel.accountbinded.get() ? my_color_C9CBD5 : text_black
                    weixinStatusTextColor = ((walletViewModelAccountbindedGetValue) ? (getColorFromResource(tvWeixinStatus, com.lanmeto.res.R.color.my_color_C9CBD5)) : (getColorFromResource(tvWeixinStatus, com.lanmeto.res.R.color.text_black)));
            }
            // 0x1c is status string changed (0x4), new view model or full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (walletViewModel != null) {
                        // read WalletViewModel.bindAccountStatusString
                        WalletViewModelBindAccountStatusString = walletViewModel.getBindAccountStatusString();
                    }
                    // Registers the status-string field in slot 2, matching case 2 of
                    // onFieldChange.
                    updateRegistration(2, WalletViewModelBindAccountStatusString);


                    if (WalletViewModelBindAccountStatusString != null) {
                        // read WalletViewModel.bindAccountStatusString.get()
                        walletViewModelBindAccountStatusStringGet = WalletViewModelBindAccountStatusString.get();
                    }
            }
        }
        // The five wallet texts share one mask, so they are rewritten together from the same bean.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, walletDetailBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, walletDetailFreezeAmount);
            // tvMoney shows " ¥ " before totalBalance: "12.50" gives " ¥ 12.50", and a missing
            // bean gives " ¥ null" through string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, javaLangStringMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthIncomeData, walletDetailCurrentMonthIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalIncomeData, walletDetailTotalIncome);
        }
        // Listeners are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView6.setOnClickListener(mCallback1);
            this.tvTixian.setOnClickListener(mCallback2);
        }
        // Text and colour have separate masks, so a status-string change alone leaves the colour
        // as it was.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeixinStatus, walletViewModelBindAccountStatusStringGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Colour chosen in the bound-flag block: my_color_C9CBD5 when the flag is true,
            // text_black when it is false or unset, each resolved through tvWeixinStatus.
            this.tvWeixinStatus.setTextColor(weixinStatusTextColor);
        }
    }
    // 1: account row (bind WeChat), 2: withdrawal button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mWalletViewModel at tap time, so taps go to the current model, and a tap
        // with no model set does nothing.
        switch(sourceId) {
            case 1: {
                com.ms.app_wallet.view_model.WalletViewModel walletViewModel = mWalletViewModel;
                // walletViewModel != null
                boolean javaLangObjectNull = false;



                javaLangObjectNull = (walletViewModel) != (null);
                if (javaLangObjectNull) {



                    walletViewModel.bindWX();
                }
                break;
            }
            case 2: {
                com.ms.app_wallet.view_model.WalletViewModel walletViewModel = mWalletViewModel;
                // walletViewModel != null
                boolean javaLangObjectNull = false;



                javaLangObjectNull = (walletViewModel) != (null);
                if (javaLangObjectNull) {



                    walletViewModel.toWithdrawal();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the bits to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
