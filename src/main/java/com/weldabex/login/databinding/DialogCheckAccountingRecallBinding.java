/*
 * Binds the check-accounting-recall dialog layout, whose root ConstraintLayout is also exposed as
 * clLeadUserLayout, to two TextViews and a background View. The inflate overloads create the tree
 * and pass its root to bind. bind aliases the root and then looks up the three children in order,
 * building the binding only if all of them are found. A missing child ends in a
 * NullPointerException that names its id.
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

public final class DialogCheckAccountingRecallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clLeadUserLayout;

  @NonNull
  public final TextView tvCheckAccountingRecallFirm;

  @NonNull
  public final TextView tvCheckAccountingRecallHesitate;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vCheckAccountingRecallBg;

  private DialogCheckAccountingRecallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeadUserLayout,
      @NonNull TextView tvCheckAccountingRecallFirm,
      @NonNull TextView tvCheckAccountingRecallHesitate,
      @NonNull View vCheckAccountingRecallBg) {
    this.rootView = rootView;
    this.clLeadUserLayout = clLeadUserLayout;
    this.tvCheckAccountingRecallFirm = tvCheckAccountingRecallFirm;
    this.tvCheckAccountingRecallHesitate = tvCheckAccountingRecallHesitate;
    this.vCheckAccountingRecallBg = vCheckAccountingRecallBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAccountingRecallBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; nothing is attached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAccountingRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params suited to it. addView
    // below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_accounting_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAccountingRecallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself is the lead user layout.
      ConstraintLayout clLeadUserLayout = (ConstraintLayout) rootView;

      // Only three lookups follow, because the lead user layout comes from the root and not from a
      // search.
      id = R.id.tv_check_accounting_recall_firm;
      TextView tvCheckAccountingRecallFirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAccountingRecallFirm == null) {
        break missingId;
      }

      id = R.id.tv_check_accounting_recall_hesitate;
      TextView tvCheckAccountingRecallHesitate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAccountingRecallHesitate == null) {
        break missingId;
      }

      id = R.id.v_check_accounting_recall_bg;
      // The last check: if it passes, all three children are present.
      View vCheckAccountingRecallBg = ViewBindings.findChildViewById(rootView, id);
      if (vCheckAccountingRecallBg == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields point at the same
      // ConstraintLayout.
      return new DialogCheckAccountingRecallBinding((ConstraintLayout) rootView, clLeadUserLayout,
          tvCheckAccountingRecallFirm, tvCheckAccountingRecallHesitate, vCheckAccountingRecallBg);
    }
    // id names the failed lookup. If the hesitate view is absent, the message names it and the
    // background is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
