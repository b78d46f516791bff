/*
 * Wraps image loading and margin spacing for list adapters. String URLs go through MSImageLoader
 * with an optional error drawable, and a missing URL falls back to showing that error resource
 * directly. The spacing helpers set an item view's margins from dp sizes based on the holder's
 * position. This makes the gaps between adjacent items add up to centerSize, while the outer edges
 * get bothEndsSize.
 */
package com.ms.baselib.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.basewidget.utils.DensityUtils
import com.ms.imageloader.MSImageLoader

/**
 * <pre>
 *     desc  : 封装图片加载
 * </pre>
 */
abstract class BaseImageQuickAdapter<T, K : BaseViewHolder?>: BaseQuickAdapter<T, K> {

    constructor(layoutResId: Int, data: List<T>?): super(layoutResId, data)
    constructor(data: List<T>?): super(data)
    constructor(layoutResId: Int): super(layoutResId)

    /**
     * 封装图片加载：普通加载图片
     */
    open fun loadingImage(url: String?, imageView: ImageView?, @DrawableRes errorResId:Int = 0) {
        if (imageView != null){
            // A null or empty URL skips the loader and shows errorResId directly.
            if (url.isNullOrEmpty()){
                loadingImage(errorResId, imageView)
            } else {
                MSImageLoader.loadImgUrl(mContext,url, errorResId,imageView)
            }
        }
    }

    /**
     * 封装图片加载：视频缩略图
     */
    open fun loadingVideo(url: String?, imageView: ImageView?, @DrawableRes errorResId:Int = 0) {
        if (imageView != null){
            if (url.isNullOrEmpty()){
                loadingImage(errorResId, imageView)
            } else {
                MSImageLoader.loadVideoUrl(mContext,url, errorResId,imageView)
            }
        }
    }

    fun loadingImage(@DrawableRes url: Int, imageView: ImageView?) {
        if (imageView != null){
            imageView.setImageResource(url)
        }
    }

    fun loadingImage(drawable: Drawable, imageView: ImageView?) {
        if (imageView != null){
            imageView.setImageDrawable(drawable)
        }
    }

    fun loadingCircleImage(url: String?, imageView: ImageView?) {
        if (imageView != null){
            MSImageLoader.loadCircleImage(mContext, url, imageView)
        }
    }

    /**
     * 封装设置间距：横向或者竖向
     */
    fun setItemHorizontalSpacing(helper: BaseViewHolder, view: View, centerSize: Float, bothEndsSize: Float){
        setItemSpacing(true, helper, view, centerSize, bothEndsSize)
    }
    fun setItemVerticalSpacing(helper: BaseViewHolder, view: View, centerSize: Float, bothEndsSize: Float){
        setItemSpacing(false, helper, view, centerSize, bothEndsSize)
    }
    private fun setItemSpacing(isHorizontal: Boolean, helper: BaseViewHolder, view: View, centerSize: Float, bothEndsSize: Float) {
        var start = DensityUtils.dip2px(mContext, centerSize / 2f)
        var end = DensityUtils.dip2px(mContext, bothEndsSize)
        val position = helper.layoutPosition
        // Example with centerSize 10 and bothEndsSize 16: the first item gets 16dp before and 5dp
        // after, the last 5dp before and 16dp after, and middle items 5dp on each side, so every
        // shared gap is 10dp; a single item takes the first branch.
        if (position == 0){
            start = end.also { end = start }
        } else if (position == itemCount - 1){
        } else {
            end = start
        }
        val param = view.layoutParams
        // Margins are written only for views whose layout params support margins; other views are
        // left unchanged.
        if (param != null && param is ViewGroup.MarginLayoutParams){
            if (isHorizontal){
                param.leftMargin = start
                param.rightMargin = end
            } else {
                param.topMargin = start
                param.bottomMargin = end
            }
        }
    }

    private fun setGridItemSpacing(helper: BaseViewHolder, view: View, centerSize: Float) {
        var start = DensityUtils.dip2px(mContext, centerSize / 2f)
        var end = DensityUtils.dip2px(mContext, centerSize)
        // Header rows are subtracted so that column indexes in a three-column grid start at zero
        // for the first data item.
        val position = helper.layoutPosition - headerLayoutCount
        // Column 0 gets centerSize on the left and none on the right, column 2 the reverse, and
        // column 1 half of centerSize on each side.
        when (position % 3) {
            0 -> {
                start = end.also { end = 0 }
            }
            2 -> {
                start = 0
            }
            else -> {
                end = start
            }
        }
        val param = view.layoutParams
        if (param != null && param is ViewGroup.MarginLayoutParams){
            param.leftMargin = start
            param.rightMargin = end
        }
    }

}
