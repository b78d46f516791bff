// Stands in for TUIKit timcommon's TUIKitDialog: a confirm dialog built step by step
// (builder(), title, width, buttons, show()).
package com.tencent.qcloud.tuikit.timcommon.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class TUIKitDialog {
    private final Context context;
    private AlertDialog.Builder builder;
    private boolean cancelOutside = true;
    private float widthRatio;
    private AlertDialog dialog;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public TUIKitDialog setDialogWidth(float ratio) {
        widthRatio = ratio;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        // The listener gets a null view here, while the kit's own dialog hands it the tapped
        // button.
        builder.setPositiveButton(text, (d, w) -> {
            if (listener != null) {
                listener.onClick(null);
            }
        });
        return this;
    }

    public TUIKitDialog setPositiveButton(View.OnClickListener listener) {
        return setPositiveButton("确定", listener);
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, w) -> {
            if (listener != null) {
                listener.onClick(null);
            }
        });
        return this;
    }

    public TUIKitDialog setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton("取消", listener);
    }

    public void show() {
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        if (widthRatio > 0 && dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
            dialog.getWindow().setAttributes(lp);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
