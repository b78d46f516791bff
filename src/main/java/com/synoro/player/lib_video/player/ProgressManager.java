package com.synoro.player.lib_video.player;

/**
 * Keeps where each source was left, so that playing it again resumes there.
 */
public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
