// Stands in for TUIKit tuichat's TipsMessageBean: a grey line in the list (a group event or a
// tip), with its tip type (259 joined, 260 quit, 261 removed, 262 group changed).
package com.tencent.qcloud.tuikit.tuichat.bean.message.basic;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TipsMessageBean extends TUIMessageBean {
    public static final int MSG_TYPE_GROUP_JOIN = 259;
    public static final int MSG_TYPE_GROUP_QUITE = 260;
    public static final int MSG_TYPE_GROUP_KICK = 261;
    public static final int MSG_TYPE_GROUP_MODIFY_NAME = 262;
    private String text;
    private int tipType;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        V2TIMGroupTipsElem elem = message.getGroupTipsElem();
        if (elem == null) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (V2TIMGroupMemberInfo m : elem.getMemberList()) {
            if (names.length() > 0) {
                names.append("、");
            }
            String name = m.getNickName();
            names.append("\"").append(name == null || name.isEmpty() ? m.getUserID() : name).append("\"");
        }
        switch (elem.getType()) {
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN:
                tipType = MSG_TYPE_GROUP_JOIN;
                text = names + "加入群组";
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT:
                tipType = MSG_TYPE_GROUP_QUITE;
                text = names + "退出群组";
                break;
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED:
                tipType = MSG_TYPE_GROUP_KICK;
                text = names + "被踢出群组";
                break;
            // All other tip types land here with one fixed line, while the kit words each kind of
            // group change (roles, mutes, profile fields) on its own.
            default:
                tipType = MSG_TYPE_GROUP_MODIFY_NAME;
                text = "群资料已变更";
        }
        setExtra(text);
    }

    @Override
    public CharSequence onGetDisplayString() {
        return getText();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTipType() {
        return tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }
}
