package com.synoro.lib_openfile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * 系统方式打开文件
 *
 * @param filePath 文件路径
 * @param fileMediaType 文件类型
 * @param back 回调
 */
fun Context.systemOpenFile(filePath: String, fileMediaType: String, back: (() -> Unit)? = null) {

    if (fileMediaType == "*/*") {
        Toast.makeText(this, "该文件类型暂不支持打开", Toast.LENGTH_SHORT).show()
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            //清空VM策略，不再检测 file:// Uri 的暴露
            StrictMode.setVmPolicy(builder.build())
        }
        val intent = Intent()
        //设置打开方式，这里统一为系统方式
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        // Lets the receiving app read the content Uri that the provider hands out.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        intent.setDataAndType(getUriFormFile(File(filePath)), fileMediaType)

        startActivity(intent)
    }
    back?.invoke()
}

/**
 * 根据系统版本获取文件的Uri
 *
 * @param file 文件
 * @return Uri
 */
fun Context.getUriFormFile(file: File): Uri {
    // On API 24 and above, the provider registered as the package name plus ".OpenFileProvider"
    // builds a content Uri. Earlier versions use a plain file Uri.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(this, "$packageName.OpenFileProvider", file)
    } else {
        Uri.fromFile(file)
    }
}
