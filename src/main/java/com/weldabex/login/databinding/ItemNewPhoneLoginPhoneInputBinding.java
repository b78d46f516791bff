/*
 * Binds the item_new_phone_login_phone_input layout. inflate builds the tree, optionally adds it
 * to a parent, then calls bind. bind resolves seven child views by id (a PhoneEditText, two
 * ImageViews and four TextViews) and hands them to the private constructor. The ids are shared
 * with the international phone input binding in this package, but each lookup searches only under
 * the root it is given, so each binding holds the views of its own inflated tree. All fields are
 * final and set once.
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

public final class ItemNewPhoneLoginPhoneInputBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this field's class is a requirement on the
   * layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind is typed by this field's class, so a view of another class under this id
   * throws ClassCastException in bind.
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
  public final TextView tvNewPhoneLoginPhonePrompt;

  @NonNull
  public final TextView tvNewPhoneLoginPhoneProtocol;

  @NonNull
  public final TextView tvNewPhoneLoginPhoneTitle;

  private ItemNewPhoneLoginPhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneEditText cetNewPhoneLoginPhoneInput,
      @NonNull ImageView ivNewPhoneLoginPhoneBack,
      @NonNull ImageView ivNewPhoneLoginPhoneProtocol,
      @NonNull TextView tvNewPhoneLoginPhoneGetCode,
      @NonNull TextView tvNewPhoneLoginPhonePrompt, @NonNull TextView tvNewPhoneLoginPhoneProtocol,
      @NonNull TextView tvNewPhoneLoginPhoneTitle) {
    this.rootView = rootView;
    this.cetNewPhoneLoginPhoneInput = cetNewPhoneLoginPhoneInput;
    this.ivNewPhoneLoginPhoneBack = ivNewPhoneLoginPhoneBack;
    this.ivNewPhoneLoginPhoneProtocol = ivNewPhoneLoginPhoneProtocol;
    this.tvNewPhoneLoginPhoneGetCode = tvNewPhoneLoginPhoneGetCode;
    this.tvNewPhoneLoginPhonePrompt = tvNewPhoneLoginPhonePrompt;
    this.tvNewPhoneLoginPhoneProtocol = tvNewPhoneLoginPhoneProtocol;
    this.tvNewPhoneLoginPhoneTitle = tvNewPhoneLoginPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams until the caller adds the
   * root to a container.
   */
  @NonNull
  public static ItemNewPhoneLoginPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPhoneLoginPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields LayoutParams for the root. attach is false so the returned view is
    // the layout root that bind expects; an attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.item_new_phone_login_phone_input, parent, false);
    // attachToParent true needs a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPhoneLoginPhoneInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Labelled block: a null from any of the seven lookups breaks to the error code below,
    // skipping the return. The order decides which id is reported when several are missing; e.g.
    // with both the back and prompt views absent, the exception names the back id because its
    // lookup runs first.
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

      // Reached only when all seven views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemNewPhoneLoginPhoneInputBinding((ConstraintLayout) rootView,
          cetNewPhoneLoginPhoneInput, ivNewPhoneLoginPhoneBack, ivNewPhoneLoginPhoneProtocol,
          tvNewPhoneLoginPhoneGetCode, tvNewPhoneLoginPhonePrompt, tvNewPhoneLoginPhoneProtocol,
          tvNewPhoneLoginPhoneTitle);
    }
    // id still holds the id of the lookup that returned null; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
