package com.synoro.player.lib_video.controller;

/**
 * A component told about the horizontal slide that seeks.
 */
public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);
}
