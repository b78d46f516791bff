/*
 * Binds the item_dialog_change_phone_id layout to typed fields. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and hands the root to bind. bind looks up four
 * child views by id and passes them to the private constructor. The resulting object only holds
 * references and reads nothing after construction, so callers take the tree from getRoot and its
 * children from the public fields.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldabex.login.R;

public final class ItemDialogChangePhoneIdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * a layout whose root has another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemDialogChangePhoneIdName;

  @NonNull
  public final TextView tvItemDialogChangePhoneIdNumber;

  @NonNull
  public final TextView tvItemDialogChangePhoneIdTitle;

  @NonNull
  public final View vItemDialogChangePhoneIdTitle;

  private ItemDialogChangePhoneIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemDialogChangePhoneIdName,
      @NonNull TextView tvItemDialogChangePhoneIdNumber,
      @NonNull TextView tvItemDialogChangePhoneIdTitle, @NonNull View vItemDialogChangePhoneIdTitle) {
    this.rootView = rootView;
    this.tvItemDialogChangePhoneIdName = tvItemDialogChangePhoneIdName;
    this.tvItemDialogChangePhoneIdNumber = tvItemDialogChangePhoneIdNumber;
    this.tvItemDialogChangePhoneIdTitle = tvItemDialogChangePhoneIdTitle;
    this.vItemDialogChangePhoneIdTitle = vItemDialogChangePhoneIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to generate LayoutParams from, so the root's
   * layout_ attributes in the XML stay unapplied until the caller adds the root somewhere.
   */
  @NonNull
  public static ItemDialogChangePhoneIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChangePhoneIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams from it, but attach stays false. An
    // attaching inflate would return the parent instead of the layout's root, and bind must
    // receive the root.
    View root = inflater.inflate(R.layout.item_dialog_change_phone_id, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChangePhoneIdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below it, and only a
    // run where all four lookups succeed reaches the return inside. Lookups run in a fixed order,
    // so the first missing view in that order is the one reported; e.g. if the name view is found
    // but the number view is not, id holds the number id when the block exits.
    missingId: {
      id = R.id.tv_item_dialog_change_phone_id_name;
      TextView tvItemDialogChangePhoneIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogChangePhoneIdName == null) {
        break missingId;
      }

      id = R.id.tv_item_dialog_change_phone_id_number;
      TextView tvItemDialogChangePhoneIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogChangePhoneIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_dialog_change_phone_id_title;
      TextView tvItemDialogChangePhoneIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogChangePhoneIdTitle == null) {
        break missingId;
      }

      id = R.id.v_item_dialog_change_phone_id_title;
      View vItemDialogChangePhoneIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (vItemDialogChangePhoneIdTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemDialogChangePhoneIdBinding((ConstraintLayout) rootView,
          tvItemDialogChangePhoneIdName, tvItemDialogChangePhoneIdNumber,
          tvItemDialogChangePhoneIdTitle, vItemDialogChangePhoneIdTitle);
    }
    // Reached only through a break, so id is the id whose lookup returned null; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
