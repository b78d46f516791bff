/*
 * Adds a clear icon in the end compound drawable slot and keeps the start, top and bottom
 * drawables. updateClearIcon decides whether the icon shows. It runs after each text change, on
 * focus change, on enable changes and once at construction. onTouchEvent clears the text when a
 * release lands on the icon's strip.
 */
package com.ms.basewidget.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a clear icon at its end, shown while it is focused, enabled and not empty; a
 * tap on the icon clears the text.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            // setCompoundDrawablesRelative draws with the bounds already set, so the icon is given
            // a 20 dp square here.
            val size = (20 * context.resources.displayMetrics.density).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
        // This replaces any focus listener set earlier. Setting another one later would stop the
        // icon from following focus.
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
        updateClearIcon()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = isEnabled && hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // Index 2 is the end slot. The other three drawables are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            // In right-to-left layouts the end slot is on the left, so the hit test mirrors.
            val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            val onIcon = if (isRtl) {
                event.x <= paddingLeft + icon.bounds.width()
            } else {
                // The hit area is a full-height strip from the icon's left edge to the right edge.
                // For example, a 300 px view with 16 px padding and a 60 px icon accepts x ≥ 224.
                event.x >= width - paddingRight - icon.bounds.width()
            }
            if (onIcon) {
                // Consumes the release without calling super, so no click is performed.
                setText("")
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
