/*
 * Wraps the tip dialog layout's root LinearLayout and its two text views so callers can reach them
 * as fields. inflate creates the views without attaching them and adds the root to the parent by
 * hand when asked. bind then looks up each required child by id. When a child is missing, bind
 * throws a NullPointerException naming the resource, so a mismatched layout fails at bind time.
 */
package com.synoro.permissions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.synoro.permissions.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of permissionx_aim_tip_dialog_layout.xml. */
public final class PermissionxAimTipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private PermissionxAimTipDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionxAimTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionxAimTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the return value the layout root itself, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.permissionx_aim_tip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionxAimTipDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the id that failed, so one
    // error path serves both lookups.
    missingId: {
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PermissionxAimTipDialogLayoutBinding((LinearLayout) rootView, tip, title);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
