// Stands in for TUIKit timcommon's SelectableTextHelper: selecting a message's text (to copy it).
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

public class SelectableTextHelper {
    private TextView textView;
    private String selectedText;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /** Selects the whole text and puts it on the clipboard. */
    public void selectAll() {
        if (textView == null) {
            return;
        }
        selectedText = textView.getText().toString();
        ClipboardManager cm = (ClipboardManager) textView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("message", selectedText));
        }
    }

    public String getSelectedText() {
        return selectedText;
    }
}
