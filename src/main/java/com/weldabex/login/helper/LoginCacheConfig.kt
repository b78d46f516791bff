/*
 * Keeps the signed-in user's session data in one process-wide instance: login state, tokens, id,
 * level, profile fields, chat tags and agreement state. Each value lives in a LiveData of one view
 * model and is copied to, or removed from, a key-value store through KVCacheUtils. Setters write
 * the LiveData first, then the store, and return the instance so calls can chain. Getters read
 * only the LiveData. The composite saves run the setters in a fixed order, and setUserIsLogin
 * notifies LoginHelper in the middle of that order. The observer helpers map a store key to its
 * LiveData, so screens can follow changes within their lifecycle.
 */
package com.weldabex.login.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.kb.common.BaseApplication
import com.synoro.kvcache.KVCacheUtils
import com.weldabex.login.constant.LoginCons

/** 描述 ：登录数据保存对象,用的SharePreference 对象:KVCacheUtils */
class LoginCacheConfig {


    /**
     * Every getter, setter and observer helper goes through this one view model. The delegate is
     * built from the application instance, not from a screen.
     */
    private val saveViewModel by LoginSaveConfigViewModel.create(BaseApplication.instance)

    /** 登录状态 */
    fun getUserIsLogin(): Boolean? {
        // Getters return the in-memory value only. After a setter that uses postValue, the getter
        // can still return the previous value until the main thread handles the post.
        return saveViewModel.userIsLogin.value
    }

    /** 登录token */
    fun getUserToken(): String? {
        return saveViewModel.userToken.value
    }

    /** 登录用户的的微信绑定 */
    fun getUserUnionId(): String? {
        return saveViewModel.userUnionId.value
    }

    /** 游客token */
    fun getUserVisitorToken(): String? {
        return saveViewModel.userVisitorToken.value
    }

    /** 登录直播token */
    fun getUserLiveToken(): String? {
        return saveViewModel.userLiveToken.value
    }

    /** 登录用户级别代码 */
    fun getUserLevel(): Int? {
        return saveViewModel.userLevel.value
    }

    /** 登录用户id */
    fun getUserId(): String? {
        return saveViewModel.userId.value
    }

    /** 登录用户级别 */
    fun getUserLevelStr(): String? {
        return saveViewModel.userLevelStr.value
    }

    /** 登录用户号码 */
    fun getUserPhone(): String? {
        return saveViewModel.userPhone.value
    }

    /** 隐藏中间四位用户号码 */
    fun getUserPartPhone(): String? {
        return saveViewModel.userPartPhone.value
    }

    /** 登录用户名称(用于聊天) */
    fun getUserNickname(): String? {
        return saveViewModel.userNickname.value
    }

    /** 登录用户真实名称 */
    fun getUserName(): String? {
        return saveViewModel.userName.value
    }

    /** 登录用户头像链接(用于聊天) */
    fun getUserAvatar(): String? {
        return saveViewModel.userAvatar.value
    }

    /** 登录用户个人实名认证状态 */
    fun getUserRealName(): Boolean? {
        return saveViewModel.userRealName.value
    }

    /** 聊天标签,用于区分用户 */
    fun getUserTags(): List<String>? {
        return saveViewModel.userTags.value
    }

    /** 用户的协议状态 */
    fun getUserProtocolState(): Int? {
        return saveViewModel.userProtocolState.value
    }

    /** 用户协议 */
    fun getUserPersonProtocol(): String? {
        return saveViewModel.userPersonProtocol.value
    }

    /** 隐私政策 */
    fun getUserPrivacyProtocol(): String? {
        return saveViewModel.userPrivacyProtocol.value
    }

    /** 设置登录状态 非游客 */
    fun setUserIsLogin(userIsLogin: Boolean?): LoginCacheConfig {
        // Like setUserToken and setUserId, this one uses value, not postValue, so it applies at once.
        // LiveData only accepts that on the main thread. saveUserLoginInfo,
        // saveTemporalUserLoginInfo, updateUserUnionId and clearUserLoginInfo all reach this line,
        // so they must run on the main thread too.
        saveViewModel.userIsLogin.value = userIsLogin ?: false
        // There are three cases. True stores the flag, reports success and marks the agreement as
        // accepted. False stores the flag as false. Null removes the key. False and null both
        // report a logout, and in both cases the LiveData receives false.
        if (userIsLogin == true) {
            KVCacheUtils.putSpCacheBoolean("login_user_is_login", userIsLogin)
            // If LoginHelper.getInstance() returns null, nobody is notified, but the state is
            // still saved.
            LoginHelper.getInstance()?.onLoginSucceed()
            // A successful login counts as agreement. setUserProtocolState skips the write when
            // the state is already AGREE.
            setUserProtocolState(LoginCons.UserProtocolState.AGREE)
        } else if (userIsLogin == false) {
            KVCacheUtils.putSpCacheBoolean("login_user_is_login", userIsLogin)
            LoginHelper.getInstance()?.onQuitLogin()
        } else {
            // clearUserLoginInfo goes through this branch, so after a logout the stored login key
            // is absent rather than false.
            KVCacheUtils.removeSpCache("login_user_is_login")
            LoginHelper.getInstance()?.onQuitLogin()
        }
        return this
    }


    /** 打印用户信息 */
    fun getUserInfo(): CharSequence {
        // This builds a readable dump from the getters. A null field is printed as the text null.
        // The visitor token is not included.
        return "登录状态：" + getUserIsLogin() +
                "\n登录Token：" + getUserToken() +
                "\n绑定微信UnionId：" + getUserUnionId() +
                "\nLevel：" + getUserLevel() +
                "\nLevelStr：" + getUserLevelStr() +
                "\nLiveToken：" + getUserLiveToken() +


                "\nPrivacyProtocol：" + getUserPrivacyProtocol() +

                "\nAvatar：" + getUserAvatar() +
                "\nId：" + getUserId() +
                "\nName：" + getUserName() +
                "\nNickname：" + getUserNickname() +

                "\nPartPhone：" + getUserPartPhone() +
                "\nPersonProtocol：" + getUserPersonProtocol() +
                "\nPhone：" + getUserPhone() +

                "\nProtocolState：" + getUserProtocolState() +
                "\nRealName：" + getUserRealName() +
                "\nTags：" + getUserTags() + "\n"
    }

    /** 保存登录token 非游客 */
    private fun setUserToken(userToken: String?): LoginCacheConfig {
        // Set at once (its callers set the login state beside it, on the main thread): requests
        // the login starts read the token right away.
        saveViewModel.userToken.value = userToken
        // An empty string is set in LiveData as is, while the stored key is removed. The same
        // holds for the other string setters.
        if (!userToken.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_user_access_token", userToken)
        } else {
            KVCacheUtils.removeSpCache("login_user_access_token")
        }
        return this
    }

    /** 保存用户登录的unionId 非游客 */
    private fun setUserUnionId(userUnionId: String?, back: ((Boolean) -> Unit)? = null): LoginCacheConfig {
        // The callback below runs right after the store write, while the posted LiveData value may
        // still be the old one.
        saveViewModel.userUnionId.postValue(userUnionId)
        if (!userUnionId.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_user_union_id", userUnionId)
            back?.invoke(true)
        } else {
            KVCacheUtils.removeSpCache("login_user_union_id")
            back?.invoke(false)
        }
        return this
    }

    /** 更新用户登录的unionId 非游客 */
    fun updateUserUnionId(userUnionId: String?): LoginCacheConfig {
        // Example: a non-empty unionId with a stored token sets login to true. A non-empty unionId
        // without a token leaves the login state as it was. A null or empty unionId clears the
        // login state and reports a logout.
        setUserUnionId(userUnionId) {
            if (it) {
                if (!getUserToken().isNullOrEmpty()) {
                    setUserIsLogin(true)
                }
            } else {
                setUserIsLogin(null)
            }
        }
        return this
    }

    /** 保存游客token */
    private fun setUserVisitorToken(userVisitorToken: String?): LoginCacheConfig {
        // The visitor token has its own key, separate from the member token. setUserVisitorInfo is
        // its only caller here.
        saveViewModel.userVisitorToken.postValue(userVisitorToken)
        if (!userVisitorToken.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_user_visitor_token", userVisitorToken)
        } else {
            KVCacheUtils.removeSpCache("login_user_visitor_token")
        }
        return this
    }

    /** 保存直播token */
    fun setUserLiveToken(userLiveToken: String?): LoginCacheConfig {
        saveViewModel.userLiveToken.postValue(userLiveToken)
        if (!userLiveToken.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_live_access_token", userLiveToken)
        } else {
            KVCacheUtils.removeSpCache("login_live_access_token")
        }
        return this
    }

    /**保存用户级别代码 非游客 */
    private fun setUserLevel(level: Int?, subAccount: Int?): LoginCacheConfig {
        // Example: level 0 with subAccount 1 gives the sub-account code, and level 0 with
        // subAccount null gives the open-member code. Levels 1 to 4 map to fixed codes. Any other
        // level, null included, gives null, which removes the stored key.
        val code = when (level) {
            0 -> {
                if (subAccount == 1) LoginCons.LoginLevelCode.CODE_SUB_ACCOUNT_MEMBER else LoginCons.LoginLevelCode.CODE_OPEN_MEMBER
            }
            1 -> LoginCons.LoginLevelCode.CODE_GOLD_MEDAL_MEMBER
            2 -> LoginCons.LoginLevelCode.CODE_SENIOR_MEMBER
            3 -> LoginCons.LoginLevelCode.CODE_AGENT_MEMBER
            4 -> LoginCons.LoginLevelCode.CODE_SILVER_MEDAL_MEMBER
            else -> null
        }
        saveViewModel.userLevel.postValue(code)
        if (code != null) {
            KVCacheUtils.putSpCacheInt("login_user_level_code", code)
        } else {
            KVCacheUtils.removeSpCache("login_user_level_code")
        }
        return this
    }

    /**保存用户id 非游客 */
    private fun setUserId(userId: String?): LoginCacheConfig {
        // Set at once, as the token: the login listeners report this id.
        saveViewModel.userId.value = userId
        // Unlike the string setters, only null removes the key, so an empty id is stored as an
        // empty string.
        if (userId != null) {
            KVCacheUtils.putSpCacheString("login_user_id", userId)
        } else {
            KVCacheUtils.removeSpCache("login_user_id")
        }
        return this
    }

    /**保存用户级别 非游客 */
    private fun setUserLevelStr(userLevelStr: String?): LoginCacheConfig {
        saveViewModel.userLevelStr.postValue(userLevelStr)
        if (!userLevelStr.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_user_level_str", userLevelStr)
        } else {
            KVCacheUtils.removeSpCache("login_user_level_str")
        }
        return this
    }

    /**保存用户号码 非游客 */
    fun setUserPhone(userPhone: String?): LoginCacheConfig {
        saveViewModel.userPhone.postValue(userPhone)
        if (!userPhone.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_user_phone", userPhone)
        } else {
            KVCacheUtils.removeSpCache("login_user_phone")
        }
        return this
    }

    /**保存用户中间四位号码 非游客 */
    fun setUserPartPhone(userPartPhone: String?): LoginCacheConfig {
        saveViewModel.userPartPhone.postValue(userPartPhone)
        if (!userPartPhone.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_hidden_part_phone", userPartPhone)
        } else {
            KVCacheUtils.removeSpCache("login_hidden_part_phone")
        }
        return this
    }

    /**
     * The stored copy is a set, so order and duplicates are lost there, while the LiveData keeps
     * the list as given. Example: ["a","a","b"] is stored as {a, b}. An empty list is posted as
     * empty but removes the key.
     */
    private fun setUserTags(tags: List<String>?): LoginCacheConfig {
        saveViewModel.userTags.postValue(tags)
        if (tags != null && tags.isNotEmpty()) {
            KVCacheUtils.putSpCacheStringSet("login_user_tags", tags.toMutableSet())
        } else {
            KVCacheUtils.removeSpCache("login_user_tags")
        }
        return this
    }

    /**保存用户登录名称(用于聊天) 非游客 */
    fun setUserNickname(userNickname: String?): LoginCacheConfig {
        saveViewModel.userNickname.postValue(userNickname)
        if (!userNickname.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_user_nickname", userNickname)
        } else {
            KVCacheUtils.removeSpCache("login_user_nickname")
        }
        return this
    }

    /**保存用户名称 非游客 */
    fun setUserName(userName: String?): LoginCacheConfig {
        saveViewModel.userName.postValue(userName)
        if (!userName.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_user_name", userName)
        } else {
            KVCacheUtils.removeSpCache("login_user_name")
        }
        return this
    }

    /**保存用户登录头像链接(用于聊天)  非游客 */
    fun setUserAvatar(userAvatar: String?): LoginCacheConfig {
        saveViewModel.userAvatar.postValue(userAvatar)
        if (!userAvatar.isNullOrEmpty()) {
            KVCacheUtils.putSpCacheString("login_head_image", userAvatar)
        } else {
            KVCacheUtils.removeSpCache("login_head_image")
        }
        return this
    }

    /**保存用户实名认证状态  非游客 */
    fun setUserRealName(userRealName: Boolean?): LoginCacheConfig {
        saveViewModel.userRealName.postValue(userRealName)
        // Both true and false are stored. Only null removes the key.
        if (userRealName != null) {
            KVCacheUtils.putSpCacheBoolean("login_real_name_authentication", userRealName)
        } else {
            KVCacheUtils.removeSpCache("login_real_name_authentication")
        }
        return this
    }

    /**保存用户的协议状态*/
    fun setUserProtocolState(userProtocolState: Int): LoginCacheConfig {
        // The new state is compared with the in-memory state, so repeating the current value
        // neither posts nor writes. No path here removes the key, and clearUserLoginInfo leaves
        // this state in place.
        if (getUserProtocolState() == null
            || getUserProtocolState()!! != userProtocolState ) {
            saveViewModel.userProtocolState.postValue(userProtocolState)
            KVCacheUtils.putSpCacheInt("login_protocol_state", userProtocolState)
        }
        return this
    }

    /**保存隐私协议*/
    fun setUserPrivacyProtocol(userPrivacyProtocol: String?): LoginCacheConfig {
        // A null or empty text is ignored instead of clearing the stored one, and an unchanged
        // text is not rewritten. clearUserLoginInfo does not touch either protocol text.
        if (!userPrivacyProtocol.isNullOrEmpty() && getUserPrivacyProtocol() != userPrivacyProtocol) {
            saveViewModel.userPrivacyProtocol.postValue(userPrivacyProtocol)
            KVCacheUtils.putSpCacheString("login_privacy_protocol", userPrivacyProtocol)
        }
        return this
    }

    /**保存用户协议*/
    fun setUserPersonProtocol(userPersonProtocol: String?): LoginCacheConfig {
        // This follows the same rules as the privacy text: empty input and unchanged text are
        // skipped.
        if (!userPersonProtocol.isNullOrEmpty() && getUserPersonProtocol() != userPersonProtocol) {
            saveViewModel.userPersonProtocol.postValue(userPersonProtocol)
            KVCacheUtils.putSpCacheString("login_person_protocol", userPersonProtocol)
        }
        return this
    }

    /**设置游客数据*/
    fun setUserVisitorInfo(visitorToken: String?, tags: List<String>?) {
        // The login state is not touched here. Tags share their key and LiveData with the member
        // tags that saveUserInfo writes.
        setUserVisitorToken(visitorToken)
        setUserTags(tags)
    }

    /**保存登录数据 非游客*/
    fun saveUserLoginInfo(
        id: String?,
        nickname: String?,
        des: String?,
        token: String?,
        unionId: String?
    ) {
        // Login is true only when both token and unionId are non-empty. That callback runs before
        // the phone, nickname and unionId below are stored; the id and token above are already
        // set.
        setUserId(id)
            .setUserToken(token)
            .setUserIsLogin(!token.isNullOrEmpty()&&!unionId.isNullOrEmpty())
            .setUserPhone(des)
            .setUserNickname(nickname)
            .setUserUnionId(unionId)
    }

    /**保存临时登录数据 登录状态为未登录*/
    fun saveTemporalUserLoginInfo(
        id: String?,
        nickname: String?,
        des: String?,
        token: String?,
        unionId: String?
    ) {
        // This is the same chain as saveUserLoginInfo, but login is forced to false. LoginHelper
        // is told of a logout while the id and token stay stored, and the login key is kept as
        // false rather than removed.
        setUserId(id)
            .setUserToken(token)
            .setUserIsLogin(false)
            .setUserPhone(des)
            .setUserNickname(nickname)
            .setUserUnionId(unionId)
    }

    /**刷新用户基本数据 非游客*/
    fun saveUserInfo(
        nickname: String?,
        name: String?,
        headImgUrl: String?,
        des: String?,
        levelStr: String?,
        phone: String?,
        userTags: List<String>?,
        level: Int?,
        subAccount: Int?,
        realName: Boolean?
    ) {
        // The login state, token and unionId are not changed here. des is stored as the full
        // phone, and phone is stored as the masked part phone.
        setUserLevel(level, subAccount).setUserLevelStr(levelStr)
            .setUserPhone(des)
            .setUserPartPhone(phone)
            .setUserTags(userTags)
            .setUserNickname(nickname)
            .setUserName(name).setUserAvatar(headImgUrl).setUserRealName(realName)
    }

    /**退出登录 清除数据*/
    fun clearUserLoginInfo():LoginCacheConfig {
        // The login state is cleared first, so LoginHelper's logout callback runs while the token
        // and id are still set. The visitor token, tags, agreement state and protocol texts
        // survive this call.
        setUserIsLogin(null)
            .setUserToken(null)
            .setUserUnionId(null)
            .setUserLiveToken(null)
            .setUserLevel(null, null)
            .setUserId(null)
            .setUserLevelStr(null)
            .setUserPhone(null)
            .setUserPartPhone(null)
            .setUserNickname(null)
            .setUserAvatar(null)
            .setUserRealName(null)
        return this
    }

    /**
     * The observer receives the nickname as Any and is called only for non-null values.
     */
    fun addNicknameChange(owner: LifecycleOwner, observer: Observer<Any>){
        addValueChangeObserve("login_user_nickname",owner,observer)
    }

    /**
     * Follows the avatar LiveData with the same null filtering as the nickname.
     */
    fun addAvatarChange(owner: LifecycleOwner, observer: Observer<Any>){
        addValueChangeObserve("login_head_image",owner,observer)
    }

    /**
     * The observer receives the Boolean as Any. A null passed to setUserIsLogin reaches it as
     * false, since the LiveData never holds null from that setter.
     */
    fun addIsLoginChange(owner: LifecycleOwner, observer: Observer<Any>){
        addValueChangeObserve("login_user_is_login",owner,observer)
    }

    /**
     * This observer is not bound to a lifecycle. It stays registered until
     * removeIsLoginForeverChange is called with the same instance.
     */
    fun addIsLoginForeverChange(observer: Observer<Boolean>){
        saveViewModel.userIsLogin.observeForever(observer)
    }

    /**
     * Removal matches by observer instance, so it must be the same object that was passed to
     * addIsLoginForeverChange.
     */
    fun removeIsLoginForeverChange(observer: Observer<Boolean>){
        saveViewModel.userIsLogin.removeObserver(observer)
    }

    /**
     * Follows the real-name state. Clearing it to null on logout does not reach the observer.
     */
    fun addRealNameChange(owner: LifecycleOwner, observer: Observer<Any>){
        addValueChangeObserve("login_real_name_authentication",owner,observer)
    }

    fun addProtocolStateChange(owner: LifecycleOwner, observer: Observer<Any>){
        // State 0 (never answered) is no change: passed on, the listeners would save it as 1 and
        // the first-time agreement dialog would never open.
        addValueChangeObserve("login_protocol_state",owner) { if (it != LoginCons.UserProtocolState.NOMAL) observer.onChanged(it) }
    }

    /**添加数据观察者*/
    private fun addValueChangeObserve(key:String,owner: LifecycleOwner, listener: Observer<Any>){
        // The listeners take non-null values: a value cleared to null (logout) is not passed on.
        val observer = Observer<Any?> { value -> value?.let { listener.onChanged(it) } }
        // The when has no else branch. Keys not listed, such as the name, tags, unionId or
        // protocol texts, register nothing and fail silently.
        when(key){
            "login_head_image"->saveViewModel.userAvatar.observe(owner, observer)
            "login_real_name_authentication"->saveViewModel.userRealName.observe(owner, observer)
            "login_user_phone"->saveViewModel.userPhone.observe(owner, observer)
            "login_user_level_code"->saveViewModel.userLevel.observe(owner, observer)
            "login_user_visitor_token"->saveViewModel.userVisitorToken.observe(owner, observer)
            "login_live_access_token"->saveViewModel.userLiveToken.observe(owner, observer)
            "login_hidden_part_phone"->saveViewModel.userPartPhone.observe(owner, observer)
            "login_user_id"->saveViewModel.userId.observe(owner, observer)
            "login_user_access_token"->saveViewModel.userToken.observe(owner, observer)
            "login_user_level_str"->saveViewModel.userLevelStr.observe(owner, observer)
            "login_user_nickname"->saveViewModel.userNickname.observe(owner, observer)
            "login_user_is_login"->saveViewModel.userIsLogin.observe(owner, observer)
            "login_protocol_state"->saveViewModel.userProtocolState.observe(owner, observer)
        }
    }


    // The accessors above in property form, as the Kotlin callers read and write them.
    val userIsLogin: Boolean? @JvmName("userIsLoginValue") get() = getUserIsLogin()
    val userToken: String? @JvmName("userTokenValue") get() = getUserToken()
    val userVisitorToken: String? @JvmName("userVisitorTokenValue") get() = getUserVisitorToken()
    val userLevel: Int? @JvmName("userLevelValue") get() = getUserLevel()
    val userId: String? @JvmName("userIdValue") get() = getUserId()
    val userLevelStr: String? @JvmName("userLevelStrValue") get() = getUserLevelStr()
    val userPartPhone: String? @JvmName("userPartPhoneValue") get() = getUserPartPhone()
    val userTags: List<String>? @JvmName("userTagsValue") get() = getUserTags()
    /**
     * Assigning goes through the setter, which uses postValue. Reading the property right after
     * assignment may return the old value.
     */
    var userLiveToken: String? @JvmName("userLiveTokenValue") get() = getUserLiveToken()
        @JvmName("userLiveTokenSet") set(value) { setUserLiveToken(value) }
    var userPhone: String? @JvmName("userPhoneValue") get() = getUserPhone()
        @JvmName("userPhoneSet") set(value) { setUserPhone(value) }
    var userNickname: String? @JvmName("userNicknameValue") get() = getUserNickname()
        @JvmName("userNicknameSet") set(value) { setUserNickname(value) }
    var userName: String? @JvmName("userNameValue") get() = getUserName()
        @JvmName("userNameSet") set(value) { setUserName(value) }
    var userAvatar: String? @JvmName("userAvatarValue") get() = getUserAvatar()
        @JvmName("userAvatarSet") set(value) { setUserAvatar(value) }
    var userRealName: Boolean? @JvmName("userRealNameValue") get() = getUserRealName()
        @JvmName("userRealNameSet") set(value) { setUserRealName(value) }
    var userProtocolState: Int? @JvmName("userProtocolStateValue") get() = getUserProtocolState()
        /**
         * A null assignment is ignored, so the agreement state cannot be cleared through this
         * property.
         */
        @JvmName("userProtocolStateSet") set(value) { value?.let { setUserProtocolState(it) } }
    var userPersonProtocol: String? @JvmName("userPersonProtocolValue") get() = getUserPersonProtocol()
        /**
         * Assigning null or an empty string leaves the stored user-protocol text unchanged.
         */
        @JvmName("userPersonProtocolSet") set(value) { setUserPersonProtocol(value) }
    var userPrivacyProtocol: String? @JvmName("userPrivacyProtocolValue") get() = getUserPrivacyProtocol()
        @JvmName("userPrivacyProtocolSet") set(value) { setUserPrivacyProtocol(value) }

    companion object {

        /**
         * Volatile makes a fully built instance visible to other threads once it is assigned.
         */
        @Volatile
        private var sInstance: LoginCacheConfig? = null

        /**
         * The instance property is the same as calling getInstance and exposes the same single
         * object.
         */
        @get:JvmName("instance")
        val instance: LoginCacheConfig get() = getInstance()

        @JvmStatic
        fun getInstance(): LoginCacheConfig {
            // This is double-checked locking. The unlocked check skips synchronization once the
            // instance exists, and the second check inside the lock stops two threads that raced
            // past the first check from both creating one.
            if (sInstance == null)
                synchronized(this) {
                    if (sInstance == null)
                        sInstance = LoginCacheConfig()
                }
            // The double-bang cannot throw here, because the checks above assign sInstance before
            // this line, and nothing in this class resets it.
            return sInstance!!
        }
    }
}
