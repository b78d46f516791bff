/*
 * Supplies static default bodies for two RgbMatrix methods, each taking the matrix as its first
 * argument. The first forwards to the second, which wraps the matrix in a MatrixTextureProcessor
 * built from an empty first list and a one-element list holding only that matrix.
 */
package com.google.android.exoplayer2.effect;

import android.content.Context;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.google.android.exoplayer2.util.FrameProcessingException;
import com.google.common.collect.ImmutableList;

@SynthesizedClassV2(kind = 8, versionHash = "ea87655719898b9807d7a88878e9de051d12af172d2fab563c9881b5e404e7d4")
public final class RgbMatrix$_CC {
    public static GlTextureProcessor $default$toGlTextureProcessor(RgbMatrix rgbMatrix, Context context, boolean useHdr) throws FrameProcessingException {
        return rgbMatrix.toGlTextureProcessor_2(context, useHdr);
    }

    public static SingleFrameGlTextureProcessor $default$toGlTextureProcessor_2(RgbMatrix rgbMatrix, Context context, boolean useHdr) throws FrameProcessingException {
        return MatrixTextureProcessor.create(context, ImmutableList.of(), ImmutableList.of(rgbMatrix), useHdr);
    }
}
