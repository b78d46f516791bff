/*
 * Shows a settings row with a name, a switch and a divider, styled from the SettingNameItem
 * attributes when built. Checked-state changes on the switch go through an intercept callback that
 * the host installs with setChangeIntercept. The listener wired in the constructor reads that
 * field only when an event happens, so the callback can be set or replaced at any point after
 * construction. setViewChecked and getViewChecked reach the switch directly.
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
import com.ms.baselib.widget.InterceptSwitch

/**
 * Description: 名字、开关
 **/
class SettingNameSwitchItem: ConstraintLayout {
    private var name:TextView ?= null
    private var switch: InterceptSwitch?= null
    private var line:View ?= null

    constructor(context: Context) : this(context, null)
    constructor(context: Context,attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int)
            :super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.setting_name_add_switch,this)
        name = findViewById(R.id.tv_setting_item_name)
        switch = findViewById<InterceptSwitch>(R.id.s_setting_item_switch)?.apply {
            // With no intercept set, this lambda yields null for the requested checked value.
            setOnCheckedChangeInterceptListener {
                mChangeIntercept?.invoke(it)
            }
        }
        line = findViewById(R.id.v_setting_item_line)
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingNameItem)
        ta?.let { obtain ->
            val nameText  = obtain.getString(R.styleable.SettingNameItem_name)
            if (nameText != null){
                name?.setText(nameText)
            }
            // The value 1 hides the divider; anything else, including the default 0, shows it.
            obtain.getInt(R.styleable.SettingNameItem_line,0).let {
                line?.visibility = if (it == 1) GONE else View.VISIBLE
            }
            // An unset background falls back to -0x1, which is opaque white.
            setBackgroundColor(obtain.getColor(R.styleable.SettingNameItem_backgroundColor, -0x1))
            val nameColor  = obtain.getColor(R.styleable.SettingNameItem_nameColor,
                Color.parseColor("#333333"))
            name?.setTextColor(nameColor)
            obtain.recycle()
        }
    }

    fun setName(nameText:String){
        name?.setText(nameText)
    }

    private var mChangeIntercept:((checked:Boolean)->Boolean) ?= null
    fun setChangeIntercept(intercept:((checked:Boolean)->Boolean)?){
        mChangeIntercept = intercept
    }

    fun setViewChecked(checked:Boolean){
        switch?.setViewChecked(checked)
    }

    /**
     * Returns false when the switch view was not found.
     */
    fun getViewChecked():Boolean{
        return switch?.getViewChecked()?:false
    }
}
