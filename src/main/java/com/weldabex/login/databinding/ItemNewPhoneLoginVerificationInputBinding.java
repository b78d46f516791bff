/*
 * Binds the item_new_phone_login_verification_input layout. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves seven child views by id (a
 * CountdownTextView, an ImageView, a SeparatedEditText and four TextViews) and stores them with
 * the root in one object whose fields are all final. Two of the field types come from the
 * com.ms.baselib.widget package, so the layout must declare those exact classes under these ids,
 * or bind throws.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldabex.login.R;
import com.ms.baselib.widget.CountdownTextView;
import com.ms.baselib.widget.SeparatedEditText;

public final class ItemNewPhoneLoginVerificationInputBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root element must be one for bind to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind returns this field's type by an unchecked generic cast, checked at the
   * assignment. A view of another class under this id therefore throws ClassCastException there.
   */
  @NonNull
  public final CountdownTextView ctvNewPhoneLoginVerificationSend;

  @NonNull
  public final ImageView ivNewPhoneLoginVerificationBack;

  /**
   * Same typing rule: the view under this id must be a SeparatedEditText, or bind fails at the
   * assignment.
   */
  @NonNull
  public final SeparatedEditText setNewPhoneLoginVerificationInput;

  @NonNull
  public final TextView tvNewPhoneLoginVerificationConfirm;

  @NonNull
  public final TextView tvNewPhoneLoginVerificationNotReceived;

  @NonNull
  public final TextView tvNewPhoneLoginVerificationPhone;

  @NonNull
  public final TextView tvNewPhoneLoginVerificationPrompt;

  private ItemNewPhoneLoginVerificationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownTextView ctvNewPhoneLoginVerificationSend,
      @NonNull ImageView ivNewPhoneLoginVerificationBack,
      @NonNull SeparatedEditText setNewPhoneLoginVerificationInput,
      @NonNull TextView tvNewPhoneLoginVerificationConfirm,
      @NonNull TextView tvNewPhoneLoginVerificationNotReceived,
      @NonNull TextView tvNewPhoneLoginVerificationPhone,
      @NonNull TextView tvNewPhoneLoginVerificationPrompt) {
    this.rootView = rootView;
    this.ctvNewPhoneLoginVerificationSend = ctvNewPhoneLoginVerificationSend;
    this.ivNewPhoneLoginVerificationBack = ivNewPhoneLoginVerificationBack;
    this.setNewPhoneLoginVerificationInput = setNewPhoneLoginVerificationInput;
    this.tvNewPhoneLoginVerificationConfirm = tvNewPhoneLoginVerificationConfirm;
    this.tvNewPhoneLoginVerificationNotReceived = tvNewPhoneLoginVerificationNotReceived;
    this.tvNewPhoneLoginVerificationPhone = tvNewPhoneLoginVerificationPhone;
    this.tvNewPhoneLoginVerificationPrompt = tvNewPhoneLoginVerificationPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML get no LayoutParams until the
   * caller adds the root to a container.
   */
  @NonNull
  public static ItemNewPhoneLoginVerificationInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPhoneLoginVerificationInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's own root, which bind needs. The parent
    // is passed only to generate LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_new_phone_login_verification_input, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPhoneLoginVerificationInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each of the seven lookups breaks to the error code on null, so the return inside runs only
    // if all succeed. E.g. if the send and back views are found but the input view is missing, id
    // holds R.id.set_new_phone_login_verification_input and the message names it; the two views
    // found are discarded.
    missingId: {
      id = R.id.ctv_new_phone_login_verification_send;
      CountdownTextView ctvNewPhoneLoginVerificationSend = ViewBindings.findChildViewById(rootView, id);
      if (ctvNewPhoneLoginVerificationSend == null) {
        break missingId;
      }

      id = R.id.iv_new_phone_login_verification_back;
      ImageView ivNewPhoneLoginVerificationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPhoneLoginVerificationBack == null) {
        break missingId;
      }

      id = R.id.set_new_phone_login_verification_input;
      SeparatedEditText setNewPhoneLoginVerificationInput = ViewBindings.findChildViewById(rootView, id);
      if (setNewPhoneLoginVerificationInput == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_verification_confirm;
      TextView tvNewPhoneLoginVerificationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginVerificationConfirm == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_verification_not_received;
      TextView tvNewPhoneLoginVerificationNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginVerificationNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_verification_phone;
      TextView tvNewPhoneLoginVerificationPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginVerificationPhone == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_verification_prompt;
      TextView tvNewPhoneLoginVerificationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginVerificationPrompt == null) {
        break missingId;
      }

      // Reached only with all seven views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemNewPhoneLoginVerificationInputBinding((ConstraintLayout) rootView,
          ctvNewPhoneLoginVerificationSend, ivNewPhoneLoginVerificationBack,
          setNewPhoneLoginVerificationInput, tvNewPhoneLoginVerificationConfirm,
          tvNewPhoneLoginVerificationNotReceived, tvNewPhoneLoginVerificationPhone,
          tvNewPhoneLoginVerificationPrompt);
    }
    // Only a break reaches this line, so id is the failing lookup's id; getResourceName renders it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
