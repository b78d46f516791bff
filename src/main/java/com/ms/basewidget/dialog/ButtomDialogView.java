/*
 * Shows a caller-supplied view as a dialog pinned to the bottom of the screen, stretched to full
 * width and sized to its content height. The constructor only stores the view and the two flags,
 * and onCreate applies them the first time the dialog is shown.
 */
package com.ms.basewidget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ms.basewidget.R;

/**
 * @Description: 底部弹出的对话框
 */
public class ButtomDialogView extends AlertDialog {

    private boolean iscancelable;
    private Context context;
    private View view;
    private boolean isBackCanCelable;

    /**
     * The view should have no parent yet, because onCreate hands it to setContentView.
     */
    public ButtomDialogView(@NonNull Context context, View view, boolean iscancelable, boolean isBackCanCelable) {
        super(context, R.style.AppAlertDialogStyle);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(iscancelable);
        // The second flag controls cancelling on a touch outside the window, while the first
        // governs cancelling in general.
        setCanceledOnTouchOutside(isBackCanCelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
