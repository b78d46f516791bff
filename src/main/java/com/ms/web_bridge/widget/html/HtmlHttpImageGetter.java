package com.ms.web_bridge.widget.html;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of an HTML text over http into the TextView showing it: a grey box first,
 * the picture (scaled to at most maxWidth) once it arrives.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;
    private final int maxWidth;
    private final int textSize;

    public HtmlHttpImageGetter(TextView container) {
        this(container, 0, Math.round(container.getTextSize()));
    }

    public HtmlHttpImageGetter(TextView container, int maxWidth, int textSize) {
        this.container = container;
        this.maxWidth = maxWidth;
        this.textSize = textSize;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable drawable = new LevelListDrawable();
        ColorDrawable empty = new ColorDrawable(0xFFE0E0E0);
        drawable.addLevel(0, 0, empty);
        int box = Math.max(textSize, maxWidth > 0 ? maxWidth / 2 : textSize * 4);
        drawable.setBounds(0, 0, box, box);
        Glide.with(container.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                BitmapDrawable picture = new BitmapDrawable(container.getResources(), bitmap);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.addLevel(1, 1, picture);
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                container.setText(container.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}
