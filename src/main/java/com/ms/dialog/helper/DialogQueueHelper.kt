/*
 * Shows queued dialogs one at a time, in the order they were added, and runs a callback when
 * nothing is left to show. Dialogs enter through addDialog. onShow displays the head and hooks its
 * dismissal, and every dismissal removes the head and shows the next. The queue and the callback
 * live on one lazily created singleton guarded by double-checked locking.
 */
package com.ms.dialog.helper

import android.app.Activity
import java.util.LinkedList

class DialogQueueHelper : DialogListener {

    companion object {
        @Volatile
        private var sInstance: DialogQueueHelper? = null

        fun getInstance(): DialogQueueHelper {
            return sInstance ?: synchronized(this) {
                sInstance ?: DialogQueueHelper().also { sInstance = it }
            }
        }
    }

    /**
     * 弹窗队列
     */
    private val dialogQueue = LinkedList<DialogMark>()

    /**
     * 全部dialog展示回调
     */
    private var mAllShowCallBack: (() -> Unit)? = null

    /**
     * 队列弹窗
     */
    private fun show() {
        val linkedList = dialogQueue
        // The head stays in the queue while it is visible and is removed only when its dismiss
        // listener fires.
        linkedList.firstOrNull()?.let {
            it.showMark()
            it.setAgentOnDismissListener {
                dismissDialog()
            }
        }
        if (linkedList.isEmpty()) {
            mAllShowCallBack?.invoke()
        }
    }

    /**
     * 弹窗消失
     */
    private fun dismissDialog() {
        try {
            // On an empty queue removeFirst throws, so the catch still runs the callback.
            dialogQueue.removeFirst()
            show()
        } catch (ex: Exception) {
            mAllShowCallBack?.invoke()
        }
    }

    /**
     * 添加到队列中 如果顺序是影响逻辑得需要注意这一点
     */
    fun addDialog(dialog: DialogMark): DialogQueueHelper {
        // A dialog that is already queued, judged by equals, is not added twice.
        if (!dialogQueue.contains(dialog))
            dialogQueue.add(dialog)
        return this
    }

    fun clear() {
        dialogQueue.clear()
        mAllShowCallBack = null
    }

    fun setAllShowCallBack(allShowCallBack: () -> Unit) {
        this.mAllShowCallBack = allShowCallBack
    }

    override fun onDismiss(activity: Activity) {
        dismissDialog()
    }

    override fun onShow(activity: Activity) {
        show()
    }

    interface DialogMark {

        fun setAgentOnDismissListener(listener: (isClickOpen: Boolean) -> Unit)

        fun showMark()
    }
}
