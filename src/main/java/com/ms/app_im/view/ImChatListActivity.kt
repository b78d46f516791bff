/*
 * Hosts a conversation list in a single fragment container. A boolean intent extra chooses between
 * the stock TUI conversation fragment and the local ImChatListFragment. Only the stock path asks
 * the view model for the user's IM info.
 */
package com.ms.app_im.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.databinding.ActivityImChatListBinding
import com.ms.app_im.viewmodel.ImChatListActivityViewModel
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment

class ImChatListActivity : MSBaseActivity<ActivityImChatListBinding, ImChatListActivityViewModel>() {
    private var isTransform: Boolean = false

    companion object {
        const val TRANSFORM = "im_chat_list_transform"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_im_chat_list)
        initFragment(savedInstanceState)
    }

    override fun getViewModelId(): Int = 0

    override fun initData() {
        // A missing extra or a null intent counts as false.
        isTransform = intent?.getBooleanExtra(TRANSFORM, false) == true
        if (!isTransform) {
            viewModel?.getUserImInfo()
        }
    }

    override fun creatLayoutId(): Int {
        return R.layout.activity_im_chat_list
    }

    override fun initView() {

    }

    override fun initViewObserver() {

    }

    /**
     * Reads isTransform, so it picks ImChatListFragment only if initData has already run by this
     * call.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment added earlier, so adding again
        // would stack a second copy.
        if (dataBinding?.fragmentContainer == null || savedInstanceState != null) return
        val fragment: Fragment = if (!isTransform) {
            // Reflection requires a public no-argument constructor on the fragment class.
            TUIConversationFragment::class.java.newInstance()
        } else {
            ImChatListFragment::class.java.newInstance()
        }
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
    }
}
