// Stand-in for LiteAV's TXLiveBaseListener (com.tencent.liteav:LiteAVSDK, a native SDK that does not
// run on the JVM): the callback of the SDK's licence check. Only the members this app calls.
package com.tencent.rtmp;

public class TXLiveBaseListener {

    /**
     * The licence check's answer: result 0 means the licence was accepted.
     */
    public void onLicenceLoaded(int result, String reason) {
    }
}
