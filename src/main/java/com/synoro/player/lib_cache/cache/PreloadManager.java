package com.synoro.player.lib_cache.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches the videos of a paged feed ahead of time into the app's cache, so that a page plays its
 * video from the device once it has been fetched (getPlayUrl). While the feed is being scrolled,
 * fetching stops for the pages left behind and goes on for the ones ahead.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    private final File mCacheDir;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Map<String, PreloadTask> mTasks = new LinkedHashMap<>();
    private volatile boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /**
     * Adds the video of the page at position; it is fetched now unless the feed is moving.
     */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || !rawUrl.startsWith("http")) return;
        PreloadTask task = mTasks.get(rawUrl);
        if (task == null) {
            task = new PreloadTask(rawUrl, position);
            mTasks.put(rawUrl, task);
        } else {
            task.mPosition = position;
        }
        if (mIsStartPreload && !isPreloaded(rawUrl)) {
            task.execute();
        }
    }

    /**
     * The feed started moving from position: fetching stops for the pages it moves away from.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mTasks.values()) {
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * The feed stopped at position: fetching goes on for the pages in the direction it moved.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mTasks.values()) {
            boolean ahead = isReverseScroll ? task.mPosition < position : task.mPosition > position;
            if (ahead && !isPreloaded(task.mRawUrl)) {
                task.execute();
            }
        }
    }

    public synchronized void removePreloadTask(String rawUrl) {
        PreloadTask task = mTasks.remove(rawUrl);
        if (task != null) task.cancel();
    }

    /**
     * The file on the device when the video has been fetched whole, otherwise the url itself.
     */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) return rawUrl;
        PreloadTask task;
        synchronized (this) {
            task = mTasks.get(rawUrl);
        }
        if (task != null && task.isRunning()) {
            // The page plays now: the player reads it from the network itself.
            task.cancel();
        }
        File file = cacheFile(rawUrl);
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    public boolean isPreloaded(String rawUrl) {
        return cacheFile(rawUrl).exists();
    }

    private File cacheFile(String rawUrl) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(rawUrl.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            name = String.valueOf(rawUrl.hashCode());
        }
        int dot = rawUrl.lastIndexOf('.');
        String ext = dot > rawUrl.lastIndexOf('/') && rawUrl.length() - dot <= 5 ? rawUrl.substring(dot) : "";
        return new File(mCacheDir, name + ext);
    }

    private class PreloadTask implements Runnable {
        final String mRawUrl;
        int mPosition;
        private volatile boolean mCancelled;
        private Future<?> mFuture;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void execute() {
            // A task still queued or fetching goes on, so it must not keep an earlier cancel.
            mCancelled = false;
            if (isRunning()) return;
            mFuture = mExecutor.submit(this);
        }

        boolean isRunning() {
            return mFuture != null && !mFuture.isDone();
        }

        void cancel() {
            mCancelled = true;
        }

        @Override
        public void run() {
            File target = cacheFile(mRawUrl);
            if (mCancelled || target.exists()) return;
            File part = new File(target.getPath() + ".download");
            HttpURLConnection connection = null;
            try {
                mCacheDir.mkdirs();
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() / 100 != 2) return;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (mCancelled) return;
                        out.write(buffer, 0, read);
                    }
                }
                if (!mCancelled) {
                    part.renameTo(target);
                }
            } catch (Exception ignored) {
                // Not fetched: the page plays from the network.
            } finally {
                if (connection != null) connection.disconnect();
                if (part.exists()) part.delete();
            }
        }
    }
}
