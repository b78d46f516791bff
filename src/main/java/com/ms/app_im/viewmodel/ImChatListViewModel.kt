/*
 * Extends the shared chat info view model with calls that push the current user's avatar and
 * nickname to the TUI login profile. Both skip empty input and ignore the result, so nothing
 * reaches observers.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import com.kb.mvvm.base.BaseUIObserver
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

open class ImChatListViewModel(application: Application) : BaseChatInfoViewModel<BaseUIObserver>(application) {

    fun updateUserAvatar(avatarUrl: String) {
        // An empty URL sends no request at all.
        if (avatarUrl.isNotEmpty()) {
            TUILogin.setAvatar(avatarUrl, object : TUICallback() {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String) {

                }

            })
        }
    }

    fun updateUserNickname(userName: String) {
        // Same guard as the avatar: an empty name is never sent.
        if (userName.isNotEmpty()) {
            TUILogin.setNickname(userName, object : TUICallback() {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String) {
                }

            })
        }
    }
}
