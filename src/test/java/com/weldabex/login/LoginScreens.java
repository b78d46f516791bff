package com.weldabex.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.host.AppHost;

/**
 * What a user does on the login screens: tap, type, read the texts of a dialog or the last toast.
 */
final class LoginScreens {
    private LoginScreens() {
    }

    static void tap(AppHost host, View view) {
        view.performClick();
        host.settle();
    }

    static void type(AppHost host, int id, String text) {
        ((TextView) host.top().findViewById(id)).setText(text);
        host.settle();
    }

    static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lets the delays of the screens (clicks filtered within 500 ms, toasts after a pause) pass. */
    static void pause(AppHost host, long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        host.settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Picks a country (by its name) for the phone number, from the country table the +86 button opens
     * (ZDD); returns the texts the table showed.
     */
    static List<String> pickCountry(AppHost host, String name) {
        tap(host, view(host.top(), R.id.tv_new_phone_login_phone_id));
        View list = dialog().findViewById(R.id.rv_dialog_change_phone_id_list);
        List<String> shown = texts(list);
        View item = withText(list, name);
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        tap(host, item);
        return shown;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Puts WeChat (its stand-in in stubs/java) on the device, as a learner who signs in with it has it. */
    static void installWeChat(AppHost host) {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        org.robolectric.Shadows.shadowOf(host.app.getPackageManager()).installPackage(weChat);
    }

    /** The SMS code the stand-in "sent" to the phone (its log). */
    static String smsCode(AppHost host, String phone) {
        String line = host.server.log().stream().filter(l -> l.startsWith("SMS to " + phone)).reduce((a, b) -> b).orElseThrow();
        return line.substring(line.length() - 6);
    }
}
