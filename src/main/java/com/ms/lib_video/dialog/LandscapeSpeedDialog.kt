/*
 * Shows a right-side list of playback speeds from 2x down to 0.5x with the current speed disabled.
 * Picking a different speed stores it, passes it to the callback and closes the dialog.
 * setDefaultSpeed sets the current speed and callback before showing, and show refreshes the list
 * so the disabled row follows that value.
 */
package com.ms.lib_video.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.video.R

class LandscapeSpeedDialog(context: Context) : BaseHorizontalDialog(context) {

    /**
     * Defaults to 1f, which is also used when setDefaultSpeed receives null, so the 1.0 x row
     * starts disabled.
     */
    private var mSelecterSpeed = 1f
    private var mSpeedClick: ((newSpeed: Float) -> Unit)? = null
    private var mSpeedList: List<Float> = arrayListOf(2f, 1.5f, 1.25f, 1f, 0.75f, 0.5f)
    private var mSpeedAdapter: BaseQuickAdapter<Float, BaseViewHolder>? = null

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_dialog_video_base_setting)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = getSpeedAdapter()
        }
    }

    override fun show() {
        super.show()
        mSpeedAdapter?.notifyDataSetChanged()
    }

    override fun getContentView(): Int {
        return R.layout.dialog_video_base_setting
    }

    private fun getSpeedAdapter(): RecyclerView.Adapter<*> {
        val adapter = object : BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_dialog_video_base_setting, mSpeedList) {
            override fun convert(helper: BaseViewHolder?, item: Float?) {
                // Labels use Float's string form, so 2f reads 2.0 x and 1.25f reads 1.25 x.
                helper?.setText(R.id.tv_item_dialog_video_speed_text, "${item} x")
                helper?.setEnabled(R.id.tv_item_dialog_video_speed_text, item != mSelecterSpeed)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (position in mSpeedList.indices) {
                mSpeedAdapter?.getItem(position)?.let { newSpeed ->
                    if (mSelecterSpeed != newSpeed) {
                        mSelecterSpeed = newSpeed
                        mSpeedClick?.invoke(newSpeed)
                        mSpeedAdapter?.notifyDataSetChanged()
                    }
                }
            }
            // The dialog closes on every tap, including a tap on the current speed, which calls
            // nothing.
            dismiss()
        }
        mSpeedAdapter = adapter
        return adapter
    }

    fun setDefaultSpeed(selecterSpeed: Float?, speedClick: (Float) -> Unit): LandscapeSpeedDialog {
        mSelecterSpeed = selecterSpeed ?: 1f
        mSpeedClick = speedClick
        return this
    }
}
