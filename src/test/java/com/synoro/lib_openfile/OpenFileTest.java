/*
 * Exercises OpenFileHelper from the host's top activity, catches the relay intent it starts and
 * builds an OpenFileActivity from that intent, then checks what the relay did. In the pdf test the
 * relay starts a viewer intent, and the test reads that intent's content uri back through the
 * app's content resolver. For an unknown type the relay starts nothing and shows a toast. Each
 * test first writes a real file under FileUpdateUtils.getFile(), and closes the host in finally so
 * a failed assertion still releases it.
 */
package com.synoro.lib_openfile;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;

import com.ms.downloader.task.FileUpdateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A downloaded file is handed, through OpenFileActivity, to a viewer with ACTION_VIEW and a
 * content uri of the app's OpenFileProvider; a type no viewer takes shows a toast instead.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

    /** Opens the file from the main screen and runs the relay activity it starts. */
    private static Activity open(AppHost host, File file) throws Exception {
        // The helper does not start a viewer itself; it starts OpenFileActivity, which the next
        // lines pick up and run.
        OpenFileHelper.INSTANCE.openFile(host.top(), file.getPath(), null);
        // getNextStartedActivity removes the intent from the queue, so the next call in a test
        // sees only what the relay itself started.
        Intent relay = shadowOf(host.app).getNextStartedActivity();
        assertEquals(OpenFileActivity.class.getName(), relay.getComponent().getClassName());
        // setup() drives the relay through create, start and resume, so it has already acted on
        // the file when this returns.
        return Robolectric.buildActivity(OpenFileActivity.class, relay).setup().get();
    }

    private static File downloaded(String name, byte[] bytes) throws Exception {
        // The path is a plain string join of getFile() and "weldabex_" plus the name; that
        // prefixed name is what the provider must report as the display name.
        File file = new File(FileUpdateUtils.getFile() + "weldabex_" + name);
        // mkdirs returns false when the directory already exists; the result is ignored either
        // way.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void downloadedPdfGoesToAViewerThroughTheProvider() throws Exception {
        AppHost host = AppHost.launch();
        try {
            // Only the length of these bytes is checked later: 9 + 20 + 6 = 35.
            byte[] pdf = "%PDF-1.4\n1 0 obj <<>> endobj\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
            // The non-ASCII name checks that the provider's display name keeps it unchanged.
            Activity relay = open(host, downloaded("课程讲义.pdf", pdf));
            // This is the second started activity, the viewer intent the relay sent after the
            // relay intent was taken off the queue.
            Intent view = shadowOf(host.app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals("com.ms.msapp.OpenFileProvider", view.getData().getAuthority());
            // Without the read grant, the viewer could not open the provider's uri.
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // A null projection asks for the provider's default columns; try-with-resources closes
            // the cursor.
            try (Cursor file = host.app.getContentResolver().query(view.getData(), null, null, null, null)) {
                assertTrue(file.moveToFirst());
                assertEquals("weldabex_课程讲义.pdf", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
                assertEquals(pdf.length, file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            }
            // The relay finishes itself once it has handed the file on.
            assertTrue(relay.isFinishing());
        } finally {
            host.close();
        }
    }

    @Test
    public void unknownTypeShowsItsToast() throws Exception {
        AppHost host = AppHost.launch();
        try {
            Activity relay = open(host, downloaded("data.xyz", new byte[]{1, 2, 3}));
            // Null means the relay started no activity for this type.
            assertNull(shadowOf(host.app).getNextStartedActivity());
            assertEquals("该文件类型暂不支持打开", ShadowToast.getTextOfLatestToast());
            assertTrue(relay.isFinishing());
        } finally {
            host.close();
        }
    }
}
