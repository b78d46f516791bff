/*
 * Binds the login privacy dialog layout, whose root ConstraintLayout is also exposed as
 * clLeadUserLayout, to an ImageView, two TextViews and a background View. The inflate overloads
 * inflate the layout and delegate to bind. bind aliases the root and then resolves the four
 * children in order, so the binding is created only when all of them exist. A missing child aborts
 * with a NullPointerException that names its resource id.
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

public final class DialogLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both fields from the root.
   */
  @NonNull
  public final ConstraintLayout clLeadUserLayout;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvLoginPrivacyClear;

  @NonNull
  public final TextView tvLoginPrivacyConfirm;

  @NonNull
  public final TextView tvLoginPrivacyContent;

  /**
   * A plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View vLoginPrivacyBg;

  private DialogLoginPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeadUserLayout, @NonNull ImageView tvLoginPrivacyClear,
      @NonNull TextView tvLoginPrivacyConfirm, @NonNull TextView tvLoginPrivacyContent,
      @NonNull View vLoginPrivacyBg) {
    this.rootView = rootView;
    this.clLeadUserLayout = clLeadUserLayout;
    this.tvLoginPrivacyClear = tvLoginPrivacyClear;
    this.tvLoginPrivacyConfirm = tvLoginPrivacyConfirm;
    this.tvLoginPrivacyContent = tvLoginPrivacyContent;
    this.vLoginPrivacyBg = vLoginPrivacyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent, no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params at this step; addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself is the lead user layout.
      ConstraintLayout clLeadUserLayout = (ConstraintLayout) rootView;

      // Four lookups follow, in field order; the first null one breaks out with its id kept.
      id = R.id.tv_login_privacy_clear;
      ImageView tvLoginPrivacyClear = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacyClear == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy_confirm;
      TextView tvLoginPrivacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy_content;
      TextView tvLoginPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacyContent == null) {
        break missingId;
      }

      // Once this background lookup passes, every child the constructor needs is in hand.
      id = R.id.v_login_privacy_bg;
      View vLoginPrivacyBg = ViewBindings.findChildViewById(rootView, id);
      if (vLoginPrivacyBg == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root and the lead user layout are one
      // instance.
      return new DialogLoginPrivacyBinding((ConstraintLayout) rootView, clLeadUserLayout,
          tvLoginPrivacyClear, tvLoginPrivacyConfirm, tvLoginPrivacyContent, vLoginPrivacyBg);
    }
    // The break leaves id on the failed lookup. A missing confirm view, for example, is reported
    // before the content view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
