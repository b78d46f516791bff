// Stands in for the kit's group-notice custom-message payload: {"businessID":"notice",
// "noticeMessage":{id, groupId, content, nickName, faceUrl, isTop}}.
package com.tencent.qcloud.tuikit.tuichat.bean.data.custom;

import java.io.Serializable;

public class CustomNoticeInfo implements Serializable {
    public String businessID = "notice";
    public CustomNoticeMessageInfo noticeMessage;

    public static class CustomNoticeMessageInfo implements Serializable {
        private String id;
        private String groupId;
        private String content;
        private String nickName;
        private String faceUrl;
        private String isTop;

        public String getId() {
            return id;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getIsTop() {
            return isTop;
        }
    }
}
