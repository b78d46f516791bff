/*
 * A view placed at the top and centred horizontally, inflated from layout_other_login. It forwards
 * debounced taps on its back and other-login views to two caller-set callbacks. Its context is a
 * MutableContextWrapper. The wrapper's base is swapped to the parent's context on attach and
 * cleared when the matching owner is destroyed.
 */
package com.weldabex.login.widget

import android.content.Context
import android.content.MutableContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.weldabex.login.R

import com.ms.baselib.proxy.ViewClickExtension

class OneLoginOtherView(context: Context) :
    RelativeLayout(MutableContextWrapper(context)), DefaultLifecycleObserver {

    var backClick: (() -> Any?)? = null
    var otherLoginClick: (() -> Any?)? = null

    init {
        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.addRule(ALIGN_PARENT_TOP)
        lp.addRule(CENTER_HORIZONTAL)
        layoutParams = lp
        // Here context is the constructor parameter, so the layout is inflated and the observer is
        // registered with the original context, not the wrapper.
        LayoutInflater.from(context).inflate(R.layout.layout_other_login, this, true).apply {
            findViewById<View>(R.id.iv_other_login_back)?.let { view ->
                view.setOnClickListener {
                    // ignore repeated clicks within 500 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap within 500 ms of the last recorded tap on the same view is dropped.
                    // For example, a tap at 1300 after one at 1000 is ignored. Checkable views
                    // skip this check.
                    if (currentTimeMillis - ViewClickExtension.getLastClickTime(view) > 500L || view is Checkable) {
                        ViewClickExtension.setLastClickTime(view, currentTimeMillis)
                        backClick?.invoke()
                    }
                }
            }
            findViewById<View>(R.id.tv_other_login_other)?.let { view ->
                view.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ViewClickExtension.getLastClickTime(view) > 500L || view is Checkable) {
                        ViewClickExtension.setLastClickTime(view, currentTimeMillis)
                        otherLoginClick?.invoke()
                    }
                }
            }
        }
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? MutableContextWrapper)?.apply {
            // The base is set again on every attach, so the wrapper follows whichever parent
            // currently hosts the view.
            baseContext = (parent as? ViewGroup)?.context
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The wrapper is cleared only when the destroyed owner's class matches the base context's
        // class. Views and callbacks are released in every case.
        if (owner::class.java == (context as? MutableContextWrapper)?.baseContext?.javaClass) {
            (context as? MutableContextWrapper)?.apply {
                baseContext = null
            }
        }
        removeAllViews()
        backClick = null
        otherLoginClick = null
    }

    /**
     * set click call back
     *
     */
    fun setItemClickListener(backClick: (() -> Any?), otherLoginClick: (() -> Any?)) {
        this.backClick = backClick
        this.otherLoginClick = otherLoginClick
    }
}
