/*
 * Connects a profile-style screen layout to a JcktMineViewModel: it keeps a bit mask of what has
 * changed, updates only the affected text and visibility on each binding pass, and forwards taps
 * to the view model. Setting the view model, or a change reported by one of its three observable
 * fields (nickName, haveFixedMenu, isLogin), sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the mask, re-reads only the flagged fields, re-subscribes
 * to them and pushes their values into the views. Click listeners are attached only on a pass that
 * follows invalidateAll, and every read or write of mDirtyFlags is synchronized on this instance.
 */
package com.ms.app_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.app_mine.BR;
import com.ms.app_mine.R;

public class JcktMineFragmentBindingImpl extends JcktMineFragmentBinding implements com.ms.app_mine.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views found by id rather than by tag; slots
     * 6 to 13 are filled this way, while slots 0 to 5 are the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_mine_status, 6);
        sViewsWithIds.put(R.id.mine_iv_head, 7);
        sViewsWithIds.put(R.id.mine_iv_user_info, 8);
        sViewsWithIds.put(R.id.default_icon, 9);
        sViewsWithIds.put(R.id.mine_tv_toLogin, 10);
        sViewsWithIds.put(R.id.mine_iv_toLogin, 11);
        sViewsWithIds.put(R.id.rv_mine_fixed_menu, 12);
        sViewsWithIds.put(R.id.rv_mine_menu, 13);
    }
    // views
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    /**
     * Container whose click goes to onLoginedClick and whose visibility follows isLogin;
     * mboundView1 above only carries the settings click.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Container whose click goes to onUnLoginClick and whose visibility follows the negation of
     * isLogin, so it always receives the opposite value to mboundView2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Container whose visibility follows haveFixedMenu; it gets no click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: mCallback4 is
     * id 1 on mboundView1 (onClickSetting), mCallback5 is id 2 on mboundView2 (onLoginedClick),
     * and mCallback6 is id 3 on mboundView4 (onUnLoginClick).
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the view tree under root and fills a 14-slot array, indices 0 to 13, which
     * covers the highest index used in sViewsWithIds.
     */
    public JcktMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private JcktMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // onFieldChange and updateRegistration; the bindings entries are cast in the order of the
        // base constructor's parameters, not in index order.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.ms.basewidget.refresh.MSRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[6]
            );
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        // Clearing the tag frees the view's tag once the view has been located; the other tagged
        // views below get the same treatment.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mineTvUserName.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ms.app_mine.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ms.app_mine.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.ms.app_mine.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass; without it the views would show no values and no click
        // listener would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, replacing the all-ones starting value; every mask tested in
                // executeBindings includes bit 4, so this one bit makes the next pass recompute
                // everything and attach the listeners.
                mDirtyFlags = 0b10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no nested bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false and stores nothing, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.JcktMineViewModel == variableId) {
            setJcktMineViewModel((com.ms.app_mine.view_model.JcktMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 3 is part of all three field masks, so a new view model, null included, makes the next
     * pass re-read nickName, haveFixedMenu and isLogin and move their observers to the new fields.
     */
    public void setJcktMineViewModel(@Nullable com.ms.app_mine.view_model.JcktMineViewModel JcktMineViewModel) {
        this.mJcktMineViewModel = JcktMineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b1000L;
        }
        // Observers of this binding are told the variable changed before a pass is scheduled.
        notifyPropertyChanged(BR.JcktMineViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is nickName, 1 is haveFixedMenu,
        // 2 is isLogin; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeJcktMineViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeJcktMineViewModelHaveFixedMenu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeJcktMineViewModelIsLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJcktMineViewModelNickName(androidx.databinding.ObservableField<java.lang.String> JcktMineViewModelNickName, int fieldId) {
        // Only a whole-object notification (BR._all) marks nickName dirty, and returning true
        // makes the base class request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeJcktMineViewModelHaveFixedMenu(androidx.databinding.ObservableField<java.lang.Boolean> JcktMineViewModelHaveFixedMenu, int fieldId) {
        // Same rule for haveFixedMenu, which sets bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeJcktMineViewModelIsLogin(androidx.databinding.ObservableField<java.lang.Boolean> JcktMineViewModelIsLogin, int fieldId) {
        // Same rule for isLogin, which sets bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b100L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change reported while this pass runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelIsLogin = false;
        com.ms.app_mine.view_model.JcktMineViewModel jcktMineViewModel = mJcktMineViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> jcktMineViewModelHaveFixedMenu = null;
        java.lang.String jcktMineViewModelNickNameGet = null;
        java.lang.Boolean jcktMineViewModelHaveFixedMenuGet = null;
        androidx.databinding.ObservableField<java.lang.String> jcktMineViewModelNickName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelIsLogin1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> jcktMineViewModelIsLogin = null;
        java.lang.Boolean jcktMineViewModelIsLoginGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelHaveFixedMenu = false;

        // True when any of the five bits is set; with a zero mask no value is read and no view is
        // touched.
        if ((dirtyFlags & 0b11111L) != 0) {


            // Mask 0b11001 combines bit 0 (nickName), bit 3 (view model) and bit 4 (full refresh);
            // the same masks guard the matching view updates at the end.
            if ((dirtyFlags & 0b11001L) != 0) {

                    if (jcktMineViewModel != null) {
                        // read JcktMineViewModel.nickName
                        jcktMineViewModelNickName = jcktMineViewModel.getNickName();
                    }
                    // Moves observer slot 0 to the current field; when the view model is null the
                    // field is null and any earlier registration in that slot is dropped, so an
                    // old view model stops triggering passes.
                    updateRegistration(0, jcktMineViewModelNickName);


                    // With a null view model or a null field the name stays null, and the text
                    // view receives null.
                    if (jcktMineViewModelNickName != null) {
                        // read JcktMineViewModel.nickName.get()
                        jcktMineViewModelNickNameGet = jcktMineViewModelNickName.get();
                    }
            }
            if ((dirtyFlags & 0b11010L) != 0) {

                    if (jcktMineViewModel != null) {
                        // read JcktMineViewModel.haveFixedMenu
                        jcktMineViewModelHaveFixedMenu = jcktMineViewModel.getHaveFixedMenu();
                    }
                    updateRegistration(1, jcktMineViewModelHaveFixedMenu);


                    // safeUnbox below turns a null Boolean into false, so a missing view model or
                    // an unset value gives mboundView5 false.
                    if (jcktMineViewModelHaveFixedMenu != null) {
                        // read JcktMineViewModel.haveFixedMenu.get()
                        jcktMineViewModelHaveFixedMenuGet = jcktMineViewModelHaveFixedMenu.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(JcktMineViewModel.haveFixedMenu.get())
                    androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelHaveFixedMenu = androidx.databinding.ViewDataBinding.safeUnbox(jcktMineViewModelHaveFixedMenuGet);
            }
            // Mask 0b11100 combines bit 2 (isLogin) with bits 3 and 4.
            if ((dirtyFlags & 0b11100L) != 0) {

                    if (jcktMineViewModel != null) {
                        // read JcktMineViewModel.isLogin
                        jcktMineViewModelIsLogin = jcktMineViewModel.isLogin();
                    }
                    updateRegistration(2, jcktMineViewModelIsLogin);


                    // Example: with isLogin unset (null), the first boolean becomes false and its
                    // inverse true, so mboundView2 gets false and mboundView4 gets true; with
                    // isLogin true the two values swap.
                    if (jcktMineViewModelIsLogin != null) {
                        // read JcktMineViewModel.isLogin.get()
                        jcktMineViewModelIsLoginGet = jcktMineViewModelIsLogin.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(JcktMineViewModel.isLogin.get())
                    androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelIsLogin = androidx.databinding.ViewDataBinding.safeUnbox(jcktMineViewModelIsLoginGet);
                    // inverse of the login state
                    androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelIsLogin1 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelIsLogin));
            }
        }
        // batch finished
        if ((dirtyFlags & 0b10000L) != 0) {

            // Listeners are set only on a full-refresh pass; they read mJcktMineViewModel at tap
            // time, so swapping the view model needs no new listeners.
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
        }
        // Both containers are updated together from one isLogin read, so they always receive
        // opposite values.
        if ((dirtyFlags & 0b11100L) != 0) {

            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelIsLogin);
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelIsLogin1);
        }
        // mboundView5 depends on haveFixedMenu alone.
        if ((dirtyFlags & 0b11010L) != 0) {

            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxJcktMineViewModelHaveFixedMenu);
        }
        // The name is rewritten when nickName, the view model or a full refresh is flagged.
        if ((dirtyFlags & 0b11001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineTvUserName, jcktMineViewModelNickNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each listener was built (1, 2 or 3); any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // JcktMineViewModel
                com.ms.app_mine.view_model.JcktMineViewModel jcktMineViewModel = mJcktMineViewModel;
                // JcktMineViewModel != null
                boolean jcktMineViewModelJavaLangObjectNull = false;

                // A tap while no view model is set is ignored.
                jcktMineViewModelJavaLangObjectNull = (jcktMineViewModel) != (null);
                if (jcktMineViewModelJavaLangObjectNull) {

                    jcktMineViewModel.onClickSetting();
                }
                break;
            }
            // Same pattern, calling onLoginedClick for the logged-in container.
            case 2: {
                // localize variables for thread safety
                // JcktMineViewModel != null
                boolean jcktMineViewModelJavaLangObjectNull = false;
                // JcktMineViewModel
                com.ms.app_mine.view_model.JcktMineViewModel jcktMineViewModel = mJcktMineViewModel;

                jcktMineViewModelJavaLangObjectNull = (jcktMineViewModel) != (null);
                if (jcktMineViewModelJavaLangObjectNull) {

                    jcktMineViewModel.onLoginedClick();
                }
                break;
            }
            // Same pattern, calling onUnLoginClick for the logged-out container.
            case 3: {
                // localize variables for thread safety
                // JcktMineViewModel
                com.ms.app_mine.view_model.JcktMineViewModel jcktMineViewModel = mJcktMineViewModel;
                // JcktMineViewModel != null
                boolean jcktMineViewModelJavaLangObjectNull = false;

                jcktMineViewModelJavaLangObjectNull = (jcktMineViewModel) != (null);
                if (jcktMineViewModelJavaLangObjectNull) {

                    jcktMineViewModel.onUnLoginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): JcktMineViewModel.nickName
        flag 1 (0x2L): JcktMineViewModel.haveFixedMenu
        flag 2 (0x4L): JcktMineViewModel.isLogin
        flag 3 (0x8L): JcktMineViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
