// Stand-in for the LiteAV show-live demo module's ConfirmDialogFragment (com.tencent.liteav.showlive,
// not served): a message with a negative and a positive button, each with its listener, shown as a
// platform AlertDialog. Only the members this app calls.
package com.tencent.liteav.showlive.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class ConfirmDialogFragment extends DialogFragment {
    private String mMessage;
    private String mNegativeText;
    private String mPositiveText;
    private NegativeClickListener mNegativeClickListener;
    private PositiveClickListener mPositiveClickListener;

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setNegativeText(String text) {
        mNegativeText = text;
    }

    public void setPositiveText(String text) {
        mPositiveText = text;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        mNegativeClickListener = listener;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mPositiveClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(mMessage);
        builder.setNegativeButton(mNegativeText, (dialog, which) -> {
            if (mNegativeClickListener != null) {
                mNegativeClickListener.onClick();
            }
        });
        builder.setPositiveButton(mPositiveText, (dialog, which) -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick();
            }
        });
        return builder.create();
    }

    public interface NegativeClickListener {
        void onClick();
    }

    public interface PositiveClickListener {
        void onClick();
    }
}
