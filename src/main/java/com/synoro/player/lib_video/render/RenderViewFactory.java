/*
 * Abstract source of render views; each subclass decides which IRenderView a context gets.
 */
package com.synoro.player.lib_video.render;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract IRenderView createRenderView(Context context);
}
