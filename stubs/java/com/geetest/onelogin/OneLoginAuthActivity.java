// Stands in for Geetest OneLogin's carrier auth page (one-click sign-in SDK, not served): shows the
// SIM's number (TelephonyManager's line 1), the agreement box, login, switch and back; reports each
// to the listener that OneLoginHelper.requestToken was given.
package com.geetest.onelogin;

import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OneLoginAuthActivity extends AppCompatActivity {
    /**
     * The agreement clause, its address and the slogan below are fixed to one carrier in this
     * stub, whatever carrier serves the SIM, where the real SDK shows the terms and slogan of the
     * carrier that serves the SIM.
     */
    private static final String OPERATOR_CLAUSE = "中国移动认证服务条款";
    private static final String OPERATOR_URL = "https://wap.cmpassport.com/resources/html/contract.html";

    private CheckBox checkBox;

    /** A clause of the agreement line; the name and address are its fields a and b. */
    static class PrivacySpan extends ClickableSpan {
        private final String a;
        private final String b;

        PrivacySpan(String name, String url) {
            a = name;
            b = url;
        }

        @Override
        public void onClick(View widget) {
            AbstractOneLoginListener listener = OneLoginHelper.with().listener;
            if (listener != null) {
                listener.onPrivacyClick(a, b);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneLoginHelper helper = OneLoginHelper.with();
        helper.attach(this);
        OneLoginThemeConfig config = helper.themeConfig == null ? new OneLoginThemeConfig.Builder().build() : helper.themeConfig;

        FrameLayout flRoot = new FrameLayout(this);
        flRoot.setBackgroundColor(Color.WHITE);
        GTContainerWithLifecycle bgContainer = new GTContainerWithLifecycle(this);
        ImageView imageBackground = new ImageView(this);
        GTVideoView video = new GTVideoView(this);
        bgContainer.addView(imageBackground);
        flRoot.addView(bgContainer);
        RelativeLayout rvMainLayout = new RelativeLayout(this);
        flRoot.addView(rvMainLayout);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        rvMainLayout.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout rvTitle = new RelativeLayout(this);
        ImageView ivBack = new ImageView(this);
        ivBack.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        TextView tvTitle = new TextView(this);
        rvTitle.addView(ivBack);
        rvTitle.addView(tvTitle);
        column.addView(rvTitle);
        ImageView ivLogo = new ImageView(this);
        column.addView(ivLogo);
        // The stub reads the number from the SIM and masks it itself, keeping the first three and
        // last four digits (13812345678 shows as 138****5678), where the real SDK gets the already
        // masked number from the carrier.
        String phone = simNumber();
        TextView tvNumber = new TextView(this);
        tvNumber.setTextSize(28);
        tvNumber.setText(phone == null ? "" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        column.addView(tvNumber);
        TextView tvSlogan = new TextView(this);
        tvSlogan.setText("中国移动提供认证服务");
        column.addView(tvSlogan);
        RelativeLayout rvSecondRoot = new RelativeLayout(this);
        column.addView(rvSecondRoot);

        RelativeLayout rvLogin = new RelativeLayout(this);
        TextView tvLogin = new TextView(this);
        tvLogin.setText(config.loginButtonText);
        tvLogin.setTextColor(Color.WHITE);
        rvLogin.setBackgroundColor(Color.parseColor("#2B6DE5"));
        LoadingImageView ivLoading = new LoadingImageView(this);
        GTGifView gifLoading = new GTGifView(this);
        rvLogin.addView(tvLogin);
        column.addView(rvLogin);
        RelativeLayout rvSwitchAccount = new RelativeLayout(this);
        TextView tvSwitchAccount = new TextView(this);
        tvSwitchAccount.setText(config.switchText);
        tvSwitchAccount.setTextColor(Color.WHITE);
        rvSwitchAccount.setBackgroundColor(Color.parseColor("#00B86B"));
        rvSwitchAccount.addView(tvSwitchAccount);
        rvSwitchAccount.setVisibility(config.switchVisible ? View.VISIBLE : View.GONE);
        column.addView(rvSwitchAccount);

        LinearLayout lvPrivacy = new LinearLayout(this);
        RelativeLayout rvCheckBox = new RelativeLayout(this);
        checkBox = new CheckBox(this);
        checkBox.setChecked(helper.isPrivacyChecked());
        rvCheckBox.addView(checkBox);
        lvPrivacy.addView(rvCheckBox);
        TextView tvPrivacy = new TextView(this);
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(privacyText(config), TextView.BufferType.SPANNABLE);
        lvPrivacy.addView(tvPrivacy);
        column.addView(lvPrivacy);

        for (AuthRegisterViewConfig registered : helper.registerViews.values()) {
            if (registered.view != null && registered.view.getParent() == null) {
                rvMainLayout.addView(registered.view);
            }
        }
        setContentView(flRoot);

        checkBox.setOnClickListener(v -> OneLoginHelper.with().setProtocolCheckState(checkBox.isChecked()));
        ivBack.setOnClickListener(v -> {
            result(failure("-20301", "用户取消登录"));
            finish();
        });
        rvSwitchAccount.setOnClickListener(v -> {
            AbstractOneLoginListener listener = OneLoginHelper.with().listener;
            if (listener != null) {
                listener.onSwitchButtonClick();
            }
        });
        rvLogin.setOnClickListener(v -> login());

        AbstractOneLoginListener listener = helper.listener;
        if (listener != null) {
            listener.onAuthActivityCreate(this);
            listener.onAuthActivityViewInit(tvTitle, tvNumber, tvSwitchAccount, tvLogin, tvSlogan, tvPrivacy, checkBox,
                    rvCheckBox, rvTitle, rvSecondRoot, rvMainLayout, lvPrivacy, rvLogin, rvSwitchAccount, ivBack, ivLogo,
                    ivLoading, gifLoading, bgContainer, video, imageBackground, flRoot);
        }
        if (phone == null) {
            // No SIM number to sign in with: the carrier cannot issue a token.
            result(failure("-20202", "未检测到手机号"));
        } else if (listener != null) {
            listener.onRequestTokenSecurityPhone(phone);
        }
    }

    void showChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    private void login() {
        AbstractOneLoginListener listener = OneLoginHelper.with().listener;
        if (listener == null) {
            return;
        }
        listener.onLoginButtonClick();
        if (!OneLoginHelper.with().isPrivacyChecked()) {
            return;
        }
        listener.onLoginLoading();
        try {
            JSONObject token = new JSONObject();
            token.put("status", 200);
            token.put("process_id", UUID.randomUUID().toString().replace("-", ""));
            token.put("token", UUID.randomUUID().toString().replace("-", ""));
            token.put("authcode", "");
            listener.onResult(token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void result(JSONObject answer) {
        AbstractOneLoginListener listener = OneLoginHelper.with().listener;
        if (listener != null) {
            listener.onResult(answer);
        }
    }

    private static JSONObject failure(String errorCode, String message) {
        try {
            return new JSONObject().put("status", 500).put("errorCode", errorCode).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String simNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
            String number = telephony == null ? null : telephony.getLine1Number();
            return TextUtils.isEmpty(number) || number.length() < 7 ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private static CharSequence privacyText(OneLoginThemeConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder(config.privacyTexts[0] == null ? "" : config.privacyTexts[0]);
        String[] names = {config.clauses[0], config.clauses[2], config.clauses[4]};
        String[] urls = {config.clauses[1], config.clauses[3], config.clauses[5]};
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null) {
                continue;
            }
            if (i > 0) {
                text.append(config.privacyTexts[1] == null ? "" : config.privacyTexts[1]);
            }
            appendClause(text, names[i], names[i], urls[i]);
        }
        text.append(config.privacyTexts[2] == null ? "" : config.privacyTexts[2]);
        appendClause(text, config.frenchQuotes ? "《" + OPERATOR_CLAUSE + "》" : OPERATOR_CLAUSE, OPERATOR_CLAUSE, OPERATOR_URL);
        text.append(config.privacyTexts[3] == null ? "" : config.privacyTexts[3]);
        return text;
    }

    private static void appendClause(SpannableStringBuilder text, String shown, String name, String url) {
        int start = text.length();
        text.append(shown);
        text.setSpan(new PrivacySpan(name, url), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
