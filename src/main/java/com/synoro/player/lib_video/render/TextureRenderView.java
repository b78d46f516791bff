/*
 * Connects the TextureView's surface lifecycle to a player. The first available SurfaceTexture is
 * wrapped in a Surface and handed to the attached player. Whichever comes second, attaching the
 * player or the texture becoming available, does the hand-off. The texture is kept when the view
 * is detached so it can be put back later. Measuring asks MeasureHelper, using the scale type
 * resolveScale returns.
 */
package com.synoro.player.lib_video.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.synoro.player.lib_video.player.AbstractPlayer;

/**
 * Draws the player's pictures on a TextureView, sized by MeasureHelper.
 */
public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {

    protected final MeasureHelper mMeasureHelper = new MeasureHelper();
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private AbstractPlayer mMediaPlayer;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        mMediaPlayer = player;
        // If the surface already exists, the player gets it now. Otherwise
        // onSurfaceTextureAvailable passes it on later.
        if (mSurface != null && player != null) {
            player.setSurface(mSurface);
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are ignored, so the last valid size stays in use.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        mMeasureHelper.setScreenScale(scaleType);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
        // Frees both objects and clears the fields, so the next available texture starts over with
        // a new Surface.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Subclasses can replace the stored scale type here, for example SCREEN_SCALE_BY_RENDER,
        // without changing what setScaleType stored.
        int[] size = mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec, resolveScale(mMeasureHelper.getScreenScale()));
        setMeasuredDimension(size[0], size[1]);
    }

    /**
     * The scale type measured with; renders that pick it from the video's shape override this.
     */
    protected int resolveScale(int screenScale) {
        return screenScale;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A texture kept from before is put back on the view in place of the new one. The player's
        // existing Surface therefore stays valid and needs no new hand-off.
        if (mSurfaceTexture != null) {
            setSurfaceTexture(mSurfaceTexture);
        } else {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Kept, so that the picture survives the view being moved (full screen, list pages).
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
