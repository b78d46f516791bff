/*
 * Reuses BaseChatInfoViewModel with the plain BaseUIObserver and adds no members.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import com.kb.mvvm.base.BaseUIObserver

class ImChatListActivityViewModel(application: Application) : BaseChatInfoViewModel<BaseUIObserver>(application) {

}
