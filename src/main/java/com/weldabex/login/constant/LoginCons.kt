/*
 * Gathers the login module's shared constants: string keys for cached user data,
 * protocol-agreement and membership-level codes, third-party SDK identifiers, and two UI strings.
 * The nested objects are independent of one another. Only SdkKey and LoginTextString run code,
 * each once when first accessed: SdkKey reads AppConfigs and LoginTextString reads app resources.
 */
package com.weldabex.login.constant

import com.kb.common.BaseApplication
import com.lanmeto.router_center.net.configs.AppConfigs
import com.weldabex.login.R

object LoginCons {
    /**
     * Each value is a lookup key, so changing one makes data written under the old string
     * unreachable through the new name.
     */
    object CacheKey {
        const val USER_UNION_ID = "login_user_union_id"
        const val USER_VISITOR_TOKEN = "login_user_visitor_token"
        const val LIVE_ACCESS_TOKEN = "login_live_access_token"
        const val USER_ID = "login_user_id"
        const val USER_NICKNAME = "login_user_nickname"
        const val USER_HEAD_IMAGE = "login_head_image"
        const val USER_NAME = "login_user_name" //用户名
        /**
         * 会员等级
         */
        const val USER_LEVEL_CODE = "login_user_level_code"
        const val LEKE_USER_LEVEL_STR = "login_user_level_str"
        const val USER_PHONE = "login_user_phone"
        const val USER_HIDDEN_PART_PHONE = "login_hidden_part_phone"
        const val USER_TAGS = "login_user_tags"
        const val USER_REAL_NAME_AUTHENTICATION = "login_real_name_authentication"
        const val USER_IS_LOGIN = "login_user_is_login"
        /**
         * 用户协议同意的状态
         */
        const val USER_PROTOCOL_STATE = "login_protocol_state"
        const val USER_ACCESS_TOKEN = "login_user_access_token"
        const val USER_PRIVACY_PROTOCOL = "login_privacy_protocol"
        const val USER_PERSON_PROTOCOL = "login_person_protocol"
    }

    object UserProtocolState {
        /**
         * 正常状态无点击
         */
        const val NOMAL = 0

        /**
         * 拒绝状态
         */
        const val REFUSE = 1

        /**
         * 同意状态
         */
        const val AGREE = 2
    }

    object SdkKey {
        var WX_APPID = "YOUR_WX_APP_ID"
        var WX_APP_SECRET = "YOUR_WX_APP_SECRET"
        var ONE_LOGIN_APPID = "YOUR_ONE_LOGIN_APP_ID"

        //小程序ID
        var WX_APPLETS_ID = "YOUR_WX_APPLETS_ID"

        /**
         * Runs once, when SdkKey is first touched. A non-null AppConfigs value replaces the
         * default, and a null leaves the default in place. WX_APP_SECRET and WX_APPLETS_ID are not
         * overridden here.
         */
        init {
            AppConfigs.WXAppId?.apply { WX_APPID = this }
            AppConfigs.OneLoginAppId?.apply { ONE_LOGIN_APPID = this }
        }
    }

    /**
     * A higher number means a higher rank, whatever the declaration order. For example, 40 against
     * 30 puts CODE_SENIOR_MEMBER above CODE_GOLD_MEDAL_MEMBER, and 50 is the highest code of all.
     */
    object LoginLevelCode {
        /**
         * 未登录
         */
        const val CODE_NOT_LOGIN = -1
        /**
         * 普通会员
         */
        const val CODE_NOMAL_MEMBER = 0
        /**
         * 子账号会员
         */
        const val CODE_SUB_ACCOUNT_MEMBER = 10
        /**
         * 开放平台会员
         */
        const val CODE_OPEN_MEMBER = 5

         /**
         * 每一个code的值说明等级,因此,可等通过比对值来确定权限哪个高
         */

        //高级会员
        const val CODE_SENIOR_MEMBER = 40
        //金牌会员
        const val CODE_GOLD_MEDAL_MEMBER = 30
        //银牌会员
        const val CODE_SILVER_MEDAL_MEMBER = 20
        //当前是分销商的等级
        const val CODE_AGENT_MEMBER = 50
    }


    /**
     * Both strings are resolved once, on first access, so BaseApplication.instance must already
     * exist by then. Resource or locale changes after that are not picked up.
     */
    object LoginTextString {
        var VERIFICATION_NOT_RECEIVED =
            BaseApplication.instance.resources.getString(R.string.verification_not_received)

        val USER_PROTOCOL_DIALOG_TEXT = BaseApplication.instance.resources.getString(R.string.user_protocol_dialog_text)
    }

}
