/*
 * Binds the new-login tip dialog layout: a FrameLayout root containing a ConstraintLayout, a close
 * ImageView and cancel, confirm, content and title TextViews. Both inflate overloads create the
 * tree and pass the root to bind. bind searches for all six children in a fixed order and calls
 * the private constructor only after the last one is found, so the fields are never null on a
 * returned binding. When a child is missing, its id is turned into a resource name and thrown as a
 * NullPointerException.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldabex.login.R;

public final class DialogNewLoginTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id beneath the root, not taken from the root, so the root and this layout are
   * separate views.
   */
  @NonNull
  public final ConstraintLayout clLeadUserLayout;

  /**
   * The lookup result is cast to ImageView on assignment, so another view class with this id
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView ivNewLoginTipClose;

  @NonNull
  public final TextView tvNewLoginTipCancel;

  @NonNull
  public final TextView tvNewLoginTipConfirm;

  @NonNull
  public final TextView tvNewLoginTipContent;

  @NonNull
  public final TextView tvNewLoginTipTitle;

  private DialogNewLoginTipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLeadUserLayout, @NonNull ImageView ivNewLoginTipClose,
      @NonNull TextView tvNewLoginTipCancel, @NonNull TextView tvNewLoginTipConfirm,
      @NonNull TextView tvNewLoginTipContent, @NonNull TextView tvNewLoginTipTitle) {
    this.rootView = rootView;
    this.clLeadUserLayout = clLeadUserLayout;
    this.ivNewLoginTipClose = ivNewLoginTipClose;
    this.tvNewLoginTipCancel = tvNewLoginTipCancel;
    this.tvNewLoginTipConfirm = tvNewLoginTipConfirm;
    this.tvNewLoginTipContent = tvNewLoginTipContent;
    this.tvNewLoginTipTitle = tvNewLoginTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is left to the explicit addView,
    // which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_new_login_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLoginTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below the root, so this id must sit on a descendant; the same
      // id on the root alone would count as missing.
      id = R.id.cl_lead_user_layout;
      ConstraintLayout clLeadUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLeadUserLayout == null) {
        break missingId;
      }

      id = R.id.iv_new_login_tip_close;
      ImageView ivNewLoginTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLoginTipClose == null) {
        break missingId;
      }

      id = R.id.tv_new_login_tip_cancel;
      TextView tvNewLoginTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLoginTipCancel == null) {
        break missingId;
      }

      // Example: if confirm and title are both absent, the lookup breaks here and the later
      // content and title checks never run, so only the confirm id is reported.
      id = R.id.tv_new_login_tip_confirm;
      TextView tvNewLoginTipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLoginTipConfirm == null) {
        break missingId;
      }

      id = R.id.tv_new_login_tip_content;
      TextView tvNewLoginTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLoginTipContent == null) {
        break missingId;
      }

      id = R.id.tv_new_login_tip_title;
      TextView tvNewLoginTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLoginTipTitle == null) {
        break missingId;
      }

      // All six children have been found; the FrameLayout cast is the last step that can fail, for
      // a layout with a different root type.
      return new DialogNewLoginTipBinding((FrameLayout) rootView, clLeadUserLayout,
          ivNewLoginTipClose, tvNewLoginTipCancel, tvNewLoginTipConfirm, tvNewLoginTipContent,
          tvNewLoginTipTitle);
    }
    // getResourceName gives the id as a readable resource name, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
