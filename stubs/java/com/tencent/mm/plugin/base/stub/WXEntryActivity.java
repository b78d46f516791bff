// Stands in for WeChat (another app, not served): its screen that an app asks for a sign-in code.
// It shows the WeChat account signed in on the device (made on first use, kept in its preferences
// with the code the account signs in with); 允许 answers the asking app's <package>.wxapi.WXEntryActivity
// with that code, 取消 with a cancel, as WeChat answers a sign-in request.
package com.tencent.mm.plugin.base.stub;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import java.util.UUID;

public class WXEntryActivity extends ComponentActivity {
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences account = getSharedPreferences("wechat_account", MODE_PRIVATE);
        if (!account.contains("code")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            account.edit().putString("nickname", "微信用户" + id.substring(0, 4)).putString("code", id).apply();
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText("微信");
        column.addView(title);
        TextView asks = new TextView(this);
        asks.setText("应用 " + getIntent().getStringExtra("appId") + " 申请获得你的昵称、头像");
        column.addView(asks);
        TextView nickname = new TextView(this);
        nickname.setText(account.getString("nickname", ""));
        column.addView(nickname);
        Button allow = new Button(this);
        allow.setText("允许");
        allow.setOnClickListener(v -> answer(ERR_OK, account.getString("code", "")));
        column.addView(allow);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> answer(ERR_USER_CANCEL, null));
        column.addView(cancel);
        setContentView(column);
    }

    private void answer(int errCode, String code) {
        String app = getIntent().getStringExtra("_mmessage_appPackage");
        if (app != null) {
            startActivity(new Intent()
                    .setComponent(new ComponentName(app, app + ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("_wxapi_command_type", getIntent().getIntExtra("_wxapi_command_type", 0))
                    .putExtra("_wxapi_baseresp_errcode", errCode)
                    .putExtra("_wxapi_sendauth_resp_token", code)
                    .putExtra("_wxapi_sendauth_resp_state", getIntent().getStringExtra("_wxapi_sendauth_req_state")));
        }
        finish();
    }
}
