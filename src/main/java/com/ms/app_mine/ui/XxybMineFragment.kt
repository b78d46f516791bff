/*
 * Shows the profile page: an avatar, user info and a two-column grid of menu entries. User info
 * and menu data are requested on every resume and on every pull-to-refresh. The view model's
 * LiveData then flows back through the observers: user info ends the refresh, the head URL loads
 * the avatar, and the menu list replaces the adapter data. Observers are registered in
 * initViewObserver, while the adapter that the menu observer feeds is created in initView. The
 * menu observer uses a safe call, so list values that arrive before the adapter exists are
 * dropped.
 */
package com.ms.app_mine.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.BR
import com.ms.app_mine.R
import com.ms.app_mine.databinding.XxybMineFragmentBinding
import com.ms.app_mine.entry.MineMenuItemBean
import com.ms.app_mine.view_model.XxybMineViewModel
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.proxy.DpExtension
import com.ms.baselib.proxy.setShapeColor
import com.ms.baselib.proxy.setShapeCorners
import com.ms.baselib.proxy.shapeBackground
import com.ms.baselib.utils.BarUtils
import com.ms.imageloader.loading

class XxybMineFragment : MSBaseFragment<XxybMineFragmentBinding, XxybMineViewModel>() {

    companion object {
        /**
         * The value 1 doubles as the item location that marks a top item; getItemType and
         * getSpanSize both depend on this match.
         */
        private const val STATE_MINE_MENU_TOP = 1  //顶部
        private const val STATE_MINE_MENU_BOTTOM = 3  //底部

    }

    /**
     * Stays null until initRefresh runs, so every use goes through a safe call.
     */
    private var mMenuAdapter: BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>? = null

    override fun getViewModelId(): Int = BR.XxybMineViewModel

    override fun creatLayoutId(): Int = R.layout.xxyb_mine_fragment

    override fun initViewObserver() {
        // The refresh spinner is stopped only here for logged-in users; if this event never fires,
        // the refresh stays open.
        viewModel?.uiob?.userInfoEvent?.observe(this@XxybMineFragment) {
            stopRefresh()
        }
        viewModel?.uiob?.headUrlEvent?.observe(this@XxybMineFragment) {
            dataBinding.mineIvHead.loading(it, R.drawable.mine_head_placeholder, true)
        }

        // Any value that is not the Boolean true, including null or a non-Boolean, counts as
        // logged out and clears the user info.
        LoginManager.getInstance().addIsLoginChangeListener(this@XxybMineFragment) { isLogin ->
            if ((isLogin as? Boolean) != true) {//退出登陆清空用户信息
                viewModel.clearUserInfo()
            }
        }
        viewModel?.uiob?.mineMenuList?.observe(this@XxybMineFragment) {
            mMenuAdapter?.setNewData(it)
        }
    }

    override fun initView(inflater: LayoutInflater?, view: View?) {
        //设置状态栏占位view
        BarUtils.setStatusBarCustom(dataBinding.viewMineStatus)
        //初始化下拉刷新
        initRefresh()
    }

    private fun initRefresh() {

        dataBinding.refreshLayout.setOnRefreshListener {
            getUserInfo()
        }


        dataBinding.rvMineMenu.apply {

            // Seeded with the menu LiveData's value at creation time, which may be null before the
            // first load.
            mMenuAdapter = object : BaseImageQuickAdapter<MineMenuItemBean, BaseViewHolder>(viewModel?.uiob?.mineMenuList?.value) {
                init {
                    multiTypeDelegate = object : MultiTypeDelegate<MineMenuItemBean>() {
                        override fun getItemType(entity: MineMenuItemBean?): Int {
                            // Location 1 maps to the top layout; a null entity or any other
                            // location falls through to the bottom layout.
                            return when (entity?.location) {
                                1 -> {
                                    STATE_MINE_MENU_TOP
                                }
                                else -> {
                                    STATE_MINE_MENU_BOTTOM
                                }
                            }
                        }
                    }
                    multiTypeDelegate.registerItemType(
                        STATE_MINE_MENU_TOP,
                        R.layout.item_mine_menu_top
                    ).registerItemType(STATE_MINE_MENU_BOTTOM, R.layout.item_mine_menu_bottom)
                }


                override fun convert(helper: BaseViewHolder?, item: MineMenuItemBean?) {
                    helper?.apply {
                        when (val itemViewType = getItemViewType(layoutPosition)) {
                            STATE_MINE_MENU_TOP, STATE_MINE_MENU_BOTTOM -> {
                                loadingImage(item?.iconUrl, getView(R.id.iv_item_mine_menu_icon))
                                setText(R.id.tv_item_mine_menu_name, item?.name)
                                //只有底部item处理圆角和边距
                                if (itemViewType == STATE_MINE_MENU_BOTTOM) {
                                    getView<View>(R.id.mcv_mine_course).apply {
                                        // Only the last bottom item gets a bottom margin of
                                        // cornerSize, leaving a gap below the whole bottom group.
                                        this.layoutParams?.apply {
                                            (this as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                                                if (item?.isLast == true) cornerSize else 0
                                        }
                                        shapeBackground {
                                            // With three bottom items, the first gets 16dp top
                                            // corners, the middle gets none and the last gets 16dp
                                            // bottom corners, so they read as one white card; a
                                            // single item that is both first and last is rounded
                                            // on all four corners.
                                            val topCorner =
                                                if (item?.isFirst == true) cornerSize.toFloat() else 0f
                                            val bottomCorner =
                                                if (item?.isLast == true) cornerSize.toFloat() else 0f
                                            it.setShapeCorners(
                                                topCorner,
                                                topCorner,
                                                bottomCorner,
                                                bottomCorner
                                            )
                                            it.setShapeColor(Color.WHITE)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.apply {
                setOnItemClickListener { adapter, view, position ->
                    viewModel?.clickMenuItem(view, mMenuAdapter?.getItem(position))
                }
            }
            this.adapter = mMenuAdapter
            // Two spans per row: top items take one span each (two per row) and every other item
            // takes the full row.
            val gridLayoutManager = GridLayoutManager(this.context, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val menuItem = mMenuAdapter?.getItem(position)
                    // This check reads location directly instead of the view type, so it agrees
                    // with getItemType only while STATE_MINE_MENU_TOP stays 1.
                    return if (menuItem?.location == STATE_MINE_MENU_TOP) {//顶部菜单每行两个
                        1
                    } else {
                        2
                    }
                }
            }
            layoutManager = gridLayoutManager
        }
    }


    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the data is current after returning from other screens.
        getUserInfo()
    }

    override fun initData() {
        // Reads the login state once here; later login changes only clear user info through the
        // listener and do not update this field.
        viewModel.isLogin.set(LoginManager.getInstance().isLogin)
    }

    private fun getUserInfo() {
        if (LoginManager.getInstance().isLogin) {
            viewModel.getUserInfo(LoginManager.getInstance().userId)
        } else {
            stopRefresh()
        }
        // The menu is requested whether or not the user is logged in.
        viewModel?.getMineMenu()
    }

    private fun stopRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }

    /**
     * Converts 16dp to pixels once, on first use, and shares the value between margins and corner
     * radii.
     */
    private val cornerSize: Int by lazy {
        DpExtension.getDp(16).toInt()
    }
}
