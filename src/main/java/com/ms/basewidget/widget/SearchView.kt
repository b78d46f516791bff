/*
 * Search box built by inflating the search_view layout into this LinearLayout. Each text change
 * forwards the current text to the listener, then shows the cancel text and close icon only while
 * the field is non-empty. Both controls empty the field and hide the soft keyboard.
 */
package com.ms.basewidget.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ms.basewidget.R

/**
 *  function:
 *      search box
 */
class SearchView : LinearLayout {
    private var tvCancel: TextView? = null
    private var etSearch: EditText? = null
    private var ivSearchClose: ImageView? = null
    /**
     * Null means no callback; it is read on every text change, so a replacement takes effect on
     * the next edit.
     */
    private var mOnSearchListener: ((String?) -> Unit?)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)

    }

    private fun initView(context: Context) {
        // With this as the root, the returned view is this layout, so the lookups below search the
        // inflated children.
        val view = View.inflate(context, R.layout.search_view, this)
        view?.run run1@{
            tvCancel = findViewById(R.id.tv_cancel)
            etSearch = findViewById(R.id.et_search)
            ivSearchClose = findViewById(R.id.iv_search_close)
            // The layout preview stops here, before listeners or system services are touched; the
            // return exits initView.
            if (isInEditMode) {
                return
            }
            tvCancel?.setOnClickListener {
                // Setting empty text also fires onTextChanged, so the listener receives an empty
                // string here.
                clear()
                closeSoftKeyboard()
            }

            ivSearchClose?.setOnClickListener {
                clear()
                closeSoftKeyboard()
            }

            etSearch?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The listener runs before the visibility update: typing "a" calls it with "a"
                    // and shows both controls, deleting back to "" calls it with "" and hides
                    // them.
                    mOnSearchListener?.invoke(s?.toString())
                    s?.let {
                        if (it.toString().isNotEmpty()) {
                            tvCancel?.visibility = View.VISIBLE
                            ivSearchClose?.visibility = View.VISIBLE
                        } else {
                            tvCancel?.visibility = View.GONE
                            ivSearchClose?.visibility = View.GONE
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    /**
     *  清空输入框
     */
    private fun clear() {
        etSearch?.setText("")
        tvCancel?.visibility = View.GONE
        ivSearchClose?.visibility = View.GONE
    }

    /**
     *  关闭键盘事件
     */
    fun closeSoftKeyboard() {
        etSearch?.let {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Only hides when the input method is active; with HIDE_NOT_ALWAYS a keyboard shown
            // with SHOW_FORCED stays open.
            if (imm != null && imm!!.isActive) {
                imm?.hideSoftInputFromWindow(it.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

    }

    /**
     *  改变搜索监听事件
     */
    fun setOnSearchListener(onSearchListener: ((String?) -> Unit?)?) {
        this.mOnSearchListener = onSearchListener
    }

    /**
     *  设置edit的hint事件
     */
    fun setHint(hint: String) {
        etSearch?.hint = hint
    }
}
