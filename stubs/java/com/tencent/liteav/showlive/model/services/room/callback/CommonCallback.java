// Stand-in for the LiteAV show-live demo module's CommonCallback (com.tencent.liteav.showlive, not
// served): the answer of a room call, code 0 on success.
package com.tencent.liteav.showlive.model.services.room.callback;

public interface CommonCallback {
    void onCallback(int code, String msg);
}
