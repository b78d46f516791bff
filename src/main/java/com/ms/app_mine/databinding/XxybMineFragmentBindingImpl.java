package com.ms.app_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanmeto.router_center.databinding.Binding_CommonAdapter;
import com.ms.app_mine.BR;
import com.ms.app_mine.R;
import com.ms.app_mine.generated.callback.OnClickListener;
import com.ms.app_mine.view_model.XxybMineViewModel;
import com.ms.basewidget.refresh.MSRefreshLayout;

/**
 * Binds XxybMineViewModel to the mine screen. Login state toggles two panels, the nickname fills the
 * user name, and three clicks are forwarded to the view model.
 */
public class XxybMineFragmentBindingImpl extends XxybMineFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 5–11 of the bindings array. Slots 0–4 are the root and the
        // tagged views, found by tag. Both ranges depend on the size of 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_mine_status, 5);
        sViewsWithIds.put(R.id.mine_iv_head, 6);
        sViewsWithIds.put(R.id.mine_tv_user_tag, 7);
        sViewsWithIds.put(R.id.default_icon, 8);
        sViewsWithIds.put(R.id.mine_tv_toLogin, 9);
        sViewsWithIds.put(R.id.tv_mine_user_welcome, 10);
        sViewsWithIds.put(R.id.rv_mine_menu, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // dirty flags: 0x1 isLogin, 0x2 nickName, 0x4 XxybMineViewModel, 0x8 initial binding
    private long mDirtyFlags = -1L;

    public XxybMineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private XxybMineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields. Slot 0 is isLogin and slot 1 is nickName, matching
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (ShapeableImageView) bindings[8]
            , (ShapeableImageView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (MSRefreshLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[10]
            , (View) bindings[5]
            );
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mineTvUserName.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces the first full pass, which also attaches the click listeners. It
                // satisfies the 0xf, 0xd and 0xe checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.XxybMineViewModel == variableId) {
            setXxybMineViewModel((XxybMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXxybMineViewModel(@Nullable XxybMineViewModel XxybMineViewModel) {
        this.mXxybMineViewModel = XxybMineViewModel;
        // 0x4 re-runs both the isLogin (0xd) and nickName (0xe) branches, so the fields of a
        // replaced view model are re-read and re-registered.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.XxybMineViewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXxybMineViewModelIsLogin((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeXxybMineViewModelNickName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeXxybMineViewModelIsLogin(ObservableField<Boolean> XxybMineViewModelIsLogin, int fieldId) {
        // Only whole-field notifications mark the field dirty. Any other fieldId is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXxybMineViewModelNickName(ObservableField<String> XxybMineViewModelNickName, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change arriving during this pass
        // sets new flags and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        XxybMineViewModel xxybMineViewModel = mXxybMineViewModel;
        boolean xxybMineViewModelIsLoginGet = false;
        boolean notXxybMineViewModelIsLoginGet = false;
        String xxybMineViewModelNickNameGet = null;

        // 0xf = isLogin (0x1) | nickName (0x2) | view model (0x4) | initial (0x8).
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> xxybMineViewModelIsLogin = null;
                if (xxybMineViewModel != null) {
                    xxybMineViewModelIsLogin = xxybMineViewModel.isLogin();
                }
                // Moves observation to the current field and off a replaced one. A null field
                // drops observation.
                updateRegistration(0, xxybMineViewModelIsLogin);

                Boolean xxybMineViewModelIsLoginValue = null;
                if (xxybMineViewModelIsLogin != null) {
                    xxybMineViewModelIsLoginValue = xxybMineViewModelIsLogin.get();
                }
                // A null view model, field or value unboxes to false, so the logged-out panel
                // shows.
                xxybMineViewModelIsLoginGet = ViewDataBinding.safeUnbox(xxybMineViewModelIsLoginValue);
                notXxybMineViewModelIsLoginGet = !xxybMineViewModelIsLoginGet;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> xxybMineViewModelNickName = null;
                if (xxybMineViewModel != null) {
                    xxybMineViewModelNickName = xxybMineViewModel.getNickName();
                }
                updateRegistration(1, xxybMineViewModelNickName);

                if (xxybMineViewModelNickName != null) {
                    xxybMineViewModelNickNameGet = xxybMineViewModelNickName.get();
                }
            }
        }
        // Listeners are attached once. They read mXxybMineViewModel at click time, so swapping the
        // view model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Exactly one panel is visible: mboundView2 when logged in, mboundView4 otherwise.
            Binding_CommonAdapter.goneUnless(this.mboundView2, xxybMineViewModelIsLoginGet);
            Binding_CommonAdapter.goneUnless(this.mboundView4, notXxybMineViewModelIsLoginGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mineTvUserName, xxybMineViewModelNickNameGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks made while no view model is set are dropped.
        switch (sourceId) {
            case 3: {
                XxybMineViewModel xxybMineViewModel = mXxybMineViewModel;
                if (xxybMineViewModel != null) {
                    xxybMineViewModel.onUnLoginClick();
                }
                break;
            }
            case 1: {
                XxybMineViewModel xxybMineViewModel = mXxybMineViewModel;
                if (xxybMineViewModel != null) {
                    xxybMineViewModel.onClickSetting();
                }
                break;
            }
            case 2: {
                XxybMineViewModel xxybMineViewModel = mXxybMineViewModel;
                if (xxybMineViewModel != null) {
                    xxybMineViewModel.onLoginedClick();
                }
                break;
            }
        }
    }
}
