/*
 * Room entity for one frame of a tweet video, linked to its video by videoId. Its text columns are
 * read through getSingleQuotesDecode, and getFrameImage picks the network URL or the local path
 * depending on sourceNetwork.
 */
package com.synoro.room.comic

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.synoro.room.getSingleQuotesDecode
import java.io.Serializable

@Entity(tableName = "AiComicTweetFramesTable")
class AiComicTweetFramesTable : Serializable {
    /**
     * With autoGenerate, an id left at 0 lets Room assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var videoId: Long = 0

    //字幕
    var captions: String? = null
        get() {
            // A stored null is returned as null directly; only non-null values go through
            // getSingleQuotesDecode.
            return getSingleQuotesDecode(field ?: return null)
        }

    //额外数据
    var extra: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }


    //初始关键词
    var keyword: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    //改变后的关键词
    var newKeyword: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    //网络图片
    var imageUrl: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    //帧图片
    var imagePath: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    //帧图片比例
    var ratio: Float = 1F
    /**
     * 获取插图
     */
    @Ignore
    fun getFrameImage(): String? {
        // sourceNetwork defaults to 1, so a new frame shows imageUrl; any other value, for example
        // 0, shows imagePath instead.
        return if (sourceNetwork == 1) {
            imageUrl
        } else {
            imagePath
        }
    }
    //插图来源网络
    var sourceNetwork: Int = 1

    //场景循环更新时间
    var loopRefreshTime: Long? = null

    //原文
    var originalText: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    //状态
    var state: Int = 1

}
