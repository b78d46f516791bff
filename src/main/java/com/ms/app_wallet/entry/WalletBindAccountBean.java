package com.ms.app_wallet.entry;

/**
 * 提现账号绑定信息: accountBindStatus "1" means bound; accountBindPage is the H5 page that binds.
 */
public class WalletBindAccountBean {
    public String accountBindStatus;
    public String nickName;
    public String accountBindPage;
}
