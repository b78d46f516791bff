/*
 * Renders each emoji entry as a single icon cell, reusing recycled rows and picking the image by
 * the entry's kind.
 */
package com.ms.emoji.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ms.emoji.R;
import com.ms.emoji.emoji.domain.EaseEmojicon;
import com.ms.emoji.emoji.utils.EaseSmileUtils;

import java.util.List;

public class EmojiconGridAdapter extends ArrayAdapter<EaseEmojicon> {

    public EmojiconGridAdapter(Context context, int res, List<EaseEmojicon> list) {
        super(context, res, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is offered; otherwise the old view is rebound.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.ease_row_expression, null);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_expression);
        EaseEmojicon emojicon = getItem(position);
        
        // Checks in order: the delete-key entry shows the delete icon, a non-zero resource id
        // shows that resource, and an entry with only a file path shows a fixed placeholder. When
        // none match, the ImageView keeps whatever it last showed.
        if (EaseSmileUtils.DELETE_KEY.equals(emojicon.getEmojiText())) {
            imageView.setImageResource(R.drawable.ease_delete_expression);
        } else if (emojicon.getIcon() != 0) {
            imageView.setImageResource(emojicon.getIcon());
        } else if (emojicon.getIconPath() != null) {
            imageView.setImageResource(R.drawable.menu_emoji_nomal);
        }
        return convertView;
    }
}
