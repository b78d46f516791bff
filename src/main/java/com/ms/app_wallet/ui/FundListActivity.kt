/*
 * Shows a wallet's fund records for a chosen month in a pull-to-refresh list, with a
 * year-and-month picker that reloads the list. initView wires the title bar, refresh and load-more
 * callbacks and the recycler, then asks the view model for the current date's data. The
 * fundListEvent observer stops both refresh indicators and passes each new list to the adapter.
 * While scrolling, a floating header shows the month of the first visible row. The header, item
 * titles and a view in the empty layout all open one shared picker, whose choice goes back to the
 * view model through selecterDate.
 */
package com.ms.app_wallet.ui

import android.graphics.Color
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_wallet.R
import com.ms.app_wallet.adapter.FundListRecyclerAdapter
import com.ms.app_wallet.databinding.FundListBinding
import com.ms.app_wallet.entry.FundParentListBean
import com.ms.app_wallet.view_model.FundListViewModel
import com.ms.baselib.proxy.dp
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.setShapeStroke
import com.ms.baselib.proxy.shapeBackground
import com.synoro.timepicker.builder.TimePickerBuilder
import com.synoro.timepicker.view.TimePickerView
import java.util.Calendar
import java.util.Date

/**
 * 资金明细
 */
class FundListActivity : MSBaseActivity<FundListBinding, FundListViewModel>() {

    // time选择器
    private var pvTime: TimePickerView? = null

    /**
     * Built on first access and never refreshed, so it keeps that moment as the picker's default
     * and upper bound and as the first load's date.
     */
    private val endDate: Calendar by lazy {
        Calendar.getInstance().apply { time = Date() }
    }

    override fun creatLayoutId(): Int {
        return R.layout.fund_list
    }

    /**
     * Created in initView. The observer and scroll listener reach it only through safe calls.
     */
    var mAdapter: FundListRecyclerAdapter? = null

    override fun initData() {

    }

    override fun initView() {
        // 初始化选择器
        initTimePicker()

        dataBinding?.tbFundListTitle?.run {
            setLeftCallBack {
                this@FundListActivity.finish()
            }
            setTitleMiddle("钱包明细")
        }

        dataBinding?.srlFundListRecycler?.run {
            setOnLoadMoreListener { viewModel?.getLoadMoreData() }
            setOnRefreshListener { viewModel?.getRefreshMoreData() }
        }

        dataBinding?.tvFundListTitle?.run {
            setOnClickListener {
                // 过滤500毫秒内的重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime changes only on an accepted click, so taps at 0, 300 and 600 ms
                // open the dialog at 0 and 600 ms but not at 300 ms.
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    this@FundListActivity.showTimeDialog(this)
                }
            }
        }

        dataBinding?.rvFundListRecycler?.run rv@{
            layoutManager = LinearLayoutManager(this@FundListActivity)

            // 初始化适配器
            mAdapter = FundListRecyclerAdapter(viewModel?.uiob?.fundListEvent?.value).apply {
                // A tap on a row's title opens the picker anchored to that title view.
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.tv_item_fund_list_title -> showTimeDialog(view)
                    }
                }

                // Attaches the adapter to this RecyclerView, which is then passed as the parent
                // for the empty view.
                bindToRecyclerView(this@rv)
                setEmptyView(R.layout.view_empty_fund_list,this@rv)
                emptyView?.run {
                    findViewById<View>(R.id.tv_view_empty_fund_list_time)?.run{
                        shapeBackground {
                            it.setShapeCorner(8.dp)
                                .setShapeStroke(2,Color.parseColor("#2A64F6"))
                        }
                        setOnClickListener {
                            // 过滤500毫秒内的重复点击
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                                lastClickTime = currentTimeMillis
                                showTimeDialog(this@rv)
                            }
                        }
                    }
                }
            }

            addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val position = (layoutManager as? LinearLayoutManager?)?.findFirstVisibleItemPosition()
                    // Hidden at position 0 or when there is no layout manager; shown for any later
                    // first row.
                    dataBinding?.flFundListTitle?.visibility = if (position == null || position == 0) View.GONE else View.VISIBLE
                    if (position != null) {
                        // Parent and child rows both carry year and month, so the header follows
                        // whichever kind of row is first.
                        when (val item = mAdapter?.getItem(position)) {
                            is FundParentListBean -> {
                                dataBinding?.tvFundListTitle?.text = "${item.year}年${item.month}月"
                            }
                            is FundParentListBean.FundChildListBean -> {
                                dataBinding?.tvFundListTitle?.text = "${item.year}年${item.month}月"
                            }
                        }
                    }
                }
            })
        }

        // The first load uses endDate, the moment it was first read.
        viewModel?.getDataForDate(endDate.time)

    }

    override fun initViewObserver() {

        // Every emission ends both refresh and load-more, whichever one started it, then replaces
        // the adapter data.
        viewModel?.uiob?.fundListEvent?.observe(this) {
            dataBinding?.srlFundListRecycler?.run {
                finishRefresh()
                finishLoadMore()
            }
            mAdapter?.notifyDataSetChanged(it)
        }

    }

    /**
     * pvTime stays null until initTimePicker runs, and initView calls that first.
     */
    fun showTimeDialog(view: View) {
        pvTime?.show(view)
    }


    private fun initTimePicker() {
        // Calendar months are zero-based, so the month argument 1 means the second month.
        var startDate = Calendar.getInstance()
        startDate.apply {
            set(2015, 1, 1)
        }.run {
            // If the clock is earlier than the start, the start becomes endDate so the range is
            // not inverted.
            if (time.time > endDate.time.time) {
                startDate = endDate
            }
        }
        // Runs as a dialog that opens at endDate and is limited to startDate through endDate. The
        // chosen date goes to selecterDate.
        pvTime = TimePickerBuilder(this) { date, _ ->
            selecterDate(date)
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .isDialog(true)
            .setDate(endDate)
            .setRangDate(startDate, endDate).build()
    }

    /**
     * The reloaded list comes back through the fundListEvent observer.
     */
    private fun selecterDate(date: Date) {
        viewModel?.getDataForDate(date)
    }
}
