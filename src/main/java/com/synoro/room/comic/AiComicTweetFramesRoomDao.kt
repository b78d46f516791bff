/*
 * Stores and reads the per-frame rows of a tweet video in AiComicTweetFramesTable. Frames are
 * inserted one at a time with replace-on-conflict. They are then patched column by column through
 * updateAiComicTweetFrameInfo, which builds column/value pairs for the inherited updateSet. They
 * are read back either by their videoId or by a list of ids.
 */
package com.synoro.room.comic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.synoro.room.BaseRoomDao

@Dao
abstract class AiComicTweetFramesRoomDao : BaseRoomDao<AiComicTweetFramesTable>() {

    /**
     * 单条插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAiComicTweetFrameInfo(data: AiComicTweetFramesTable): Long

    /**
     * 更新推文分镜信息
     */
    suspend fun updateAiComicTweetFrameInfo(
        frameId: Long,
        newKeyword: String? = null,
        imageUrl: String? = null,
        imagePath: String? = null,
        sourceNetwork: Int? = null,
        state: Int? = null
    ): Int {
        // Only arguments that carry a value become column/value pairs. Empty strings are skipped
        // like null, so these text columns cannot be cleared here, while state = 0 or
        // sourceNetwork = 0 is still written.
        val setValue = arrayListOf<Pair<String, Any>>()
        //关键词
        if (!newKeyword.isNullOrEmpty()) {
            setValue.add("newKeyword" to newKeyword)
        }
        //图片地址
        if (!imagePath.isNullOrEmpty()) {
            setValue.add("imagePath" to imagePath)
        }
        //网络图片
        if (!imageUrl.isNullOrEmpty()) {
            setValue.add("imageUrl" to imageUrl)
        }
        //来源网络
        if (sourceNetwork != null) {
            setValue.add("sourceNetwork" to sourceNetwork)
        }
        //状态
        if (state != null) {
            setValue.add("state" to state)
        }
        // With no pair built, updateSet is not called and 0 is returned; for example, a call with
        // only frameId returns 0.
        return if (setValue.isNotEmpty()) {
            updateSet(setValue, where = mutableListOf("id" to frameId))
        } else {
            0
        }
    }


    /**
     * 根据视频id查询分镜的信息
     */
    @Transaction
    @Query("select * from AiComicTweetFramesTable where videoId=:videoId")
    abstract fun queryAiComicTweetFrames(videoId: Long): MutableList<AiComicTweetFramesTable>?


    /**
     * 根据id列表查询分镜的信息
     */
    @Transaction
    @Query("select * from AiComicTweetFramesTable where id in(:ids)")
    abstract fun queryAiComicTweetFrames(ids: MutableList<String>): MutableList<AiComicTweetFramesTable>?


}
