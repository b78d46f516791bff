package com.ms.app_im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ms.msapp.MainActivity;

import standin.host.AppHost;

/**
 * What a learner does on the IM screens: start signed in, open the 班级群 tab, tap a shown text.
 */
final class ImScreens {
    private ImScreens() {
    }

    /** Starts the app, signs the learner in and closes what the app put above the main screen. */
    static AppHost signedIn() throws Exception {
        AppHost host = AppHost.launch();
        host.signIn();
        toMain(host);
        // back on the main screen, the server's welcome boxes follow 2 s later: close them too
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        host.settle();
        toMain(host);
        return host;
    }

    /** Closes what the app put above the main screen (login page, welcome boxes), as back does. */
    static void toMain(AppHost host) {
        for (int i = 0; i < 5 && !(host.top() instanceof MainActivity); i++) {
            host.top().finish();
            host.settle();
        }
    }

    /** Taps the second tab of the bottom bar (班级群 / 消息). */
    static void openImTab(AppHost host) {
        ViewGroup bar = host.top().findViewById(com.ms.msapp.R.id.bottom_bar);
        bar.getChildAt(1).performClick();
        host.settle();
        toMain(host);
    }

    /** Taps the clickable view that shows the text on the top screen (or in its dialog root). */
    static void tap(AppHost host, View root, String text) {
        View view = find(root == null ? host.top().getWindow().getDecorView() : root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + host.visibleTexts());
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
