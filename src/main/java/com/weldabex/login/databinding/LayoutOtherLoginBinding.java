/*
 * Binds the layout_other_login layout. inflate builds the tree, optionally adds it to a parent,
 * then calls bind. bind looks up an ImageView, a TextView and a plain View by id and stores them
 * with the root in final fields. A missing id ends construction with a NullPointerException that
 * names it.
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

public final class LayoutOtherLoginBinding implements ViewBinding {
  /**
   * Root of the tree; bind's cast to ConstraintLayout requires the layout's root element to be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOtherLoginBack;

  @NonNull
  public final TextView tvOtherLoginOther;

  /**
   * Typed as plain View, so any view class under this id passes its lookup.
   */
  @NonNull
  public final View vOtherLoginStatusBar;

  private LayoutOtherLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOtherLoginBack, @NonNull TextView tvOtherLoginOther,
      @NonNull View vOtherLoginStatusBar) {
    this.rootView = rootView;
    this.ivOtherLoginBack = ivOtherLoginBack;
    this.tvOtherLoginOther = tvOtherLoginOther;
    this.vOtherLoginStatusBar = vOtherLoginStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives the layout root rather than the parent; the parent only
    // supplies LayoutParams. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Three lookups in order; the first null breaks to the error code, e.g. a missing text view
    // leaves id at R.id.tv_other_login_other even if the status-bar view is also absent.
    missingId: {
      id = R.id.iv_other_login_back;
      ImageView ivOtherLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLoginBack == null) {
        break missingId;
      }

      id = R.id.tv_other_login_other;
      TextView tvOtherLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginOther == null) {
        break missingId;
      }

      id = R.id.v_other_login_status_bar;
      View vOtherLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vOtherLoginStatusBar == null) {
        break missingId;
      }

      return new LayoutOtherLoginBinding((ConstraintLayout) rootView, ivOtherLoginBack,
          tvOtherLoginOther, vOtherLoginStatusBar);
    }
    // Runs only after a break, so id is the failing id; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
