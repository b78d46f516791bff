/*
 * Provides a test screen for the login module: buttons open a login flow, print the cached token
 * or level, or clear the cached login, and each result is appended to a scrollable text view. When
 * the login state held by LoginCacheConfig changes, the text view gets either the user info or the
 * login and protocol state after a 200 ms delay. Each login-state change also registers a
 * protocol-state listener that tells LoginHelper whether the privacy terms are agreed.
 */
package com.weldabex.login.view

import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Checkable
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.weldabex.login.R
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.LoginDemoBinding
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.ms.baselib.proxy.lastClickTime

/**
 * Ignores clicks that follow the previous one within [time] ms; checkable views always pass.
 */
private inline fun <T : View> T.setOnClickWithFilter(time: Long = 500, crossinline block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            // The time is stamped even for Checkable views, so a non-checkable tap that follows
            // within the window is ignored.
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}

class LoginDemoActivity : MSBaseActivity<LoginDemoBinding, DefaultViewModel>() {

    override fun creatLayoutId(): Int {
        return R.layout.login_demo;
    }

    override fun initData() {

    }

    override fun initViewObserver() {
        var activity = this
        LoginCacheConfig.getInstance().addIsLoginChange(this) {
            dataBinding?.tvLoginInfo?.postDelayed(Runnable {
                // A change value that is not a Boolean appends nothing.
                if (it is Boolean) {
                    if (it) {
                        dataBinding?.tvLoginInfo?.append(LoginCacheConfig.getInstance().getUserInfo())
                    } else {
                        dataBinding?.tvLoginInfo?.append("登录状态:" + LoginCacheConfig.getInstance().getUserIsLogin() + "\nProtocolState：" + LoginCacheConfig.getInstance().getUserProtocolState() + "\n")
                    }
                }
            }, 200)

            // This listener is registered from inside the login-state callback, not during setup;
            // an AGREE state reports true to LoginHelper and any other state false.
            LoginCacheConfig.getInstance().addProtocolStateChange(activity) {
                LoginHelper.getInstance()?.onPrivacyStatusChange(it == LoginCons.UserProtocolState.AGREE)
            }

        }
    }

    override fun initView() {
        // Lets the appended log text scroll once it outgrows the view.
        dataBinding?.tvLoginInfo?.setMovementMethod(ScrollingMovementMethod())
        dataBinding?.tvLogin?.setOnClickWithFilter {
            // An agreed protocol state opens OneLoginActivity; anything else, including a null
            // helper, opens OtherPhoneLoginActivity.
            if (LoginHelper.getInstance()?.getProtocolState() == LoginCons.UserProtocolState.AGREE) {
                startActivity(Intent(this, OneLoginActivity::class.java))
            } else {
                startActivity(Intent(this, OtherPhoneLoginActivity::class.java))
            }
            this@LoginDemoActivity.overridePendingTransition(R.anim.activity_anim_enter_bottom, 0)
        }

        dataBinding?.tvToken?.setOnClickWithFilter {
            dataBinding?.tvLoginInfo?.append("userToken:" + LoginCacheConfig.getInstance().getUserToken() + "\n")
        }

        dataBinding?.tvLevel?.setOnClickWithFilter {
            dataBinding?.tvLoginInfo?.append("level:" + LoginCacheConfig.getInstance().getUserLevel() + "\n")
        }

        dataBinding?.tvOutLogin?.setOnClickWithFilter {
            LoginCacheConfig.getInstance().clearUserLoginInfo()
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }
}
