/*
 * Static helpers that start Activities from a Context, Activity or Fragment, optionally copying a
 * Bundle into the Intent's extras, adding an enter animation, or asking for a result with a
 * request code.
 */
package com.kb.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UIManager {

    /**
     * 转至另一个界面
     */
    public static void turnToAct(Context context, Class activityClass) {

        // A null context returns silently without starting anything; the other overloads check the
        // same way.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    /**
     * 转至另一个Activity
     */
    public static void turnToAct(Context context, Class activityClass, Bundle bundle) {

        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        // A null bundle simply leaves the Intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 转至另一个Activity
     */
    public static void turnToAct(Context context, Class activityClass, Bundle bundle, int pushAnimId) {

        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // The transition can be overridden only on an Activity, so other contexts get the default;
        // exit animation 0 means none.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(pushAnimId, 0);
        }
    }

    /**
     * 为返回值而转
     */
    public static void turnToActForResult(Activity context, Class activityClass, Bundle bundle, int requestCode) {

        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 为返回值而转
     */
    public static void turnToActForResult(Activity context, Class activityClass, int requestCode) {

        // Delegates with a null bundle, so no extras are added.
        turnToActForResult(context, activityClass, null, requestCode);
    }

    /**
     * 为返回值 片段转
     */
    public static void turnToActForResult(Fragment fragment, Class activityClass, Bundle bundle, int requestCode) {

        if (fragment == null) {
            return;
        }
        // The Intent is built from the host Activity, but starting it through the fragment routes
        // the result to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
