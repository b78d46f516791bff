/*
 * Shows feature entries as a grid of RecyclerView cells, four per row by default, and reports taps
 * through OnFeaturesItemClickListener. The setters only store the start, middle and end lists, the
 * span count and the listener, and each returns the view for chaining. Nothing appears until
 * updateFeaturesView merges the three lists and hands them to the adapter. After that the
 * adapter's list is the source for clicks and red-dot updates, so their positions count the start
 * items first.
 */
package com.ms.app_mine.widget.feature_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_mine.R
import com.ms.imageloader.MSImageLoader

/**
 * 常用功能入口view：
 * 常用于“我的”、“常用功能”入口
 *
 */
class MineFeaturesView : RecyclerView {
    private var spanCount: Int = 4// 默认，每行4个
    private var mineFeaturesAdapter: MineFeaturesAdapter? = null
    /**
     * Starts empty, and initView gives this empty list to the adapter, so the grid shows nothing
     * before updateFeaturesView is called.
     */
    private var itemList: List<MineFeaturesItemBean> = mutableListOf()
    private var startList: List<MineFeaturesItemBean>? = null // 顶部按钮
    private var endList: List<MineFeaturesItemBean>? = null // 底部按钮
    private var listener: OnFeaturesItemClickListener? = null

    constructor(context:Context) : this(context, null)
    constructor(context:Context, attrs:AttributeSet?) : this(context, attrs, 0)
    constructor(context:Context, attrs:AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * 初始化
     */
    private fun initView(context:Context){
        // Uses the spanCount field's default of 4; later changes must go through
        // setFeaturesSpanCount to reach this manager.
        layoutManager=GridLayoutManager(context, spanCount)
        mineFeaturesAdapter=MineFeaturesAdapter(R.layout.mine_item_features, itemList)
        // The listener is read at click time, so it may be set after this point; taps on positions
        // outside the adapter's data are dropped.
        mineFeaturesAdapter?.setOnItemClickListener { adapter, view, position ->
            val data=mineFeaturesAdapter?.data
            if(data!=null && 0<=position && position <data.size){
                listener?.onFeaturesItemClick(data[position])
            }
        }
        adapter=mineFeaturesAdapter
    }

    /* —————————————————————————————— 外部调用 —————————————————————————————— */
    /**
     * 1、设置中间功能列表
     */
    fun setFeaturesItem(itemList: List<MineFeaturesItemBean>):MineFeaturesView{
        // Only stores the list; call updateFeaturesView to show it.
        this.itemList=itemList
        return this
    }

    /**
     * 2、设置列数（默认4列）
     */
    fun setFeaturesSpanCount(spanCount:Int):MineFeaturesView{
        this.spanCount=spanCount
        val manager=layoutManager
        // The manager was created in initView, so setting the field alone would not change the
        // grid.
        if(manager is GridLayoutManager){
            manager.spanCount=spanCount // 设置列数
        }
        return this
    }

    /**
     * 3、设置点击监听事件
     */
    fun setOnItemClickListener(listener: OnFeaturesItemClickListener):MineFeaturesView{
        this.listener=listener
        return this
    }

    /**
     * 数据刷新完后调用，刷新
     */
    fun updateFeaturesView():MineFeaturesView{
        val mineFeaturesAdapter=this.mineFeaturesAdapter
        if(mineFeaturesAdapter!=null){
            // 顶部 + 中间 + 底部 合并为整个集合
            val list=mutableListOf<MineFeaturesItemBean>()
            startList?.let {
                list.addAll(it)
            }
            list.addAll(itemList)
            endList?.let {
                list.addAll(it)
            }
            mineFeaturesAdapter.setNewData(list)
        }
        return this
    }

    /**
     * 以下是非固定列表，需要手动添加的栏目
     */
    /**
     * 顶部
     */
    fun setStartFeaturesItem(startList: List<MineFeaturesItemBean>?):MineFeaturesView{
        this.startList=startList
        return this
    }

    /**
     * 底部
     */
    fun setEndFeaturesItem(endList: List<MineFeaturesItemBean>?):MineFeaturesView{
        this.endList=endList
        return this
    }

    /* —————————————————————————————— 可手动更新某一个红点显示与否 —————————————————————————————— */
    /**
     * 按位置刷新单个红点
     */
    fun updateItemRedDot(position:Int, showDot:Boolean=false){
        val mFeaturesAdapter=this.mineFeaturesAdapter
        if(mFeaturesAdapter!=null){
            val itemList=mFeaturesAdapter.data
            // Position indexes the merged list on screen, start items included; out-of-range
            // positions are ignored, and only that one cell is redrawn.
            if(itemList!=null && 0<=position && position<itemList.size){
                val itemData=itemList[position]
                itemData?.let { 
                    it.showDot=showDot
                }
                mFeaturesAdapter.notifyItemChanged(position)
            }
        }
    }

    fun updateItemRedDot(name:String, showDot:Boolean=false){
        val mFeaturesAdapter=this.mineFeaturesAdapter
        if(mFeaturesAdapter != null){
            val itemList=mFeaturesAdapter.data
            itemList?.let {
                // Only the first item whose name matches is changed; with no match nothing is
                // redrawn, otherwise the whole grid is refreshed.
                val list=it.filter { itemData ->
                    itemData.name==name
                }
                if(!list.isNullOrEmpty()){
                    val itemData=list[0]
                    itemData.showDot=showDot
                    mFeaturesAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 回调接口
     */
    interface OnFeaturesItemClickListener{
        fun onFeaturesItemClick(item:MineFeaturesItemBean):Unit
    }

    /**
     * 功能栏目Adapter
     */
    class MineFeaturesAdapter(layoutResId:Int, dataList:List<MineFeaturesItemBean>) : BaseQuickAdapter<MineFeaturesItemBean, BaseViewHolder>(layoutResId, dataList) {
        /**
         * Each branch sets the visibility or the image both ways, because cells are reused for
         * other items.
         */
        override fun convert(helper:BaseViewHolder?, item:MineFeaturesItemBean?) {
            if (helper == null) return

            // 文本
            if(TextUtils.isEmpty(item?.name)){
                helper?.getView<TextView>(R.id.iv_features_text)?.visibility=View.GONE
            }else{
                helper?.getView<TextView>(R.id.iv_features_text)?.visibility=View.VISIBLE
                helper?.getView<TextView>(R.id.iv_features_text)?.text=item?.name
            }

            // 图标
            if (!TextUtils.isEmpty(item?.icon)) {
                MSImageLoader.loadImgUrl(mContext, item?.icon, helper?.getView<ImageView>(R.id.iv_features_icon))
            } else if(item?.iconRes!=null){
                try {
                    MSImageLoader.loadImgResourse(mContext, item?.iconRes, helper?.getView<ImageView>(R.id.iv_features_icon))
                } catch (e:Exception) {
                    helper?.getView<ImageView>(R.id.iv_features_icon)?.setImageResource(R.drawable.mine_head_placeholder)
                }
            } else {
                helper?.getView<ImageView>(R.id.iv_features_icon)?.setImageResource(R.drawable.mine_head_placeholder)
            }

            // 红点
            helper?.getView<View>(R.id.iv_features_red_dot)?.visibility=if(item?.showDot==true) View.VISIBLE else View.GONE
        }
    }

}
