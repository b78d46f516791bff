package com.ms.baselib.uimatcher

/**
 * 标记此类忽略匹配 jinriui 基准密度
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class IgnoreJinRiUIDensity
