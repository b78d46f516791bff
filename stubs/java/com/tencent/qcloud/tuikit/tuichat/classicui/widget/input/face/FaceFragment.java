// Stands in for TUIKit tuichat's FaceFragment: the grid of small faces under the input bar.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class FaceFragment extends Fragment {
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, CustomFace customFace);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub lays out only the emoji list and a delete key, so onCustomFaceClick is never
        // called, unlike TUIKit's FaceFragment, which also pages through custom face groups.
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(8);
        int size = ScreenUtil.dip2px(32);
        for (Emoji emoji : FaceManager.getEmojiList()) {
            ImageView view = new ImageView(inflater.getContext());
            view.setImageDrawable(emoji.getIcon());
            view.setContentDescription(emoji.getFaceKey());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            });
            grid.addView(view, new ViewGroup.LayoutParams(size, size));
        }
        ImageView delete = new ImageView(inflater.getContext());
        delete.setImageResource(android.R.drawable.ic_input_delete);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        grid.addView(delete, new ViewGroup.LayoutParams(size, size));
        return grid;
    }
}
