/*
 * Shows an open settings row made of a name, a value text, an arrow and a divider. It is styled
 * from the SettingNameItem attributes when built and updated afterwards through setters.
 * Construction inflates the layout and looks up the child views before initAttrs, which writes
 * into them. The value text can be read and written through getText/setText or through the text
 * property, which delegates to them.
 */
package com.ms.baselib.widget.setting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ms.baselib.R
import com.ms.baselib.proxy.getTextTrim

open class SettingNameTextItem: ConstraintLayout {
    private var name:TextView ?= null
    private var textView:TextView ?= null
    private var arrow:View ?= null
    private var line:View ?= null

    constructor(context: Context) : this(context, null)
    constructor(context: Context,attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int)
            :super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.setting_name_add_text,this)
        name = findViewById(R.id.tv_setting_item_name)
        textView = findViewById(R.id.tv_setting_item_text)
        arrow = findViewById(R.id.iv_setting_item_arrow)
        line = findViewById(R.id.v_setting_item_line)
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingNameItem)
        ta.let { obtain ->
            val nameText  = obtain.getString(R.styleable.SettingNameItem_name)
            if (nameText != null){
                name?.setText(nameText)
            }
            // Name and value are overwritten only when they are set in XML; otherwise the layout's
            // own text stays.
            val textText  = obtain.getString(R.styleable.SettingNameItem_text)
            if (textText != null){
                textView?.setText(textText)
            }
            obtain.getInt(R.styleable.SettingNameItem_line,0).let {
                line?.visibility = if (it == 1) GONE else View.VISIBLE
            }
            // The arrow defaults to 1, the hidden value, so it shows only when the attribute gives
            // another number.
            obtain.getInt(R.styleable.SettingNameItem_arrow,1).let {
                arrow?.visibility = if (it == 1) GONE else View.VISIBLE
            }
            setBackgroundColor(obtain.getColor(R.styleable.SettingNameItem_backgroundColor, -0x1))
            // Unset name and value colours fall back to #333333 and #999999.
            val nameColor  = obtain.getColor(R.styleable.SettingNameItem_nameColor,
                Color.parseColor("#333333"))
            name?.setTextColor(nameColor)
            val textColor  = obtain.getColor(R.styleable.SettingNameItem_textColor,
                Color.parseColor("#999999"))
            textView?.setTextColor(textColor)
            obtain.recycle()
        }
    }

    fun setName(nameText:String){
        name?.setText(nameText)
    }

    /**
     * A null argument clears the value to an empty string.
     */
    fun setText(textText:String?){
        textView?.setText(textText ?: "")
    }

    fun setTextColor(color:Int){
        textView?.setTextColor(color)
    }

    fun getText():String? = textView?.getTextTrim()

    /**
     * Without the JvmName annotations, these accessors would compile to
     * getText()/setText(String?), the same JVM signatures as the functions above, and the two
     * would clash.
     */
    var text: String?
        @JvmName("textValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)
}
