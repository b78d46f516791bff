package com.ms.web_bridge.widget.html;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import org.xml.sax.XMLReader;

import java.util.ArrayList;

/**
 * A TextView showing HTML: pictures through an image getter, {@code <em-color>} words in the
 * highlight colour, and taps on pictures reported to a ClickableImageSpan.
 */
public class HtmlTextView extends AppCompatTextView {
    private static final int EM_COLOR = Color.parseColor("#2A64F6");
    private ClickableImageSpan clickableImageSpan;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickableImageSpan(ClickableImageSpan clickableImageSpan) {
        this.clickableImageSpan = clickableImageSpan;
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT, imageGetter, new EmColorHandler()));
        if (clickableImageSpan != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            ArrayList<String> urls = new ArrayList<>();
            for (ImageSpan image : images) {
                urls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        clickableImageSpan.onClickPosition(urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    /** Colours the text between {@code <em-color>} and {@code </em-color>}. */
    private static class EmColorHandler implements Html.TagHandler {
        private int start = -1;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (!"em-color".equalsIgnoreCase(tag)) {
                return;
            }
            if (opening) {
                start = output.length();
            } else if (start >= 0) {
                output.setSpan(new ForegroundColorSpan(EM_COLOR), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            }
        }
    }
}
