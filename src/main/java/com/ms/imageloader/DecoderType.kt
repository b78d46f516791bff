/*
 * Int constants that choose which extra Coil decoder getImageLoader registers; @IntDef lets lint
 * flag other values.
 */
package com.ms.imageloader

import androidx.annotation.IntDef

@IntDef(DecoderType.DECODER_NOMAL, DecoderType.DECODER_GIF, DecoderType.DECODER_FILE, DecoderType.DECODER_VIDEO, DecoderType.DECODER_SVG)
annotation class DecoderType {
    companion object {
        const val DECODER_NOMAL = 0
        const val DECODER_GIF = 1
        const val DECODER_FILE = 2
        const val DECODER_VIDEO = 3
        const val DECODER_SVG = 4
    }
}
