/*
 * Runs the camera path of the image chooser: ChooseHelper asks for the camera permission, and the
 * test grants it by hand. The picker then fires the system camera intent, and the test writes a
 * photo where that intent says and answers it. The crop screen applies, and the picker must finish
 * with the cropped file's path. Each step settles the host before the next screen is read.
 */
package com.synoro.choose;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.lanmeto.router_center.service.login.LoginManager;
import com.synoro.choose.ui.MatisseActivity;
import com.synoro.choose.view.ImageCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ChooseHelper takes a picture with the camera (the test answers the system's camera intent)
 * and the crop screen hands the cropped picture's path back through the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseImageTest {

    @Test
    public void cameraPictureIsCroppedAndItsPathReturned() throws Exception {
        AppHost.prepare();
        LoginManager.Companion.getInstance().clearUserCache();
        AppHost host = AppHost.launch();
        try {
            FragmentActivity main = (FragmentActivity) host.top();
            ChooseHelper.selectImages(main, 1, true, false, false, null);
            host.settle();
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            // The first permission asked must be CAMERA; Robolectric shows no system dialog, so
            // the test grants it and calls onRequestPermissionsResult itself.
            assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            host.settle();

            Activity picker = host.top();
            assertTrue(String.valueOf(picker), picker instanceof MatisseActivity);
            // The camera intent the picker sent; its EXTRA_OUTPUT uri names the file the photo
            // must go to.
            Intent camera = host.systemIntent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // An 800 x 600 solid-colour bitmap, saved as JPEG at quality 90, is the taken photo.
            Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(40, 120, 200));
            // The camera writes into the picker's folder the uri names.
            File taken = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ChooseProvider"),
                    output.getLastPathSegment());
            // The file must exist before the camera result is delivered.
            try (OutputStream out = new FileOutputStream(taken)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // No data intent is sent, because the result lives in the EXTRA_OUTPUT file.
            host.answer(camera, Activity.RESULT_OK, null);

            Activity crop = host.top();
            assertTrue(String.valueOf(crop), crop instanceof ImageCropActivity);
            // Applies the crop as it stands.
            crop.findViewById(R.id.button_apply).performClick();
            host.settle();

            // The crop's result reaches the picker, which finishes with RESULT_OK and the result
            // intent read below.
            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            Intent result = shadowOf(picker).getResultIntent();
            String path = ChooseHelper.obtainPathResult(result).get(0);
            assertNotNull(ChooseHelper.obtainResult(result).get(0));
            BitmapFactory.Options size = new BitmapFactory.Options();
            // Decodes only the bounds, so no pixels are loaded; the width must be above 0 and
            // below the source's 800, which shows the crop made the picture smaller.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, size);
            assertTrue(new File(path).length() > 0);
            assertTrue(size.outWidth > 0 && size.outWidth < 800);
        } finally {
            host.close();
        }
    }
}
