package com.synoro.permissions.callback

/**
 * The final result: whether every permission was granted, then the granted and denied ones.
 */
fun interface RequestCallback {
    fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>)
}
