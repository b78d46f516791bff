/*
 * Keeps a list of image URLs and a selected position in LiveData, and downloads the image at a
 * given index. getImageInfo has to run before downloaderImage, because the download reads its URL
 * from the last value posted to imagesEvent. Since postValue delivers on the main thread later, a
 * download started right after posting may not see the new list yet.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.listener.DefaultFileDownloadListener
import com.ms.downloader.task.FileDownloaderSingle
import com.ms.downloader.task.FileUpdateUtils
import com.synoro.toast.showToastInBottom

class ImImageListViewModel(application: Application): BaseViewModel<ImImageListViewModel.UIObserver>(application) {
    fun getImageInfo(images: List<String>? = null, position: Int = -1){
        // A null list becomes an empty list, and the position defaults to -1.
        getUIOB().imagesEvent.postValue(Pair(images?: arrayListOf(), position))
    }

    fun downloaderImage(position: Int?){
        // A null position starts no download and shows an error toast instead.
        if(position != null){
            val instance = FileDownloaderSingle.getInstance()
            val bean = FilePathBean().apply {
                // getOrNull gives null when no list has been set yet or the index is out of range;
                // for example, position 3 against two URLs leaves fileUrl null.
                fileUrl = getUIOB().imagesEvent.value?.first?.getOrNull(position)
                isNewTaskAnyway = true
            }
            // On completion the downloaded file goes to FileUpdateUtils.updateContentValues before
            // the toast is shown.
            instance.setListener(bean, DefaultFileDownloadListener().setOnCompleted {
                FileUpdateUtils.updateContentValues(it)
                "下载完成".showToastInBottom()
            })
            instance.start(bean)
        }else
            "下载错误，未找到图片".showToastInBottom()
    }

    class UIObserver: BaseUIObserver() {
        var imagesEvent = MutableLiveData<Pair<List<String>, Int>>()
    }
}
