// Stand-in for SmartShow's SmartToast (com.coder.vincent.smart_toast, not served by Maven Central):
// the classic toast, shown with a plain android.widget.Toast at the bottom, centre or top of the
// screen. Only the members this app calls.
package com.coder.vincent.smart_toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class SmartToast {

    private static final ClassicToast CLASSIC = new ClassicToast();

    private SmartToast() {
    }

    public static ClassicToast classic() {
        return CLASSIC;
    }

    public static final class ClassicToast {
        private Toast current;

        private ClassicToast() {
        }

        public void show(CharSequence msg) {
            showAt(msg, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        public void showLong(CharSequence msg) {
            showAt(msg, Toast.LENGTH_LONG, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        public void showInCenter(CharSequence msg) {
            showAt(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        public void showInCenter(int msgRes) {
            Context context = appContext();
            if (context != null) {
                showInCenter(context.getString(msgRes));
            }
        }

        public void showLongInCenter(CharSequence msg) {
            showAt(msg, Toast.LENGTH_LONG, Gravity.CENTER);
        }

        public void showAtTop(CharSequence msg) {
            showAt(msg, Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        public void showLongAtTop(CharSequence msg) {
            showAt(msg, Toast.LENGTH_LONG, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        private void showAt(CharSequence msg, int duration, int gravity) {
            Context context = appContext();
            if (context == null) {
                return;
            }
            // One toast at a time: a new message replaces the one still showing.
            if (current != null) {
                current.cancel();
            }
            Toast toast = Toast.makeText(context, msg, duration);
            int offset = gravity == Gravity.CENTER ? 0
                    : (int) (64 * context.getResources().getDisplayMetrics().density);
            toast.setGravity(gravity, 0, offset);
            toast.show();
            current = toast;
        }
    }

    /** The application context, found without an init call (SmartShow finds it by itself too). */
    @SuppressLint("PrivateApi")
    private static Context appContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
