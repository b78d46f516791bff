/*
 * Adds download views to the launched app's first screen and runs them against files served by the
 * host's server. await polls until each download finishes. served stores seeded random bytes under
 * a name and returns a FilePathBean pointing at them. assertSaved compares a saved file with those
 * bytes. The download service is started before each test and unbound after it. A web page's
 * bridge is also called directly to save pictures by URL and by inline data.
 */
package com.ms.downloader;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.liulishuo.filedownloader.FileDownloader;
import com.ms.downloader.entry.FilePathBean;
import com.ms.downloader.task.FileUpdateUtils;
import com.ms.downloader.widget.QueueDownLoadingResult;
import com.ms.downloader.widget.QueueDownloaderView;
import com.ms.downloader.widget.SingleDownloaderView;
import com.ms.downloader.widget.pic_download.PictureDownloaderView;
import com.ms.downloader.widget.pic_download.PictureCombineDownloaderView;
import com.ms.web_bridge.setting.WebJavascriptInterface;
import com.ms.web_bridge.view.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import standin.host.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The download views (as the course material lists use them) fetch files the server serves:
 * a single file with its states, a queue of two counting "n/m", a picture, and a pause; a batch of
 * pictures (the picture library's) that reports a failed one; and a web page's picture saved by url
 * or by its data into the public downloads, handed to the media scanner (the gallery).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private AppHost host;
    /**
     * The activity on top at launch, used as the context and parent for every view a test adds.
     */
    private Activity screen;

    @Before
    public void start() throws Exception {
        host = AppHost.launch();
        screen = host.top();
        // The download service is started before any view begins a download.
        host.runDownloadService();
    }

    @After
    public void stop() {
        // The downloader's service is unbound before the host is closed.
        FileDownloader.getImpl().unBindService();
        host.close();
    }

    /**
     * Random is seeded with the size, so equal sizes give equal bytes. The id is "m" plus the
     * size, e.g. 204800 gives "m204800", so two files of one size would share an id.
     */
    private FilePathBean served(String name, int size) {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        host.server.state.files.put(name, bytes);
        FilePathBean bean = new FilePathBean();
        // The URL's last segment is the name, which assertSaved uses to look the bytes up again.
        bean.fileUrl = host.server.baseUrl() + "/files/" + name;
        bean.id = "m" + size;
        bean.fileSize = size;
        return bean;
    }

    /**
     * Adds the view under the activity's content root so it sits in a live view tree.
     */
    private <V extends View> V shown(V view) {
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    /**
     * Polls for up to 20 s of wall time, idling the main looper 20 ms and sleeping 20 ms each
     * round. A last full idle runs any posted callbacks before the final check fails with "timed
     * out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    private void assertSaved(FilePathBean bean, File file) throws Exception {
        // The key is the text after the last slash, e.g. ".../files/poster.png" gives
        // "poster.png".
        assertArrayEquals(host.server.state.files.get(bean.fileUrl.substring(bean.fileUrl.lastIndexOf('/') + 1)),
                Files.readAllBytes(file.toPath()));
    }

    @Test
    public void singleDownloadShowsItsStatesAndPausesWhileRunning() throws Exception {
        // 12 * 1024 * 1024 = 12,582,912 bytes. The test needs the second startDownload to happen
        // while the view is still in state 2.
        FilePathBean bean = served("lesson-1.mp4", 12 * 1024 * 1024);
        SingleDownloaderView view = shown(new SingleDownloaderView(screen));
        List<Integer> states = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        view.setStateChangeListener(state -> {
            states.add(state);
            return Unit.INSTANCE;
        });
        view.initDownLoader(bean);
        // The looper is idled before reading the caption shown after initDownLoader.
        ShadowLooper.idleMainLooper();
        assertEquals("下载视频素材", view.getText().toString());

        // startDownload is called three times. The test waits for state 2 after the first call,
        // state 3 and the pause caption after the second, and state 4 and the downloaded caption
        // after the third.
        view.startDownload();
        await(() -> Integer.valueOf(2).equals(view.getState()));
        view.startDownload();
        await(() -> Integer.valueOf(3).equals(view.getState()));
        assertEquals("暂停", view.getText().toString());

        view.startDownload();
        await(() -> Integer.valueOf(4).equals(view.getState()));
        assertEquals("已下载视频", view.getText().toString());
        assertEquals(Integer.valueOf(4), states.get(states.size() - 1));
        // indexOf finds first occurrences, so the first 3 reported must come after the first 2.
        assertTrue(states.toString(), states.indexOf(3) > states.indexOf(2));
        // served never sets filePath, so this path is the one filled in during the download.
        assertSaved(bean, new File(bean.filePath));
    }

    @Test
    public void queueOfTwoCountsAndCompletes() throws Exception {
        ArrayList<FilePathBean> files = new ArrayList<>();
        // Sizes 204800 and 307200 give distinct ids and distinct bytes.
        files.add(served("handout-1.pdf", 200 * 1024));
        files.add(served("handout-2.pdf", 300 * 1024));
        QueueDownloaderView view = shown(new QueueDownloaderView(screen));
        List<String> texts = new ArrayList<>();
        // Records every caption so the counters can be checked after the queue ends.
        view.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { texts.add(s.toString()); }
            public void afterTextChanged(android.text.Editable s) { }
        });
        List<FilePathBean> saved = new ArrayList<>();
        // Only the success list is kept, and its size must be 2.
        view.setResultListener(new QueueDownLoadingResult() {
            @Override
            public void onComplete(List<? extends FilePathBean> successList, List<? extends FilePathBean> errorList) {
                saved.addAll(successList);
            }
        });
        view.startQueue(files);
        await(() -> "已下载视频".equals(view.getText().toString()));
        // Each counter, 0/2, 1/2 and 2/2, must have been shown at some point.
        assertTrue(texts.toString(), texts.contains("下载中 0/2") && texts.contains("下载中 1/2") && texts.contains("下载中 2/2"));
        assertEquals(100, view.getProgress());
        assertEquals(2, saved.size());
        for (FilePathBean bean : files) {
            // Files in FileUpdateUtils.getFile() are matched by name ending, so a saved name with
            // extra leading text still matches. Exactly one copy per file is expected.
            File[] copies = new File(FileUpdateUtils.getFile()).listFiles((dir, name) -> name.endsWith(bean.fileUrl.substring(bean.fileUrl.lastIndexOf('/') + 1)));
            assertEquals(1, copies.length);
            assertSaved(bean, copies[0]);
        }
    }

    @Test
    public void pictureDownloadCompletes() throws Exception {
        FilePathBean bean = served("poster.png", 120 * 1024);
        PictureDownloaderView view = shown(new PictureDownloaderView(screen));
        view.initDownLoader(bean);
        view.startDownload();
        await(() -> Integer.valueOf(4).equals(view.getState()));
        // tv_success must be visible once the picture reaches state 4.
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_success).getVisibility());
        assertSaved(bean, new File(bean.filePath));
    }

    @Test
    public void combinedPictureDownloadReportsAFailedPicture() throws Exception {
        // As the picture library does: the batch button first, then each grid cell's picture view.
        PictureCombineDownloaderView batch = shown(new PictureCombineDownloaderView(screen));
        // Collects every value the batch passes to its result listener.
        List<Boolean> failed = new ArrayList<>();
        batch.setResultListener(failed::add);
        // Its URL names a file never put on the server, so its download fails. fileSize is left at
        // its default.
        FilePathBean missing = new FilePathBean();
        missing.fileUrl = host.server.baseUrl() + "/files/gone.png";
        missing.id = "gone";
        // Wrapped in an ArrayList because List.of gives an unmodifiable list.
        List<FilePathBean> pictures = new ArrayList<>(List.of(served("still-1.png", 40 * 1024), missing));
        for (FilePathBean bean : pictures) {
            // Each picture gets its own view before setUrls, in the order the comment above
            // describes.
            shown(new PictureDownloaderView(screen)).initDownLoader(bean);
        }
        batch.setUrls(pictures);
        // The caption counts both pictures, including the missing one.
        assertEquals("下载素材（2）", batch.getText().toString());
        FilePathBean saved = pictures.get(0);
        batch.startDownload();
        await(() -> !failed.isEmpty());
        // Exactly one report, and it is true.
        assertEquals(List.of(true), failed);
        assertEquals("下载失败,请重新下载", ShadowToast.getTextOfLatestToast());
        assertEquals("下载素材", batch.getText().toString());
        // The picture the server does hold is still saved despite the other failing.
        assertSaved(saved, new File(saved.filePath));
    }

    @Test
    public void pageSavesAPictureByUrlAndByDataToTheGallery() throws Exception {
        // Storage permissions are granted first, since the pictures go to the public downloads
        // folder.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String url = host.server.baseUrl() + "/h5/poster.html";
        host.start(new Intent(host.app, WebViewActivity.class).putExtra(WebViewActivity.KEY_WEB_URL, url));
        // The bridge object registered on the WebView as "WebViewJavascriptBridge" is fetched from
        // its shadow and called from Java instead of from page script.
        WebJavascriptInterface page = (WebJavascriptInterface) shadowOf((android.webkit.WebView) host.top().findViewById(com.my.web_bridge.R.id.wv_web_view_web))
                .getJavascriptInterface("WebViewJavascriptBridge");
        FilePathBean poster = served("poster-1.png", 30 * 1024);
        // A JSON body with a url field and callback id cb_1. The test waits for the completion
        // toast.
        page.downloadImage("{\"url\":\"" + poster.fileUrl + "\"}", "cb_1");
        await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The first path handed to the media scanner must sit directly in
        // FileUpdateUtils.getFile() and hold the served bytes.
        File file = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(new File(FileUpdateUtils.getFile()), file.getParentFile());
        assertSaved(poster, file);

        Thread.sleep(600); // the bridge drops a call within 500 ms (wall clock) of the last
        // Seven arbitrary bytes, encoded with NO_WRAP so the Base64 text has no line breaks inside
        // the JSON string.
        byte[] data = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        page.downloadImage("{\"base64\":\"" + android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP) + "\"}", "cb_2");
        ShadowLooper.idleMainLooper();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // Keeps the last scan-file broadcast whose path differs from the first file's, which is
        // the second save. get() fails when there is none.
        Intent scan = shadowOf(host.app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && !i.getData().getPath().equals(file.getPath()))
                .reduce((a, b) -> b).get();
        // The file the broadcast points at must hold exactly the bytes that were sent.
        assertArrayEquals(data, Files.readAllBytes(new File(scan.getData().getPath()).toPath()));
    }
}
