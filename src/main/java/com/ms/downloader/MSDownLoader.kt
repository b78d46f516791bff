/*
 * Defines download state codes and two static-style entry points: one-time setup of the
 * FileDownloader library with a custom URL connection, and binding to its download service before
 * running a callback.
 */
package com.ms.downloader

import android.app.Application
import android.util.Log

import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection

class MSDownLoader {
    companion object{
        /**
        * 不在下载队列中(正在下载/等待下载)中
        */
        const val INVALID = 0
        /**
         * 等待下载
         */
        const val PENDING = 1

        /**
         * 正在下载
         */
         const val LOADING = 2

        /**
        * 暂停下载
        */
        const val PAUSE = 3

         /**
         * 下载完毕
         */
         const val COMPLETE = 4

         /**
         * 下载错误
         */
         const val ERROR = 5

    /**
    * 初始化DownLoader
    */
    fun initDownLoader(application: Application){
        Log.e("initCourseSdk", "初始化downloader")
        // setupOnApplicationOnCreate is meant to run from Application.onCreate, and commit()
        // applies the connection creator so the library's connections use 15-second connect and
        // read timeouts.
        FileDownloader.setupOnApplicationOnCreate(application)
                .connectionCreator(FileDownloadUrlConnection
                        .Creator(FileDownloadUrlConnection.Configuration()
                                .connectTimeout(15_000) // set connection timeout.
                                .readTimeout(15_000) // set read timeout.
                        )).commit()
    }

    /**
     * Passes the runnable to the library's bindService, which runs it once the download service is
     * bound.
     */
    fun connect(runnable: Runnable) {
        FileDownloader.getImpl().bindService(runnable)
    }
}
}
