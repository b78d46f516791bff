/*
 * Lets the user pick group administrators and returns their user IDs to the calling fragment. A
 * caller opens it with jumpFilterMessageActivity, which passes the group ID and a fixed request
 * code. initData asks the view model to load that group's admins. The observers in
 * initViewObserver then push the loaded list and per-item selection changes into the adapter and
 * the select-all checkbox. The view model's UIOB holds the admin list and the selected list, which
 * the adapter, the select-all state and the result all read; the caller reads the result with
 * isFilterSetting or getFilterSettingUsersInfo.
 */
package com.ms.app_im.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.adapter.ImGroupFilterSettingAdminsAdapter
import com.ms.app_im.databinding.ImGroupFilterSettingBinding
import com.ms.app_im.viewmodel.ImGroupFilterSettingViewModel
import com.ms.app_im.widget.HalfCheckBox
import com.ms.baselib.proxy.ViewClickExtension
import com.ms.baselib.widget.CircleImageView
import com.ms.imageloader.loading
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuicore.TUILogin

class ImGroupFilterSettingActivity :
        MSBaseActivity<ImGroupFilterSettingBinding, ImGroupFilterSettingViewModel>() {
    /**
     * Created in initView; the observers reach it through null-checked calls, so events that
     * arrive before it exists are dropped.
     */
    private var mAdminAdapter: ImGroupFilterSettingAdminsAdapter? = null
    /**
     * Set only by the confirm button. finish reads it to return RESULT_OK with the selected IDs,
     * and the title bar's back action leaves it false, which gives RESULT_CANCELED.
     */
    private var mResultOk: Boolean = false

    companion object {
        private const val REQUEST_CODE = 1018

        const val FILTER_SETTING_GROUP_ID = "filter_setting_group_id"
        const val FILTER_SETTING_USERS = "filter_setting_users"

        fun jumpFilterMessageActivity(context: Fragment, groupId: String?) {
            UIManager.turnToActForResult(context, ImGroupFilterSettingActivity::class.java,
                    BundleBuilder().putString(
                        FILTER_SETTING_GROUP_ID, groupId).build(),
                    REQUEST_CODE)
        }

        /**
         * Returns null when the request code is not this screen's or the intent is null. Otherwise
         * it returns whatever list the result intent carries under FILTER_SETTING_USERS.
         */
        fun getFilterSettingUsersInfo(intent: Intent?, requestCode: Int): List<String>? {
            var result:List<String>? = null
            if (requestCode == REQUEST_CODE) {
                intent?.run {
                    result = getStringArrayListExtra(FILTER_SETTING_USERS)
                }
            }
            return result
        }

        fun isFilterSetting(requestCode: Int): Boolean{
            return requestCode == REQUEST_CODE
        }
    }

    override fun getViewModelId(): Int = 0

    override fun creatLayoutId(): Int {
        return R.layout.im_group_filter_setting
    }

    override fun initData() {
        getViewModel()?.run {
            loadGroupAdmin(intent?.getStringExtra(FILTER_SETTING_GROUP_ID))
        }
    }

    override fun initViewObserver() {
        getViewModel()?.UIOB?.groupAdminsEvent?.observe(this) {
            mAdminAdapter?.run {
                setNewData(it ?: arrayListOf())
            }
        }
        // An index of -1 redraws the whole list, and any other value is a view-model index for a
        // single row.
        getViewModel()?.UIOB?.groupAdminsItemUpdateEvent?.observe(this) {
            if (it == -1) {
                mAdminAdapter?.run {
                    this.notifyDataSetChanged()
                }
            } else {
                mAdminAdapter?.run {
                    // The header row added by setMineItem takes the first adapter positions, so
                    // the index is shifted; with one header, item 0 is redrawn at adapter position
                    // 1.
                    this.notifyItemChanged(it + this.headerLayoutCount, 1)
                }
            }
            updateAllSelectState()
        }
    }

    /**
     * Maps the selection onto the three-state select-all box: 0 when nothing is selected, 2 when
     * the selected count equals the admin count, and 1 otherwise. For example, 3 selected of 5
     * admins gives 1, and an empty admin list with nothing selected takes the first branch and
     * gives 0.
     */
    private fun updateAllSelectState(){
        val selectedListSize = getViewModel()?.UIOB?.groupAdminsSelectedEvent?.value?.size
        val groupAdminsSize = getViewModel()?.UIOB?.groupAdminsEvent?.value?.size
        if (selectedListSize == 0) {
            getDataBinding().hcbImGroupFilterSettingSelectAllCheck.setCheckState(0)
        } else if (selectedListSize == groupAdminsSize) {
            getDataBinding().hcbImGroupFilterSettingSelectAllCheck.setCheckState(2)
        } else {
            getDataBinding().hcbImGroupFilterSettingSelectAllCheck.setCheckState(1)
        }
    }

    override fun initView() {
        with(getDataBinding().tbImGroupFilterSettingSelectTitle) {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("请选择老师")
        }
        with(getDataBinding().vImGroupFilterSettingSelectAllBg) {
            setOnClickListener {
                // Ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores clicks that come within 500 ms of the last click recorded on this view,
                // unless the view is Checkable.
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L
                        || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    getViewModel()?.apply {
                        // A fully checked box passes false and clears every selection, while the
                        // empty or partial state passes true to select all.
                        updateAllSelected(
                            !getDataBinding().hcbImGroupFilterSettingSelectAllCheck.isCheckState(
                                2))
                    }
                }
            }
        }
        with(getDataBinding().rvImGroupFilterSettingSelectList) {
            layoutManager = LinearLayoutManager(this@ImGroupFilterSettingActivity)
            // Seeded with the view model's current lists, or with new empty lists while those are
            // still null; later loads arrive through setNewData.
            mAdminAdapter = ImGroupFilterSettingAdminsAdapter(R.layout.item_im_group_filter_setting_list,
                    getViewModel()?.UIOB?.groupAdminsEvent?.value ?: arrayListOf(),
                    getViewModel()?.UIOB?.groupAdminsSelectedEvent?.value ?: arrayListOf())
            with(mAdminAdapter!!) {
                setOnItemClickListener { adapter, view, position ->
                    getViewModel()?.updateItemSelected(getItem(position), position)
                }
                // Adds the signed-in user's header row before the adapter is attached to the list.
                setMineItem(this)
            }
            adapter = mAdminAdapter
        }
        getDataBinding().tvImGroupFilterSettingConfirm?.let { confirmView ->
            confirmView.setOnClickListener {
                // Ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(confirmView) > 500L
                        || confirmView is Checkable) {
                    ViewClickExtension.setLastClickTime(confirmView, currentTimeMillis)
                    mResultOk = true
                    finish()
                }
            }
        }

        // Syncs the select-all box with whatever selection exists when the views are built.
        updateAllSelectState()
    }

    /**
     * Inflates one list row for the signed-in user with fixed label text and the TUILogin face
     * URL. Its checkbox is fixed at fully checked and drawn at half opacity. The row is only a
     * header view, outside the adapter's data list.
     */
    private fun setMineItem(adapter: ImGroupFilterSettingAdminsAdapter): View? {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.item_im_group_filter_setting_list, null)
        inflate?.run {
            val checkbox =
                findViewById<HalfCheckBox>(R.id.hcb_item_im_group_filter_setting_check)
            findViewById<TextView>(R.id.tv_item_im_group_filter_setting_name)?.apply {
                text = "我本人"
            }
            checkbox?.run {
                setCheckState(2)
                alpha = 0.5f
            }
            findViewById<CircleImageView>(R.id.civ_item_im_group_filter_setting_image)?.apply {
                loading(TUILogin.getFaceUrl())
            }
        }
        adapter.setHeaderView(inflate)
        return inflate
    }

    override fun finish() {
        if (mResultOk){
            val intent = Intent()
            intent.putStringArrayListExtra(FILTER_SETTING_USERS,
                    getViewModel()?.UIOB?.groupAdminsSelectedEvent?.value?.map {
                        return@map it.userID
                    } as? ArrayList<String>)
            setResult(RESULT_OK,intent)
        }else{
            setResult(RESULT_CANCELED)
        }
        super.finish()
    }
}
