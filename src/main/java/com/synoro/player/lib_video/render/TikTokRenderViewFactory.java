package com.synoro.player.lib_video.render;

import android.content.Context;

/**
 * Full-page feed renders: a portrait video fills the page (cropped at the edges), a landscape
 * one is shown whole.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            protected int resolveScale(int screenScale) {
                if (screenScale == ScreenScale.SCREEN_SCALE_BY_RENDER || screenScale == ScreenScale.SCREEN_SCALE_DEFAULT) {
                    return mMeasureHelper.isPortraitVideo() ? ScreenScale.SCREEN_SCALE_CENTER_CROP : ScreenScale.SCREEN_SCALE_DEFAULT;
                }
                return screenScale;
            }
        };
    }
}
