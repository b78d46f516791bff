/*
 * Binds the home protocol dialog layout: a FrameLayout root containing a ConstraintLayout plus
 * agree, disagree, text and title TextViews. The inflate overloads build the tree and call bind,
 * which searches for each of the five children by id in a fixed order. The binding exists only
 * after all five are found, so its fields need no null checks. The first missing child aborts with
 * a NullPointerException that names its id.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldabex.login.R;

public final class DialogHomeProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ConstraintLayout: the lookup result is cast to this class when assigned, so another
   * view class under this id throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llNewUserLayout;

  @NonNull
  public final TextView tvHomeProtocolAgree;

  @NonNull
  public final TextView tvHomeProtocolDisagree;

  @NonNull
  public final TextView tvHomeProtocolText;

  @NonNull
  public final TextView tvHomeProtocolTitle;

  private DialogHomeProtocolBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout llNewUserLayout, @NonNull TextView tvHomeProtocolAgree,
      @NonNull TextView tvHomeProtocolDisagree, @NonNull TextView tvHomeProtocolText,
      @NonNull TextView tvHomeProtocolTitle) {
    this.rootView = rootView;
    this.llNewUserLayout = llNewUserLayout;
    this.tvHomeProtocolAgree = tvHomeProtocolAgree;
    this.tvHomeProtocolDisagree = tvHomeProtocolDisagree;
    this.tvHomeProtocolText = tvHomeProtocolText;
    this.tvHomeProtocolTitle = tvHomeProtocolTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent; the caller adds getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build layout params for it, while the explicit false
    // defers attaching to addView. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is checked first, so if it is missing none of the four TextViews are
      // searched.
      id = R.id.ll_new_user_layout;
      ConstraintLayout llNewUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_protocol_agree;
      TextView tvHomeProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtocolAgree == null) {
        break missingId;
      }

      id = R.id.tv_home_protocol_disagree;
      TextView tvHomeProtocolDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtocolDisagree == null) {
        break missingId;
      }

      // The text view is matched by id alone; anything it displays is set outside this class.
      id = R.id.tv_home_protocol_text;
      TextView tvHomeProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_home_protocol_title;
      TextView tvHomeProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtocolTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed once all five children exist.
      return new DialogHomeProtocolBinding((FrameLayout) rootView, llNewUserLayout,
          tvHomeProtocolAgree, tvHomeProtocolDisagree, tvHomeProtocolText, tvHomeProtocolTitle);
    }
    // id names the lookup that broke the block. Missing disagree and text views together produce a
    // message naming only the disagree id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
