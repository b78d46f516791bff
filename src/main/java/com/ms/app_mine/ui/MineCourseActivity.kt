/*
 * Shows the user's courses in a list that supports pull-to-refresh and load-more. initView hooks
 * both gestures to the view model, binds the row adapter and asks for a first refresh.
 * initViewObserver then reacts to the view model's LiveData: error text becomes a bottom toast,
 * each course list closes both spinners and replaces the rows, and haveData switches load-more on
 * or off.
 */
package com.ms.app_mine.ui

import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.synoro.toast.FtToastExtension
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.AppConfigs
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityCourseBinding
import com.ms.app_mine.entry.MineCourseBean
import com.ms.app_mine.view_model.MineCourseViewModel
import com.ms.baselib.adapter.BaseImageQuickAdapter

class MineCourseActivity : MSBaseActivity<MineActivityCourseBinding, MineCourseViewModel>() {

    private var mAdapter: BaseImageQuickAdapter<MineCourseBean, BaseViewHolder>? = null
    override fun getViewModelId(): Int {
        return 0
    }

    override fun creatLayoutId(): Int {
        return R.layout.mine_activity_course
    }

    override fun initViewObserver() {

        viewModel?.uiob?.showErrorDialog?.observe(this, Observer {
            it?.run {
                FtToastExtension.showToastInBottom(it)
            }
        })

        viewModel?.uiob?.mineCourseEvent?.observe(this, Observer {
            val refreshLayout = dataBinding.msrlMineCourseList
            // Both spinners are closed because this one event answers either a refresh or a
            // load-more, and the code does not track which one started the request.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // setNewData replaces the whole list, so each emission must carry every row to show; a
            // null list becomes empty so the old rows are cleared.
            mAdapter?.setNewData(it ?: arrayListOf())
            // The empty-view layout is attached on every emission and appears whenever the adapter
            // ends up with no rows.
            mAdapter?.setEmptyView(com.lanmeto.res.R.layout.view_empty, dataBinding.rvMineCourseList)
        })
        viewModel?.uiob?.haveData?.observe(this, Observer {
            val refreshLayout = dataBinding.msrlMineCourseList
            // False (the latest page came back empty) marks load-more as finished with nothing
            // left to fetch; true turns load-more back on, for example after a refresh.
            if (it) {
                refreshLayout.resetNoMoreData()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
    }

    override fun initView() {
        dataBinding.tbMineCourseTitle.setLeftCallBack {
            finish()
        }
        dataBinding.tbMineCourseTitle.setTitleMiddle("我的课程")
        val refreshLayout = dataBinding.msrlMineCourseList
        refreshLayout.setOnLoadMoreListener {
            viewModel?.onLoadMore()
        }
        refreshLayout.setOnRefreshListener {
            viewModel?.onRefresh()
        }
        //列表
        val rv = dataBinding.rvMineCourseList
        rv.layoutManager = LinearLayoutManager(this)
        val adapter = getMineCourseListAdapter()
        // The adapter is attached to rv here; it must exist before the first refresh below
        // delivers data to mAdapter.
        adapter.bindToRecyclerView(rv)
        mAdapter = adapter

        // First load; nothing is fetched until this call or a user gesture.
        viewModel?.onRefresh()
    }

    private fun getMineCourseListAdapter(): BaseImageQuickAdapter<MineCourseBean, BaseViewHolder> {
        return object : BaseImageQuickAdapter<MineCourseBean, BaseViewHolder>(R.layout.item_mine_course_list) {
            override fun convert(helper: BaseViewHolder?, item: MineCourseBean?) {
                helper?.run {
                    loadingImage(item?.coverImg, getView(R.id.item_mine_course_list_cover))
                    this.setText(R.id.item_mine_course_list_name, item?.name)
                    // progress is shown only outside the JCKT build
                    this.setGone(R.id.item_mine_course_list_progress, !AppConfigs.isJCkt())
                    val tvProgress = getView<TextView>(R.id.item_mine_course_list_progress)
                    tvProgress?.run {
                        // For status 2 the text is statusName followed by courseProcess and a
                        // percent sign, e.g. statusName S with courseProcess 40 gives "S40%", and
                        // S alone when courseProcess is null. Any other status, or a null item,
                        // shows only statusName in the second color.
                        if (item != null && item.status == 2) {
                            tvProgress.setTextColor(Color.parseColor("#2A64F6"))
                            tvProgress.text = "${item.statusName}${if (item.courseProcess != null) "${item.courseProcess}%" else ""}"

                        } else {
                            tvProgress.setTextColor(Color.parseColor("#979AA7"))
                            tvProgress.text = item?.statusName

                        }

                    }


                }
            }
        }

    }

    /**
     * Intentionally empty; loading starts from initView.
     */
    override fun initData() {
    }
}
