/*
 * Maps a manifest permission to the title and message of the aim tip. Both functions group the
 * same keys: the two storage permissions share one text, the two location permissions share
 * another, and any other permission falls back to a generic title and message. @JvmStatic lets
 * Java code call them on the object directly.
 */
package com.synoro.permissions.tip

import android.Manifest

/**
 * The title and message of the aim tip shown while the system asks for a permission.
 */
object PermissionTipConfig {

    @JvmStatic
    fun permissionTipTitle(permission: String): String = when (permission) {
        Manifest.permission.CAMERA -> "相机权限使用说明"
        Manifest.permission.RECORD_AUDIO -> "麦克风权限使用说明"
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储权限使用说明"
        Manifest.permission.READ_MEDIA_IMAGES -> "照片权限使用说明"
        Manifest.permission.READ_MEDIA_VIDEO -> "视频权限使用说明"
        Manifest.permission.POST_NOTIFICATIONS -> "通知权限使用说明"
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION -> "位置权限使用说明"
        Manifest.permission.READ_PHONE_STATE -> "电话权限使用说明"
        else -> "权限使用说明"
    }

    /**
     * Has the same keys as permissionTipTitle, so a title and its message always come from
     * matching branches.
     */
    @JvmStatic
    fun permissionTipMessage(permission: String): String = when (permission) {
        Manifest.permission.CAMERA -> "用于拍摄照片、视频和人脸识别认证"
        Manifest.permission.RECORD_AUDIO -> "用于录制视频声音和语音消息"
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "用于选择、保存图片和下载学习资料"
        Manifest.permission.READ_MEDIA_IMAGES -> "用于选择图片作为头像或上传"
        Manifest.permission.READ_MEDIA_VIDEO -> "用于选择视频上传"
        Manifest.permission.POST_NOTIFICATIONS -> "用于及时接收课程和消息通知"
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION -> "用于获取您所在的位置"
        Manifest.permission.READ_PHONE_STATE -> "用于识别设备，保障账号安全"
        else -> "用于保证相关功能的正常使用"
    }
}
