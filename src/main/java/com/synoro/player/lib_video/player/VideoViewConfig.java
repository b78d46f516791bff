/*
 * Holds the immutable player settings that VideoViewManager hands out. A Builder collects values,
 * and build() copies them into final fields. When no factory was given, build() fills in
 * ExoMediaPlayerFactory and TextureRenderViewFactory. Audio focus and mobile-network playback
 * start as true in the Builder.
 */
package com.synoro.player.lib_video.player;

import com.synoro.player.lib_video.exo.ExoMediaPlayerFactory;
import com.synoro.player.lib_video.render.RenderViewFactory;
import com.synoro.player.lib_video.render.TextureRenderViewFactory;

/**
 * The settings every VideoView starts from (VideoViewManager.setConfig).
 */
public class VideoViewConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public final boolean mIsEnableLog;
    public final PlayerFactory mPlayerFactory;
    public final ProgressManager mProgressManager;
    public final RenderViewFactory mRenderViewFactory;
    public final boolean mEnableAudioFocus;
    public final boolean mPlayOnMobileNetwork;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        // A null player factory in the builder means the default one, so mPlayerFactory is never
        // null after construction; the render view factory below follows the same rule.
        mPlayerFactory = builder.mPlayerFactory == null ? ExoMediaPlayerFactory.create() : builder.mPlayerFactory;
        // There is no default here: mProgressManager stays null unless setProgressManager was
        // given a non-null value.
        mProgressManager = builder.mProgressManager;
        mRenderViewFactory = builder.mRenderViewFactory == null ? TextureRenderViewFactory.create() : builder.mRenderViewFactory;
        mEnableAudioFocus = builder.mEnableAudioFocus;
        mPlayOnMobileNetwork = builder.mPlayOnMobileNetwork;
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private PlayerFactory mPlayerFactory;
        private ProgressManager mProgressManager;
        private RenderViewFactory mRenderViewFactory;
        /**
         * Both flags start true, so a config built with no changes asks for audio focus and allows
         * playback over the mobile network.
         */
        private boolean mEnableAudioFocus = true;
        private boolean mPlayOnMobileNetwork = true;

        public Builder setLogEnabled(boolean enableLog) {
            mIsEnableLog = enableLog;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public Builder setProgressManager(ProgressManager progressManager) {
            mProgressManager = progressManager;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
