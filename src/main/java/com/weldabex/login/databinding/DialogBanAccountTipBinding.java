/*
 * Wraps the ban-account tip dialog layout into typed fields: a FrameLayout root holding three
 * TextViews. Both inflate overloads end in bind, and callers that already have an inflated view
 * can call bind directly. bind looks up each child by id and builds the object only after all
 * three lookups succeed, so the public fields are never null once a binding exists.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldabex.login.R;

public final class DialogBanAccountTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDialogBanAccountConfirmBtn;

  @NonNull
  public final TextView tvDialogBanAccountContent;

  @NonNull
  public final TextView tvDialogBanAccountTitle;

  private DialogBanAccountTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogBanAccountConfirmBtn,
      @NonNull TextView tvDialogBanAccountContent, @NonNull TextView tvDialogBanAccountTitle) {
    this.rootView = rootView;
    this.tvDialogBanAccountConfirmBtn = tvDialogBanAccountConfirmBtn;
    this.tvDialogBanAccountContent = tvDialogBanAccountContent;
    this.tvDialogBanAccountTitle = tvDialogBanAccountTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanAccountTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanAccountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so the root's layout params can be built for it, but it is told
    // not to attach; attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_ban_account_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated root goes through the same lookups as a view passed to bind from outside.
    return bind(root);
  }

  @NonNull
  public static DialogBanAccountTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_dialog_ban_account_confirm_btn;
      // findChildViewById searches below the root, so a match for this id on the root itself would
      // not be found.
      TextView tvDialogBanAccountConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBanAccountConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ban_account_content;
      TextView tvDialogBanAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBanAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ban_account_title;
      TextView tvDialogBanAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBanAccountTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogBanAccountTipBinding((FrameLayout) rootView, tvDialogBanAccountConfirmBtn,
          tvDialogBanAccountContent, tvDialogBanAccountTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the content view is missing, the title is never checked and the message names the content id
    // as resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
