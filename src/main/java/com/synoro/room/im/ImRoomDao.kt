/*
 * Reads, clears and writes bb_im_table rows by group id.
 */
package com.synoro.room.im

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synoro.room.BaseRoomDao

@Dao
abstract class ImRoomDao : BaseRoomDao<ImNoticeTableEntity>() {
    @Query("SELECT * FROM bb_im_table WHERE groupId = :groupId")
    abstract fun queryImNotice(groupId: String): MutableList<ImNoticeTableEntity>

    /**
     * Despite its name, this deletes every row whose groupId matches.
     */
    @Query("DELETE FROM bb_im_table WHERE groupId = :groupId")
    abstract fun updateMarqueeNoticeInfo(groupId: String)

    /**
     * On a key conflict, the new row replaces the existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessagerNoticeInfo(data: ImNoticeTableEntity)

}
