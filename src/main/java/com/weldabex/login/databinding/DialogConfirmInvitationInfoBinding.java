/*
 * Binds the confirm-invitation-info dialog layout: a FrameLayout root holding seven TextViews for
 * cancel, caption, code, code title, confirm, name and name title. Callers get a binding from an
 * inflate overload or from bind on an existing view, and both paths run the same ordered lookups.
 * Each child must be present and be a TextView before the private constructor runs, so the public
 * fields stay non-null while the binding is used. A missing child stops the search at the first
 * gap and surfaces as a NullPointerException naming that id.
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

public final class DialogConfirmInvitationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirmInvitationCancel;

  @NonNull
  public final TextView tvConfirmInvitationCaption;

  @NonNull
  public final TextView tvConfirmInvitationCode;

  @NonNull
  public final TextView tvConfirmInvitationCodeTitle;

  @NonNull
  public final TextView tvConfirmInvitationConfirm;

  @NonNull
  public final TextView tvConfirmInvitationName;

  @NonNull
  public final TextView tvConfirmInvitationNameTitle;

  private DialogConfirmInvitationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvConfirmInvitationCancel, @NonNull TextView tvConfirmInvitationCaption,
      @NonNull TextView tvConfirmInvitationCode, @NonNull TextView tvConfirmInvitationCodeTitle,
      @NonNull TextView tvConfirmInvitationConfirm, @NonNull TextView tvConfirmInvitationName,
      @NonNull TextView tvConfirmInvitationNameTitle) {
    this.rootView = rootView;
    this.tvConfirmInvitationCancel = tvConfirmInvitationCancel;
    this.tvConfirmInvitationCaption = tvConfirmInvitationCaption;
    this.tvConfirmInvitationCode = tvConfirmInvitationCode;
    this.tvConfirmInvitationCodeTitle = tvConfirmInvitationCodeTitle;
    this.tvConfirmInvitationConfirm = tvConfirmInvitationConfirm;
    this.tvConfirmInvitationName = tvConfirmInvitationName;
    this.tvConfirmInvitationNameTitle = tvConfirmInvitationNameTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmInvitationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form; the root is neither given parent-based layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmInvitationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to shape layout params; attachment happens in the next
    // step, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirm_invitation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths both pass through the same bind.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmInvitationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seven lookups run in the order of the fields. Each one updates id before searching, so a
      // break always leaves the failing id in place.
      id = R.id.tv_confirm_invitation_cancel;
      TextView tvConfirmInvitationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvitationCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_invitation_caption;
      TextView tvConfirmInvitationCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvitationCaption == null) {
        break missingId;
      }

      id = R.id.tv_confirm_invitation_code;
      TextView tvConfirmInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvitationCode == null) {
        break missingId;
      }

      // Example: a layout lacking only the code title passes cancel, caption and code, then breaks
      // here with id set to the code title id.
      id = R.id.tv_confirm_invitation_code_title;
      TextView tvConfirmInvitationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvitationCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_invitation_confirm;
      TextView tvConfirmInvitationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvitationConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_invitation_name;
      TextView tvConfirmInvitationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvitationName == null) {
        break missingId;
      }

      // Passing this final check means all seven views exist; the next line can then build the
      // binding.
      id = R.id.tv_confirm_invitation_name_title;
      TextView tvConfirmInvitationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvitationNameTitle == null) {
        break missingId;
      }

      // The FrameLayout cast ties the binding to layouts with that root type; any other root
      // throws ClassCastException here.
      return new DialogConfirmInvitationInfoBinding((FrameLayout) rootView,
          tvConfirmInvitationCancel, tvConfirmInvitationCaption, tvConfirmInvitationCode,
          tvConfirmInvitationCodeTitle, tvConfirmInvitationConfirm, tvConfirmInvitationName,
          tvConfirmInvitationNameTitle);
    }
    // getResourceName turns the int id into its resource name, so the exception message reads as a
    // name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
