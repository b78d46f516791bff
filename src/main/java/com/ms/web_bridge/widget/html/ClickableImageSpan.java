package com.ms.web_bridge.widget.html;

import java.util.ArrayList;

/**
 * Told which picture of an HTML text was tapped: all picture urls of the text, in order, and the
 * tapped one's index.
 */
public abstract class ClickableImageSpan {
    public abstract void onClickPosition(ArrayList<String> urls, int position);
}
