package com.ms.app_im.helper

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.kb.common.BaseApplication
import com.synoro.kvcache.KVCacheUtils

class ImCacheConfig {

    /**
     * The lazy builds one view model per instance of this class, held in a store that no owner
     * ever clears, so it lives as long as this object.
     */
    private val saveViewModel: ImSaveConfigViewModel by ImSaveConfigViewModel.create(BaseApplication.instance)

    /**
     * Writes made off the main thread go through postValue, so a value set there just before may
     * not show here until the main thread has dispatched it.
     */
    fun getUserImId(): String? = saveViewModel.userImId.value
    val userImId: String? @JvmName("userImIdValue") get() = getUserImId()

    fun getUserImSig(): String? = saveViewModel.userImSig.value
    val userImSig: String? @JvmName("userImSigValue") get() = getUserImSig()

    fun getUserImName(): String? = saveViewModel.userImName.value

    fun getUserImAvatar(): String? = saveViewModel.userImAvatar.value

    fun getUserImNoticeDetail(): String? = saveViewModel.userImNoticeDetail.value
    val userImNoticeDetail: String? @JvmName("userImNoticeDetailValue") get() = getUserImNoticeDetail()

    fun getUserImNoticeList(): String? = saveViewModel.userImNoticeList.value

    /**
     * This value is never written to the cache, so it starts as false with each new view model.
     */
    fun getUserImType(): Boolean? = saveViewModel.userImType.value

    private fun <T> MutableLiveData<T>.putValue(newValue: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }

    /**
     * apply returns this so setUserImInfo can chain the setters; a null value removes the stored
     * key instead of saving it.
     */
    private fun setUserImId(userImId: String?) = apply {
        saveViewModel.userImId.putValue(userImId)
        if (userImId != null) {
            KVCacheUtils.putSpCacheString("user_im_id", userImId)
        } else {
            KVCacheUtils.removeSpCache("user_im_id")
        }
    }

    private fun setUserImSig(userImSig: String?) = apply {
        saveViewModel.userImSig.putValue(userImSig)
        if (userImSig != null) {
            KVCacheUtils.putSpCacheString("user_im_sig", userImSig)
        } else {
            KVCacheUtils.removeSpCache("user_im_sig")
        }
    }

    private fun setUserImName(userImName: String?) = apply {
        saveViewModel.userImName.putValue(userImName)
        if (userImName != null) {
            KVCacheUtils.putSpCacheString("user_im_name", userImName)
        } else {
            KVCacheUtils.removeSpCache("user_im_name")
        }
    }

    private fun setUserImAvatar(userImAvatar: String?) = apply {
        saveViewModel.userImAvatar.putValue(userImAvatar)
        if (userImAvatar != null) {
            KVCacheUtils.putSpCacheString("user_im_avatar", userImAvatar)
        } else {
            KVCacheUtils.removeSpCache("user_im_avatar")
        }
    }

    private fun setUserImNoticeList(userImNoticeList: String?) = apply {
        saveViewModel.userImNoticeList.putValue(userImNoticeList)
        if (userImNoticeList != null) {
            KVCacheUtils.putSpCacheString("user_im_notice_list", userImNoticeList)
        } else {
            KVCacheUtils.removeSpCache("user_im_notice_list")
        }
    }

    private fun setUserImNoticeDetail(userImNoticeDetail: String?) = apply {
        saveViewModel.userImNoticeDetail.putValue(userImNoticeDetail)
        if (userImNoticeDetail != null) {
            KVCacheUtils.putSpCacheString("user_im_notice_detail", userImNoticeDetail)
        } else {
            KVCacheUtils.removeSpCache("user_im_notice_detail")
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
        // Kept in memory only, unlike the account fields, so it is lost when the process restarts.
        saveViewModel.userImType.postValue(isStaff)
    }

    /**
     * 移除 IM 账户信息
     */
    fun clearUserImInfo() {
        setUserImId(null)
            .setUserImSig(null)
            .setUserImName(null)
            .setUserImAvatar(null)
            .setUserImNoticeList(null)
            .setUserImNoticeDetail(null)

    }

    class ImSaveConfigViewModel(application: Application) : AndroidViewModel(application) {

        var userImId: MutableLiveData<String> = MutableLiveData()
        var userImSig: MutableLiveData<String> = MutableLiveData()
        var userImName: MutableLiveData<String> = MutableLiveData()
        var userImAvatar: MutableLiveData<String> = MutableLiveData()
        var userImNoticeDetail: MutableLiveData<String> = MutableLiveData()
        var userImNoticeList: MutableLiveData<String> = MutableLiveData()
        var userImType: MutableLiveData<Boolean> = MutableLiveData(false)

        /**
         * The cached values are set directly at construction, so reads made right after it see
         * them. A key removed earlier reloads as the default passed
         * here, not as null.
         */
        init {

            val userImIdCache =
                KVCacheUtils.getSpCacheString("user_im_id", "")
            userImId = MutableLiveData(userImIdCache)

            val userImSigCache =
                KVCacheUtils.getSpCacheString("user_im_sig", "")
            userImSig = MutableLiveData(userImSigCache)

            val imNameCache =
                KVCacheUtils.getSpCacheString("user_im_name", "")
            userImName = MutableLiveData(imNameCache)

            val userImAvatarCache =
                KVCacheUtils.getSpCacheString("user_im_avatar", "")
            userImAvatar = MutableLiveData(userImAvatarCache)

            val userImNoticeDetailCache =
                KVCacheUtils.getSpCacheString("user_im_notice_detail", "")
            userImNoticeDetail = MutableLiveData(userImNoticeDetailCache)

            val userImNoticeListCache =
                KVCacheUtils.getSpCacheString("user_im_notice_list", "")
            userImNoticeList = MutableLiveData(userImNoticeListCache)
        }

        companion object {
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
         * Volatile lets the unlocked first check see a fully built instance; the second check
         * inside the lock stops two threads from each creating one.
         */
        @Volatile
        private var sInstance: ImCacheConfig? = null

        val instance: ImCacheConfig @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): ImCacheConfig {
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
