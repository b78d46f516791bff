/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager, and reports
 * whether a touch lies outside an EditText's bounds.
 */
package com.ms.emoji.emoji.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardHelper {

    /**
     * Records the last request made through this helper, not whether the keyboard is really
     * visible; it is updated even when no InputMethodManager is available.
     */
    boolean isKeyboardShow = false;
    Context activity;

    public KeyBoardHelper(Context act) {
        activity = act;
    }

    /**
     显示键盘
     */
    public void showKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
        isKeyboardShow = true;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        isKeyboardShow = false;
    }

    /**
     * 是否应该隐藏键盘
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // The view's bounds are in window coordinates, so the event's getX and getY must be
            // window-relative too for the comparison below to hold.
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();

            int left = leftTop[0];
            int right = left + v.getWidth();

            // The comparisons are strict: a touch exactly on an edge, for example x equal to left,
            // counts as outside and returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }

        // A null view or one that is not an EditText never asks for the keyboard to be hidden.
        return false;
    }
}
