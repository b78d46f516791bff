package com.synoro.lib_openfile

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * 打开文件的中转activity
 * 通过系统方式打开文件
 *
 */
class OpenFileActivity : AppCompatActivity() {

    companion object {
        //文件路径
        const val FILE_PATH = "lib_open_file_file_path"
    }

    private var filePath: String? = null

    private var fileType: String? = null

    private var fileMediaType: String = "*/*"

    private var isOpen = false

    private val fileCachePath: String by lazy {
        cacheDir?.absolutePath ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_open_file_activity)
        initData()
    }

    private fun setFilePath(value: String?) {
        filePath = value
        value?.let {
            setFileType(getFileType(it))
        }
    }

    private fun setFileType(value: String?) {
        fileType = value
        value?.let {
            fileMediaType = getOpenMediaType(it)
        }
    }


    /**
     * 初始化文件
     * 给文件赋值
     *
     */
    private fun initData() {
        setFilePath(intent?.getStringExtra(FILE_PATH))
        filePath?.let { p ->
            if (p.isNotEmpty()) {
                val f = fileType
                // Both a non-empty path and a non-empty type are needed. Otherwise control falls
                // to the toast, and a missing extra shows null in the message.
                if (f != null && f.isNotEmpty()) {
                    systemOpenFile(filePath!!, fileMediaType) {
                        finish()
                    }
                    return
                }
            }
        }

        Toast.makeText(this@OpenFileActivity, "$filePath 无法打开", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
