package com.ms.app_wallet.entry;

/**
 * 提现预览: the amount asked for, the fee rate and fee, the amount received, and the fee explanation video.
 */
public class WithdrawPreBean {
    public String amount;
    public String deductionRate;
    public String serviceFee;
    public String receiveAmount;
    public String videoUrl;
}
