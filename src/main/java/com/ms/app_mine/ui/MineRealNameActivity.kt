/*
 * Shows the user's real-name details. initData asks the view model to load them, and two observers
 * copy the nickname and ID card values into their fields as the events arrive.
 */
package com.ms.app_mine.ui

import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineRealNameBinding
import com.ms.app_mine.view_model.MineRealNameViewModel

class MineRealNameActivity : MSBaseActivity<MineRealNameBinding, MineRealNameViewModel>() {
    override fun creatLayoutId(): Int {
        return R.layout.mine_real_name
    }

    override fun initData() {
        viewModel?.apply {
            getRealNameInfo()
        }
    }

    override fun initViewObserver() {
        viewModel?.uiob?.apply {
            // The observers are bound to this activity's lifecycle, so values are applied only
            // while it is active.
            realNameNicknameEvent?.observe(this@MineRealNameActivity) { nickname ->
                dataBinding.sntiMineRealNameNickname.setText(nickname)
            }
            realNameIdCardEvent?.observe(this@MineRealNameActivity) { idCard ->
                dataBinding.sntiMineRealNameIdCard.setText(idCard)
            }
        }
    }

    override fun initView() {
        dataBinding.tbMineRealNameTitle.apply {
            // The back button simply closes the screen, with no result set.
            setLeftCallBack { finish() }

            setTitleMiddle("实名信息")
        }
    }
}
