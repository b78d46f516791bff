/*
 * Adapts the platform MediaPlayer to the AbstractPlayer contract. initPlayer creates the
 * MediaPlayer and registers this object for all six of its callbacks, and every other method uses
 * that instance, so initPlayer must come first and the listener must be set before any call that
 * can report. Platform refusals (IllegalStateException, or any exception for the data source and
 * surface) become onError reports to the PlayerEventListener instead of being thrown. The
 * callbacks feed state back: onPrepared clears the preparing flag that onInfo consults, buffering
 * updates are cached for getBufferedPercentage, and errors, completion and nonzero sizes are
 * forwarded.
 */
package com.synoro.player.lib_video.exo;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import com.synoro.player.lib_video.player.AbstractPlayer;

import java.util.Map;

/**
 * The player core the app configures (ExoMediaPlayerFactory). It plays through the platform
 * MediaPlayer: local paths, file/content uris and http(s) addresses.
 */
public class ExoMediaPlayer extends AbstractPlayer implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Application context, so the player holds no Activity; used for content uris and for the uid
     * read in getTcpSpeed.
     */
    protected final Context mAppContext;
    /**
     * Null until initPlayer; no method here checks it, and after release the instance must not be
     * called again.
     */
    protected MediaPlayer mMediaPlayer;
    /**
     * Last percent from onBufferingUpdate, 0 to 100; reset puts it back to 0.
     */
    private int mBufferedPercent;
    /**
     * True from prepareAsync until onPrepared, reset or release; while set, onInfo drops the infos
     * it receives.
     */
    private boolean mIsPreparing;
    /**
     * Last requested speed, returned by getSpeed even when the platform did not accept it.
     */
    private float mSpeed = 1f;
    /**
     * Byte count and wall-clock time of the previous getTcpSpeed sample; a zero timestamp means
     * there is no earlier sample yet.
     */
    private long mLastTotalRxBytes;
    private long mLastTimeStamp;

    public ExoMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        // Declares the audio as movie content for media usage, which the system uses for routing
        // and volume.
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        // This object takes all six callbacks; release unregisters the same six.
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            Uri uri = Uri.parse(path);
            String scheme = uri.getScheme();
            if (scheme == null || scheme.length() == 0) {
                mMediaPlayer.setDataSource(path);
            } else if ("file".equals(scheme)) {
                mMediaPlayer.setDataSource(uri.getPath());
            } else if (headers == null || headers.isEmpty()) {
                mMediaPlayer.setDataSource(mAppContext, uri);
            } else {
                mMediaPlayer.setDataSource(mAppContext, uri, headers);
            }
        } catch (Exception e) {
            // Any failure becomes an error report. String.valueOf turns a null message into the
            // text "null" rather than failing.
            mPlayerEventListener.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void prepareAsync() {
        try {
            // Set before the call so that infos arriving before onPrepared are already suppressed;
            // cleared again if the platform rejects the call.
            mIsPreparing = true;
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            mIsPreparing = false;
            mPlayerEventListener.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void start() {
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void pause() {
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void stop() {
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void reset() {
        // reset returns the platform player to idle and drops its source. Volume goes back to full
        // here, so a caller that reuses the core must reapply mute afterwards, as
        // VideoView.startPrepare(true) does.
        mMediaPlayer.reset();
        mMediaPlayer.setSurface(null);
        mMediaPlayer.setVolume(1, 1);
        mIsPreparing = false;
        mBufferedPercent = 0;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        try {
            // Milliseconds, narrowed to the int the platform call takes.
            mMediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void release() {
        // The listeners are detached before releasing, so the platform keeps no reference back to
        // this object.
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnBufferingUpdateListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setOnVideoSizeChangedListener(null);
        mMediaPlayer.release();
        mIsPreparing = false;
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Platform duration in milliseconds; the platform gives -1 when none is available, for
        // instance for live content.
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return mBufferedPercent;
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mMediaPlayer.setSurface(surface);
        } catch (Exception e) {
            mPlayerEventListener.onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void setVolume(float left, float right) {
        mMediaPlayer.setVolume(left, right);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mMediaPlayer.setLooping(isLooping);
    }

    /**
     * The speed is kept here and handed to the platform player, which applies it from the next
     * start if it is not playing yet.
     */
    @Override
    public void setSpeed(float speed) {
        // Stored first, so getSpeed and a later prepare still see the value when the platform call
        // below is skipped or throws.
        mSpeed = speed;
        // PlaybackParams exists from API 23; below that the speed is only remembered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = new PlaybackParams().setSpeed(speed);
                // The playing state is read before the call, so the check after it can tell
                // whether setPlaybackParams started the player.
                boolean wasPlaying = mMediaPlayer.isPlaying();
                mMediaPlayer.setPlaybackParams(params);
                // Setting params on a paused player starts it: keep it paused.
                if (!wasPlaying && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
            } catch (Exception ignored) {
                // Not in a state that takes params (not prepared yet): kept in mSpeed.
            }
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public long getTcpSpeed() {
        // Counts bytes received by the whole app uid, not only this player's stream, so other
        // traffic in the app adds to the figure.
        long total = TrafficStats.getUidRxBytes(mAppContext.getApplicationInfo().uid);
        // When the device has no per-uid stats, the method returns 0 and stores no sample.
        if (total == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        long now = System.currentTimeMillis();
        long speed = 0;
        // Needs an earlier sample and a clock that moved forward, so the first call only records a
        // sample and returns 0. For example, 500000 bytes and then 750000 bytes 2000 ms later
        // gives 250000 * 1000 / 2000 = 125000 bytes per second.
        if (mLastTimeStamp > 0 && now > mLastTimeStamp) {
            speed = (total - mLastTotalRxBytes) * 1000 / (now - mLastTimeStamp);
        }
        mLastTimeStamp = now;
        mLastTotalRxBytes = total;
        return speed;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true tells the platform the error is handled, so it does not also call
        // onCompletion.
        mPlayerEventListener.onError("what=" + what + ", extra=" + extra);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Infos arriving while preparing belong to the prepare, which reports itself.
        if (!mIsPreparing) {
            // Only the infos that arrive after preparing reach VideoView, where the buffering
            // start and end codes drive its play state.
            mPlayerEventListener.onInfo(what, extra);
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Cleared before reporting, so infos raised once the listener starts playback are
        // forwarded.
        mIsPreparing = false;
        mPlayerEventListener.onPrepared();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A 0 by 0 size, which the platform sends when the size is not known, is not passed on.
        if (width != 0 && height != 0) {
            mPlayerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
