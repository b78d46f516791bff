/*
 * Whether the withdrawal may go ahead, plus msg text.
 */
package com.ms.app_wallet.entry;

/**
 * 提现申请检测结果.
 */
public class WithdrawCheckBean {
    public boolean canWithdraw;
    public String msg;
}
