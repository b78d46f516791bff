/*
 * Wraps a video list that reuses VerifyTaskInfoBean's Serializable video item.
 */
package com.ms.app_course.entry;

import java.io.Serializable;
import java.util.List;

public class VideoTaskInfoListBean implements Serializable {
    public List<VerifyTaskInfoBean.VideoTaskInfoBean> videoList;
}
