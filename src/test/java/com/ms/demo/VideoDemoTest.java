/*
 * Starts the video demo activity and clicks each of its three buttons, checking the class of the
 * activity each one opens. open clicks a button, settles and returns the new top activity. back
 * finishes that activity and requires the demo to be on top again. The normal screen's video must
 * be playing while it is open and idle after leaving.
 */
package com.ms.demo;

import android.app.Activity;
import android.content.Intent;

import com.ms.demo.ui.LandscapeVideoActivity;
import com.ms.demo.ui.NomalVideoActivity;
import com.ms.demo.ui.PortraitVideoActivity;
import com.ms.demo.ui.VideoDemoActivity;
import com.ms.lib_video.view.LandscapeVideoView;
import com.ms.video.R;
import com.synoro.player.lib_video.player.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The video demo's three buttons open their screens; the normal one plays its video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDemoTest {
    private AppHost host;

    @After
    public void close() {
        if (host != null) host.close();
    }

    /**
     * Clicks the button on the demo screen, settles, then returns whatever activity is now on top.
     */
    private Activity open(Activity demo, int button) {
        demo.findViewById(button).performClick();
        host.settle();
        return host.top();
    }

    /**
     * Finishing the top activity must bring back this same demo instance.
     */
    private void back(Activity demo) {
        host.top().finish();
        host.settle();
        assertSame(demo, host.top());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        host = AppHost.prepare();
        Activity demo = host.start(new Intent(host.app, VideoDemoActivity.class));

        Activity nomal = open(demo, R.id.b_video_nomal);
        assertEquals(NomalVideoActivity.class, nomal.getClass());
        // The view reference is kept so its play state can be read after its screen is finished.
        LandscapeVideoView video = nomal.findViewById(R.id.vv_video_nomal);
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        back(demo);
        assertEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());

        assertEquals(PortraitVideoActivity.class, open(demo, R.id.b_video_portrait).getClass());
        back(demo);
        // The landscape screen is left open and is torn down by close with the host.
        assertEquals(LandscapeVideoActivity.class, open(demo, R.id.b_video_landscape).getClass());
    }
}
