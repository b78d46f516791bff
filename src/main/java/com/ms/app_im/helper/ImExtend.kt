/*
 * Strips a trailing number suffix from conversation names, unless the stored staff flag is true,
 * in which case names pass through unchanged.
 */
package com.ms.app_im.helper

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Matches four digits followed by one or two digits in parentheses at the end, so "Ann1234(5)"
 * becomes "Ann".
 */
private const val CONVERSATION_NAME_SUFFIX1 = "\\d{4}\\(\\d{1,2}\\)$"

private const val CONVERSATION_NAME_SUFFIX2 = "\\(\\d{1,2}\\)$"

private val patternSuffix1 by lazy { Pattern.compile(CONVERSATION_NAME_SUFFIX1) }

private val patternSuffix2 by lazy { Pattern.compile(CONVERSATION_NAME_SUFFIX2) }

/** 扩展：将默认联系人名称处理成正确的 */
fun String.conversationName(): String {
    var newName = this

    if (ImCacheConfig.getInstance().getUserImType() == true) {
        return this
    }

    // The longer pattern is tried first, because trying suffix2 first would turn "Ann1234(5)" into
    // "Ann1234".
    val matcher1: Matcher = patternSuffix1.matcher(newName)
    if (matcher1.find()) {
        val suffix = matcher1.group()
        newName = newName.removeSuffix(suffix)
    } else {
        val matcher2: Matcher = patternSuffix2.matcher(newName)
        if (matcher2.find()) {
            val suffix = matcher2.group()
            newName = newName.removeSuffix(suffix)
        }
    }

    return newName
}

/** The extension in the form the callers use: ImExtend.conversationName(name). */
object ImExtend {
    @JvmStatic
    fun conversationName(name: String): String = name.conversationName()
}
