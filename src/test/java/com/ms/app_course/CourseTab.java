package com.ms.app_course;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.host.AppHost;


/**
 * Opens the course tab as a learner does (the app's start, then the phone login the tab asks
 * for) and taps what the learner sees.
 */
final class CourseTab {
    private CourseTab() {
    }

    static AppHost open() throws Exception {
        AppHost host = AppHost.launch();
        host.signIn();
        closeDialogs(host);
        return host;
    }

    /** As {@link #open}, for a learner who downloads: storage granted, the download service running. */
    static AppHost openToDownload() throws Exception {
        AppHost host = open();
        org.robolectric.Shadows.shadowOf(host.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        host.runDownloadService();
        return host;
    }

    /**
     * The server's dialogs after login (each shown up to 2 s after the last): the learner closes
     * them, until the main screen has stayed on top for one more wait.
     */
    static void closeDialogs(AppHost host) {
        boolean mainOnTop = false;
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            host.settle();
            if (host.top() instanceof com.ms.msapp.MainActivity) {
                if (mainOnTop) {
                    return;
                }
                mainOnTop = true;
            } else {
                mainOnTop = false;
                host.top().finish();
            }
        }
    }

    /**
     * The texts of the dialog on show, if any.
     */
    static List<String> dialog() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the shown view with this text in the dialog on show, else on the top screen (the
     * nearest clickable view around it).
     */
    static void tap(AppHost host, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        view = view != null ? view : find(host.top().getWindow().getDecorView(), text);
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
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
