/*
 * Binds the item_international_phone_login_phone_input layout. inflate creates the tree from that
 * layout, optionally adds it to a parent, and passes its root to bind. bind resolves nine child
 * views by id (a PhoneEditText, two ImageViews, five TextViews and a plain View) and stores them
 * with the root in one object whose fields are all final. Construction fails fast with a
 * NullPointerException naming the first missing id, so any instance that exists has every field
 * non-null.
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
import com.weldabex.login.widget.PhoneEditText;

public final class ItemInternationalPhoneLoginPhoneInputBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to ConstraintLayout, so a layout with a different
   * root class fails there rather than at getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic and takes its type from the assignment in bind. A view under this
   * id that is not a PhoneEditText therefore throws ClassCastException in bind instead of being
   * stored.
   */
  @NonNull
  public final PhoneEditText cetNewPhoneLoginPhoneInput;

  @NonNull
  public final ImageView ivNewPhoneLoginPhoneBack;

  @NonNull
  public final ImageView ivNewPhoneLoginPhoneProtocol;

  @NonNull
  public final TextView tvNewPhoneLoginPhoneGetCode;

  @NonNull
  public final TextView tvNewPhoneLoginPhoneId;

  @NonNull
  public final TextView tvNewPhoneLoginPhonePrompt;

  @NonNull
  public final TextView tvNewPhoneLoginPhoneProtocol;

  @NonNull
  public final TextView tvNewPhoneLoginPhoneTitle;

  /**
   * Declared as plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View vNewPhoneLoginPhoneInput;

  private ItemInternationalPhoneLoginPhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneEditText cetNewPhoneLoginPhoneInput,
      @NonNull ImageView ivNewPhoneLoginPhoneBack,
      @NonNull ImageView ivNewPhoneLoginPhoneProtocol,
      @NonNull TextView tvNewPhoneLoginPhoneGetCode, @NonNull TextView tvNewPhoneLoginPhoneId,
      @NonNull TextView tvNewPhoneLoginPhonePrompt, @NonNull TextView tvNewPhoneLoginPhoneProtocol,
      @NonNull TextView tvNewPhoneLoginPhoneTitle, @NonNull View vNewPhoneLoginPhoneInput) {
    this.rootView = rootView;
    this.cetNewPhoneLoginPhoneInput = cetNewPhoneLoginPhoneInput;
    this.ivNewPhoneLoginPhoneBack = ivNewPhoneLoginPhoneBack;
    this.ivNewPhoneLoginPhoneProtocol = ivNewPhoneLoginPhoneProtocol;
    this.tvNewPhoneLoginPhoneGetCode = tvNewPhoneLoginPhoneGetCode;
    this.tvNewPhoneLoginPhoneId = tvNewPhoneLoginPhoneId;
    this.tvNewPhoneLoginPhonePrompt = tvNewPhoneLoginPhonePrompt;
    this.tvNewPhoneLoginPhoneProtocol = tvNewPhoneLoginPhoneProtocol;
    this.tvNewPhoneLoginPhoneTitle = tvNewPhoneLoginPhoneTitle;
    this.vNewPhoneLoginPhoneInput = vNewPhoneLoginPhoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree: with no parent, the root's layout_ attributes from the XML get no
   * LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static ItemInternationalPhoneLoginPhoneInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternationalPhoneLoginPhoneInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout's own root, not the parent.
    // The parent is still passed so the root gets LayoutParams generated from it.
    View root = inflater.inflate(R.layout.item_international_phone_login_phone_input, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternationalPhoneLoginPhoneInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Nine lookups run in order, and any null breaks out to the error code after this block. E.g.
    // if the first five succeed and the prompt view is missing, id holds
    // R.id.tv_new_phone_login_phone_prompt, the five views found so far are dropped, and the
    // exception names that id.
    missingId: {
      id = R.id.cet_new_phone_login_phone_input;
      PhoneEditText cetNewPhoneLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (cetNewPhoneLoginPhoneInput == null) {
        break missingId;
      }

      id = R.id.iv_new_phone_login_phone_back;
      ImageView ivNewPhoneLoginPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPhoneLoginPhoneBack == null) {
        break missingId;
      }

      id = R.id.iv_new_phone_login_phone_protocol;
      ImageView ivNewPhoneLoginPhoneProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPhoneLoginPhoneProtocol == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_phone_get_code;
      TextView tvNewPhoneLoginPhoneGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginPhoneGetCode == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_phone_id;
      TextView tvNewPhoneLoginPhoneId = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginPhoneId == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_phone_prompt;
      TextView tvNewPhoneLoginPhonePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginPhonePrompt == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_phone_protocol;
      TextView tvNewPhoneLoginPhoneProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginPhoneProtocol == null) {
        break missingId;
      }

      id = R.id.tv_new_phone_login_phone_title;
      TextView tvNewPhoneLoginPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneLoginPhoneTitle == null) {
        break missingId;
      }

      id = R.id.v_new_phone_login_phone_input;
      View vNewPhoneLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (vNewPhoneLoginPhoneInput == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemInternationalPhoneLoginPhoneInputBinding((ConstraintLayout) rootView,
          cetNewPhoneLoginPhoneInput, ivNewPhoneLoginPhoneBack, ivNewPhoneLoginPhoneProtocol,
          tvNewPhoneLoginPhoneGetCode, tvNewPhoneLoginPhoneId, tvNewPhoneLoginPhonePrompt,
          tvNewPhoneLoginPhoneProtocol, tvNewPhoneLoginPhoneTitle, vNewPhoneLoginPhoneInput);
    }
    // Runs only after a break, so id is exactly the id whose lookup returned null; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
