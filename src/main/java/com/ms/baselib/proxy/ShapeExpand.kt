/*
 * Builds view backgrounds in code. shapeBackground hands the current or a new GradientDrawable to
 * a lambda, and each setShape extension returns the drawable so calls chain inside it, e.g. {
 * it.setShapeColor(c).setShapeCorner(r) }.
 */
package com.ms.baselib.proxy

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * 给view设置shape动态背景，
 * 已有GradientDrawable背景时在其基础上修改，否则新建
 */
fun View.shapeBackground(setting: (GradientDrawable) -> GradientDrawable) {
    val tryShape = background
    // Reusing an existing GradientDrawable keeps its earlier settings, so only the values set in
    // the lambda change.
    if (tryShape is GradientDrawable){
        background = setting(tryShape)
    }else{
        background = setting(GradientDrawable())
    }
}

/**
 * 设置实体色
 */
fun GradientDrawable.setShapeColor(color: Int): GradientDrawable {
    setColor(color)
    return this
}

/**
 * 设置边框样式
 * @param width 边框宽度
 * @param color 边框颜色
 */
fun GradientDrawable.setShapeStroke(width: Int, color: Int): GradientDrawable {
    // mutate() gives this drawable its own state, so drawables sharing state from the same
    // resource keep their stroke.
    this.mutate()
    setStroke(width, color)
    return this
}

/**
 * 设置同样圆边角样式
 * @param radius 圆角弧度
 */
fun GradientDrawable.setShapeCorner(radius: Float): GradientDrawable {
    cornerRadius = radius
    return this
}

/**
 * 设置四个角各自弧度
 * @param radiusLeftTop 左上角圆角弧度
 * @param radiusRightTop 右上角圆角弧度
 * @param radiusLeftBottom 左下角圆角弧度
 * @param radiusRightBottom 右下角圆角弧度
 */
fun GradientDrawable.setShapeCorners(
    radiusLeftTop: Float,
    radiusRightTop: Float,
    radiusLeftBottom: Float,
    radiusRightBottom: Float
): GradientDrawable {
    this.mutate()// 避免共享引用出现问题
    // cornerRadii takes x and y radius pairs clockwise from top-left, so the bottom-right pair
    // comes before the bottom-left one.
    cornerRadii = floatArrayOf(
        radiusLeftTop, radiusLeftTop, radiusRightTop, radiusRightTop,
        radiusRightBottom, radiusRightBottom, radiusLeftBottom, radiusLeftBottom
    )
    return this
}

/**
 * 设置渐变色样式
 * @param angle   渐变角度 默认0（从左到右），取0到315之间45的倍数，其他值按从上到下处理
 * @param colors  渐变色组
 */
fun GradientDrawable.setShapeGradient(colors: IntArray, angle:Int = 0): GradientDrawable {
    this.mutate()
    setColors(colors)
    gradientType = GradientDrawable.LINEAR_GRADIENT
    // The angle is reduced modulo 360, so 405 maps to BL_TR, while values such as -90 or 30 fall
    // to TOP_BOTTOM.
    orientation = when(angle % 360){
        0 -> GradientDrawable.Orientation.LEFT_RIGHT
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }
    return this
}
