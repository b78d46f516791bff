/*
 * Exercises the video players under Robolectric: the landscape player opened from
 * NomalVideoActivity, whose title-bar buttons open speed and definition dialogs, and a
 * BackdropVideoView and a TikTok-style VideoView built in code. Dialog tests open a dialog with a
 * click, then tapRow settles, takes Robolectric's latest dialog and clicks the row whose label
 * matches, while rowEnabled reads that label's enabled flag. Time moves by idling the main looper,
 * so positions and watched time are checked against simulated seconds. Each test gets a fresh host
 * from setUp and closes it in close.
 */
package com.ms.lib_video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ms.demo.ui.NomalVideoActivity;
import com.ms.demo.ui.VideoDemoActivity;
import com.ms.lib_video.bean.DefinitionItemBean;
import com.ms.lib_video.controller.TikTokController;
import com.ms.lib_video.view.BackdropVideoView;
import com.ms.lib_video.view.LandscapeVideoView;
import com.ms.video.R;
import com.synoro.player.lib_cache.cache.PreloadManager;
import com.synoro.player.lib_video.exo.ExoMediaPlayer;
import com.synoro.player.lib_video.player.VideoView;
import com.synoro.player.lib_video.render.TikTokRenderViewFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The landscape player's speed and definition dialogs, the backdrop player's paused bar, the
 * TikTok feed player playing a preloaded video; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * A new host for each test, closed after each one.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.prepare();
    }

    @After
    public void close() {
        host.close();
    }

    private LandscapeVideoView landscape() throws Exception {
        Activity activity = host.start(new Intent(host.app, NomalVideoActivity.class));
        LandscapeVideoView video = activity.findViewById(R.id.vv_video_nomal);
        // The activity is expected to be playing as soon as it starts, with no extra settle.
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        return video;
    }

    /** Taps the dialog's row showing text, returns the dialog. */
    private Dialog tapRow(String text) {
        host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        row(dialog, text).performClick();
        host.settle();
        return dialog;
    }

    /**
     * Only the RecyclerView's attached children are searched, so a row scrolled out of view is not
     * found and fails with an AssertionError.
     */
    private static View row(Dialog dialog, String text) {
        RecyclerView list = dialog.findViewById(R.id.rv_dialog_video_base_setting);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_item_dialog_video_speed_text);
            if (text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A disabled label marks the option in force: after choosing 1.5 x, its row is disabled and
     * the 1.0 x row enabled.
     */
    private static boolean rowEnabled(Dialog dialog, String text) {
        return row(dialog, text).findViewById(R.id.tv_item_dialog_video_speed_text).isEnabled();
    }

    @Test
    public void speedDialogSpeedsThePlayerUp() throws Exception {
        LandscapeVideoView video = landscape();
        video.findViewById(R.id.tv_video_title_speed).performClick();
        Dialog dialog = tapRow("1.5 x");
        assertFalse(dialog.isShowing());
        assertEquals(1.5f, video.getSpeed(), 0f);

        // The time of video watched runs at the chosen speed.
        long marked = video.getMarkDuration();
        // 4 s of looper time at 1.5 x should add about 6000 ms of watched time; the 1600 ms delta
        // accepts anything from 4400 to 7600.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(6000, video.getMarkDuration() - marked, 1600);

        video.findViewById(R.id.tv_video_title_speed).performClick();
        host.settle();
        assertFalse(rowEnabled(ShadowDialog.getLatestDialog(), "1.5 x"));
        assertTrue(rowEnabled(ShadowDialog.getLatestDialog(), "1.0 x"));
    }

    @Test
    public void definitionChoiceIsKeptAndPlaysOnFromThePosition() throws Exception {
        LandscapeVideoView video = landscape();
        video.findViewById(R.id.tv_video_title_mts).performClick();
        host.settle();
        // Before setDefinitionList is called, tapping the button should show this toast.
        assertEquals("未获取到清晰度列表", ShadowToast.getTextOfLatestToast());

        DefinitionItemBean sd = new DefinitionItemBean();
        sd.setName("720p");
        sd.setVideoUrl("https://cdn.example/v-720.mp4");
        sd.setSelecter(true);
        DefinitionItemBean hd = new DefinitionItemBean();
        hd.setName("1080p");
        hd.setVideoUrl("https://cdn.example/v-1080.mp4");
        // 720p is flagged selected and set as the current url, then playback restarts from it.
        video.setDefinitionList(Arrays.asList(sd, hd));
        video.setUrlAndMts(sd.getVideoUrl(), sd.getName());
        video.replay(true);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        long position = video.getCurrentPosition();
        // 5 s of looper time should reach at least 4 s of position, leaving a second for startup.
        assertTrue(position >= 4000);

        TextView mts = video.findViewById(R.id.tv_video_title_mts);
        mts.performClick();
        tapRow("1080p");
        assertEquals(hd.getVideoUrl(), video.getUrl());
        assertEquals("1080p", mts.getText().toString());
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        // Switching keeps playing and does not go back: the new source resumes at or after the old
        // position.
        assertTrue(video.getCurrentPosition() >= position);

        mts.performClick();
        Dialog dialog = tapRow("1080p");
        host.settle();
        // Picking the definition already in force should only toast, leaving the dialog open and
        // the other row enabled.
        assertEquals("当前清晰度已是1080p", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(rowEnabled(dialog, "720p"));
    }

    @Test
    public void positionReadProgressAndCompletion() throws Exception {
        // Every source reports a 5000 ms duration and no preparation delay, so 6 s of looper time
        // runs past the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        LandscapeVideoView video = landscape();
        List<Long> positions = new ArrayList<>();
        List<Long> read = new ArrayList<>();
        // One-element array so the completion lambda can set it.
        boolean[] completed = {false};
        video.setOnPositionChangeListener(positions::add);
        video.setOnReadProgressListener(read::add);
        video.setOnCompletionListener(() -> completed[0] = true);
        long marked = video.getMarkDuration();
        video.replay(true);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        assertTrue(completed[0]);
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, video.getCurrentPlayState());
        // About once a second, on whole seconds; the read progress only grows, to the end.
        assertTrue(positions.toString(), positions.containsAll(Arrays.asList(1000L, 2000L, 3000L, 4000L)));
        // The last read progress is the full 5000 ms, and the loop below requires each value to be
        // strictly above the one before.
        assertEquals(5000L, (long) read.get(read.size() - 1));
        for (int i = 1; i < read.size(); i++) assertTrue(read.get(i) > read.get(i - 1));
        // Watched time grows by the clip's length, within 300 ms.
        assertEquals(5000, video.getMarkDuration() - marked, 300);
    }

    @Test
    public void backdropPlayerShowsItsBarOnlyWhenPaused() throws Exception {
        Activity activity = host.start(new Intent(host.app, VideoDemoActivity.class));
        BackdropVideoView video = new BackdropVideoView(activity);
        // -1 is MATCH_PARENT, so the view is full width and 600 px high.
        activity.addContentView(video, new ViewGroup.LayoutParams(-1, 600));
        video.setUrl("https://cdn.example/brief.mp4");
        video.start();
        host.settle();
        View bar = video.findViewById(R.id.csb_progress_control_seekbar);
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        assertEquals(View.GONE, bar.getVisibility());

        // The checks follow pause and resume with no settle, so the bar and play button must
        // change visibility synchronously.
        video.pause();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_progress_control_play).getVisibility());
        video.resume();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void tikTokPlayerPlaysThePreloadedVideo() throws Exception {
        // The test server serves 4096 zero bytes under this file name.
        host.server.state.files.put("goods-1.mp4", new byte[4096]);
        String url = host.server.baseUrl() + "/files/goods-1.mp4";
        PreloadManager preload = PreloadManager.getInstance(host.app);
        // Page 1 waits behind page 0, whose server never answers; a scroll from page 1 that stops
        // on page 0 leaves page 1 ahead, so it is fetched once page 0 gives up.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            // Page 0 points at a listener on a system-chosen free port that never writes a
            // response.
            preload.addPreloadTask("http://localhost:" + silent.getLocalPort() + "/goods-0.mp4", 0);
            // accept blocks until page 0 has connected, so page 0 is in flight before page 1 is
            // queued.
            try (java.net.Socket page0 = silent.accept()) {
                preload.addPreloadTask(url, 1);
                // Leaving page 1 and resuming page 0 is the scroll back; leaving the try blocks
                // closes both sockets, which drops page 0's connection.
                preload.pausePreload(1, false);
                preload.resumePreload(0, false);
            }
        }
        // Polls every 20 ms for up to 10 s; on timeout the assertions below fail.
        long deadline = System.currentTimeMillis() + 10000;
        while (!preload.isPreloaded(url) && System.currentTimeMillis() < deadline) Thread.sleep(20);
        String playUrl = preload.getPlayUrl(url);
        // The play url must differ from the remote one and name a local file holding all 4096
        // bytes.
        assertNotEquals(url, playUrl);
        assertEquals(4096, new java.io.File(playUrl).length());

        Activity activity = host.start(new Intent(host.app, VideoDemoActivity.class));
        VideoView<ExoMediaPlayer> video = new VideoView<>(activity);
        video.setLooping(true);
        // The render factory and a controller with its default components, so the pause below has
        // a seekbar to show.
        video.setRenderViewFactory(TikTokRenderViewFactory.create());
        TikTokController controller = new TikTokController(activity);
        controller.addDefaultControlComponent();
        video.setVideoController(controller);
        activity.addContentView(video, new ViewGroup.LayoutParams(-1, -1));
        video.setUrl(playUrl);
        video.start();
        // 70 s of looper time; with looping on, the player is expected to still be playing rather
        // than completed.
        ShadowLooper.idleMainLooper(70, TimeUnit.SECONDS);
        // Looping: past the end it plays on.
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        video.pause();
        // Pausing should show the controller's seekbar.
        assertEquals(View.VISIBLE, video.findViewById(R.id.csb_progress_control_seekbar).getVisibility());
    }
}
