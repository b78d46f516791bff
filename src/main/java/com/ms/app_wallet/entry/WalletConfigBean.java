/*
 * Minimum and maximum amounts and a deduction rate, kept as strings.
 */
package com.ms.app_wallet.entry;

/**
 * 钱包配置.
 */
public class WalletConfigBean {
    public String minAmount;
    public String maxAmount;
    public String deductionRate;
}
