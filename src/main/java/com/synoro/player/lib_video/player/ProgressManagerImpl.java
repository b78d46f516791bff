/*
 * Keeps resume positions per url in process memory only, shared through one static instance; past
 * 100 urls the least recently used entry is evicted.
 */
package com.synoro.player.lib_video.player;

import android.text.TextUtils;
import android.util.LruCache;

/**
 * The shared progress manager: the last positions of up to 100 sources, kept in memory.
 */
public class ProgressManagerImpl extends ProgressManager {

    private static final ProgressManagerImpl sInstance = new ProgressManagerImpl();
    private final LruCache<String, Long> mCache = new LruCache<>(100);

    public static ProgressManagerImpl getInstance() {
        return sInstance;
    }

    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) return;
        // Zero or a negative position removes the entry, so a finished video, saved as 0 by
        // VideoView, starts from the beginning next time.
        if (progress <= 0) {
            mCache.remove(url);
            return;
        }
        mCache.put(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) return 0;
        Long progress = mCache.get(url);
        // An unknown url and an empty url both give 0, which means start from the beginning.
        return progress == null ? 0 : progress;
    }
}
