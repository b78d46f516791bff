package com.lanmeto.router_center.net

/**
 * 描述: 请求返回code的管理类
 */
object NetResponseCode {
    /**
     * Both 0 and 1000 mean success.
     */
    const val CODE_REQUEST_SUCCESS = 0 //乐课通用请求成功code
    const val CODE_REQUEST_SUCCESS1 = 1000 //其他特殊请求 成功code
    const val CODE_REQUEST_ERROR = 1 //请求失败code

    const val CODE_LIVE_BLOCKED = 9001 //课程存在风险，暂停直播
    /**
     * 1002 and 1006 both mean the token is no longer valid.
     */
    const val CODE_TOKEN_INVALID = 1002 //Token失效
    const val CODE_NEW_TOKEN_INVALID = 1006 //Token失效
    const val CODE_USER_BANNED = 1010 //您的账号已限制登录
    const val CODE_VISITOR_TOKEN_ERROR = 1008 //账号不存在

    /**
     * Codes in the 20000 range ask the user to take an account action.
     */
    const val CODE_OTHER_DEVICES = 20007 //账号已登录其他设备
    const val CODE_BINDING_PHONE = 20000 //绑定手机号 code
    const val CODE_BAN_ACCOUNT_ERROR = 20008 //禁用行政班
    const val CODE_WRITE_INVITATION =20012   //禁用写邀请
    const val CODE_COMPLETE_MATERIAL =20013 //要求完善资料

    const val CODE_CHECK_ACCOUNTING = 7701 //需要验证小时
}
