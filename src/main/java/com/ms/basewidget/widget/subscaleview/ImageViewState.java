package com.ms.basewidget.widget.subscaleview;

import android.graphics.PointF;

import java.io.Serializable;

/**
 * A scale, the source point at the centre of the view, and an orientation (0, 90, 180, 270) to
 * open a picture with.
 */
public class ImageViewState implements Serializable {

    private final float scale;
    private final float centerX;
    private final float centerY;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return new PointF(centerX, centerY);
    }

    public int getOrientation() {
        return orientation;
    }
}
