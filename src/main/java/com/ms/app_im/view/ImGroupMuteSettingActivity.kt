/*
 * Lets the user pick a mute duration for chosen group members and submit it. initData reads the
 * group id and member ids from the launching intent, and initView builds the preset duration list
 * from the view model plus day, hour and minute wheels. Row clicks and wheel selections go to the
 * view model, which reports positions back through muteTimeEvent so the activity can refresh rows
 * and toggle the custom wheels. The confirm text in the title bar submits through setGroupMute,
 * and view model errors show as bottom toasts.
 */
package com.ms.app_im.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.adapter.ImGroupMuteSettingAdapter
import com.ms.app_im.databinding.ImGroupMuteSettingBinding
import com.ms.app_im.viewmodel.ImGroupMuteSettingViewModel
import com.ms.app_im.widget.wheel.NumericWheelAdapter
import com.ms.baselib.proxy.ViewClickExtension
import com.synoro.toast.FtToastExtension
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil

class ImGroupMuteSettingActivity : MSBaseActivity<ImGroupMuteSettingBinding, ImGroupMuteSettingViewModel>() {


    /**
     * Null until initView creates it; the observer's safe calls skip row refreshes while it is
     * null.
     */
    private var mAdapter: ImGroupMuteSettingAdapter? = null

    var groupId : String? = null //群id
    var selectedMembers : MutableList<String>? = null //选中的群成员

    companion object{
        const val GROUP_ID = "group_id"//群id
        const val SELECTED_MEMBERS = "selected_members"   //选中的群成员

    }

    override fun initData() {
        groupId = intent?.getStringExtra(GROUP_ID)
        // A missing extra leaves selectedMembers null, and that null is passed unchanged to
        // setGroupMute.
        selectedMembers = intent?.getStringArrayExtra(SELECTED_MEMBERS)?.toMutableList()
    }

    override fun creatLayoutId(): Int = R.layout.im_group_mute_setting

    override fun getViewModelId(): Int = 0

    override fun initViewObserver() {

        viewModel?.uiob?.showErrorDialog?.observe(this){
            it?.let {
                FtToastExtension.showToastInBottom(it)
            }
        }

        // The pair's first value, when present, and its second value are both adapter positions to
        // redraw, so a selection change repaints the affected rows rather than the whole list.
        viewModel?.uiob?.muteTimeEvent?.observe(this){
            it?.let {
                it.first?.let {
                    mAdapter?.notifyItemChanged(it)
                }
                mAdapter?.notifyItemChanged(it.second)
                // The custom wheels show only when the last preset is selected; with five presets
                // that is position 4. An empty list has lastIndex -1, which no position matches.
                if(it.second == viewModel?.getMuteTimeList?.lastIndex){//选中自定义
                    dataBinding.gImGroupMuteSettingCustom.visibility = View.VISIBLE
                }else{//未选中自定义
                    dataBinding.gImGroupMuteSettingCustom.visibility = View.GONE
                }
            }
        }
    }

    override fun initView() {
        dataBinding.tbImGroupMuteSettingTitle.setLeftCallBack {
            finish()
        }
        dataBinding.tbImGroupMuteSettingTitle.setTitleMiddle("设置禁言时长")

        val tvSave : TextView = TextView(this).apply {
            val padding : Int = ScreenUtil.dip2px(16f)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            setPadding(padding,0,padding,0)
            text = "确定"
            setTextColor(Color.parseColor("#0174FF"))
            textSize = 15f
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                //500ms内的重复点击不响应
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    viewModel?.setGroupMute(groupId,selectedMembers)
                }
            }
        }
        dataBinding.tbImGroupMuteSettingTitle.addRightView(tvSave)


        dataBinding.rvImGroupMuteSettingList.apply {
            layoutManager = LinearLayoutManager(this@ImGroupMuteSettingActivity)
            // The adapter shares the view model's list, or an empty list when there is no view
            // model.
            mAdapter = ImGroupMuteSettingAdapter(R.layout.item_im_group_mute_setting_list,viewModel?.getMuteTimeList?: ArrayList()).apply {
                setOnItemClickListener { adapter, view, position ->
                    viewModel?.updateTimeSelect(position,mAdapter?.getItem(position))
                }
            }
            adapter = mAdapter
        }
        dataBinding.wvImGroupMuteSettingCustomDay.apply {
            // The wheels cover 0 to 31 days, 0 to 23 hours and 0 to 59 minutes. Each listener
            // forwards the selected item to the matching view model update.
            setAdapter(NumericWheelAdapter(0,31))
            // Every wheel starts at 0, and values already held in the view model are never read
            // back into the wheels.
            setCurrentItem(0)
            setGravity(Gravity.CENTER)
            setTypeface(Typeface.DEFAULT_BOLD)
            setItemsVisible(7)

            setOnItemSelectedListener {
                viewModel?.updateCustomDay(it)
            }
        }
        dataBinding.wvImGroupMuteSettingCustomHour.apply {
            setAdapter(NumericWheelAdapter(0,23))
            setCurrentItem(0)
            setGravity(Gravity.CENTER)
            setTypeface(Typeface.DEFAULT_BOLD)
            setItemsVisible(7)

            setOnItemSelectedListener {
                viewModel?.updateCustomHour(it)
            }
        }
        dataBinding.wvImGroupMuteSettingCustomMinute.apply {
            setAdapter(NumericWheelAdapter(0,59))
            setCurrentItem(0)
            setGravity(Gravity.CENTER)
            setTypeface(Typeface.DEFAULT_BOLD)
            setItemsVisible(7)

            setOnItemSelectedListener {
                viewModel?.updateCustomMinute(it)
            }
        }
    }
}
