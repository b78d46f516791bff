/*
 * Writes and reads montage video rows in ComicMontageVideoTable. A row is inserted with
 * replace-on-conflict, then patched either by row id, through the wide update covering up to
 * fourteen columns, or by taskId, through the narrower update for path, time, duration and state.
 * Both updates build column/value pairs from the set arguments and pass them to the inherited
 * updateSet. Queries list a course's videos newest first, count rows whose foundTime is strictly
 * after a timestamp (a null foundTime never counts), and load one by id.
 */
package com.synoro.room.comic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.synoro.room.BaseRoomDao

@Dao
abstract class ComicMontageVideoRoomDao : BaseRoomDao<ComicMontageVideoTable>() {
    /**
     * 单条插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertComicMontageVideoInfo(data: ComicMontageVideoTable): Long

    /**
     * 更新拼接视频保存信息
     */
    suspend fun updateComicMontageVideoInfo(
        videoId: Long,
        taskId: String? = null,
        videoPath: String? = null,
        name: String? = null,
        time: Long? = null,
        duration: Long? = null,
        ratio: String? = null,
        haveCaption: Boolean? = null,
        state: Int? = null,
        matterVideos: String? = null,
        startVideo: String? = null,
        dub: String? = null,
        captions: String? = null,
        music: String? = null,
        refreshTime: Long? = null
    ): Int {
        // Text arguments count only when non-empty, so passing "" leaves the column unchanged.
        // Boolean and numeric arguments count whenever non-null, so haveCaption = false and state
        // = 0 are written.
        val setValue = arrayListOf<Pair<String, Any>>()
        //任务id
        if (!taskId.isNullOrEmpty()) {
            // Setting taskId here is what later lets the taskId overload below find this row.
            setValue.add("taskId" to taskId)
        }
        //视频路径
        if (!videoPath.isNullOrEmpty()) {
            setValue.add("videoPath" to videoPath)
        }
        //视频名
        if (!name.isNullOrEmpty()) {
            setValue.add("name" to name)
        }
        //视频创建时间
        if (time != null) {
            setValue.add("time" to time)
        }
        //视频时长
        if (duration != null) {
            setValue.add("duration" to duration)
        }
        //视频比例
        if (!ratio.isNullOrEmpty()) {
            setValue.add("ratio" to ratio)
        }
        //是否带字幕
        if (haveCaption != null) {
            setValue.add("haveCaption" to haveCaption)
        }
        //视频生成状态
        if (state != null) {
            setValue.add("state" to state)
        }
        //拼接视频
        if (!matterVideos.isNullOrEmpty()) {
            setValue.add("matterVideos" to matterVideos)
        }
        //拼接视频开头效果
        if (!startVideo.isNullOrEmpty()) {
            setValue.add("startVideo" to startVideo)
        }
        //配音
        if (!dub.isNullOrEmpty()) {
            setValue.add("dub" to dub)
        }
        //字幕
        if (!captions.isNullOrEmpty()) {
            setValue.add("captions" to captions)
        }
        //背景音乐
        if (!music.isNullOrEmpty()) {
            setValue.add("music" to music)
        }
        //循环更新时间
        if (refreshTime != null) {
            // refreshTime is stored under the loopRefreshTime column name.
            setValue.add("loopRefreshTime" to refreshTime)
        }
        // For example, a call with only videoId and state = 3 builds one pair and updates that
        // row's state; with no other arguments, updateSet is skipped and 0 is returned.
        return if (setValue.isNotEmpty()) {
            updateSet(setValue, where = mutableListOf("id" to videoId))
        } else {
            0
        }
    }


    /**
     * 更新拼接视频保存信息
     */
    suspend fun updateComicMontageVideoInfo(
        taskId: String,
        state: Int? = null,
        videoPath: String? = null,
        duration: Long? = null,
        time: Long? = null
    ): Int {
        // Matches rows by taskId rather than id; the String first parameter selects this overload,
        // so a call with only a taskId and state reaches here.
        val setValue = arrayListOf<Pair<String, Any>>()
        //视频路径
        if (!videoPath.isNullOrEmpty()) {
            setValue.add("videoPath" to videoPath)
        }
        //创建时间
        if (time != null) {
            setValue.add("time" to time)
        }
        //时长
        if (duration != null) {
            setValue.add("duration" to duration)
        }
        //视频生成状态
        if (state != null) {
            setValue.add("state" to state)
        }
        // With every optional argument null or empty, 0 is returned without touching the table.
        return if (setValue.isNotEmpty()) {
            updateSet(setValue, where = mutableListOf("taskId" to taskId))
        } else {
            0
        }
    }

    /**
     * 根据课程id查询所有的拼接视频
     */
    @Transaction
    @Query("select * from ComicMontageVideoTable where courseId=:courseId  order by time desc")
    abstract fun queryComicMontageVideos(courseId: String): MutableList<ComicMontageVideoTable>?


    /**
     * 根据时间戳查询今日的拼接视频数量
     */
    @Transaction
    @Suppress("FunctionName")
    @Query("SELECT COUNT(*) FROM ComicMontageVideoTable WHERE foundTime > :foundTime")
    abstract fun queryTodayComicMontageVideosCount(foundTime: Long): Int?

    /**
     * 根据id查询拼接视频
     */
    @Transaction
    @Query("SELECT * FROM ComicMontageVideoTable WHERE id=:id order by time desc")
    abstract fun getMontageVideoInfo(id: Long): MutableList<ComicMontageVideoTable>?
}
