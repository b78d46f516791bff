/*
 * Keeps the current user's IM account strings in LiveData fields of a view model and mirrors each
 * write into KVCacheUtils storage, so the values survive a restart. Reads return the LiveData
 * values, and the view model reloads the stored strings when it is first built. Each private
 * setter updates its LiveData first, then writes or removes its own key, and returns this so that
 * setUserImInfo and clearUserImInfo can chain all six. The staff flag set by setUserImType lives
 * only in memory. Callers reach everything through the single instance from getInstance.
 */
package com.ms.app_im.helper

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.kb.common.BaseApplication
import com.ms.app_im.constant.ImCons.CacheKey
import com.synoro.kvcache.KVCacheUtils

class ImCacheConfig {

    /**
     * The view model is resolved on the first access by any getter or setter, in a ViewModelStore
     * made only for it, so no activity or fragment owns or clears it; each ImCacheConfig keeps one
     * view model.
     */
    private val saveViewModel: ImSaveConfigViewModel by ImSaveConfigViewModel.create(BaseApplication.instance)

    /**
     * Writes made off the main thread go through postValue, so a value set there just before may
     * not show here until the main thread has dispatched it.
     */
    fun getUserImId(): String? = saveViewModel.userImId.value
    /**
     * JvmName is needed because this property's getter would otherwise compile to the same JVM
     * method name as getUserImId.
     */
    val userImId: String? @JvmName("userImIdValue") get() = getUserImId()

    fun getUserImSig(): String? = saveViewModel.userImSig.value
    val userImSig: String? @JvmName("userImSigValue") get() = getUserImSig()

    fun getUserImName(): String? = saveViewModel.userImName.value

    fun getUserImAvatar(): String? = saveViewModel.userImAvatar.value

    fun getUserImNoticeDetail(): String? = saveViewModel.userImNoticeDetail.value
    val userImNoticeDetail: String? @JvmName("userImNoticeDetailValue") get() = getUserImNoticeDetail()

    fun getUserImNoticeList(): String? = saveViewModel.userImNoticeList.value

    fun getUserImType(): Boolean? = saveViewModel.userImType.value

    /**
     * LiveData.setValue must run on the main thread, so other threads fall back to postValue,
     * which applies the value later on the main thread.
     */
    private fun <T> MutableLiveData<T>.putValue(newValue: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }

    /**
     * A null removes the key rather than storing a value, so the field reads null in memory until
     * the view model is rebuilt. apply returns this ImCacheConfig, which lets the calls chain; the
     * next five setters follow the same pattern with their own keys.
     */
    private fun setUserImId(userImId: String?) = apply {
        saveViewModel.userImId.putValue(userImId)
        if (userImId != null) {
            KVCacheUtils.putSpCacheString(CacheKey.USER_IM_ID, userImId)
        } else {
            KVCacheUtils.removeSpCache(CacheKey.USER_IM_ID)
        }
    }

    private fun setUserImSig(userImSig: String?) = apply {
        saveViewModel.userImSig.putValue(userImSig)
        if (userImSig != null) {
            KVCacheUtils.putSpCacheString(CacheKey.USER_IM_SIG, userImSig)
        } else {
            KVCacheUtils.removeSpCache(CacheKey.USER_IM_SIG)
        }
    }

    private fun setUserImName(userImName: String?) = apply {
        saveViewModel.userImName.putValue(userImName)
        if (userImName != null) {
            KVCacheUtils.putSpCacheString(CacheKey.USER_IM_NAME, userImName)
        } else {
            KVCacheUtils.removeSpCache(CacheKey.USER_IM_NAME)
        }
    }

    private fun setUserImAvatar(userImAvatar: String?) = apply {
        saveViewModel.userImAvatar.putValue(userImAvatar)
        if (userImAvatar != null) {
            KVCacheUtils.putSpCacheString(CacheKey.USER_IM_AVATAR, userImAvatar)
        } else {
            KVCacheUtils.removeSpCache(CacheKey.USER_IM_AVATAR)
        }
    }

    private fun setUserImNoticeList(userImNoticeList: String?) = apply {
        saveViewModel.userImNoticeList.putValue(userImNoticeList)
        if (userImNoticeList != null) {
            KVCacheUtils.putSpCacheString(CacheKey.USER_IM_NOTICE_LIST, userImNoticeList)
        } else {
            KVCacheUtils.removeSpCache(CacheKey.USER_IM_NOTICE_LIST)
        }
    }

    private fun setUserImNoticeDetail(userImNoticeDetail: String?) = apply {
        saveViewModel.userImNoticeDetail.putValue(userImNoticeDetail)
        if (userImNoticeDetail != null) {
            KVCacheUtils.putSpCacheString(CacheKey.USER_IM_NOTICE_DETAIL, userImNoticeDetail)
        } else {
            KVCacheUtils.removeSpCache(CacheKey.USER_IM_NOTICE_DETAIL)
        }
    }

    /**
     * 保存 IM 账户信息
     */
    fun setUserImInfo(
        userId: String?,
        userSig: String?,
        name: String?,
        imgHead: String?,
        noticeList: String?,
        noticeDetail: String?,
    ) {
        // Each field is written and persisted separately, so a reader on another thread can see
        // some new fields next to old ones while the chain runs.
        setUserImId(userId)
            .setUserImSig(userSig)
            .setUserImName(name)
            .setUserImAvatar(imgHead)
            .setUserImNoticeList(noticeList)
            .setUserImNoticeDetail(noticeDetail)

    }

    /**
     * 保存咨询类型
     */
    fun setUserImType(isStaff: Boolean) {
        // This always uses postValue, even on the main thread, so getUserImType returns the old
        // value until the main thread dispatches the new one; the flag is not persisted and starts
        // as false in each new view model.
        saveViewModel.userImType.postValue(isStaff)
    }

    /**
     * 移除 IM 账户信息
     */
    fun clearUserImInfo() {
        // Every key is removed and every in-memory string field becomes null; the staff flag is
        // left unchanged.
        setUserImId(null)
            .setUserImSig(null)
            .setUserImName(null)
            .setUserImAvatar(null)
            .setUserImNoticeList(null)
            .setUserImNoticeDetail(null)

    }

    /**
     * Its fields hold the values ImCacheConfig reads, and init replaces each string field with one
     * seeded from storage.
     */
    class ImSaveConfigViewModel(application: Application) : AndroidViewModel(application) {

        var userImId: MutableLiveData<String> = MutableLiveData()
        var userImSig: MutableLiveData<String> = MutableLiveData()
        var userImName: MutableLiveData<String> = MutableLiveData()
        var userImAvatar: MutableLiveData<String> = MutableLiveData()
        var userImNoticeDetail: MutableLiveData<String> = MutableLiveData()
        var userImNoticeList: MutableLiveData<String> = MutableLiveData()
        /**
         * This field is not reloaded in init, so it starts false, which conversationName treats as
         * not staff.
         */
        var userImType: MutableLiveData<Boolean> = MutableLiveData(false)

        /**
         * The cached values are set directly at construction, so reads made right after it see
         * them. A key removed earlier reloads as the default passed
         * here, not as null.
         */
        init {

            val userImIdCache =
                KVCacheUtils.getSpCacheString(CacheKey.USER_IM_ID, "")
            userImId = MutableLiveData(userImIdCache)

            val userImSigCache =
                KVCacheUtils.getSpCacheString(CacheKey.USER_IM_SIG, "")
            userImSig = MutableLiveData(userImSigCache)

            val imNameCache =
                KVCacheUtils.getSpCacheString(CacheKey.USER_IM_NAME, "")
            userImName = MutableLiveData(imNameCache)

            val userImAvatarCache =
                KVCacheUtils.getSpCacheString(CacheKey.USER_IM_AVATAR, "")
            userImAvatar = MutableLiveData(userImAvatarCache)

            val userImNoticeDetailCache =
                KVCacheUtils.getSpCacheString(CacheKey.USER_IM_NOTICE_DETAIL, "")
            userImNoticeDetail = MutableLiveData(userImNoticeDetailCache)

            val userImNoticeListCache =
                KVCacheUtils.getSpCacheString(CacheKey.USER_IM_NOTICE_LIST, "")
            userImNoticeList = MutableLiveData(userImNoticeListCache)
        }

        companion object {
            /**
             * Each call builds a separate lazy with a new ViewModelStore, so two calls give two
             * independent view models; AndroidViewModelFactory builds the model through its
             * Application constructor.
             */
            fun create(application: Application): ViewModelLazy<ImSaveConfigViewModel> {
                return ViewModelLazy(
                    ImSaveConfigViewModel::class,
                    storeProducer = { ViewModelStore() },
                    factoryProducer = { ViewModelProvider.AndroidViewModelFactory(application) }
                )
            }
        }
    }

    companion object {

        /**
         * Volatile makes an instance written inside the lock visible to the unlocked first check
         * on other threads.
         */
        @Volatile
        private var sInstance: ImCacheConfig? = null

        val instance: ImCacheConfig @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): ImCacheConfig {
            // The first check skips the lock once the instance exists; the second check, inside
            // the lock, stops two threads that both passed the first from each creating an
            // instance.
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = ImCacheConfig()
                    }
                }
            }
            return sInstance!!
        }
    }

}
