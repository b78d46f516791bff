package com.synoro.player.lib_video.render;

import android.content.Context;

/**
 * Renders for a portrait page: the video always takes the page's full width, its height
 * following the video's shape.
 */
public class PortraitRenderViewFactory extends RenderViewFactory {

    public static PortraitRenderViewFactory create() {
        return new PortraitRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            protected int resolveScale(int screenScale) {
                return screenScale == ScreenScale.SCREEN_SCALE_BY_RENDER ? ScreenScale.SCREEN_SCALE_FIT_WIDTH : screenScale;
            }
        };
    }
}
