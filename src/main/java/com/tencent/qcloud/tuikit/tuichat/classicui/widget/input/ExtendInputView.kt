/*
 * Inflates view_extend_input into itself when constructed and exposes lookups for its child views:
 * the associate list, tools list, input, muted tip, verified view and input mask. Each accessor
 * runs findViewById on every call. The generic parameters are unchecked, so callers pick the item
 * type.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qcloud.tuikit.tuichat.R

class ExtendInputView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_extend_input, this)
    }

    fun <A> getAssociateInputView() = findViewById<AssociateInputView<A>>(R.id.aiv_extend_associate)
    fun <T : Any> getToolsListView() = findViewById<ToolsListView<T>>(R.id.tlv_extend_tools)
    fun getInputView() = findViewById<NewInputView>(R.id.iv_extend_input)
    fun getMutedTipView() = findViewById<MutedTipView>(R.id.mtv_extend_muted_tip)
    /**
     * Declared nullable, so callers must handle the view being absent from the layout.
     */
    val chatVerifiedView: ChatVerifiedView? get() = findViewById(R.id.ctv_extend_verified)
    fun getUnableInputMaskView() = findViewById<View>(R.id.v_unable_input_mask)
}
