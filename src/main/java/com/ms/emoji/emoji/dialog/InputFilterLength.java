/*
 * Caps an edit field at a fixed number of characters by checking each edit as a whole, and shows a
 * short toast when an edit would go over the cap.
 */
package com.ms.emoji.emoji.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

public class InputFilterLength implements InputFilter {
    Context context;
    private int length;

    public InputFilterLength(Context context,int length) {
        this.context=context;
        this.length=length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        try {
            // An empty source is a deletion, which can only shorten the text, so it always passes.
            if(TextUtils.isEmpty(source.toString())){
                return source;
            }
            String destTxt = dest.toString();
            // Measures the existing text, less the replaced range, plus the whole insertion. With a
            // cap of 10 and 8 characters present, pasting 3 rejects all 3 instead of keeping 2.
            String resultingTxt = destTxt.substring(0, dstart) + source.subSequence(start, end)
                    + destTxt.substring(dend);
            // Returning source unchanged accepts the edit; the count is String.length, so a
            // surrogate-pair character counts as two.
            if (isInRange(resultingTxt,length))
                return source;
        } catch (NumberFormatException nfe) {
        }
        // Returning the empty string drops the whole insertion rather than keeping a truncated
        // part.
        Toast.makeText(context,"输入字数不能超过"+length,Toast.LENGTH_SHORT).show();
        return "";
    }

    private boolean isInRange(String text, int maxLength) {
        return text.length() <= maxLength;
    }
}
