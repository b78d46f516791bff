// Stand-in for the TUIPlayer kit's BaseController (not served): the controller a player overlay may
// be handed. The app hands none and calls no member of it.
package com.tencent.qcloud.tuikit.tuiplayer.model.base;

public abstract class BaseController {
}
