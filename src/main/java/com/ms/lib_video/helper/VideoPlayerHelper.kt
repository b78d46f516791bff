/*
 * Builds the global player config: logging follows isDebug, players come from the ExoPlayer
 * factory, and the shared ProgressManagerImpl instance is attached before VideoViewManager
 * receives it.
 */
package com.ms.lib_video.helper

import com.synoro.player.lib_video.exo.ExoMediaPlayerFactory
import com.synoro.player.lib_video.player.ProgressManagerImpl
import com.synoro.player.lib_video.player.VideoViewConfig
import com.synoro.player.lib_video.player.VideoViewManager

class VideoPlayerHelper {

    /**
     * isDebug defaults to false, so logging stays off unless a caller passes true.
     */
    private fun initVideoPlayer(isDebug:Boolean = false) {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(isDebug)
                //设置ExoPlayer为内核
                .setPlayerFactory (ExoMediaPlayerFactory.create())
                .setProgressManager(ProgressManagerImpl.getInstance())
                .build()
        )
    }

}
