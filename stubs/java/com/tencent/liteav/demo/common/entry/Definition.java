// Stand-in for the LiteAV demo module's Definition (com.tencent.liteav.demo.common, not served): one
// definition (quality) of a stream. Only the members this app uses.
package com.tencent.liteav.demo.common.entry;

public class Definition {
    public String url;
    public String level;
    public String name;
    public boolean selected;
}
