package com.synoro.lib_openfile

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(
        FileMediaType.TYPE_NOMAL,
        FileMediaType.TYPE_3GP,
        FileMediaType.TYPE_APK,
        FileMediaType.TYPE_ASF,
        FileMediaType.TYPE_AVI,
        FileMediaType.TYPE_BIN,
        FileMediaType.TYPE_BMP,
        FileMediaType.TYPE_C,
        FileMediaType.TYPE_CLASS,
        FileMediaType.TYPE_CONF,
        FileMediaType.TYPE_CPP,
        FileMediaType.TYPE_DOC,
        FileMediaType.TYPE_DOCX,
        FileMediaType.TYPE_EXE,
        FileMediaType.TYPE_GIF,
        FileMediaType.TYPE_GTAR,
        FileMediaType.TYPE_GZ,
        FileMediaType.TYPE_H,
        FileMediaType.TYPE_HTM,
        FileMediaType.TYPE_HTML,
        FileMediaType.TYPE_JAR,
        FileMediaType.TYPE_JAVA,
        FileMediaType.TYPE_JPG,
        FileMediaType.TYPE_JPEG,
        FileMediaType.TYPE_JS,
        FileMediaType.TYPE_LOG,
        FileMediaType.TYPE_M3U,
        FileMediaType.TYPE_M4A,
        FileMediaType.TYPE_M4B,
        FileMediaType.TYPE_M4P,
        FileMediaType.TYPE_M4U,
        FileMediaType.TYPE_M4V,
        FileMediaType.TYPE_MOV,
        FileMediaType.TYPE_MP2,
        FileMediaType.TYPE_MP3,
        FileMediaType.TYPE_MP4,
        FileMediaType.TYPE_MPC,
        FileMediaType.TYPE_MPE,
        FileMediaType.TYPE_MPG,
        FileMediaType.TYPE_MPEG,
        FileMediaType.TYPE_MPG4,
        FileMediaType.TYPE_MPGA,
        FileMediaType.TYPE_MSG,
        FileMediaType.TYPE_OGG,
        FileMediaType.TYPE_PDF,
        FileMediaType.TYPE_PNG,
        FileMediaType.TYPE_PPS,
        FileMediaType.TYPE_PPT,
        FileMediaType.TYPE_PROP,
        FileMediaType.TYPE_RC,
        FileMediaType.TYPE_RAR,
        FileMediaType.TYPE_RMVB,
        FileMediaType.TYPE_RTF,
        FileMediaType.TYPE_SH,
        FileMediaType.TYPE_TAR,
        FileMediaType.TYPE_TGZ,
        FileMediaType.TYPE_TXT,
        FileMediaType.TYPE_WAV,
        FileMediaType.TYPE_WMA,
        FileMediaType.TYPE_WMV,
        FileMediaType.TYPE_WPS,
        FileMediaType.TYPE_XLS,
        FileMediaType.TYPE_XLSX,
        FileMediaType.TYPE_XML,
        FileMediaType.TYPE_Z,
        FileMediaType.TYPE_ZIP)
/**
 * As with FileMediaFormat, retention is SOURCE, so no check happens at runtime and a parameter
 * typed with this annotation accepts any String once compiled.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FileMediaType {
    companion object {
        const val TYPE_3GP = "video/3gpp"
        /**
         * This is the MIME type Android uses for APK package files.
         */
        const val TYPE_APK = "application/vnd.android.package-archive"
        const val TYPE_ASF = "video/x-ms-asf"
        const val TYPE_AVI = "video/x-msvideo"
        /**
         * BIN, CLASS and EXE all use application/octet-stream, the generic binary type that names
         * no specific format.
         */
        const val TYPE_BIN = "application/octet-stream"
        const val TYPE_BMP = "image/bmp"
        /**
         * C, CONF, CPP, H, JAVA, LOG, PROP, RC, SH, TXT and XML all share text/plain, so all of
         * them are typed as plain text. HTM and HTML get text/html instead.
         */
        const val TYPE_C = "text/plain"
        const val TYPE_CLASS = "application/octet-stream"
        const val TYPE_CONF = "text/plain"
        const val TYPE_CPP = "text/plain"
        const val TYPE_DOC = "application/msword"
        const val TYPE_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val TYPE_EXE = "application/octet-stream"
        const val TYPE_GIF = "image/gif"
        const val TYPE_GTAR = "application/x-gtar"
        const val TYPE_GZ = "application/x-gzip"
        const val TYPE_H = "text/plain"
        const val TYPE_HTM = "text/html"
        const val TYPE_HTML = "text/html"
        const val TYPE_JAR = "application/java-archive"
        const val TYPE_JAVA = "text/plain"
        const val TYPE_JPEG = "image/jpeg"
        const val TYPE_JPG = "image/jpeg"
        const val TYPE_JS = "application/x-javascript"
        const val TYPE_LOG = "text/plain"
        const val TYPE_M3U = "audio/x-mpegurl"
        /**
         * M4A, M4B and M4P share one audio value, and MP2 and MP3 below share another.
         */
        const val TYPE_M4A = "audio/mp4a-latm"
        const val TYPE_M4B = "audio/mp4a-latm"
        const val TYPE_M4P = "audio/mp4a-latm"
        const val TYPE_M4U = "video/vnd.mpegurl"
        const val TYPE_M4V = "video/x-m4v"
        const val TYPE_MOV = "video/quicktime"
        const val TYPE_MP2 = "audio/x-mpeg"
        const val TYPE_MP3 = "audio/x-mpeg"
        const val TYPE_MP4 = "video/mp4"
        const val TYPE_MPC = "application/vnd.mpohun.certificate"
        const val TYPE_MPE = "video/mpeg"
        const val TYPE_MPEG = "video/mpeg"
        const val TYPE_MPG = "video/mpeg"
        const val TYPE_MPG4 = "video/mp4"
        const val TYPE_MPGA = "audio/mpeg"
        const val TYPE_MSG = "application/vnd.ms-outlook"
        /**
         * This is the wildcard MIME type, which matches any type. getOpenMediaType returns it for
         * the TYPE_NOMAL key and also for every extension it does not recognise.
         */
        const val TYPE_NOMAL = "*/*"
        const val TYPE_OGG = "audio/ogg"
        const val TYPE_PDF = "application/pdf"
        const val TYPE_PNG = "image/png"
        const val TYPE_PPS = "application/vnd.ms-powerpoint"
        const val TYPE_PPT = "application/vnd.ms-powerpoint"
        const val TYPE_PROP = "text/plain"
        const val TYPE_RC = "text/plain"
        const val TYPE_RAR = "application/x-rar-compressed"
        const val TYPE_RMVB = "audio/x-pn-realaudio"
        const val TYPE_RTF = "application/rtf"
        const val TYPE_SH = "text/plain"
        const val TYPE_TAR = "application/x-tar"
        const val TYPE_TGZ = "application/x-compressed"
        const val TYPE_TXT = "text/plain"
        const val TYPE_WAV = "audio/x-wav"
        const val TYPE_WMA = "audio/x-ms-wma"
        const val TYPE_WMV = "audio/x-ms-wmv"
        const val TYPE_WPS = "application/vnd.ms-works"
        const val TYPE_XLS = "application/vnd.ms-excel"
        const val TYPE_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        const val TYPE_XML = "text/plain"
        const val TYPE_Z = "application/x-compress"
        const val TYPE_ZIP = "application/zip"
    }

}
