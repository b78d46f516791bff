/*
 * Base screen that fixes the setup order in onCreate: window style, full-screen choice, status
 * bar, content, framework init, then subclass data. Subclasses must supply setContentLayout and
 * may override the hooks for window style, full screen, light status bar, keyboard mode and
 * loading, whose defaults here are fixed values or empty. It also offers toast and soft-keyboard
 * helpers, a main-looper Handler, and an optional exit on a second back press within 1.5 seconds.
 */
package com.kb.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kb.common.utils.LogUtils;
import com.kb.common.utils.ScreenUtils;
import com.kb.common.utils.StatusUtils;
import com.synoro.toast.FtToastExtension;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {
    protected Resources resources;
    protected Application softApplication;
    public boolean isAllowOneScreen = true;
    /**
     * Read once in onCreate to choose the setFullScreen argument, so a subclass must set it before
     * onCreate reaches that point, such as in a field initializer.
     */
    public boolean isAllowFullScreen = false;
    public boolean hasMenu;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Time in ms of the last back press that showed the exit prompt; starting at 0 makes the first
     * press always prompt.
     */
    private long preCLick = 0;
    private boolean isExitByBack = false;

    public void initData(Bundle bundle) {
    }

    public abstract void setContentLayout();

    /**
     * Order matters: setWindowStyle requests a window feature, which the platform only allows
     * before content is added, so it must stay ahead of setContentLayout; initData runs last so
     * subclasses see the inflated views.
     */
    @Override // androidx.appcompat.app.AppCompatActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        LogUtils.log("onCreateStart-" + getClass().getName());
        super.onCreate(bundle);
        LogUtils.log("onCreate-" + getClass().getName());
        this.resources = getResources();
        this.softApplication = BaseApplication.instance;
        if (haveSetWindowStyle()) {
            setWindowStyle();
        }
        // setFullScreen is empty here, so only an override makes either branch do anything.
        if (this.isAllowFullScreen) {
            setFullScreen(true);
        } else {
            setFullScreen(false);
        }
        setStatusBar();
        setContentLayout();
        initBase();
        initData(bundle);
        LogUtils.log("onCreateEnd-" + getClass().getName());
    }

    public boolean haveSetWindowStyle() {
        return true;
    }

    public boolean isStatusBarLightModel() {
        return true;
    }

    public void setWindowStyle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setFullScreen(boolean isFullScreen) {
    }

    public void setStatusBar() {
        ScreenUtils.getStatusHeight(getActivity());
        StatusUtils.setTransparent(this, enableKeyboard(), getKeyboardMode());
        StatusUtils.setLightStatusBar(this, isStatusBarLightModel());
    }

    public boolean enableKeyboard() {
        return false;
    }

    public int getKeyboardMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    public void changeStatusBackColor() {
        // Clears the decor view's semi-transparent status bar color through reflection on API 24
        // and up; any failure, such as the field being absent, is swallowed and leaves the color
        // as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Field declaredField = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mSemiTransparentStatusBarColor");
                declaredField.setAccessible(true);
                declaredField.setInt(getWindow().getDecorView(), 0);
            } catch (Exception unused) {
            }
        }
    }

    protected void initBase() {
        LogUtils.log("初始化框架");
    }

    public Handler getMainHandler() {
        // Recreates the handler if a subclass nulled the field, so callers always get a
        // main-looper handler.
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
        return this.mainHandler;
    }

    public void showLoading(String str) {
    }

    public void hideLoading() {
    }

    public void showToast(String str) {
        FtToastExtension.showToastInBottom(str);
    }

    public void showToastLong(String str) {
        FtToastExtension.showLongToastInBottom(str);
    }

    /**
     * The resource-id overloads use the platform Toast at its default position, unlike the string
     * overloads, which go through FtToastExtension.
     */
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    public static void closeSoftKeyboard(Context context, View view) {
        // input_method is the input-method service name; the isActive check skips hiding when no
        // view is taking input.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setExitByDoubleBack(boolean exitByBack) {
        this.isExitByBack = exitByBack;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // With the guard off every press finishes. With it on, a press at 10000 ms after a start
        // of 0 gives 10000 > 1500, so it only prompts and records 10000; a press at 10800 gives
        // 800, so the screen finishes; a press more than 1500 ms after the prompt prompts again.
        if (this.isExitByBack && System.currentTimeMillis() - this.preCLick > 1500) {
            showToast("再按一次退出应用");
            this.preCLick = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
