/*
 * Int constants that select the single transformation setting applies to a Coil request. @IntDef
 * lets lint check @TransformationType arguments, and TRANSFORMATION_NOMAL applies nothing.
 */
package com.ms.imageloader

import androidx.annotation.IntDef

@IntDef(TransformationType.TRANSFORMATION_NOMAL, TransformationType.TRANSFORMATION_GRAYSCALE, TransformationType.TRANSFORMATION_CIRCLE_CROP, TransformationType.TRANSFORMATION_ROUNDED_CORNERS, TransformationType.TRANSFORMATION_BLUR)
annotation class TransformationType {
    companion object {
        const val TRANSFORMATION_NOMAL = 0
        const val TRANSFORMATION_GRAYSCALE = 1
        const val TRANSFORMATION_CIRCLE_CROP = 2
        const val TRANSFORMATION_ROUNDED_CORNERS = 3
        const val TRANSFORMATION_BLUR = 4
    }
}
