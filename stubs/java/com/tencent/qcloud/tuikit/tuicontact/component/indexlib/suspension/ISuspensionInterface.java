// Stands in for TUIKit tuicontact's ISuspensionInterface: an item of a list grouped under
// hovering letter headers.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
