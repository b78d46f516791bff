package com.synoro.choose

import android.app.Activity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Starts a media selection from an activity or a fragment; the result comes back to the one that
 * started it, in onActivityResult.
 */
class Matisse private constructor(activity: Activity?, fragment: Fragment?) {

    private val activityRef = WeakReference(activity)
    private val fragmentRef = WeakReference(fragment)

    val activity: Activity? get() = activityRef.get()

    val fragment: Fragment? get() = fragmentRef.get()

    /**
     * Begins a selection of the given types; with mediaTypeExclusive, pictures and videos cannot
     * be chosen together.
     */
    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean = true): SelectionCreator =
        SelectionCreator(this, mimeTypes, mediaTypeExclusive)

    companion object {
        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity, null)

        @JvmStatic
        fun from(fragment: Fragment): Matisse = Matisse(fragment.activity, fragment)
    }
}
