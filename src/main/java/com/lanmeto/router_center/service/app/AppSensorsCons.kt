/*
 * Holds tracking constants, each a SensorsInfo built from three or four integers. The second and
 * third integers match the F and C numbers in each trailing label, and HOME passes null for its
 * second. The labels are not unique: COURSE_APPLY_ADMISSION and COURSE_CURRICULUM_TOOL both read
 * APP_P_[COURSE]_F_[01]_C_[001]. Only the arguments tell entries apart.
 */
package com.lanmeto.router_center.service.app

/**
 * Each property is a Kotlin lazy delegate with the default synchronized mode. Its SensorsInfo is
 * created on first read and that same instance is returned afterwards.
 */
object AppSensorsCons {
    /**
     * 登录页面
     */
    /**
     * 输入手机号码
     */
    val LOGIN_PHONE by lazy { SensorsInfo(1, 1, 1) }// APP_P_[LOGIN]_F_[01]_C_[001]
    /**
     * 调起验证码
     */
    val LOGIN_GET_VERIFICATION by lazy { SensorsInfo(1, 1, 2) }// APP_P_[LOGIN]_F_[01]_C_[002]
    /**
     * 确认验证码
     */
    val LOGIN_VERIFICATION_CONFIRM by lazy { SensorsInfo(1, 1, 3) }// APP_P_[LOGIN]_F_[01]_C_[003]
    /**
     * 收不到验证码
     */
    val LOGIN_VERIFICATION_NOT_RECEIVED by lazy { SensorsInfo(1, 1, 4) }// APP_P_[LOGIN]_F_[01]_C_[004]
    /**
     * 登录成功
     */
    val LOGIN_SUCCESSFUL by lazy { SensorsInfo(1, 1, 5, 205) }// APP_P_[LOGIN]_F_[01]_C_[005]

    /**
     * 课详页
     */
    /**
     * 留下联系方式、获取学习计划
     */
    val COURSE_APPLY_ADMISSION by lazy { SensorsInfo(2, 1, 1) }// APP_P_[COURSE]_F_[01]_C_[001]
    /**
     * 立即购课
     */
    val COURSE_BUY_CLASS by lazy { SensorsInfo(2, 1, 2) }// APP_P_[COURSE]_F_[01]_C_[002]
    /**
     * 咨询购课
     */
    val COURSE_BUY_CONSULT by lazy { SensorsInfo(2, 1, 3) }// APP_P_[COURSE]_F_[01]_C_[003]

    /**
     * 课程
     */
    /**
     * 课程-课件
     */
    val COURSE_CURRICULUM_TOOL by lazy { SensorsInfo(4, 1, 1) }// APP_P_[COURSE]_F_[01]_C_[001]
    /**
     * 课程-学习任务
     */
    val COURSE_LEARNING_TASK by lazy { SensorsInfo(4, 2, 1) }// APP_P_[COURSE]_F_[02]_C_[001]

    /**
     * 首页
     */
    /**
     * 首页TAB-我的班级
     */
    val HOME_TAB_CLASS_GROUP by lazy { SensorsInfo(5, null, 1) }// APP_P_[HOME]_F_[Home]_C_[01]

    /**
     * 商家 IM 弹窗
     */
    val IM_MUTE_TIP_DIALOG_RESUMING by lazy { SensorsInfo(9, 1, 1) }// APP_P_[IM]_F_[01]_C_[001]

    /**
     * 商家 IM 工具栏
     */
    val IM_MUTE_TIP_TOOLS_RESUMING by lazy { SensorsInfo(9, 2, 1) }// APP_P_[IM]_F_[02]_C_[001]

    /**
     * 我的-菜单
     */
    val MINE_MENU_MY_COURSE by lazy { SensorsInfo(6, 1, 1) }// APP_P_[WODE]_F_[01]_C_[001]
    /**
     * These menu entries each use a different first integer (6, 7, 8) even though their labels all
     * read WODE.
     */
    val MINE_MENU_MY_ORDER by lazy { SensorsInfo(7, 2, 1) }// APP_P_[WODE]_F_[02]_C_[001]
    val MINE_MENU_MY_RECEPTION by lazy { SensorsInfo(8, 3, 1) }// APP_P_[WODE]_F_[03]_C_[001]

    /**
     * 课程视频
     */
    val COURSE_VIDEO_START by lazy { SensorsInfo(10, 1, 4, 202) }// APP_P_[COURSE_VISEO_PLAY]_F_[01]_C_[004]
    /**
     * Declaration order does not follow the third integer: START, declared first, uses 4. The
     * fourth integer differs within this group: 202 for START, 205 for PLAY and SEEK, and 203 for
     * RETURN.
     */
    val COURSE_VIDEO_PLAY by lazy { SensorsInfo(10, 1, 1, 205) }// APP_P_[COURSE_VISEO_PLAY]_F_[01]_C_[001]
    val COURSE_VIDEO_SEEK by lazy { SensorsInfo(10, 1, 2, 205) }// APP_P_[COURSE_VISEO_PLAY]_F_[01]_C_[002]
    val COURSE_VIDEO_RETURN by lazy { SensorsInfo(10, 1, 3, 203) }// APP_P_[COURSE_VISEO_PLAY]_F_[01]_C_[003]

    /**
     * 课程直播回放
     */
    @JvmStatic
    @get:JvmName("courseLiveVodPlay")
    val COURSE_LIVE_VOD_START by lazy { SensorsInfo(11, 1, 1) }// APP_P_[COURSE\_LIVE_VOD]_F_[01]_C_[001]
    @JvmStatic
    @get:JvmName("courseLiveVodPlaying")
    val COURSE_LIVE_VOD_PLAYING by lazy { SensorsInfo(11, 1, 2, 205) }// APP_P_[COURSE\_LIVE_VOD]_F_[01]_C_[002]
    @JvmStatic
    @get:JvmName("courseLiveVodReturn")
    val COURSE_LIVE_VOD_RETURN by lazy { SensorsInfo(11, 1, 3, 203) }// APP_P_[COURSE\_LIVE_VOD]_F_[01]_C_[003]

    /**
     * 图片下载
     */
    val IMAGE_DOWNLOAD_CLICK by lazy { SensorsInfo(12, 1, 1) }// APP_P_[IMAGE_DOWNLOAD]_F_[01]_C_[001]
    /**
     * Only SUCCESS passes a fourth integer (205). CLICK uses the three-argument form.
     */
    val IMAGE_DOWNLOAD_SUCCESS by lazy { SensorsInfo(12, 1, 2, 205) }// APP_P_[IMAGE_DOWNLOAD]_F_[01]_C_[002]
}
