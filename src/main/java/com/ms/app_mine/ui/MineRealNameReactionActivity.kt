/*
 * Runs as a transparent step before real-name verification. initData requests the real-name info,
 * and when the view model emits realNameUrlEvent, jumpRealNameWeb either opens MineWebActivity for
 * a result or finishes at once if the cache already marks the user as verified. When that web page
 * returns under REAL_NAME_REQUEST_CODE, getRealNameInfo(true) is requested again, and any URL it
 * emits passes through the same observer and check.
 */
package com.ms.app_mine.ui

import android.content.Intent
import android.os.Bundle
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineRealNameReactionBinding
import com.ms.app_mine.helper.MineInfoCacheHelper
import com.ms.app_mine.view_model.MineRealNameReactionViewModel

class MineRealNameReactionActivity :
    MSBaseActivity<MineRealNameReactionBinding, MineRealNameReactionViewModel>() {
    companion object {
        const val REAL_NAME_REQUEST_CODE = 0x3F2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies when the window and content
        // are created.
        setTheme(R.style.MineTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun creatLayoutId(): Int {
        return R.layout.mine_real_name_reaction
    }

    override fun initData() {
        viewModel?.apply {
            getRealNameInfo()
        }
    }

    override fun initViewObserver() {
        viewModel?.uiob?.apply {
            realNameUrlEvent?.observe(this@MineRealNameReactionActivity) { url ->
                jumpRealNameWeb(url)
            }
        }
    }

    // Opens the verification page unless the user is already verified
    private fun jumpRealNameWeb(url: String) {
        // The cached flag is read when each URL arrives, so a refresh that updates the cache will
        // end this activity.
        if (MineInfoCacheHelper.getInstance().isRealName.not()) {
            UIManager.turnToActForResult(
                this,
                MineWebActivity::class.java,
                BundleBuilder().putString(
                    "web_url",
                    url
                ).putString(
                    "web_title",
                    "实名认证"
                ).build(),
                REAL_NAME_REQUEST_CODE
            )
        } else {
            this@MineRealNameReactionActivity.finish()
        }
    }

    override fun initView() {
    }

    override fun haveSetWindowStyle(): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code triggers the refetch, including RESULT_FIRST_USER, which MineWebActivity
        // always sets; other request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REAL_NAME_REQUEST_CODE -> {
                viewModel?.apply {
                    getRealNameInfo(true)
                }
            }
        }
    }
}
