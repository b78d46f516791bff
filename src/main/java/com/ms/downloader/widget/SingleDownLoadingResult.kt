/*
 * Base callback that is told whether a single download ended in error.
 */
package com.ms.downloader.widget

abstract class SingleDownLoadingResult {
    open fun onSingleComplete(isError:Boolean) {
    }
}
