package com.synoro.choose.filter

import android.content.Context
import com.synoro.choose.MimeType
import com.synoro.choose.entity.Item

/**
 * A GIF must be at least minWidth x minHeight pixels (either side may be the longer) and at most
 * maxSize bytes.
 */
class GifSizeFilter(private val minWidth: Int, private val minHeight: Int, private val maxSize: Int) : Filter() {

    override fun constraintTypes(): Set<MimeType> = setOf(MimeType.GIF)

    override fun filter(context: Context, item: Item): String? {
        if (!needFiltering(item)) {
            return null
        }
        if (item.width > 0 && item.height > 0 && (item.width < minWidth || item.height < minHeight) &&
            (item.width < minHeight || item.height < minWidth)) {
            return "GIF图片尺寸不能小于${minWidth}x${minHeight}"
        }
        if (item.size > maxSize) {
            return "GIF图片不能超过${maxSize / 1024 / 1024}M"
        }
        return null
    }
}
