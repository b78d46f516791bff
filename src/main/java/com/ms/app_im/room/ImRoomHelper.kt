/*
 * Singleton over the Room DAO for group notices. Writes go through updateMarqueeNoticeInfo and
 * showMarkerMarqueeNoticeInfo, and each reads the stored row first. Every write that happens, and
 * every listener registration, re-reads the row and posts it to that group's listener on the main
 * thread. Without a database, the calls do nothing or return null.
 */
package com.ms.app_im.room

import android.os.Handler
import android.os.Looper
import com.synoro.room.AppRoomDataBase
import com.synoro.room.im.ImNoticeTableEntity

/**
 * 群公告（跑马灯）的本地存储：每个群一条，存于 AppRoomDataBase 的 IM 表；
 * 写入或标记已展示后，通知该群的监听者（群聊页）刷新公告栏。
 */
class ImRoomHelper private constructor() {

    companion object {
        val instance: ImRoomHelper by lazy { ImRoomHelper() }

        /**
         * Java callers see this as obtain(), because a plain getInstance() would clash on the JVM
         * with the getter of instance.
         */
        @JvmName("obtain")
        fun getInstance(): ImRoomHelper = instance
    }

    fun interface MarqueeNoticeUpdateListener {
        fun onUpdate(data: ImNoticeTableEntity?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One listener per group; registering again for the same group replaces the earlier one.
     */
    private val listeners = HashMap<String, MarqueeNoticeUpdateListener>()

    private fun dao() = AppRoomDataBase.getInstance()?.getImRoomData()

    /**
     * 该群保存的公告，没有时为 null
     */
    fun queryMarqueeNoticeInfo(groupId: String): ImNoticeTableEntity? =
        dao()?.queryImNotice(groupId)?.firstOrNull()

    /**
     * 用新公告替换该群原有的公告；同一条公告（id 相同）保留其展示标记
     */
    fun updateMarqueeNoticeInfo(groupId: String, data: ImNoticeTableEntity) {
        val dao = dao() ?: return
        val old = dao.queryImNotice(groupId).firstOrNull()
        // Same id with a stored time not older than the incoming one: the update is dropped.
        // Example: stored id 7 at time 100, incoming id 7 at 90 or 100 is ignored, at 120 it
        // replaces the row.
        if (old != null && old.id == data.id && old.time >= data.time) {
            return
        }
        // The shown flag is carried over, so a newer edit of a notice already seen does not pop up
        // again.
        if (old != null && old.id == data.id) data.show = old.show
        dao.updateMarqueeNoticeInfo(groupId)
        dao.insertMessagerNoticeInfo(data)
        notifyUpdate(groupId)
    }

    /**
     * 公告弹框已展示过：记下，之后进群不再自动弹出
     */
    fun showMarkerMarqueeNoticeInfo(groupId: String) {
        val dao = dao() ?: return
        val old = dao.queryImNotice(groupId).firstOrNull() ?: return
        // Only a notice with show 0 is changed; one already marked causes no write and no
        // notification.
        if (old.show != 0) return
        old.show = 1
        dao.insertMessagerNoticeInfo(old)
        notifyUpdate(groupId)
    }

    /**
     * 注册后立即收到该群当前的公告
     */
    fun addMarqueeNoticeUpdateListener(groupId: String, listener: MarqueeNoticeUpdateListener) {
        listeners[groupId] = listener
        // The new listener at once gets the current notice, or null if none is stored.
        notifyUpdate(groupId)
    }

    fun removeMarqueeNoticeUpdateListener(groupId: String) {
        listeners.remove(groupId)
    }

    private fun notifyUpdate(groupId: String) {
        // The query runs on the caller's thread; only the listener call is posted, and the
        // listener is looked up when the post runs, so one removed in between is not called.
        val data = queryMarqueeNoticeInfo(groupId)
        mainHandler.post { listeners[groupId]?.onUpdate(data) }
    }
}
