/*
 * Base callback that receives the success and error lists when a queue finishes.
 */
package com.ms.downloader.widget

import com.ms.downloader.entry.FilePathBean

abstract class QueueDownLoadingResult {
    open fun onComplete(successList: List<FilePathBean>?, errorList: List<FilePathBean>?) {
    }

}
