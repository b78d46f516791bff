/*
 * Starts the splash screen against the host's server, with an update offer that each test may edit
 * first, and checks the UpdateDialog it leads to. launchOffering applies the edit and starts the
 * app. shownDialog asserts that the version request was logged and returns the showing dialog. The
 * tests cover downloading to the installer hand-off, a forced update that stays open, and a null
 * package URL.
 */
package com.ms.app_update;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ms.app_update.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import standin.host.AppHost;
import standin.server.WebEndpoints.UpdateState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * At start the main screen asks the server for the latest version; a newer one shows the
 * update dialog, whose "立即更新" downloads the APK with progress and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * The consumer edits the server's UpdateState before the splash starts, so the version request
     * made at launch already sees the edit. A no-op lambda leaves the state as prepare made it.
     */
    private static AppHost launchOffering(Consumer<UpdateState> offer) throws Exception {
        AppHost host = AppHost.prepare();
        offer.accept(host.server.state.part(UpdateState.class));
        // Started by class name string rather than a class literal.
        host.start(new Intent().setClassName(host.app, "com.ms.msapp.ui.SplashActivity"));
        return host;
    }

    private static UpdateDialog shownDialog(AppHost host) {
        // The exact log line fixes the query sent: version 1.0.0 and type 0.
        assertTrue(host.server.log().contains("GET /fulfillment-facade/api/appVersion/versionUpdate {version=1.0.0, type=0}"));
        // Robolectric's latest dialog must be an UpdateDialog that is showing, otherwise the
        // dialog is printed in the failure.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof UpdateDialog && dialog.isShowing());
        return (UpdateDialog) dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // Sends Android log output to standard out so it appears in the test run's output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost host = launchOffering(offer -> { });
        try {
            UpdateDialog dialog = shownDialog(host);
            assertEquals("发现新版本 V9.9.0", text(dialog, R.id.tv_update_dialog_title));
            assertTrue(text(dialog, R.id.tv_update_dialog_body).contains("课程页面全新改版"));
            assertEquals("立即更新", text(dialog, R.id.tv_update_dialog_commit));
            dialog.findViewById(R.id.tv_update_dialog_commit).performClick();

            Intent install = null;
            // The download completes asynchronously, so this loop alternates 20 ms of main-looper
            // time with 20 ms of wall-clock sleep. It polls for up to 20 seconds for an
            // ACTION_VIEW activity intent.
            long deadline = System.currentTimeMillis() + 20000;
            while (install == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                // getNextStartedActivity removes each intent it returns, so started intents that
                // are not ACTION_VIEW are dropped while polling.
                Intent next = shadowOf(host.app).getNextStartedActivity();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install = next;
                }
                Thread.sleep(20);
            }
            assertNotNull("no installer intent", install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer intent must use the versionProvider authority and carry the read-URI
            // grant.
            assertEquals("com.ms.msapp.versionProvider", install.getData().getAuthority());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Querying the content URI yields the file's display name and size, and the size must
            // equal the length of the APK bytes the server holds. try-with-resources closes the
            // cursor.
            try (Cursor file = host.app.getContentResolver().query(install.getData(), null, null, null, null)) {
                assertTrue(file.moveToFirst());
                assertEquals("学习-v9.9.0.apk", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
                assertEquals(host.server.state.part(UpdateState.class).apk.length, file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            }
            // Settling lets the dialog's final progress, install button and toast be applied
            // before they are checked.
            host.settle();
            assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.clpb_download_dialog_progress)).getProgress());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_install_dialog_commit).getVisibility());
            assertEquals("下载成功，跳转到安装页面", ShadowToast.getTextOfLatestToast());
        } finally {
            host.close();
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        // wheMust set to 1 gives the forced case, which hides the cancel view.
        AppHost host = launchOffering(offer -> offer.wheMust = 1);
        try {
            UpdateDialog dialog = shownDialog(host);
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_dialog_cancel).getVisibility());
            // Both back and dismiss are tried. After settling, the dialog must still be showing,
            // with the forced-update toast as the latest one.
            dialog.onBackPressed();
            dialog.dismiss();
            host.settle();
            assertTrue(dialog.isShowing());
            assertEquals("该版本升级为强制更新，无法跳过", ShadowToast.getTextOfLatestToast());
        } finally {
            host.close();
        }
    }

    @Test
    public void emptyPackageUrlShowsItsToast() throws Exception {
        // With packageName null, tapping update must toast that the download address does not
        // exist and close the dialog.
        AppHost host = launchOffering(offer -> offer.packageName = null);
        try {
            UpdateDialog dialog = shownDialog(host);
            dialog.findViewById(R.id.tv_update_dialog_commit).performClick();
            host.settle();
            assertEquals("下载地址不存在", ShadowToast.getTextOfLatestToast());
            assertTrue(!dialog.isShowing());
        } finally {
            host.close();
        }
    }
}
