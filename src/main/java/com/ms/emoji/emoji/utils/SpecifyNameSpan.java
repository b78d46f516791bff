/*
 * Replaces a span of text with a name taken from its marker. The constructor strips the marker's
 * start and end strings when they are present. The span's width is the name's measured width in
 * the current paint. Drawing paints the name on the baseline in a fixed blue, then restores the
 * paint's colour.
 */
package com.ms.emoji.emoji.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Shows a "[(LK@specify=name)]" marker as just its name, highlighted.
 */
public class SpecifyNameSpan extends ReplacementSpan {
    private final String name;

    public SpecifyNameSpan(String marker) {
        String value = marker;
        if (value.startsWith(EaseSmileUtils.SPECIFY_NAME_START)) {
            value = value.substring(EaseSmileUtils.SPECIFY_NAME_START.length());
        }
        if (value.endsWith(EaseSmileUtils.SPECIFY_NAME_END)) {
            value = value.substring(0, value.length() - EaseSmileUtils.SPECIFY_NAME_END.length());
        }
        name = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm with the paint's own metrics keeps the line height as for ordinary text.
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(name));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(Color.parseColor("#2A64F6"));
        canvas.drawText(name, x, y, paint);
        paint.setColor(color);
    }
}
