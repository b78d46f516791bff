/*
 * Runs a file download, usually an APK update, as a foreground WorkManager job and reports back
 * through callbacks held in the companion object. `startDownload` stores the callbacks, packs the
 * URL, target directory, file name and expected version into `Data`, and enqueues a one-time
 * request. `doWork` then reads that input, shows a notification and calls `download`. `download`
 * reuses an existing APK when it belongs to this app and has the given version; otherwise it
 * fetches the file through `KCHttpV2`. Progress updates the same notification. The
 * `downloadFailed` flag, set by the error callback, decides the final `Result`.
 */
package com.ms.app_update.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.ms.app_update.R
import com.ms.app_update.cons.UpdateConfig
import com.ms.app_update.expand.LogUtils
import com.synoro.toast.FtToastExtension
import java.io.File
import java.util.UUID

class DownloadWorker(
    private val context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {


    /**
     * 定义错误、成功和过程回调
     */
    companion object {
        /**
         * The callbacks are process-wide, because `Data` cannot carry lambdas. A second
         * `startDownload` replaces the first call's callbacks before its worker reads them.
         */
        private var mError: (suspend (Throwable) -> Unit)? = null

        private var mProcess: (suspend (Long, Long, Float) -> Unit)? = null

        private var mSuccess: (suspend (File) -> Unit)? = null

        // 输入参数
        const val KEY_INPUT_URL = "KEY_INPUT_URL"
        const val KEY_OUT_PUT_URL = "KEY_OUT_URL"
        const val KEY_OUTPUT_FILE_NAME = "KEY_OUTPUT_FILE_NAME"
        const val KEY_OUTPUT_VERSION_NAME = "KEY_OUTPUT_VERSION_NAME"


        // 提供一个静态方法来启动任务，外部可以传入回调函数
        fun startDownload(
            context: Context,
            downloadUrl: String,
            outputFile: String,
            fileName: String,
            versionName: String?,
            error: (suspend (Throwable) -> Unit)? = null,
            process: (suspend (Long, Long, Float) -> Unit)? = null,
            success: (suspend (File) -> Unit)? = null
        ): UUID {
            // 将回调函数传递给 Worker
            mError = error
            mProcess = process
            mSuccess = success

            val data = Data.Builder()

            data.putString(KEY_INPUT_URL, downloadUrl)
            data.putString(KEY_OUT_PUT_URL, outputFile)
            data.putString(KEY_OUTPUT_FILE_NAME, fileName)
            // `versionName` may be null. `doWork` reads it back without a fallback, and
            // `checkAPKIsExists` then matches only an archive whose version name is also null.
            data.putString(KEY_OUTPUT_VERSION_NAME, versionName)


            val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(data.build()) // 设置输入参数，可设置下载地址
                .build()

            WorkManager.getInstance(context).enqueue(workRequest) // 将任务加入队列
            // This id is the value `stopDownload` needs to cancel the work.
            return workRequest.id
        }

        /**
         * 取消下载
         */
        fun stopDownload(context: Context, id: UUID?) {
            // With no id nothing is cancelled; the user only sees a toast.
            if (id != null) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }else{
                FtToastExtension.showToastInBottom("任务无法取消")
            }

        }
    }


    override suspend fun doWork(): Result {
        // 获取参数 请求地址和保存地址
        val inputUrl = inputData.getString(KEY_INPUT_URL) ?: return Result.failure()
        val outputUrl = inputData.getString(KEY_OUT_PUT_URL) ?: return Result.failure()
        val fileName = inputData.getString(KEY_OUTPUT_FILE_NAME) ?: return Result.failure()
        val versionName = inputData.getString(KEY_OUTPUT_VERSION_NAME)

        // The worker is promoted to foreground at 0% progress before any file work starts.
        setForeground(createForegroundInfo("开始下载"))
        // 进行下载任务，返回结果


        val error = mError
        val process = mProcess
        val success = mSuccess
        try {
            download(inputUrl, outputUrl, fileName, versionName)
        } finally {
            // Callbacks are cleared only if they are still the ones this run started with. A newer
            // set stays in place for its own worker.
            if (mError === error && mProcess === process && mSuccess === success) {
                mError = null
                mProcess = null
                mSuccess = null
            }
        }



        // Success is reported unless the error callback set `downloadFailed` while `download` ran.
        return if (downloadFailed) Result.failure() else Result.success()
    }


    private suspend fun download(
        inputUrl: String,
        outputUrl: String,
        fileName: String,
        versionName: String?
    ) {
        // For example, "/sdcard/dl" and "app.apk" give "/sdcard/dl/app.apk".
        val outputFile = "$outputUrl/$fileName"
        val saveFile = File(outputFile)
        //判断已存在的安装包是否为本应用且版本号一致
        if (checkAPKIsExists(context, outputFile, saveFile, versionName) { mSuccess?.invoke(it) }) return
        // Any other file at that path is removed first: a foreign package, another version, or an
        // unreadable archive. `deleteRecursively` also clears a directory at that path.
        if (saveFile.exists()) {
            saveFile.deleteRecursively()
        }

        KCHttpV2.download(inputUrl, outputFile, {
            //下载异常的回调
            downloadFailed = true
            mError?.invoke(it)
            LogUtils.d(it.toString(), "@download")
            it?.printStackTrace()
        }, { current, sum, progress ->
            //进度回调
            mProcess?.invoke(current, sum, progress)
            LogUtils.d(progress.toString(), "@download")
            // 仅在进度变化显著时更新通知
            if (progress - currentProgress > (1..5).random() * 0.01) {
                setForeground(createForegroundInfo("${(progress * 100).toInt()}%", (progress * 100).toInt()))
                currentProgress = progress
            }
        }, {
            //下载完成的回调
            mSuccess?.invoke(it)
            LogUtils.d(it.toString(), "@download")
            // The finished state pins the notification bar at 100.
            setForeground(createForegroundInfo("下载完成", 100))

        })

    }

    /**
     * 判断已下载的安装包是否为本应用且版本号一致，一致时回调 onSuccess
     */
    private suspend fun checkAPKIsExists(
        context: Context,
        downloadPath: String,
        saveFile: File,
        versionName: String?,
        onSuccess: suspend (File) -> Unit = {}
    ): Boolean {
        // No file means nothing to reuse.
        if (!saveFile.exists()) return false
        return try {
            val packageArchiveInfo =
                context.packageManager.getPackageArchiveInfo(downloadPath, PackageManager.GET_ACTIVITIES)
            // The comparison ignores case. An unparseable archive gives null info, and the
            // comparison then yields false.
            if (!context.packageName.equals(packageArchiveInfo?.packageName, true)) {
                false
            } else {
                val isSameVersion = packageArchiveInfo?.versionName == versionName
                if (isSameVersion) {
                    onSuccess(saveFile)
                }
                isSameVersion
            }
        } catch (e: Exception) {
            // Any exception counts as "not reusable", so the caller deletes the file and downloads
            // it again.
            false
        }
    }

    //上一次的通知进度
    private var currentProgress = 0f

    //下载是否出错
    private var downloadFailed = false

    //通知标题，也用作渠道id
    private val title = "文件下载"
    /**
     * On Android 8.0 and above the title doubles as the channel id that `createChannel` registers.
     */
    private val channelID: String by lazy {
        // Android 8.0 及以上版本才使用渠道id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            title
        } else {
            ""
        }
    }

    /**
     * 创建通知
     */
    private fun createForegroundInfo(
        progress: String,
        index: Int = 0
    ): ForegroundInfo {
        // The cancel action cancels this worker's own work id through WorkManager.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id) // 取消按钮的 PendingIntent


        // 为 Android 8.0 及以上版本创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        // 构建通知
        val notification = NotificationCompat.Builder(applicationContext, channelID)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(progress)
            .setSmallIcon(UpdateConfig.getInstance().icon ?: R.mipmap.ms_app_icon)
            .setProgress(100, index, false)
            .setOngoing(true)
            .addAction(UpdateConfig.getInstance().icon ?: R.mipmap.ms_app_icon, "取消", intent)
            .build()

        //通知的唯一标识
        return ForegroundInfo(0x25A130A1, notification)
    }


    /**
     * 创建通知渠道（仅适用于 API >= 26）
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)

        // 创建通知渠道
        if (notificationManagerCompat.getNotificationChannel(channelID) == null) {
            val channel = NotificationChannel(
                channelID,
                title,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = title
                // 其他可选的渠道设置
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
            }
            notificationManagerCompat.createNotificationChannel(channel)
        }
    }
}
