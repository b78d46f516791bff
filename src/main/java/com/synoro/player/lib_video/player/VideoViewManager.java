/*
 * Keeps one process-wide config, built lazily with defaults if none was set. It also keeps a
 * lazily created singleton whose mobile-network flag starts from that config and can then be
 * changed on its own.
 */
package com.synoro.player.lib_video.player;

/**
 * Holds the shared player config, and whether playing over the mobile network has been allowed.
 */
public class VideoViewManager {

    private static VideoViewConfig sConfig;
    private static VideoViewManager sInstance;

    private boolean mPlayOnMobileNetwork;

    private VideoViewManager() {
        // The flag is copied once, when the singleton is created. For a config's mobile-network
        // setting to take effect, setConfig must run before the first instance() call.
        mPlayOnMobileNetwork = getConfig().mPlayOnMobileNetwork;
    }

    public static void setConfig(VideoViewConfig config) {
        synchronized (VideoViewConfig.class) {
            sConfig = config;
        }
    }

    public static VideoViewConfig getConfig() {
        synchronized (VideoViewConfig.class) {
            if (sConfig == null) {
                sConfig = VideoViewConfig.newBuilder().build();
            }
            return sConfig;
        }
    }

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    public boolean playOnMobileNetwork() {
        return mPlayOnMobileNetwork;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        mPlayOnMobileNetwork = playOnMobileNetwork;
    }
}
