/*
 * Binds the change-phone-id dialog layout: a FrameLayout root with a close ImageView, a
 * RecyclerView list, a SearchView from com.ms.basewidget and a title TextView. The inflate
 * overloads build the view tree and hand the root to bind. bind resolves the four children in a
 * fixed order and constructs the binding only when all are present, so each public field is
 * non-null for as long as the binding is held. The binding only finds views; it does not attach an
 * adapter to the list or listeners to any view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldabex.login.R;
import com.ms.basewidget.widget.SearchView;

public final class DialogChangePhoneIdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDialogChangePhoneIdClose;

  @NonNull
  public final RecyclerView rvDialogChangePhoneIdList;

  @NonNull
  public final SearchView svDialogChangePhoneIdSearch;

  @NonNull
  public final TextView tvDialogChangePhoneIdTitle;

  private DialogChangePhoneIdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDialogChangePhoneIdClose,
      @NonNull RecyclerView rvDialogChangePhoneIdList,
      @NonNull SearchView svDialogChangePhoneIdSearch,
      @NonNull TextView tvDialogChangePhoneIdTitle) {
    this.rootView = rootView;
    this.ivDialogChangePhoneIdClose = ivDialogChangePhoneIdClose;
    this.rvDialogChangePhoneIdList = rvDialogChangePhoneIdList;
    this.svDialogChangePhoneIdSearch = svDialogChangePhoneIdSearch;
    this.tvDialogChangePhoneIdTitle = tvDialogChangePhoneIdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePhoneIdBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate; the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields parent-based layout params without adding
    // the view. A true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_change_phone_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhoneIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dialog_change_phone_id_close;
      // Lookups run in field order: close, list, search, title. The first absent id stops the
      // block.
      ImageView ivDialogChangePhoneIdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogChangePhoneIdClose == null) {
        break missingId;
      }

      id = R.id.rv_dialog_change_phone_id_list;
      // The generic lookup is cast to RecyclerView at this assignment, so a view of another class
      // under this id throws ClassCastException rather than counting as missing.
      RecyclerView rvDialogChangePhoneIdList = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogChangePhoneIdList == null) {
        break missingId;
      }

      id = R.id.sv_dialog_change_phone_id_search;
      // The same cast rule holds for the SearchView type declared in this class's imports.
      SearchView svDialogChangePhoneIdSearch = ViewBindings.findChildViewById(rootView, id);
      if (svDialogChangePhoneIdSearch == null) {
        break missingId;
      }

      id = R.id.tv_dialog_change_phone_id_title;
      TextView tvDialogChangePhoneIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogChangePhoneIdTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here even when
      // all four children exist.
      return new DialogChangePhoneIdBinding((FrameLayout) rootView, ivDialogChangePhoneIdClose,
          rvDialogChangePhoneIdList, svDialogChangePhoneIdSearch, tvDialogChangePhoneIdTitle);
    }
    // id is the last value set before the break. If only the title is missing, the three earlier
    // lookups pass and the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
