/*
 * Fills FFView-annotated fields of an object with views found by their ids through reflection,
 * searching the given view or else the window decor view of the Activity or the Fragment's host
 * Activity.
 */
package com.kb.common.annotations;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

public class FFWork {
    public static void inject(Object target) {
        inject(target, null);
    }

    public static void inject(Object target, View view) {
        try {
            View targetView = view;
            // Without a root, non-Activity, non-Fragment targets throw, and the catch below only
            // prints it.
            if (targetView == null) {
                if (target instanceof Activity) {
                    targetView = ((Activity) target).getWindow().getDecorView();
                } else if (target instanceof Fragment) {
                    Fragment fragment = (Fragment) target;
                    targetView = fragment.getActivity().getWindow().getDecorView();
                } else {
                    throw new RuntimeException("view is null ,but target is not activity or fragment");
                }
            }

            Class<?> targetClass = Class.forName(target.getClass().getName());

            // Only the class's own declared fields are scanned, inherited ones are not; private
            // ones are opened first.
            Field[] fields = targetClass.getDeclaredFields();
            AccessibleObject.setAccessible(fields, true);
            for (Field field : fields) {
                if (field.isAnnotationPresent(FFView.class)) {
                    FFView annotation = field.getAnnotation(FFView.class);
                    if (null != annotation) {
                        int id = annotation.value();
                        if (targetView != null) {
                            View fieldView = targetView.findViewById(id);
                            // A missing id stores null; a view of the wrong type throws and stops
                            // the remaining fields.
                            field.set(target, field.getType().cast(fieldView));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
