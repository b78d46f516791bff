/*
 * Resolves a theme attribute to its resource id, with a top-level overload for Java callers.
 */
@file:JvmName("CourseBaseMaterialImageActivityKt")

package com.ms.app_course.ui.aiimage

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * 获得attr资源的resourceId
 */
fun Context?.getAttrResId(@AttrRes attrId: Int): Int {
    // A null context or a zero attribute returns 0 without touching the theme.
    if (this == null || attrId == 0) return 0
    val typedValue = TypedValue()
    theme.resolveAttribute(attrId, typedValue, true)
    return typedValue.resourceId
}

@JvmName("getAttrResIdOf") fun getAttrResId(context: Context?, @AttrRes attrId: Int): Int = context.getAttrResId(attrId)
