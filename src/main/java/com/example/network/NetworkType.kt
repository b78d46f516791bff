/*
 * Declares the four integer network-state codes used by NetworkHelper, plus an IntDef annotation
 * that lets lint restrict annotated classes, properties, parameters and types to them. SOURCE
 * retention keeps it out of compiled classes.
 */
package com.example.network

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(
    NetworkType.TYPE_NETWORK_NOMAL,
    NetworkType.TYPE_NETWORK_WIFI,
    NetworkType.TYPE_NETWORK_CELLULAR,
    NetworkType.TYPE_NETWORK_OTHER
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class NetworkType {
    companion object {
        const val TYPE_NETWORK_NOMAL = 4
        const val TYPE_NETWORK_WIFI = 1
        const val TYPE_NETWORK_CELLULAR = 2
        const val TYPE_NETWORK_OTHER = 3
    }

}
