// Stands in for TUIKit tuicore's ITUIService: a service the kit's parts call by name.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> param);
}
