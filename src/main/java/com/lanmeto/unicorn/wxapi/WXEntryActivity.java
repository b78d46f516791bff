package com.lanmeto.unicorn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanmeto.unicorn.wxapi.callback.WXEntryCallBack;

/**
 * The screen WeChat answers a sign-in request through (the manifest names it under the app id's
 * wxapi package): hands the answer, the code, a cancel or an error, to WXEntryCallBack and closes.
 */
public class WXEntryActivity extends Activity {
    private static final int SEND_AUTH = 1;
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAnswer(getIntent());
        finish();
    }

    private void onAnswer(Intent answer) {
        if (answer == null || answer.getIntExtra("_wxapi_command_type", 0) != SEND_AUTH) {
            return;
        }
        int errCode = answer.getIntExtra("_wxapi_baseresp_errcode", ERR_OK);
        if (errCode == ERR_OK) {
            WXEntryCallBack.getInstance().codeSuccess(answer.getStringExtra("_wxapi_sendauth_resp_token"));
        } else if (errCode == ERR_USER_CANCEL) {
            WXEntryCallBack.getInstance().codeCancel();
        } else {
            WXEntryCallBack.getInstance().codeError(answer.getStringExtra("_wxapi_baseresp_errstr"));
        }
    }
}
