/*
 * Asks for CAMERA through PermissionsHelper on the main FragmentActivity, with a callback that
 * records the granted flag and the denied list. The test then plays the system's answer by hand:
 * it takes the last request from the activity shadow and feeds onRequestPermissionsResult a
 * denial. After that it checks that the tip dialog closes, that the settings AlertDialog appears,
 * and that its positive button opens the app details screen. The callback must fire only once that
 * screen comes back cancelled. host.settle() follows each step so queued main-thread work runs
 * before the next check.
 */
package com.synoro.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.lanmeto.router_center.service.login.LoginManager;
import com.synoro.permissions.dialog.AimTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A permission request shows why it is asked while the system asks; a denial for good leads to
 * the dialog that offers the app settings, and coming back from them without the permission ends
 * the request as denied.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /**
     * Walks the shown dialogs from newest to oldest and returns the latest one of the type that is
     * still showing. The list keeps dialogs after they close, so isShowing skips those; the result
     * is null when none match.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    @Test
    public void reasonTipThenSettingsDialogOnDenial() throws Exception {
        AppHost.prepare();
        // Cleared before launch, so the app starts with no cached user.
        LoginManager.Companion.getInstance().clearUserCache();
        AppHost host = AppHost.launch();
        try {
            FragmentActivity main = (FragmentActivity) host.top();
            // The callback fills this in order: index 0 is the granted flag and index 1 the denied
            // list; it stays empty until the callback runs.
            List<Object> result = new ArrayList<>();
            PermissionsHelper.requestPermission(main, (granted, grantedList, deniedList) -> {
                result.add(granted);
                result.add(deniedList);
                // A Kotlin function type must return Unit, so the lambda returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }, Manifest.permission.CAMERA);
            // Lets the request and its reason tip come up before the tip is looked for.
            host.settle();

            Dialog tip = shown(AimTipDialog.class);
            assertTrue(tip != null);
            assertEquals("相机权限使用说明", ((TextView) tip.findViewById(R.id.title)).getText().toString());
            // Robolectric records the request instead of prompting, so the test answers with the
            // recorded requestCode and permissions.
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            // One DENIED entry, matching the single permission asked.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            host.settle();

            assertFalse(tip.isShowing());
            AlertDialog settings = shown(AlertDialog.class);
            assertEquals("您需要去应用程序设置当中手动开启权限", ((TextView) settings.findViewById(android.R.id.message)).getText().toString());
            // The positive button starts the app settings screen; settle lets that start run.
            settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.settle();
            // The intent is looked up by its settings action; its data must be the "package:" uri
            // of this app.
            Intent opened = host.systemIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            assertEquals("package:" + host.app.getPackageName(), opened.getDataString());
            // Still empty: the request stays open while the settings screen is showing.
            assertTrue(result.isEmpty());

            // Returning unchanged (RESULT_CANCELED) ends the request: the callback now gets false
            // and a denied list holding only CAMERA.
            host.answer(opened, Activity.RESULT_CANCELED, null);
            assertEquals(false, result.get(0));
            assertEquals(List.of(Manifest.permission.CAMERA), result.get(1));
        } finally {
            host.close();
        }
    }
}
