/*
 * Declares FileMediaFormat, a string annotation whose allowed values are the uppercase
 * file-extension keys held as constants in its companion object. getOpenMediaType in
 * FileMediaTypeKt.kt uppercases an extension, matches it against these constants and returns the
 * FileMediaType constant with the same name. Each key here is therefore paired by name with a MIME
 * string there. Adding an extension takes four steps: a constant here, an entry in the StringDef
 * list, a FileMediaType constant with the same name, and a branch in that function.
 */
package com.synoro.lib_openfile

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(
        FileMediaFormat.TYPE_NOMAL,
        FileMediaFormat.TYPE_3GP,
        FileMediaFormat.TYPE_APK,
        FileMediaFormat.TYPE_ASF,
        FileMediaFormat.TYPE_AVI,
        FileMediaFormat.TYPE_BIN,
        FileMediaFormat.TYPE_BMP,
        FileMediaFormat.TYPE_C,
        FileMediaFormat.TYPE_CLASS,
        FileMediaFormat.TYPE_CONF,
        FileMediaFormat.TYPE_CPP,
        FileMediaFormat.TYPE_DOC,
        FileMediaFormat.TYPE_DOCX,
        FileMediaFormat.TYPE_EXE,
        FileMediaFormat.TYPE_GIF,
        FileMediaFormat.TYPE_GTAR,
        FileMediaFormat.TYPE_GZ,
        FileMediaFormat.TYPE_H,
        FileMediaFormat.TYPE_HTM,
        FileMediaFormat.TYPE_HTML,
        FileMediaFormat.TYPE_JAR,
        FileMediaFormat.TYPE_JAVA,
        FileMediaFormat.TYPE_JPG,
        FileMediaFormat.TYPE_JPEG,
        FileMediaFormat.TYPE_JS,
        FileMediaFormat.TYPE_LOG,
        FileMediaFormat.TYPE_M3U,
        FileMediaFormat.TYPE_M4A,
        FileMediaFormat.TYPE_M4B,
        FileMediaFormat.TYPE_M4P,
        FileMediaFormat.TYPE_M4U,
        FileMediaFormat.TYPE_M4V,
        FileMediaFormat.TYPE_MOV,
        FileMediaFormat.TYPE_MP2,
        FileMediaFormat.TYPE_MP3,
        FileMediaFormat.TYPE_MP4,
        FileMediaFormat.TYPE_MPC,
        FileMediaFormat.TYPE_MPE,
        FileMediaFormat.TYPE_MPG,
        FileMediaFormat.TYPE_MPEG,
        FileMediaFormat.TYPE_MPG4,
        FileMediaFormat.TYPE_MPGA,
        FileMediaFormat.TYPE_MSG,
        FileMediaFormat.TYPE_OGG,
        FileMediaFormat.TYPE_PDF,
        FileMediaFormat.TYPE_PNG,
        FileMediaFormat.TYPE_PPS,
        FileMediaFormat.TYPE_PPT,
        FileMediaFormat.TYPE_PROP,
        FileMediaFormat.TYPE_RC,
        FileMediaFormat.TYPE_RAR,
        FileMediaFormat.TYPE_RMVB,
        FileMediaFormat.TYPE_RTF,
        FileMediaFormat.TYPE_SH,
        FileMediaFormat.TYPE_TAR,
        FileMediaFormat.TYPE_TGZ,
        FileMediaFormat.TYPE_TXT,
        FileMediaFormat.TYPE_WAV,
        FileMediaFormat.TYPE_WMA,
        FileMediaFormat.TYPE_WMV,
        FileMediaFormat.TYPE_WPS,
        FileMediaFormat.TYPE_XLS,
        FileMediaFormat.TYPE_XLSX,
        FileMediaFormat.TYPE_XML,
        FileMediaFormat.TYPE_Z,
        FileMediaFormat.TYPE_ZIP)
/**
 * SOURCE retention keeps the annotation out of the compiled class files. It therefore serves only
 * lint and readers, and at runtime the annotated parameter is a plain String with no check.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FileMediaFormat {
    // The constants are const val, so they are compile-time values, which the StringDef arguments
    // require.
    companion object {
        /**
         * Every value is uppercase because getOpenMediaType uppercases its input before matching.
         * A key added in lower or mixed case could never match and would fall through to the
         * wildcard MIME type. For example, "mp4" becomes "MP4" and matches this set.
         */
        const val TYPE_3GP = "3GP"
        const val TYPE_APK = "APK"
        const val TYPE_ASF = "ASF"
        const val TYPE_AVI = "AVI"
        const val TYPE_BIN = "BIN"
        const val TYPE_BMP = "BMP"
        const val TYPE_C = "C"
        const val TYPE_CLASS = "CLASS"
        const val TYPE_CONF = "CONF"
        const val TYPE_CPP = "CPP"
        const val TYPE_DOC = "DOC"
        const val TYPE_DOCX = "DOCX"
        const val TYPE_EXE = "EXE"
        const val TYPE_GIF = "GIF"
        const val TYPE_GTAR = "GTAR"
        const val TYPE_GZ = "GZ"
        const val TYPE_H = "H"
        const val TYPE_HTM = "HTM"
        const val TYPE_HTML = "HTML"
        const val TYPE_JAR = "JAR"
        const val TYPE_JAVA = "JAVA"
        /**
         * JPEG and JPG are separate keys, and both map to the same image/jpeg string in
         * FileMediaType.
         */
        const val TYPE_JPEG = "JPEG"
        const val TYPE_JPG = "JPG"
        const val TYPE_JS = "JS"
        const val TYPE_LOG = "LOG"
        const val TYPE_M3U = "M3U"
        const val TYPE_M4A = "M4A"
        const val TYPE_M4B = "M4B"
        const val TYPE_M4P = "M4P"
        const val TYPE_M4U = "M4U"
        const val TYPE_M4V = "M4V"
        const val TYPE_MOV = "MOV"
        const val TYPE_MP2 = "MP2"
        const val TYPE_MP3 = "MP3"
        const val TYPE_MP4 = "MP4"
        const val TYPE_MPC = "MPC"
        const val TYPE_MPE = "MPE"
        const val TYPE_MPEG = "MPEG"
        const val TYPE_MPG = "MPG"
        const val TYPE_MPG4 = "MPG4"
        const val TYPE_MPGA = "MPGA"
        const val TYPE_MSG = "MSG"
        const val TYPE_NOMAL = ""
        const val TYPE_OGG = "OGG"
        const val TYPE_PDF = "PDF"
        const val TYPE_PNG = "PNG"
        const val TYPE_PPS = "PPS"
        const val TYPE_PPT = "PPT"
        const val TYPE_PROP = "PROP"
        const val TYPE_RC = "RC"
        const val TYPE_RAR = "RAR"
        const val TYPE_RMVB = "RMVB"
        const val TYPE_RTF = "RTF"
        const val TYPE_SH = "SH"
        const val TYPE_TAR = "TAR"
        const val TYPE_TGZ = "TGZ"
        const val TYPE_TXT = "TXT"
        const val TYPE_WAV = "WAV"
        const val TYPE_WMA = "WMA"
        const val TYPE_WMV = "WMV"
        const val TYPE_WPS = "WPS"
        const val TYPE_XLS = "XLS"
        const val TYPE_XLSX = "XLSX"
        const val TYPE_XML = "XML"
        const val TYPE_Z = "Z"
        const val TYPE_ZIP = "ZIP"
    }
}
