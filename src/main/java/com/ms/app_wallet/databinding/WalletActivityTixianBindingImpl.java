/*
 * Binds the wallet_activity_tixian views to a TiXianViewModel: tvMoney shows " ¥ " followed by the
 * wallet bean's balance, and tvWeixinStatus shows the account status string. A change to either
 * observable field, a new view model or a full refresh sets one bit in mDirtyFlags (0x1, 0x2, 0x4
 * and 0x8 in that order) and leads to a rebind. executeBindings takes and clears the bits and
 * rewrites only the text whose mask they hit. No click listeners are installed here.
 */
package com.ms.app_wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.app_wallet.BR;
import com.ms.app_wallet.R;

public class WalletActivityTixianBindingImpl extends WalletActivityTixianBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids go to slots 3 to 11 of the 12-slot array from mapBindings, matching the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.layout_account, 5);
        sViewsWithIds.put(R.id.iv_weixin_icon, 6);
        sViewsWithIds.put(R.id.tv_weixin_name, 7);
        sViewsWithIds.put(R.id.course_task_layout, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.ll_money_info, 10);
        sViewsWithIds.put(R.id.tv_tixian, 11);
    }
    /**
     * Root layout; its tag is cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletActivityTixianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WalletActivityTixianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields are watched, with slot ids 0 (wallet info) and 1 (status string).
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.ms.baselib.widget.title.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoney.setTag(null);
        // tvMoney and tvWeixinStatus are the two views that get bound text, so their tags are
        // cleared along with the root's.
        this.tvWeixinStatus.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so it forces a full rewrite and replaces any
                // pending bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.tiXianViewModel is handled; other ids return false and change nothing.
        if (BR.tiXianViewModel == variableId) {
            setTiXianViewModel((com.ms.app_wallet.view_model.TiXianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTiXianViewModel(@Nullable com.ms.app_wallet.view_model.TiXianViewModel TiXianViewModel) {
        this.mTiXianViewModel = TiXianViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model re-reads both fields and moves both
            // registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tiXianViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is wallet info, slot 1 the status string; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTiXianViewModelWalletInfo((androidx.databinding.ObservableField<com.ms.app_wallet.entry.WalletDetailBean>) object, fieldId);
            case 1 :
                return onChangeTiXianViewModelBindAccountStatusString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTiXianViewModelWalletInfo(androidx.databinding.ObservableField<com.ms.app_wallet.entry.WalletDetailBean> TiXianViewModelWalletInfo, int fieldId) {
        // Only a BR._all notification sets 0x1 and returns true, so a rebind follows; other
        // property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTiXianViewModelBindAccountStatusString(androidx.databinding.ObservableField<java.lang.String> TiXianViewModelBindAccountStatusString, int fieldId) {
        // Same rule, setting 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under the lock, so changes arriving during the pass lead to a
        // later one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String walletDetailBalance = null;
        java.lang.String javaLangStringMoney = null;
        java.lang.String bindingSourceString = null;
        androidx.databinding.ObservableField<com.ms.app_wallet.entry.WalletDetailBean> WalletViewModelWalletInfo = null;
        com.ms.app_wallet.view_model.TiXianViewModel tiXianViewModel = mTiXianViewModel;
        androidx.databinding.ObservableField<java.lang.String> WalletViewModelBindAccountStatusString = null;
        com.ms.app_wallet.entry.WalletDetailBean WalletViewModelWalletInfoGet = null;
        java.lang.String walletViewModelBindAccountStatusStringGet = null;

        // 0xf covers all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is wallet info changed (0x1), new model (0x4) or full refresh (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (tiXianViewModel != null) {
                        // read TiXianViewModel.walletInfo
                        WalletViewModelWalletInfo = tiXianViewModel.getWalletInfo();
                    }
                    // Called even for null, so a replaced model's field stops triggering rebinds.
                    updateRegistration(0, WalletViewModelWalletInfo);


                    if (WalletViewModelWalletInfo != null) {
                        // read TiXianViewModel.walletInfo.get()
                        WalletViewModelWalletInfoGet = WalletViewModelWalletInfo.get();
                    }


                    // Only balance is read here, whereas the home screen shows totalBalance in its
                    // tvMoney.
                    if (WalletViewModelWalletInfoGet != null) {
                        // read TiXianViewModel.walletInfo.get().balance
                        walletDetailBalance = WalletViewModelWalletInfoGet.balance;
                    }


                    // read (" ¥ ") + (TiXianViewModel.walletInfo.get().balance)
                    javaLangStringMoney = (" ¥ ") + (walletDetailBalance);
            }

            // 0xe is status string changed (0x2), new model or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (tiXianViewModel != null) {
                        // read TiXianViewModel.bindAccountStatusString
                        WalletViewModelBindAccountStatusString = tiXianViewModel.getBindAccountStatusString();
                    }
                    // Slot 1 matches case 1 of onFieldChange.
                    updateRegistration(1, WalletViewModelBindAccountStatusString);


                    if (WalletViewModelBindAccountStatusString != null) {
                        // read TiXianViewModel.bindAccountStatusString.get()
                        walletViewModelBindAccountStatusStringGet = WalletViewModelBindAccountStatusString.get();
                    }


                    // read TiXianViewModel.bindAccountStatusString.get()
                    bindingSourceString = walletViewModelBindAccountStatusStringGet;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // tvMoney gets " ¥ " plus balance: "8.00" gives " ¥ 8.00", and with no model or bean
            // it reads " ¥ null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, javaLangStringMoney);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or no field, the status text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeixinStatus, bindingSourceString);
        }
    }
    /**
     * Starts all ones, so a pass is pending before invalidateAll narrows the bits to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
