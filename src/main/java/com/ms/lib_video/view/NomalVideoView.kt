/*
 * A plain VideoView on ExoMediaPlayer with no extra setup; attrs and defStyleAttr default to null
 * and 0.
 */
package com.ms.lib_video.view

import android.content.Context
import android.util.AttributeSet
import com.synoro.player.lib_video.exo.ExoMediaPlayer
import com.synoro.player.lib_video.player.VideoView

class NomalVideoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView<ExoMediaPlayer>(context, attrs, defStyleAttr) {
}
