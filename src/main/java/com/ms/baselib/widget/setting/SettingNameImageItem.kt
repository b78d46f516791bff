/*
 * Shows a settings row that inflates a name, circular image, arrow and divider layout, styles it
 * from the SettingNameItem attributes when built, and lets callers fill the image afterwards. The
 * constructors chain to the three-argument one, which inflates the layout and looks up the child
 * views before calling initAttrs, because initAttrs writes into those views.
 */
package com.ms.baselib.widget.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ms.baselib.R
import com.ms.baselib.widget.CircleImageView
import com.ms.imageloader.loading

/**
 * Description:  名字、带后箭头、图片
 **/
class SettingNameImageItem: ConstraintLayout {
    private var name:TextView ?= null
    private var arrow:View ?= null
    private var line:View ?= null
    private var imageView:CircleImageView ?= null

    constructor(context: Context) : this(context, null)
    constructor(context: Context,attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int)
            :super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.setting_name_add_image,this)
        name = findViewById(R.id.tv_setting_item_name)
        imageView = findViewById(R.id.civ_setting_item_image)
        arrow = findViewById(R.id.iv_setting_item_arrow)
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
            // Divider: the value 1 hides it, and any other value, including the default 0, shows
            // it.
            obtain.getInt(R.styleable.SettingNameItem_line,0).let {
                line?.visibility = if (it == 1) GONE else View.VISIBLE
            }
            // Same test as the divider, but the default is 1, so the arrow stays hidden unless the
            // attribute gives another value.
            obtain.getInt(R.styleable.SettingNameItem_arrow,1).let {
                arrow?.visibility = if (it == 1) GONE else View.VISIBLE
            }
            // -0x1 is 0xFFFFFFFF as an ARGB int, so an unset background is opaque white.
            setBackgroundColor(obtain.getColor(R.styleable.SettingNameItem_backgroundColor, -0x1))
            obtain.recycle()
        }
    }

    /**
     * A non-empty image string goes to the image loader; a null or empty one shows defaultResId
     * instead.
     */
    fun setImage(image:String?,defaultResId:Int){
        imageView?.also {
            if (image != null && image.isNotEmpty()){
                it.loading(image)
            } else{
                it.setImageResource(defaultResId)
            }
        }
    }
}
