// Stands in for TUIKit timcommon's FaceManager: the small faces the chat knows by key ("[微笑]"),
// drawn in text as image spans. The pictures are plain coloured dots.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]{1,6}\\]");
    private static final String[] KEYS = {"[微笑]", "[大笑]", "[害羞]", "[流泪]", "[点赞]", "[鼓掌]", "[玫瑰]", "[爱心]"};
    private static final int[] COLOURS = {0xFFFFC107, 0xFFFF9800, 0xFFF48FB1, 0xFF64B5F6, 0xFF4CAF50, 0xFF9C27B0, 0xFFE91E63, 0xFFF44336};
    private static Map<String, Emoji> emojis;

    private static synchronized Map<String, Emoji> emojis() {
        if (emojis == null) {
            emojis = new LinkedHashMap<>();
            for (int i = 0; i < KEYS.length; i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(COLOURS[i]);
                emojis.put(KEYS[i], new Emoji(KEYS[i], dot));
            }
        }
        return emojis;
    }

    public static List<Emoji> getEmojiList() {
        return new ArrayList<>(emojis().values());
    }

    public static boolean isFaceChar(String faceChar) {
        return emojis().containsKey(faceChar);
    }

    /** Puts the text into the view with each known face key drawn as its picture; true when one was. */
    public static boolean handlerEmojiText(TextView view, CharSequence text, boolean typing) {
        if (view == null || text == null) {
            return false;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int size = (int) (view.getTextSize() * 1.2f);
        boolean found = false;
        Matcher m = FACE.matcher(text);
        while (m.find()) {
            Emoji emoji = emojis().get(m.group());
            if (emoji == null) {
                continue;
            }
            GradientDrawable d = (GradientDrawable) emoji.getIcon().getConstantState().newDrawable().mutate();
            d.setBounds(0, 0, size, size);
            ssb.setSpan(new ImageSpan(d), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (typing && view instanceof EditText) {
            // while typing the text is the field's own Editable: span it in place
            Editable editable = ((EditText) view).getText();
            if (editable == text) {
                for (ImageSpan s : ssb.getSpans(0, ssb.length(), ImageSpan.class)) {
                    editable.setSpan(s, ssb.getSpanStart(s), ssb.getSpanEnd(s), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return found;
            }
            int selection = ((EditText) view).getSelectionStart();
            view.setText(ssb);
            if (selection >= 0 && selection <= ssb.length()) {
                ((EditText) view).setSelection(selection);
            }
            return found;
        }
        view.setText(ssb);
        return found;
    }

    /** The text with its face keys kept as they are (a summary line shows the keys). */
    public static String emojiJudge(String text) {
        return text == null ? "" : text;
    }
}
