/*
 * Stores one comic montage video task as a Room row: its ids, times, ratio, caption flag, state
 * and several text fields such as the main videos, opening video, dub, captions, music and extra
 * data. Those text fields are private and reached only through setter and getter pairs. Each
 * setter stores the value as given. Each getter passes a non-null value through
 * getSingleQuotesDecode, so readers always get the decoded form.
 */
package com.synoro.room.comic

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.synoro.room.getSingleQuotesDecode

@Entity(tableName = "ComicMontageVideoTable")
class ComicMontageVideoTable {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    //任务id
    var taskId: String? = null
    //课程id
    var courseId: String? = null
    //视频id
    var videoPath: String? = null
    //名称
    private var name: String? = null
    //时间
    var time: Long? = null
    //上传时间
    var foundTime: Long? = null
    //时长
    var duration: Long? = null
    //视频比例
    var ratio: String = "16:9"
    //是否带字卡
    var haveCaption: Boolean = false
    //任务状态
    @ComicVideoState
    var state: Int = 0
    //是否带片头
    var matterStyle: Boolean? = null
    //主体视频
    private var matterVideos: String? = null
    //片头
    private var startVideo: String? = null
    //配音
    private var dub: String? = null
    //字卡
    private var captions: String? = null
    //音乐
    private var music: String? = null
    //刷新时间
    var loopRefreshTime: Long? = null
    //额外字段
    private var extra: String? = null

    /**
     * The value is kept undecoded here; decoding happens only on read.
     */
    fun setName(name: String?) {
        this.name = name
    }

    /**
     * A null name stays null; otherwise the stored text is decoded before it is returned.
     */
    fun getName(): String? {
        return name?.let { getSingleQuotesDecode(it) }
    }

    fun setMatterVideos(matterVideos: String?) {
        this.matterVideos = matterVideos
    }

    fun getMatterVideos(): String? {
        return matterVideos?.let { getSingleQuotesDecode(it) }
    }

    fun setStartVideo(startVideo: String?) {
        this.startVideo = startVideo
    }

    fun getStartVideo(): String? {
        return startVideo?.let { getSingleQuotesDecode(it) }
    }

    fun setDub(dub: String?) {
        this.dub = dub
    }

    fun getDub(): String? {
        return dub?.let { getSingleQuotesDecode(it) }
    }

    fun setCaptions(captions: String?) {
        this.captions = captions
    }

    fun getCaptions(): String? {
        return captions?.let { getSingleQuotesDecode(it) }
    }

    fun setMusic(music: String?) {
        this.music = music
    }

    fun getMusic(): String? {
        return music?.let { getSingleQuotesDecode(it) }
    }

    fun setExtra(extra: String?) {
        this.extra = extra
    }

    fun getExtra(): String? {
        return extra?.let { getSingleQuotesDecode(it) }
    }
}
