package com.ms.app_wallet.entry;

/**
 * 钱包详情: amounts as the server formats them (yuan, two decimals).
 */
public class WalletDetailBean {
    //钱包总额
    public String totalBalance;
    //可提现余额
    public String balance;
    //冻结金额
    public String freezeAmount;
    //本月收入
    public String currentMonthIncome;
    //累计收入
    public String totalIncome;
}
