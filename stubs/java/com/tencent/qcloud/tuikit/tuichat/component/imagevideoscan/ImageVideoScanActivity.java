// Stands in for TUIKit tuichat's ImageVideoScanActivity: shows an image message (the
// "open_message_scan" extra) or a reply's image full screen.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.ImageMessageBean;

/**
 * This stub shows one still image and closes on a tap. TUIKit's activity also plays videos and
 * pages through the chat's other media; this one does neither.
 */
public class ImageVideoScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Object message = getIntent().getSerializableExtra("open_message_scan");
        if (message instanceof ImageMessageBean) {
            GlideEngine.loadImage(image, ((ImageMessageBean) message).getPath());
        } else if (message instanceof TUIMessageBean && getIntent().getStringExtra("image_url") != null) {
            GlideEngine.loadImage(image, getIntent().getStringExtra("image_url"));
        }
    }
}
