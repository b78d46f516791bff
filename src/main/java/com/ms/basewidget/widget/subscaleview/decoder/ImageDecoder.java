/*
 * Contract for decoding the whole image at a URI into one Bitmap.
 */
package com.ms.basewidget.widget.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {

    Bitmap decode(Context context, Uri uri) throws Exception;

}
