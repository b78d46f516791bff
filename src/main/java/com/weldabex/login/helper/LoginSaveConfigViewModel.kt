/*
 * Holds the cached login and profile fields as LiveData so screens can observe them. At
 * construction each field is seeded from the key-value cache under a fixed key, with defaults for
 * missing entries, and nothing here writes back to the cache. create hands out a lazy delegate
 * that builds the model in its own store rather than one owned by an activity or fragment.
 */
package com.weldabex.login.helper

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.synoro.kvcache.KVCacheUtils
import com.weldabex.login.constant.LoginCons

/**
 * Description : 登录缓存信息ViewModel
 */
class LoginSaveConfigViewModel(application: Application) : AndroidViewModel(application) {

    //用户是否登录
    var userIsLogin: MutableLiveData<Boolean> = MutableLiveData()

    //用户token
    var userToken: MutableLiveData<String> = MutableLiveData()

    //用户unionId
    var userUnionId: MutableLiveData<String> = MutableLiveData()

    //用户游客token
    var userVisitorToken: MutableLiveData<String> = MutableLiveData()

    //用户直播token
    var userLiveToken: MutableLiveData<String> = MutableLiveData()

    //用户等级code
    var userLevel: MutableLiveData<Int> = MutableLiveData()

    //用户id
    var userId: MutableLiveData<String> = MutableLiveData()

    //用户等级字符串
    var userLevelStr: MutableLiveData<String> = MutableLiveData()

    //用户完整手机号
    var userPhone: MutableLiveData<String> = MutableLiveData()

    //用户隐藏中间四位手机号
    var userPartPhone: MutableLiveData<String> = MutableLiveData()

    //用户昵称
    var userNickname: MutableLiveData<String> = MutableLiveData()

    //用户姓名
    var userName: MutableLiveData<String> = MutableLiveData()

    //用户标签列表
    var userTags: MutableLiveData<List<String>> = MutableLiveData()

    //用户头像url
    var userAvatar: MutableLiveData<String> = MutableLiveData()

    //用户实名认证
    var userRealName: MutableLiveData<Boolean> = MutableLiveData()

    //用户协议状态
    var userProtocolState: MutableLiveData<Int> = MutableLiveData()

    //用户用户服务协议地址
    var userPersonProtocol: MutableLiveData<String> = MutableLiveData()

    //用户隐私政策协议地址
    var userPrivacyProtocol: MutableLiveData<String> = MutableLiveData()

    /**
     * postValue sets each value later on the main thread. Right after construction a field's value
     * can still be null until the main looper runs the posted updates, and observers then receive
     * the cached values.
     */
    init {
        // A missing string entry defaults to an empty string, so an absent token reads as ""
        // rather than null.
        userToken.postValue(KVCacheUtils.getSpCacheString("login_user_access_token", ""))
        userUnionId.postValue(KVCacheUtils.getSpCacheString("login_user_union_id", ""))
        userVisitorToken.postValue(KVCacheUtils.getSpCacheString("login_user_visitor_token", ""))
        userLiveToken.postValue(KVCacheUtils.getSpCacheString("login_live_access_token", ""))
        // A missing level defaults to CODE_OPEN_MEMBER.
        userLevel.postValue(KVCacheUtils.getSpCacheInt("login_user_level_code", LoginCons.LoginLevelCode.CODE_OPEN_MEMBER))
        userLevelStr.postValue(KVCacheUtils.getSpCacheString("login_user_level_str", ""))
        userPhone.postValue(KVCacheUtils.getSpCacheString("login_user_phone", ""))
        userPartPhone.postValue(KVCacheUtils.getSpCacheString("login_hidden_part_phone", ""))
        userNickname.postValue(KVCacheUtils.getSpCacheString("login_user_nickname", ""))
        userName.postValue(KVCacheUtils.getSpCacheString("login_user_name", ""))
        // Tags are stored as a string set, so the list has no duplicates and no guaranteed order.
        // If the set lookup returns null, null is posted.
        userTags.postValue(KVCacheUtils.getSpCacheStringSet("login_user_tags")?.toMutableList())
        userAvatar.postValue(KVCacheUtils.getSpCacheString("login_head_image", ""))
        userId.postValue(KVCacheUtils.getSpCacheString("login_user_id", ""))
        userRealName.postValue(KVCacheUtils.getSpCacheBoolean("login_real_name_authentication", false))
        // A missing protocol state defaults to NOMAL.
        userProtocolState.postValue(KVCacheUtils.getSpCacheInt("login_protocol_state", LoginCons.UserProtocolState.NOMAL))
        // These two calls pass no default, so a missing address gets whatever getSpCacheString
        // returns by default.
        userPersonProtocol.postValue(KVCacheUtils.getSpCacheString("login_person_protocol"))
        userPrivacyProtocol.postValue(KVCacheUtils.getSpCacheString("login_privacy_protocol"))
        // A missing login flag reads as false, so a user with no cached entry starts logged out.
        userIsLogin.postValue(KVCacheUtils.getSpCacheBoolean("login_user_is_login", false))
    }

    companion object {
        fun create(application: Application): ViewModelLazy<LoginSaveConfigViewModel> {
            // The store lambda builds a new ViewModelStore. Each delegate from create therefore
            // resolves to its own instance, which reads the cache when first accessed and is not
            // shared with any screen's store.
            return ViewModelLazy(LoginSaveConfigViewModel::class, { ViewModelStore() }, {
                // AndroidViewModelFactory can build this class because its constructor takes only
                // the Application.
                ViewModelProvider.AndroidViewModelFactory(application)
            })
        }
    }

}
