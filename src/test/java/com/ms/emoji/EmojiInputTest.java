/*
 * Drives the comment input dialog end to end under Robolectric: it shows the dialog, opens the
 * emoji panel, taps the first emoji cell, fills the field to the limit and presses send. A
 * one-slot array carries the sent text out of the listener, and findGrid digs the emoji GridView
 * out of the panel container. The dialog is shown and the host settled before any of its views are
 * queried.
 */
package com.ms.emoji;

import android.widget.EditText;
import android.widget.GridView;

import com.ms.emoji.emoji.dialog.InputDialog;
import com.ms.emoji.emoji.model.EaseDefaultEmojiconDatas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The comment input dialog inserts a tapped emoji, refuses text past 100 characters and hands
 * the text to its listener on send.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiInputTest {

    @Test
    public void insertsEmojiKeepsLimitAndSends() throws Exception {
        AppHost host = AppHost.launch();
        try {
            // One-element array so the anonymous listener, which can only capture effectively
            // final locals, can hand the sent text back to the test.
            String[] sent = new String[1];
            InputDialog dialog = new InputDialog(host.top());
            dialog.setInputMenuListener(new InputDialog.InputMenuListener() {
                @Override
                public void onSendMessage(String content, String imageFile, int parentId, int topContentId) {
                    sent[0] = content;
                }

                @Override
                public void onEmojiType(boolean emojiShow, int emojiHeight) {
                }

                @Override
                public void onImageClicked() {
                }
            });
            dialog.show();
            host.settle();
            dialog.findViewById(R.id.iv_menu_emoji).performClick();
            host.settle();
            GridView grid = findGrid(dialog.findViewById(R.id.emojicon_menu_container));
            assertTrue(grid.isShown());
            // Clicks position 0 with no view; the field should then hold the text of item 0 of the
            // default emoji data.
            grid.performItemClick(null, 0, 0);
            EditText edit = dialog.findViewById(R.id.et_sendmessage);
            String emoji = EaseDefaultEmojiconDatas.getData()[0].getEmojiText();
            assertEquals(emoji, edit.getText().toString());

            // Pads to exactly 100 characters whatever the emoji text's length: for a 2-character
            // emoji, 98 characters are appended.
            String ninety = "好".repeat(100 - emoji.length());
            edit.getText().append(ninety);
            // One character past the limit: the length must stay at 100 and the limit toast must
            // appear.
            edit.getText().append("多");
            assertEquals(100, edit.getText().length());
            assertEquals("输入字数不能超过100", String.valueOf(ShadowToast.getTextOfLatestToast()));

            dialog.findViewById(R.id.tv_send).performClick();
            host.settle();
            assertEquals(emoji + ninety, sent[0]);
            assertFalse(dialog.isShowing());
        } finally {
            host.close();
        }
    }

    /**
     * Depth-first search that returns the first GridView found, or null when the tree holds none.
     */
    private static GridView findGrid(android.view.View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
