// Stands in for Geetest OneLogin's OneLoginHelper (one-click sign-in SDK, not served). requestToken
// opens the stand-in auth page (OneLoginAuthActivity), which shows the SIM's number and hands the
// listener a process id and token it makes once the user taps login with the agreement checked.
package com.geetest.onelogin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    AbstractOneLoginListener listener;
    OneLoginThemeConfig themeConfig;
    final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private boolean protocolChecked;
    private WeakReference<Activity> authActivity = new WeakReference<>(null);

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** No token is fetched ahead: requestToken always asks the carrier. */
    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public boolean isPrivacyChecked() {
        return protocolChecked;
    }

    public void setProtocolCheckState(boolean checked) {
        protocolChecked = checked;
        Activity page = authActivity.get();
        if (page instanceof OneLoginAuthActivity) {
            ((OneLoginAuthActivity) page).showChecked(checked);
        }
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        this.themeConfig = config == null ? new OneLoginThemeConfig.Builder().build() : config;
        this.listener = listener;
        Application app = application();
        app.startActivity(new Intent(app, OneLoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    void attach(Activity page) {
        authActivity = new WeakReference<>(page);
    }

    public void dismissAuthActivity() {
        Activity page = authActivity.get();
        if (page != null && !page.isFinishing()) {
            page.finish();
        }
        authActivity = new WeakReference<>(null);
    }

    public void removeOneLoginListener() {
        listener = null;
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
