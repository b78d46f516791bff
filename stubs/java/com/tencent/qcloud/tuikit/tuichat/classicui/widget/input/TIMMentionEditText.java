// Stands in for TUIKit tuichat's TIMMentionEditText: the input field that reports a typed "@"
// and keeps the "@name " mentions inserted into it with their user ids.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMMentionEditText extends AppCompatEditText {
    private final Map<String, String> mentionMap = new LinkedHashMap<>();
    private OnMentionInputListener mentionInputListener;

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String tag);
    }

    public TIMMentionEditText(Context context) {
        this(context, null);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a typed "@" is watched here; unlike TUIKit's TIMMentionEditText, this stub does not
        // delete a whole "@name " at once on backspace or keep the cursor out of a mention.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && mentionInputListener != null) {
                    String c = s.subSequence(start, start + 1).toString();
                    if ("@".equals(c) || "＠".equals(c)) {
                        mentionInputListener.onMentionCharacterInput(c);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Never null once constructed (an EditText always holds an Editable). */
    @NonNull
    @Override
    public Editable getText() {
        return super.getText();
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        mentionInputListener = listener;
    }

    public void setMentionMap(Map<String, String> map) {
        if (map != null) {
            mentionMap.putAll(map);
        }
    }

    /** The ids of the mentions still present in the text. */
    public List<String> getMentionIdList() {
        List<String> ids = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (Map.Entry<String, String> e : mentionMap.entrySet()) {
            if (e.getKey() != null && text.contains(e.getKey().trim()) && !ids.contains(e.getValue())) {
                ids.add(e.getValue());
            }
        }
        return ids;
    }
}
