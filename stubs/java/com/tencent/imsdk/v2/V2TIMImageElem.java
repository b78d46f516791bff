// Stands in for Tencent IM SDK's V2TIMImageElem: an image message's path.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    String path;

    public String getPath() {
        return path;
    }
}
