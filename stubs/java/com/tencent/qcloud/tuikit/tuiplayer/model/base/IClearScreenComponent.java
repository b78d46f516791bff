// Stand-in for the TUIPlayer kit's IClearScreenComponent (not served): an overlay told when the
// screen is cleared of overlays and when that ends. Only the members this app implements.
package com.tencent.qcloud.tuikit.tuiplayer.model.base;

public interface IClearScreenComponent {

    void isInClearMode(boolean isClearMode);

    void exitClearScreen();
}
