/*
 * Public-field data holder for one group chat; the four int flags start at zero unless something
 * assigns them.
 */
package com.ms.app_im.bean;

public class ChatGroupInfoBean {
    public String id;
    public String introduction;

    public String groupChatNo;
    public String groupChatName;
    public String hasJoin;
    public String imgHead;

    public int joinGroupStatus = 0;
    public int joinPermission = 0;
    public int status = 0;
    public int hasFull = 0;
}
