/*
 * Abstract data-binding base for the update layout, offering static factories that either inflate
 * R.layout.update or bind an existing view to it. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding's internal helpers with the layout id. The class declares no view fields or
 * bindable variables of its own.
 */
package com.ms.app_update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ms.app_update.R;

public abstract class UpdateBinding extends ViewDataBinding {

  protected UpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static UpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<UpdateBinding>inflateInternal(inflater, R.layout.update, root, attachToRoot, component);
  }

  public static UpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent the inflated root is left unattached and gets no parent layout params, so the
    // caller adds it to a container itself.
    return ViewDataBinding.<UpdateBinding>inflateInternal(inflater, R.layout.update, null, false, component);
  }

  public static UpdateBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which generated binding to create for the view, and the
    // result is cast to this type.
    return (UpdateBinding)bind(component, view, R.layout.update);
  }
}
