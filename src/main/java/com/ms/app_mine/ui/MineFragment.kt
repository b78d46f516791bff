/*
 * Shows the signed-in user's header and a menu list, both reloaded on pull-to-refresh and on every
 * resume. getUserInfo is the shared entry point: it requests user info by userId when logged in,
 * otherwise it closes the spinner itself, and in both cases it reloads the menu. The observers
 * close the spinner when user info arrives, load the avatar with a circle crop and placeholder,
 * and replace the menu rows. A login listener clears user info in the view model whenever the
 * login flag stops being true.
 */
package com.ms.app_mine.ui

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.BR
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineFragmentBinding
import com.ms.app_mine.entry.MineMenuItemBean
import com.ms.app_mine.view_model.MineViewModel
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.utils.BarUtils
import com.ms.imageloader.TransformationType
import com.ms.imageloader.loading

class MineFragment : MSBaseFragment<MineFragmentBinding, MineViewModel>() {
    override fun getViewModelId(): Int {
        return BR.MineViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.mine_fragment
    }

    private var mMenuAdapter: BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>? = null

    override fun initViewObserver() {
        viewModel?.uiob?.userInfoEvent?.observe(this, Observer {
            stopRefresh()
        })
        viewModel?.uiob?.headUrlEvent?.observe(this, Observer {
            dataBinding.mineIvHead.loading(it, R.drawable.mine_head_placeholder, type = TransformationType.TRANSFORMATION_CIRCLE_CROP)
        })
        LoginManager.getInstance().addIsLoginChangeListener(this) {
            // it != true treats both false and null as logged out.
            if (it != true) {
                viewModel.clearUserInfo()
            }
        }
        viewModel?.uiob?.mineMenuList?.observe(this, Observer {
            mMenuAdapter?.setNewData(it)
        })

    }

    override fun initView(inflater: LayoutInflater, view: View?) {
        BarUtils.setStatusBarCustom(dataBinding.viewMineStatus)
        initRefresh()
    }

    private fun initRefresh() {
        dataBinding.refreshLayout.setOnRefreshListener {
            getUserInfo()
        }
        val rv = dataBinding.rvMineMenu
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The adapter is seeded with the current mineMenuList value, which can be null before the
        // first load; later lists arrive through the observer in initViewObserver.
        val adapter = object : BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>(R.layout.item_mine_menu_layout, viewModel?.uiob?.mineMenuList?.value) {
            override fun convert(helper: BaseViewHolder?, item: MineMenuItemBean?) {
                helper?.run {
                    loadingImage(item?.iconUrl, getView(R.id.iv_item_mine_menu_icon))
                    this.setText(R.id.tv_item_mine_menu_name, item?.name)
                }

            }

        }
        // The item is looked up through mMenuAdapter, which is assigned below before any click can
        // occur.
        adapter.setOnItemClickListener { adapter, view, position ->
            viewModel?.clickMenuItem(view, mMenuAdapter?.getItem(position))
        }
        mMenuAdapter = adapter
        rv.adapter = adapter


    }

    override fun onResume() {
        super.onResume()
        // Running on every resume means changes made on other screens appear when the user
        // returns.
        getUserInfo()
    }

    override fun initData() {
        viewModel.isLogin.set(LoginManager.getInstance().isLogin)
    }

    private fun getUserInfo() {
        if (LoginManager.getInstance().isLogin) {
            viewModel.getUserInfo(LoginManager.getInstance().userId)
        } else {
            // When logged out, no user-info request is made, so no userInfoEvent will close the
            // spinner; it is closed here.
            stopRefresh()
        }
        // The menu is reloaded whether or not the user is logged in.
        viewModel?.getMineMenu()
    }

    private fun stopRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }



}
