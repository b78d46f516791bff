// Stands in for TUIKit tuicore's ITUIExtension: extension info a part offers by key.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIExtension {
    Map<String, Object> onGetExtensionInfo(String key, Map<String, Object> param);
}
