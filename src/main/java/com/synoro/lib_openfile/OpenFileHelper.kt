/*
 * Starts OpenFileActivity with the file path as an extra and reports success at once, before any
 * app has opened the file. openFile checks the isSuccess flag that init sets. If init has not run
 * yet, openFile runs it first and retries from its callback.
 */
package com.synoro.lib_openfile

import android.content.Context
import android.content.Intent

object OpenFileHelper {

    private const val licenseKey = "YOUR_LICENSE_KEY"
    private var isSuccess = false

    /**
     * 初始化
     *
     * @param appContext appContext
     * @param initBack 初始化回调
     */
    @JvmStatic
    fun init(appContext: Context, initBack: ((success: Boolean) -> Unit)?=null) {
        isSuccess = true
        initBack?.invoke(true)
    }


    /**
     * 打开文件
     *
     * @param context context
     * @param filePath 文件路径
     * @param back 回调
     */
    fun openFile(context: Context, filePath: String, back: ((success: Boolean, message: String) -> Unit)? = null) {
        if (isSuccess) {
            val intent = Intent(context, OpenFileActivity::class.java)
            intent.putExtra(OpenFileActivity.FILE_PATH, filePath)
            context.startActivity(intent)
            back?.invoke(true, "文件打开中")
        } else {
            // After init sets isSuccess, the re-entered openFile takes the first branch and starts
            // the activity.
            init(context.applicationContext) {
                if (it) {
                    openFile(context, filePath, back)
                } else {
                    context.systemOpenFile(filePath, getOpenMediaType(getFileType(filePath))) {
                        back?.invoke(true, "文件打开中")
                    }
                }
            }
        }
    }

}
