/*
 * Shows a personal page with a pull-to-refresh layout, a head image, a four-column grid of fixed
 * menu items and a vertical menu list. Data flows one way: the view model's uiob LiveData values
 * are pushed into the two adapters and the image view. A refresh gesture or onResume calls
 * getUserInfo. When logged in, that asks the view model for user info, and the spinner stops when
 * userInfoEvent fires. When logged out, the spinner stops at once. Menus are requested either way.
 * Item clicks are handed back to the view model with the tapped bean.
 */
package com.ms.app_mine.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.R
import com.ms.app_mine.databinding.JcktMineFragmentBinding
import com.ms.app_mine.entry.MineMenuItemBean
import com.ms.app_mine.view_model.JcktMineViewModel
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.utils.BarUtils
import com.ms.imageloader.loading

class JcktMineFragment : MSBaseFragment<JcktMineFragmentBinding, JcktMineViewModel>() {

    /**
     * Created in initRefresh and null until then, so an earlier menu emission is skipped by the
     * safe call; the adapter is instead seeded from the LiveData's current value when it is built.
     */
    private var mFixedMenuAdapter: BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>? = null
    private var mMenuAdapter: BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>? = null

    override fun getViewModelId(): Int {
        return com.ms.app_mine.BR.JcktMineViewModel;
    }

    override fun creatLayoutId(): Int {
        return R.layout.jckt_mine_fragment;
    }

    override fun initViewObserver() {
        // Any user-info emission ends the refresh animation, whatever the payload.
        viewModel?.uiob?.userInfoEvent?.observe(this) {
            stopRefresh()
        }

        viewModel?.uiob?.headUrlEvent?.observe(this) {
            dataBinding.mineIvHead.loading(it, com.ms.app_mine.R.drawable.mine_head_placeholder, true)
        }

        // Only a value that is exactly Boolean true keeps the user info; false, null or a
        // non-Boolean payload clears it.
        LoginManager.getInstance().addIsLoginChangeListener(this) {
            if(it as? Boolean != true) {
                viewModel.clearUserInfo()
            }
        }

        viewModel?.uiob?.fixedMineMenuList?.observe(this) {
            mFixedMenuAdapter?.setNewData(it)
        }

        viewModel?.uiob?.mineMenuList?.observe(this) {
            mMenuAdapter?.setNewData(it)
        }
    }

    override fun initView(inflater: LayoutInflater, view: View) {
        BarUtils.setStatusBarCustom(dataBinding.viewMineStatus)
        initRefresh()
    }

    private fun initRefresh() {
        dataBinding.refreshLayout.setOnRefreshListener {
            getUserInfo()
        }

        dataBinding.rvMineFixedMenu.run {
            // With four columns, six fixed items fill one row of four and a second row of two.
            layoutManager = GridLayoutManager(context, 4)
            mFixedMenuAdapter = object : BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>(R.layout.item_mine_fixed_menu_layout, viewModel?.uiob?.fixedMineMenuList?.value) {
                override fun convert(helper: BaseViewHolder?, item: MineMenuItemBean?) {
                    if (helper != null) {
                        loadingImage(item?.iconUrl, helper.getView(R.id.iv_item_mine_fixed_menu_icon))
                        helper.setText(R.id.tv_item_mine_fixed_menu_name, item?.name)
                    }
                }
            }
            // The item is looked up by position at click time, so it comes from the list last
            // passed to setNewData.
            mFixedMenuAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, view, position ->
                viewModel?.clickMenuItem(view, mFixedMenuAdapter?.getItem(position))
            }
            adapter = mFixedMenuAdapter
        }

        dataBinding.rvMineMenu.run {
            layoutManager = LinearLayoutManager(context)
            mMenuAdapter = object : BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>(R.layout.item_mine_menu_layout, viewModel?.uiob?.mineMenuList?.value) {
                override fun convert(helper: BaseViewHolder?, item: MineMenuItemBean?) {
                    if (helper != null) {
                        loadingImage(item?.iconUrl, helper.getView(R.id.iv_item_mine_menu_icon))
                        helper.setText(R.id.tv_item_mine_menu_name, item?.name)
                    }
                }
            }
            mMenuAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, view, position ->
                viewModel?.clickMenuItem(view, mMenuAdapter?.getItem(position))
            }
            adapter = mMenuAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // This reloads on every return to the screen, so a login or logout made elsewhere shows up
        // here.
        getUserInfo()
    }

    override fun initData() {
        // This seeds isLogin once; the login listener above clears user info but does not update
        // this flag.
        viewModel.isLogin.set(LoginManager.getInstance().isLogin)
    }

    private fun getUserInfo() {
        // When logged out, no user request is made and no userInfoEvent will arrive, so the
        // refresh must be ended here.
        if(LoginManager.getInstance().isLogin) {
            viewModel.getUserInfo(LoginManager.getInstance().userId)
        }else {
            stopRefresh()
        }

        // Menus are fetched whether or not the user is logged in.
        viewModel?.getMineMenu()
    }

    private fun stopRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }

}
