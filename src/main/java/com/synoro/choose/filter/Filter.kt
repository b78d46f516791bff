package com.synoro.choose.filter

import android.content.Context
import com.synoro.choose.MimeType
import com.synoro.choose.entity.Item

/**
 * A rule a chosen item must pass; filter gives the reason shown when it does not, or null.
 */
abstract class Filter {
    /** The types this rule looks at. */
    protected abstract fun constraintTypes(): Set<MimeType>

    abstract fun filter(context: Context, item: Item): String?

    protected fun needFiltering(item: Item): Boolean =
        constraintTypes().any { it.mimeTypeName == item.mimeType }
}
