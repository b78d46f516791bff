/*
 * Default render view factory that VideoViewConfig uses when none is set; each call returns a
 * plain TextureRenderView.
 */
package com.synoro.player.lib_video.render;

import android.content.Context;

public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
