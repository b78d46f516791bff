/*
 * Writes and reads tweet video rows in AiComicTweetVideoTable. A row is inserted once, then
 * patched either by row id, through the wide update covering up to ten columns, or by taskId,
 * through two narrower updates. Each update builds column/value pairs from its set arguments for
 * the inherited updateSet. Queries list a course's videos newest first, count rows whose foundTime
 * is strictly after a timestamp, and fetch by id, where the primary key allows at most one row.
 */
package com.synoro.room.comic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.synoro.room.BaseRoomDao

@Dao
abstract class AiComicTweetVideoRoomDao : BaseRoomDao<AiComicTweetVideoTable>() {
    /**
     * 单条插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAiComicTweetVideoInfo(data: AiComicTweetVideoTable): Long

    /**
     * 更新推文视频保存信息
     */
    suspend fun updateAiComicTweetVideoInfo(
        videoId: Long,
        videoPath: String? = null,
        name: String? = null,
        time: Long? = null,
        duration: Long? = null,
        ratio: String? = null,
        pace: String? = null,
        dub: String? = null,
        frames: String? = null,
        state: Int? = null,
        refreshTime: Long? = null
    ): Int {
        // Text arguments are added only when non-empty and numbers only when non-null, so a column
        // can be set but not cleared here; passing time = 0 still writes 0.
        val setValue = arrayListOf<Pair<String, Any>>()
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
        //视频节奏
        if (!pace.isNullOrEmpty()) {
            setValue.add("pace" to pace)
        }
        //分镜选择
        if (!frames.isNullOrEmpty()) {
            setValue.add("frames" to frames)
        }
        //配音
        if (!dub.isNullOrEmpty()) {
            // The dub argument is written to the voice column, which the entity exposes as voice.
            setValue.add("voice" to dub)
        }
        //视频生成状态
        if (state != null) {
            // state is written whenever non-null, including 0; new rows start at the entity
            // default of 4.
            setValue.add("state" to state)
        }
        //场景循环更新时间
        if (refreshTime != null) {
            // refreshTime lands in the loopRefreshTime column.
            setValue.add("loopRefreshTime" to refreshTime)
        }
        // Nothing to set means updateSet is skipped and 0 is returned.
        return if (setValue.isNotEmpty()) {
            updateSet(setValue, where = mutableListOf("id" to videoId))
        } else {
            0
        }
    }


    /**
     * 更新推文视频保存信息
     */
    suspend fun updateAiComicTweetVideoInfo(
        taskId: String,
        state: Int? = null,
        videoPath: String? = null,
        duration: Long? = null,
        time: Long? = null
    ): Int {
        // Selects rows by taskId instead of id; the String first parameter is what picks this
        // overload over the id-based one.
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
        return if (setValue.isNotEmpty()) {
            updateSet(setValue, where = mutableListOf("taskId" to taskId))
        } else {
            0
        }
    }

    /**
     * 更新推文视频保存信息
     */
    suspend fun updateAiComicTweetVideoInfoByTaskId(
        taskId: String,
        state: Int? = null,
        time: Long? = null
    ): Int {
        // Same as the taskId overload above but limited to state and time; for example, state = 2
        // alone builds one pair and updates the state of rows with that taskId.
        val setValue = arrayListOf<Pair<String, Any>>()
        if (state != null) {
            setValue.add("state" to state)
        }
        if (time != null) {
            setValue.add("time" to time)
        }
        return if (setValue.isNotEmpty()) {
            updateSet(setValue, where = mutableListOf("taskId" to taskId))
        } else {
            0
        }
    }

    /**
     * 根据课程id查询所有的推文视频
     */
    @Transaction
    @Query("select * from AiComicTweetVideoTable where courseId=:courseId  order by time desc")
    abstract fun queryAiComicTweetVideos(courseId: String): MutableList<AiComicTweetVideoTable>?


    /**
     * 根据时间戳查询今日的推文视频数量
     */
    @Transaction
    @Suppress("FunctionName")
    @Query("SELECT COUNT(*) FROM AiComicTweetVideoTable WHERE foundTime > :foundTime")
    abstract fun queryTodayAiComicTweetVideosCount(foundTime: Long): Int?

    /**
     * 根据id查询推文视频
     */
    @Transaction
    @Query("SELECT * FROM AiComicTweetVideoTable WHERE id=:id order by time desc")
    abstract fun getMontageVideoInfo(id: Long): MutableList<AiComicTweetVideoTable>?
}
