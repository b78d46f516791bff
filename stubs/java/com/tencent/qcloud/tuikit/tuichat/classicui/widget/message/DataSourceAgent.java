// Stands in for the kit's DataSourceAgent: lets a chat page choose which loaded messages the list shows.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.List;

public interface DataSourceAgent {
    List<TUIMessageBean> getDataSource(List<TUIMessageBean> dataSource);
}
