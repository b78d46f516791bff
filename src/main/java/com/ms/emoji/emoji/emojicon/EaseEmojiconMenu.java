/*
 * Flattens the emoji of every given group, in group order, into one list, appends a delete entry
 * and shows the list in a seven-column grid of fixed height, removing every existing child first.
 * Taps are matched by position back to that same list: the delete entry goes to the listener's
 * delete callback, any other entry to the expression callback, and nothing happens while no
 * listener is set.
 */
package com.ms.emoji.emoji.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;

import com.ms.emoji.R;
import com.ms.emoji.emoji.adapter.EmojiconGridAdapter;
import com.ms.emoji.emoji.domain.EaseEmojicon;
import com.ms.emoji.emoji.domain.EaseEmojiconGroupEntity;
import com.ms.emoji.emoji.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: every emoji of the groups in a grid, the delete key last.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {
    private static final int COLUMNS = 7;
    private GridView gridView;

    public EaseEmojiconMenu(Context context) {
        super(context);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        List<EaseEmojicon> emojis = new ArrayList<>();
        if (groupEntities != null) {
            for (EaseEmojiconGroupEntity group : groupEntities) {
                if (group.getEmojiconList() != null) {
                    emojis.addAll(group.getEmojiconList());
                }
            }
        }
        // Taps are told apart by text, not by position: any entry whose text equals DELETE_KEY
        // counts as the delete key.
        EaseEmojicon delete = new EaseEmojicon(R.drawable.ease_delete_expression, EaseSmileUtils.DELETE_KEY);
        emojis.add(delete);

        removeAllViews();
        gridView = new GridView(getContext());
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        // Sizes are in dp converted with the screen density; at density 2.0 this spacing is 16 px
        // and the grid height below 400 px.
        gridView.setVerticalSpacing((int) (8 * getResources().getDisplayMetrics().density));
        gridView.setAdapter(new EmojiconGridAdapter(getContext(), R.layout.ease_row_expression, emojis));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            // Position indexes the list directly because the adapter was given this same list.
            EaseEmojicon emojicon = emojis.get(position);
            if (EaseSmileUtils.DELETE_KEY.equals(emojicon.getEmojiText())) {
                listener.onDeleteImageClicked();
            } else {
                listener.onExpressionClicked(emojicon);
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));
    }
}
