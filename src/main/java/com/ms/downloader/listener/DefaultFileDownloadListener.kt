/*
 * Builds a FileDownloadListener that ignores every event except completion. On completion it
 * passes the finished task's target file path to the given callback, and the path is null when the
 * library hands in a null task.
 */
package com.ms.downloader.listener

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

public open class DefaultFileDownloadListener {


  public fun setOnCompleted(onCompleted:(targetFilePath:String?)->Unit):FileDownloadListener{
    return object : FileDownloadListener() {
      override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
      }

      override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) = Unit

      override fun completed(task: BaseDownloadTask?) {
        onCompleted(task?.targetFilePath)
      }

      override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) = Unit

      override fun error(task: BaseDownloadTask?, e: Throwable?) = Unit

      override fun warn(task: BaseDownloadTask?) = Unit
    }

  }

}
