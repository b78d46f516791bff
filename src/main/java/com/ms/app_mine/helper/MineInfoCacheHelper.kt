/*
 * Holds the real-name authentication flag and the real name in one shared instance. cache fills
 * it, and isRealName and the masked-name getter read from it. Both values stay null until cache is
 * called.
 */
package com.ms.app_mine.helper

class MineInfoCacheHelper {



    companion object {
        @Volatile
        private var sInstance: MineInfoCacheHelper? = null

        @JvmStatic
        fun getInstance(): MineInfoCacheHelper {
            // The instance is created on the first call and reused afterwards, with the lock held
            // while it is checked and assigned.
            synchronized(this) {
                (sInstance ?: MineInfoCacheHelper())
                    .also { sInstance = it }
                    .let { return it }
            }
        }

        val instance: MineInfoCacheHelper
            @JvmName("instanceValue") get() = getInstance()
    }

    // 认证状态
    private var authFlag : String? = null

    // 真实名称
    var realName : String? = null
        private set

    /**
     * 是否实名认证
     */
    fun isRealName() = authFlag == "1"

    val isRealName: Boolean
        @JvmName("isRealNameValue") get() = isRealName()

    /**
     * 脱敏后的真实名称
     */
    val deficientRealName: String?
        @JvmName("deficientRealNameValue") get() = getDeficientRealName()

    /**
     * For names longer than two characters, every occurrence of the first character becomes '*',
     * so "abca" gives "*bc*". Null, empty or two-character names give "**".
     */
    fun getDeficientRealName(): String? {
        return if ((realName?.length ?: 0) > 2) {
            realName?.let {
                val head = it.firstOrNull()?.toString() ?: ""
                it.replace(head, "*")
            }
        } else "**"
    }

    /**
     * 缓存实名认证数据
     */
    fun cache(authFlag : String?, realName : String?) {
        this.authFlag = authFlag
        this.realName = realName
    }

}
