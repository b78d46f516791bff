// Stand-in for the LiteAV show-live demo module's RoomService (com.tencent.liteav.showlive, not
// served): a live room is the IM group of the room, so entering joins that group and exiting quits
// it, through the IM SDK (itself a stand-in here). Only the members this app calls.
package com.tencent.liteav.showlive.model.services;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

public class RoomService {
    /** The code of a room call made with no room id. */
    public static final int ERR_INVALID_ROOM = -1;
    /** The IM answer to joining a group one is already in: in a live room, one is simply in. */
    private static final int ERR_ALREADY_MEMBER = 10013;
    private static final RoomService INSTANCE = new RoomService();

    private RoomService() {
    }

    public static RoomService getInstance() {
        return INSTANCE;
    }

    /**
     * Joins the room's IM group; the callback gets 0, or the IM error code and text.
     */
    public void enterRoom(String roomId, String roomType, final CommonCallback callback) {
        if (TextUtils.isEmpty(roomId)) {
            answer(callback, ERR_INVALID_ROOM, "room id is empty");
            return;
        }
        V2TIMManager.getInstance().joinGroup(roomId, roomType, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer(callback, 0, "enter room success");
            }

            @Override
            public void onError(int code, String desc) {
                if (code == ERR_ALREADY_MEMBER) {
                    answer(callback, 0, "already in room");
                } else {
                    answer(callback, code, desc);
                }
            }
        });
    }

    /**
     * Quits the room's IM group; the callback gets 0, or the IM error code and text.
     */
    public void exitRoom(String roomId, final CommonCallback callback) {
        if (TextUtils.isEmpty(roomId)) {
            answer(callback, ERR_INVALID_ROOM, "room id is empty");
            return;
        }
        V2TIMManager.getInstance().quitGroup(roomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer(callback, 0, "exit room success");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        });
    }

    private static void answer(CommonCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onCallback(code, msg);
        }
    }
}
