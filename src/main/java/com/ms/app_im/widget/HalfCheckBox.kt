/*
 * An image view that shows one of three check states by swapping its drawable. setCheckState
 * stores the state and picks the image, while getCheckState and isCheckState only read the stored
 * value.
 */
package com.ms.app_im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ms.app_im.R

class HalfCheckBox : AppCompatImageView {
    /**
     * Starts as the unchecked state, but no image is set until setCheckState is first called.
     */
    private var mCheckState = HalfCheckState.STATE_NOMAL

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    fun setCheckState(@HalfCheckState checkState: Int?) {
        // A null argument falls back to the unchecked state. An int outside 0..2 is stored but
        // matches no branch, so the image stays as it was.
        mCheckState = checkState ?: HalfCheckState.STATE_NOMAL
        when (mCheckState) {
            HalfCheckState.STATE_NOMAL -> {
                this.setImageResource(R.drawable.icom_check_box_nomal)
            }
            HalfCheckState.STATE_HALF -> {
                this.setImageResource(R.drawable.icom_check_box_half)
            }
            HalfCheckState.STATE_SELECTED -> {
                this.setImageResource(R.drawable.icom_check_box_selected)
            }
        }
    }

    fun getCheckState(): @HalfCheckState Int {
        return mCheckState
    }

    fun isCheckState(@HalfCheckState state: Int?): Boolean {
        // A null argument never matches, even though the stored state itself is never null.
        return (state != null && mCheckState == state)
    }

}
