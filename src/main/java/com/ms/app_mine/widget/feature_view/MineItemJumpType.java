/*
 * Integer codes for the jump type of a mine page item, used as the default of
 * MineFeaturesItemBean.type.
 */
package com.ms.app_mine.widget.feature_view;

public interface MineItemJumpType {
    /**
     * Default code of a new MineFeaturesItemBean. The codes are not contiguous, since 1 to 4, 14,
     * 15 and 18 are not defined here, so check for clashes before adding one.
     */
    int TYPE_JUMP_NOMAL = 0;
    int TYPE_JUMP_H5 = 5; //直接跳转h5页面
    int TYPE_JUMP_LIVE = 6; // 跳转直播
    int TYPE_JUMP_MEMBER_UPDATE = 7;  //升级会员
    int TYPE_JUMP_INVITATION_CODE = 8;
    int TYPE_JUMP_MINE_STAFF = 9;
    int TYPE_JUMP_MEMBER_ADVISOR = 10;// 我的督导老师
    int TYPE_JUMP_SCAN_LOGIN = 11; // 扫码登录
    int TYPE_JUMP_MINE_QUESTION = 12; // 我的问题
    int TYPE_JUMP_QIYU = 13; //跳转到智能客服
    int TYPE_JUMP_LEAD_USER = 16; // 带教用户
    int TYPE_JUMP_REDEEM_ACTIVATION_CODE = 17; //兑换课程密码
    int TYPE_JUMP_MINE_BILL = 19; // 我的兑换账单
    int TYPE_JUMP_PURSE = 20; // 我的小麦功能
}
