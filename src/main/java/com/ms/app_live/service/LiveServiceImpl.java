/*
 * Exposes live features through the router's service interface. One call starts the live SDK, and
 * another opens the play screen, passing the live id, play URL and play type as intent extras.
 * init does nothing.
 */
package com.ms.app_live.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanmeto.router_center.service.live.ILiveService;
import com.ms.app_live.LiveManager;
import com.ms.app_live.LivePlayActivity;

@Route(path = ILiveService.SERVICE_PATH)
public class LiveServiceImpl implements ILiveService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void initSdk(Context context) {
        LiveManager.Companion.initLiveSdk(context, null);
    }

    @Override
    public void toLiveRoomOrVod(Context context, Integer playType, String pusherUrl, String extra, String liveId) {
        // A null context skips the launch silently instead of throwing.
        if (context != null) {
            Intent intent = new Intent(context, LivePlayActivity.class);
            intent.putExtra("live_id", liveId);
            intent.putExtra("play_url", pusherUrl);
            intent.putExtra("play_type", playType);
            context.startActivity(intent);
        }

    }


}
