/*
 * Checks and masks phone and bank-card strings and reads trimmed TextView text; the
 * nullable-receiver helpers pass null through, and the object exposes two of them as static calls.
 */
@file:JvmName("TextStringExtensionKt")

package com.ms.baselib.proxy

import android.widget.TextView

fun String.isPhoneValid(): Boolean {
    return length == 11 && startsWith("1")
}

//国际化
fun String.isInternationalPhoneValid(): Boolean {
    return length > 0
}


/**
 * Each run of eleven digits keeps its first three and last four, so 13812345678 becomes
 * 138****5678.
 */
fun String?.showPhoneWithHide() =
        this?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"),
                "$1****$2")

fun String?.showBankIdWithHide(): String? {
    // A 16-digit number keeps four digits at each end around eight stars, and a 19-digit one
    // around eleven; other lengths above 8 get their middle replaced by eight stars, and shorter
    // ones come back unchanged.
    return if (this?.length != 16
            && this?.length != 19) {
        if ((this?.length ?: 0) > 8) {
            if (this != null) {
                this.replace(this.substring(4, ((this.length) - 4)), "********", false)
            } else {
                null
            }
        } else {
            this
        }
    } else {
        if ((this?.length != 16)) {
            this?.replace(Regex("(\\d{4})\\d{11}(\\d{4})"),
                    "$1***********$2")
        } else {
            this?.replace(Regex("(\\d{4})\\d{8}(\\d{4})"),
                    "$1********$2")
        }
    }
}

/**
 * 后四位
 * */
fun String?.showBankIdWithEnding(): String? {
    return (this?.length ?: 0).let {
        if (it < 4) {
            this
        } else {
            this?.substring(it - 4, it)
        }
    }
}

/**
 * The sentinel defaults to "-1", so that value counts as not effective, just like null or empty.
 */
fun String?.isEffective(nomal: String? = "-1"): Boolean {
    return this != null && isNotEmpty() && this != nomal
}

fun TextView?.notEmpty(): Boolean {
    return getTextTrim()?.isNotEmpty() == true
}

fun TextView?.getTextTrim(): String? {
    return this?.text?.toString()?.trim()
}

/** Static forms of the helpers above, for callers that write TextStringExtension.x(value). */
object TextStringExtension {
    @JvmStatic fun showPhoneWithHide(phone: String?): String? = phone.showPhoneWithHide()
    @JvmStatic fun getTextTrim(view: TextView?): String? = view.getTextTrim()
}
