package com.synoro.room.im

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pinned notice of a group chat: one row per group, replaced when a newer notice arrives.
 */
@Entity(tableName = "bb_im_table")
class ImNoticeTableEntity {
    //群id
    @PrimaryKey
    var groupId: String = ""

    //公告id
    var id: String? = null

    //公告内容
    var content: String? = null

    //公告链接
    var link: String? = null

    //置顶标记
    var top: String? = null

    //发布人昵称
    var nickName: String? = null

    //发布人头像
    var faceUrl: String? = null

    //发布时间
    var time: Long = 0

    //0 未展示过弹框
    var show: Int = 0
}
