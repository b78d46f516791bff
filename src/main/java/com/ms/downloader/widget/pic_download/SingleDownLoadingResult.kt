/*
 * Callback base with empty defaults; PictureDownloaderView calls onSingleComplete.
 */
package com.ms.downloader.widget.pic_download

abstract class SingleDownLoadingResult {
  open fun onSingleStart(){
  }
  open fun onSingleComplete(isError: Boolean){
  }
}
