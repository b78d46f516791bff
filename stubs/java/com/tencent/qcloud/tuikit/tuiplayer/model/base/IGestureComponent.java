// Stand-in for the TUIPlayer kit's IGestureComponent (not served): an overlay told of the swipe
// gestures over the player. Only the members this app implements.
package com.tencent.qcloud.tuikit.tuiplayer.model.base;

public interface IGestureComponent extends IControlComponent {

    void onClearScreenScrolling(float distance, int orientation);

    void onClearScreenStop(boolean isClose, boolean isExitClear);

    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int position, int duration, int totalDuration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
