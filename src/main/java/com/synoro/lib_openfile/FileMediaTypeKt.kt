/*
 * Turns a file path into a MIME type in two steps. First, getFileType takes the text after the
 * last dot and lowercases it. Then getOpenMediaType uppercases that extension, looks it up among
 * the FileMediaFormat keys and returns the FileMediaType string with the same name. The two
 * functions share no state, and because of how each handles case, getFileType's result can be
 * passed straight to getOpenMediaType. The JvmName makes the Java facade class FileMediaTypeKt
 * instead of the default FileMediaTypeKtKt derived from the file name.
 */
@file:JvmName("FileMediaTypeKt")

package com.synoro.lib_openfile

/**
 * 获取指定文件参数类型
 *
 * @param fileType
 * */
fun getOpenMediaType(@FileMediaFormat fileType: String): String {
    return when (fileType.uppercase()) {
        FileMediaFormat.TYPE_3GP -> FileMediaType.TYPE_3GP
        FileMediaFormat.TYPE_APK -> FileMediaType.TYPE_APK
        FileMediaFormat.TYPE_ASF -> FileMediaType.TYPE_ASF
        FileMediaFormat.TYPE_AVI -> FileMediaType.TYPE_AVI
        FileMediaFormat.TYPE_BIN -> FileMediaType.TYPE_BIN
        FileMediaFormat.TYPE_BMP -> FileMediaType.TYPE_BMP
        FileMediaFormat.TYPE_NOMAL -> FileMediaType.TYPE_NOMAL
        FileMediaFormat.TYPE_C -> FileMediaType.TYPE_C
        FileMediaFormat.TYPE_CLASS -> FileMediaType.TYPE_CLASS
        FileMediaFormat.TYPE_CONF -> FileMediaType.TYPE_CONF
        FileMediaFormat.TYPE_CPP -> FileMediaType.TYPE_CPP
        FileMediaFormat.TYPE_DOC -> FileMediaType.TYPE_DOC
        FileMediaFormat.TYPE_DOCX -> FileMediaType.TYPE_DOCX
        FileMediaFormat.TYPE_EXE -> FileMediaType.TYPE_EXE
        FileMediaFormat.TYPE_GTAR -> FileMediaType.TYPE_GTAR
        FileMediaFormat.TYPE_GZ -> FileMediaType.TYPE_GZ
        FileMediaFormat.TYPE_H -> FileMediaType.TYPE_H
        FileMediaFormat.TYPE_HTM -> FileMediaType.TYPE_HTM
        FileMediaFormat.TYPE_HTML -> FileMediaType.TYPE_HTML
        FileMediaFormat.TYPE_JAVA -> FileMediaType.TYPE_JAVA
        FileMediaFormat.TYPE_JS -> FileMediaType.TYPE_JS
        FileMediaFormat.TYPE_GIF -> FileMediaType.TYPE_GIF
        FileMediaFormat.TYPE_JAR -> FileMediaType.TYPE_JAR
        FileMediaFormat.TYPE_JPG -> FileMediaType.TYPE_JPG
        FileMediaFormat.TYPE_JPEG -> FileMediaType.TYPE_JPEG
        FileMediaFormat.TYPE_LOG -> FileMediaType.TYPE_LOG
        FileMediaFormat.TYPE_M3U -> FileMediaType.TYPE_M3U
        FileMediaFormat.TYPE_M4A -> FileMediaType.TYPE_M4A
        FileMediaFormat.TYPE_M4U -> FileMediaType.TYPE_M4U
        FileMediaFormat.TYPE_M4B -> FileMediaType.TYPE_M4B
        FileMediaFormat.TYPE_M4P -> FileMediaType.TYPE_M4P
        FileMediaFormat.TYPE_M4V -> FileMediaType.TYPE_M4V
        FileMediaFormat.TYPE_MOV -> FileMediaType.TYPE_MOV
        FileMediaFormat.TYPE_MP3 -> FileMediaType.TYPE_MP3
        FileMediaFormat.TYPE_MP2 -> FileMediaType.TYPE_MP2
        FileMediaFormat.TYPE_MP4 -> FileMediaType.TYPE_MP4
        FileMediaFormat.TYPE_MPC -> FileMediaType.TYPE_MPC
        FileMediaFormat.TYPE_MPG -> FileMediaType.TYPE_MPG
        FileMediaFormat.TYPE_MPEG -> FileMediaType.TYPE_MPEG
        FileMediaFormat.TYPE_MPE -> FileMediaType.TYPE_MPE
        FileMediaFormat.TYPE_MSG -> FileMediaType.TYPE_MSG
        FileMediaFormat.TYPE_OGG -> FileMediaType.TYPE_OGG
        FileMediaFormat.TYPE_PDF -> FileMediaType.TYPE_PDF
        FileMediaFormat.TYPE_PNG -> FileMediaType.TYPE_PNG
        FileMediaFormat.TYPE_PPS -> FileMediaType.TYPE_PPS
        FileMediaFormat.TYPE_PPT -> FileMediaType.TYPE_PPT
        FileMediaFormat.TYPE_RAR -> FileMediaType.TYPE_RAR
        FileMediaFormat.TYPE_RTF -> FileMediaType.TYPE_RTF
        FileMediaFormat.TYPE_TAR -> FileMediaType.TYPE_TAR
        FileMediaFormat.TYPE_TGZ -> FileMediaType.TYPE_TGZ
        FileMediaFormat.TYPE_TXT -> FileMediaType.TYPE_TXT
        FileMediaFormat.TYPE_WAV -> FileMediaType.TYPE_WAV
        FileMediaFormat.TYPE_WMA -> FileMediaType.TYPE_WMA
        FileMediaFormat.TYPE_WMV -> FileMediaType.TYPE_WMV
        FileMediaFormat.TYPE_WPS -> FileMediaType.TYPE_WPS
        FileMediaFormat.TYPE_XLS -> FileMediaType.TYPE_XLS
        FileMediaFormat.TYPE_XML -> FileMediaType.TYPE_XML
        FileMediaFormat.TYPE_Z -> FileMediaType.TYPE_Z
        FileMediaFormat.TYPE_ZIP -> FileMediaType.TYPE_ZIP
        FileMediaFormat.TYPE_MPG4 -> FileMediaType.TYPE_MPG4
        FileMediaFormat.TYPE_MPGA -> FileMediaType.TYPE_MPGA
        FileMediaFormat.TYPE_PROP -> FileMediaType.TYPE_PROP
        FileMediaFormat.TYPE_RC -> FileMediaType.TYPE_RC
        FileMediaFormat.TYPE_RMVB -> FileMediaType.TYPE_RMVB
        FileMediaFormat.TYPE_SH -> FileMediaType.TYPE_SH
        FileMediaFormat.TYPE_XLSX -> FileMediaType.TYPE_XLSX
        else -> FileMediaType.TYPE_NOMAL
    }
}

/**
 * 获取文件的后缀名（小写），没有后缀名时返回空字符串。
 *
 * @param [filePath] [文件路径]
 */
fun getFileType(filePath: String): String {
    // This value is returned unchanged when no dot is found.
    var type = ""
    // The last dot decides the extension. For example, "archive.tar.gz" yields "gz", which
    // getOpenMediaType maps to application/x-gzip, and never "tar.gz".
    val lastIndex = filePath.lastIndexOf(".")
    if (lastIndex != -1) {
        // lastIndex + 1 never exceeds the string length. A trailing dot, as in "name.", therefore
        // gives an empty substring rather than an exception.
        val end = filePath.substring(lastIndex + 1)
        // The output is lowercase, so "Photo.JPG" gives "jpg". getOpenMediaType uppercases it
        // again before matching, which makes the whole round trip case-insensitive.
        type = end.lowercase()
    }
    return type
}
