package com.ms.app_mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ms.msapp.MainActivity;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.host.AppHost;

/**
 * What a user does on the mine and wallet screens: open the mine tab, tap, type, read texts.
 */
public final class MineScreens {
    private MineScreens() {
    }

    /** Starts the app in a flavour and opens its last tab, 我的. */
    public static AppHost mineTab(String flavour, boolean signedIn) throws Exception {
        System.setProperty("flavour", flavour);
        AppHost host = AppHost.launch();
        // A login kept in memory by an earlier test in this JVM names a token the fresh server never issued.
        com.lanmeto.router_center.service.login.LoginManager.Companion.getInstance().clearUserCache();
        host.settle();
        toMain(host);
        if (signedIn) {
            host.signIn();
        }
        toMain(host);
        openTab(host);
        return host;
    }

    /** Taps the last tab of the bottom bar, 我的. */
    public static void openTab(AppHost host) {
        ViewGroup bar = host.top().findViewById(com.ms.msapp.R.id.bottom_bar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        host.settle();
        toMain(host);
    }

    /** Closes the screens the app put above the main screen (login page, welcome boxes), as back does. */
    public static void toMain(AppHost host) {
        for (int i = 0; i < 4 && !(host.top() instanceof MainActivity); i++) {
            host.top().finish();
            host.settle();
        }
    }

    public static void tap(AppHost host, View view) {
        pause(host, 600);
        view.performClick();
        host.settle();
    }

    public static void type(AppHost host, TextView view, String text) {
        view.setText(text);
        host.settle();
    }

    /** Lets the click filters (500 ms) and posted delays pass. */
    public static void pause(AppHost host, long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        host.settle();
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view on the top screen showing the text, or the row holding it in a list. */
    public static View row(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? withText(activity.getWindow().getDecorView(), text) : view;
    }

    public static MainActivity main(AppHost host) {
        return (MainActivity) host.top();
    }
}
