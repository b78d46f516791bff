package com.ms.downloader;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.ms.downloader.entry.FilePathBean;
import com.ms.downloader.task.FileUpdateUtils;
import com.ms.downloader.widget.QueueDownLoadingResult;
import com.ms.downloader.widget.QueueDownloaderView;
import com.ms.downloader.widget.SingleDownloaderView;
import com.ms.downloader.widget.pic_download.PictureDownloaderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
 * D1: the download views (as the course material lists use them) fetch files the server serves:
 * a single file with its states, a queue of two counting "n/m", a picture, and a pause.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private AppHost host;
    private Activity screen;

    @Before
    public void start() throws Exception {
        host = AppHost.launch();
        screen = host.top();
        // The device runs FileDownloader's service (in its ":filedownloader" process) when the app
        // binds it. Here both sides share one JVM and the library's one message flow, which the
        // service takes over when it is made: it is handed back to the app side, which then gets
        // the service's messages directly instead of through the process boundary.
        Class<? extends Service> type = FileDownloadProperties.getImpl().processNonSeparate
                ? FileDownloadService.SharedMainProcessService.class : FileDownloadService.SeparateProcessService.class;
        Intent intent = new Intent(host.app, type);
        IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
        shadowOf(host.app).setComponentNameAndServiceForBindService(new ComponentName(host.app, type), binder);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @After
    public void stop() {
        FileDownloader.getImpl().unBindService();
        host.close();
    }

    private FilePathBean served(String name, int size) {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        host.server.state.files.put(name, bytes);
        FilePathBean bean = new FilePathBean();
        bean.fileUrl = host.server.baseUrl() + "/files/" + name;
        bean.id = "m" + size;
        bean.fileSize = size;
        return bean;
    }

    private <V extends View> V shown(V view) {
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(view);
        return view;
    }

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
        assertArrayEquals(host.server.state.files.get(bean.fileUrl.substring(bean.fileUrl.lastIndexOf('/') + 1)),
                Files.readAllBytes(file.toPath()));
    }

    @Test
    public void singleDownloadShowsItsStatesAndPausesWhileRunning() throws Exception {
        FilePathBean bean = served("lesson-1.mp4", 12 * 1024 * 1024);
        SingleDownloaderView view = shown(new SingleDownloaderView(screen));
        List<Integer> states = new ArrayList<>();
        view.setStateChangeListener(state -> {
            states.add(state);
            return Unit.INSTANCE;
        });
        view.initDownLoader(bean);
        ShadowLooper.idleMainLooper();
        assertEquals("下载视频素材", view.getText().toString());

        view.startDownload();
        await(() -> Integer.valueOf(2).equals(view.getState()));
        view.startDownload();
        await(() -> Integer.valueOf(3).equals(view.getState()));
        assertEquals("暂停", view.getText().toString());

        view.startDownload();
        await(() -> Integer.valueOf(4).equals(view.getState()));
        assertEquals("已下载视频", view.getText().toString());
        assertEquals(Integer.valueOf(4), states.get(states.size() - 1));
        assertTrue(states.toString(), states.indexOf(3) > states.indexOf(2));
        assertSaved(bean, new File(bean.filePath));
    }

    @Test
    public void queueOfTwoCountsAndCompletes() throws Exception {
        ArrayList<FilePathBean> files = new ArrayList<>();
        files.add(served("handout-1.pdf", 200 * 1024));
        files.add(served("handout-2.pdf", 300 * 1024));
        QueueDownloaderView view = shown(new QueueDownloaderView(screen));
        List<String> texts = new ArrayList<>();
        view.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { texts.add(s.toString()); }
            public void afterTextChanged(android.text.Editable s) { }
        });
        List<FilePathBean> saved = new ArrayList<>();
        view.setResultListener(new QueueDownLoadingResult() {
            @Override
            public void onComplete(List<? extends FilePathBean> successList, List<? extends FilePathBean> errorList) {
                saved.addAll(successList);
            }
        });
        view.startQueue(files);
        await(() -> "已下载视频".equals(view.getText().toString()));
        assertTrue(texts.toString(), texts.contains("下载中 0/2") && texts.contains("下载中 1/2") && texts.contains("下载中 2/2"));
        assertEquals(100, view.getProgress());
        assertEquals(2, saved.size());
        for (FilePathBean bean : files) {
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
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_success).getVisibility());
        assertSaved(bean, new File(bean.filePath));
    }
}
