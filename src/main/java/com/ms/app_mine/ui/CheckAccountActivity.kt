/*
 * Runs an account check and reveals its result items one at a time before offering the next step.
 * initView sets up the list and submit button, then asks the view model to check. The observed
 * checkAccountEvent hands a CheckAccountBean to checkAccountSuccess, which stores the bean's list
 * and failure flag and starts setNewDataToAdapter. That method shows one item every 2000 ms
 * through addRunnable until none are left, then either shows the submit button or, 800 ms later,
 * swaps the list for the failure group.
 */
package com.ms.app_mine.ui

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.adapter.CheckAccountAdapter
import com.ms.app_mine.databinding.MineActivityCheckAccountBinding
import com.ms.app_mine.dialog.CheckAccountWaiveDialog
import com.ms.app_mine.entry.CheckAccountBean
import com.ms.app_mine.view_model.CheckAccountViewModel
import com.ms.baselib.proxy.lastClickTime

class CheckAccountActivity : MSBaseActivity<MineActivityCheckAccountBinding, CheckAccountViewModel>() {

    companion object {
        /**
         * Extra key under which callers pass the user's reason text; initData reads it, and
         * showWaiveDialog forwards it to VerificationPhoneActivity on confirmation.
         */
        const val REASON_TEXT: String = "check_account_reason_text"
    }

    /**
     * Pending result items; setNewDataToAdapter removes them from the front, so the list is used
     * up as items are shown.
     */
    private var data: MutableList<CheckAccountBean.CheckAccountItemBean>? = null
    private var mAdapter: CheckAccountAdapter? = null
    /**
     * Copied from the bean's failure flag. When true, the submit button opens the waive dialog;
     * when false, it finishes the screen, and the failure group replaces the list once all items
     * are shown.
     */
    internal var mThrough: Boolean = false
    private var mReasonText = ""
    private var mWaiveText: String = ""

    override fun initData() {
        mReasonText = intent?.getStringExtra(REASON_TEXT) ?: ""
    }

    override fun creatLayoutId(): Int {
        return R.layout.mine_activity_check_account
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initViewObserver() {
        viewModel?.uiob?.checkAccountEvent?.observe(this) {
            checkAccountSuccess(it)
        }
    }

    private fun checkAccountSuccess(data: CheckAccountBean?) {

        this.data = data?.list
        mThrough = data?.failure ?: false
        setNewDataToAdapter()

        // For successList ["A", "B"], joinToString gives "• A\n• B". An empty list gives just "•
        // ", and a null bean or list gives an empty string.
        mWaiveText = data?.successList?.joinToString(prefix = "• ", separator = "\n• ") ?: ""

        //显示失败时原因
        dataBinding.tvCheckAccountFailureReasonText.text =
            data?.limitList?.joinToString(prefix = "• ", separator = "\n• ") ?: ""

    }

    override fun initView() {

        dataBinding.tbCheckAccountTitle.setLeftCallBack { finish() }
        dataBinding.tbCheckAccountTitle.setTitleMiddle("检查账户")

        dataBinding.rvCheckAccountList.layoutManager = LinearLayoutManager(this)
        mAdapter = CheckAccountAdapter(R.layout.item_check_account, ArrayList())
        dataBinding.rvCheckAccountList.adapter = mAdapter

        val submit = dataBinding.tvCheckAccountSubmit
        submit.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 500 ms
            if (currentTimeMillis - submit.lastClickTime > 500L || submit is Checkable) {
                submit.lastClickTime = currentTimeMillis
                if (mThrough) {
                    showWaiveDialog()
                } else {
                    finish()
                }
            }
        }

        // Called last, so the adapter and click listener are already in place when a result is
        // delivered.
        viewModel?.checkAccount()
    }

    internal fun showWaiveDialog() {
        CheckAccountWaiveDialog(this)
            .setWaiveItemText(mWaiveText).setFirmClickWith {
                UIManager.turnToAct(
                    this, VerificationPhoneActivity::class.java,
                    BundleBuilder()
                        .putString(
                            "verification_phone_apply_reason",
                            mReasonText
                        )
                        .build()
                )
            }.show()
    }

    private val addRunnable = Runnable {
        setNewDataToAdapter()
    }

    private val failureRunnable = Runnable {
        dataBinding.rvCheckAccountList.visibility = View.GONE
        dataBinding.gCheckAccountFailureGroup.visibility = View.VISIBLE
        dataBinding.tvCheckAccountSubmit.text = "我知道了"
        dataBinding.tvCheckAccountSubmit.visibility = View.VISIBLE
    }

    /**
     * Shows the next pending item, or sets the end state when none is left. With three items, the
     * first appears at once and the others at 2 s and 4 s. The call at 6 s finds the list empty,
     * sets the adapter's loadingEnd, and then either shows the next-step button or posts
     * failureRunnable for 800 ms later.
     */
    private fun setNewDataToAdapter() {
        synchronized(this) {
            val bean = data?.removeFirstOrNull()
            if (bean != null) {
                mAdapter?.apply {
                    addData(bean)
                    notifyDataSetChanged()
                }
                // Cancelling first keeps at most one addRunnable queued, even when
                // checkAccountSuccess restarts the sequence while one is pending.
                dataBinding.rvCheckAccountList.removeCallbacks(addRunnable)
                dataBinding.rvCheckAccountList.postDelayed(addRunnable, 2000)
            } else {
                mAdapter?.apply {
                    loadingEnd = true
                }
                if (mThrough) {
                    dataBinding.tvCheckAccountSubmit.text = "下一步"
                    dataBinding.tvCheckAccountSubmit.visibility = View.VISIBLE
                } else {
                    dataBinding.rvCheckAccountList.postDelayed(failureRunnable, 800)
                }

            }
        }
    }

    /**
     * Removing both posted runnables stops them from touching the views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        dataBinding.rvCheckAccountList.removeCallbacks(addRunnable)
        dataBinding.rvCheckAccountList.removeCallbacks(failureRunnable)
        super.onDestroy()
    }

}
