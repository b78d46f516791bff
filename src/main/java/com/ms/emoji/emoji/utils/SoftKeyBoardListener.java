/*
 * Watches every global layout of the window's decor view and compares the height of the visible
 * display frame with a stored reference height. The first layout only records that height. After
 * that, a drop of more than 200 px reports the keyboard shown, with the drop as its height, and a
 * rise of more than 200 px reports it hidden; each report makes the new height the reference.
 * Smaller changes report nothing and leave the reference as it was.
 */
package com.ms.emoji.emoji.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Tells when the soft keyboard opens or closes over a window, with its height: the visible part
 * of the window's decor view shrinks by the keyboard's height.
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Window window) {
        rootView = window.getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A zero reference means nothing was measured yet, so the first layout can never
                // report.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // The reference moves only on a report. For example, with a reference of 1800, a
                // visible 1700 reports nothing, and a later 1500 reports a 300 px keyboard,
                // measured from 1800.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Window window, OnSoftKeyBoardChangeListener listener) {
        if (window == null) {
            return;
        }
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(window);
        keyBoardListener.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
