// Stand-in for the LiteAV show-live demo module's FloatWindow (com.tencent.liteav.showlive, not
// served): the small window that keeps a room playing over other screens. There is no system
// overlay here: the window is a state (showing, which room) with its close button's listener.
// Only the members this app calls.
package com.tencent.liteav.showlive.ui.floatwindow;

import android.content.Context;

import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;

public class FloatWindow {
    /** Whether the float window is on screen. */
    public static boolean mIsShowing = false;
    private static final FloatWindow INSTANCE = new FloatWindow();
    private Context mContext;
    private RoomInfo mRoomInfo;
    private OnCloseClickListener mCloseClickListener;

    private FloatWindow() {
    }

    public static FloatWindow getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RoomInfo roomInfo) {
        mContext = context;
        mRoomInfo = roomInfo;
    }

    public void createView() {
        mIsShowing = true;
    }

    /**
     * What the window's close button does.
     */
    public void setCloseClickListener(OnCloseClickListener listener) {
        mCloseClickListener = listener;
    }

    /**
     * The user closes the window.
     */
    public void close() {
        if (mCloseClickListener != null) {
            mCloseClickListener.close();
        }
    }

    public void destroy() {
        mIsShowing = false;
        mContext = null;
    }

    /**
     * The IM group id of the room the window shows ("" when none).
     */
    public String getRoomId() {
        return mRoomInfo == null || mRoomInfo.groupId == null ? "" : mRoomInfo.groupId;
    }

    public interface OnCloseClickListener {
        void close();
    }
}
