// Stands in for Geetest OneLogin's AbstractOneLoginListener (one-click sign-in SDK, not served): the
// callbacks the stand-in auth page (OneLoginAuthActivity) makes.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    /** The outcome: {"status":200,"process_id","token","authcode"} or {"status":...,"errorCode":...}. */
    public abstract void onResult(JSONObject jsonObject);

    public void onAuthActivityCreate(Activity authActivity) {
    }

    public void onAuthActivityViewInit(TextView tvTitle, TextView tvNumber, TextView tvSwitchAccount, TextView tvLogin,
                                       TextView tvSlogan, TextView tvPrivacy, CheckBox checkBox, RelativeLayout rvCheckBox,
                                       RelativeLayout rvTitle, RelativeLayout rvSecondRoot, RelativeLayout rvMainLayout,
                                       LinearLayout lvPrivacy, RelativeLayout rvLogin, RelativeLayout rvSwitchAccount,
                                       ImageView ivBack, ImageView ivLogo, LoadingImageView ivLoading, GTGifView gifLoading,
                                       GTContainerWithLifecycle bgContainer, GTVideoView vdoViBackground,
                                       ImageView imageBackground, FrameLayout flRoot) {
    }

    public void onPrivacyClick(String privacyName, String privacyUrl) {
    }

    public void onLoginButtonClick() {
    }

    public void onSwitchButtonClick() {
    }

    public void onRequestTokenSecurityPhone(String phone) {
    }

    public void onLoginLoading() {
    }
}
