package com.ms.baselib.proxy

import android.text.Editable
import android.text.TextWatcher

/**
 * 描述： 借助代理模式仅对被注册的方法进行监听
 * 使用方法：
 * ```
 * editView.addTextChangedListener(
 *     ProxyTextWatcher(
 *        { s, _, _, _ -> editStr = editStr + s },
 *        { s, _, _, _ -> Log.w("test","onTextChanged：$s") },
 *        { Log.w("test","afterTextChanged：$it") }
 *     )
 * )
 * ```
 * params: beforeTextChanged 文本改变前回调
 * params: onTextChanged 文本改变时回调
 * params: afterTextChanged 文本改变后回调
 */
open class ProxyTextWatcher(
    // 方法变量
    var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit?)? = null,
    var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit?)? = null,
    var afterTextChanged: ((Editable?) -> Unit?)? = null,
): TextWatcher  {

    /**
     * Unset callbacks are skipped, and any value a lambda returns is ignored.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The argument order follows TextWatcher: (start, before, count) here, but (start, count,
        // after) in beforeTextChanged.
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }
}
