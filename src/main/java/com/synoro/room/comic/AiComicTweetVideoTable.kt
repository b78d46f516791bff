/*
 * Room entity for one tweet video of a course, holding its file path, timing, voice, ratio, chosen
 * frames and generation state. Text columns are read through getSingleQuotesDecode, and
 * getFramesList splits the frames text into a list.
 */
package com.synoro.room.comic

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.synoro.room.getSingleQuotesDecode

@Entity(tableName = "AiComicTweetVideoTable")
class AiComicTweetVideoTable {
    /**
     * A null id lets autoGenerate assign one on insert; the new value comes back as the Long
     * returned by insertAiComicTweetVideoInfo.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    //课程id
    var courseId: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    //课程风格id
    var styleId: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }


    //视频路径
    var videoPath: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    //额外数据
    var extra: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }


    //视频创建时间
    var time: Long? = null

    //任务id
    var taskId: String? = null

    //视频创建时间
    var foundTime: Long? = null

    //视频时长
    var duration: Long? = null

    //循环更新时间
    var loopRefreshTime: Long? = null

    //视频名
    var name: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }


    //背景音乐
    var music: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }


    //配音
    var voice: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }


    //视频比例
    var ratio: String? = "16:9"
        get() {
            // ratio starts as 16:9 for a new object, but a stored null still reads as null.
            return getSingleQuotesDecode(field ?: return null)
        }


    //分镜场景
    var frames: String? = null
        get() {
            return getSingleQuotesDecode(field ?: return null)
        }

    @Ignore
    fun getFramesList(): MutableList<String>? {
        // Splits on commas with no trimming; for example, frames "3,7,12" gives ["3", "7", "12"],
        // and null frames gives null.
        return frames?.split(",")?.toMutableList()
    }

    //是否带字幕
    var haveCaption: Boolean = false

    //视频生成状态
    var state: Int = 4
}
