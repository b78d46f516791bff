package com.synoro.lib_openfile

import androidx.core.content.FileProvider

//供 getUriFormFile 生成文件 Uri 使用的内容提供者
class OpenFileProvider: FileProvider() {

}
