/*
 * Declares typed handles for the views of the mine_activity_setting layout and a SettingViewModel
 * slot, and leaves the binding logic to a concrete subclass. The static inflate overloads pass
 * this layout id to ViewDataBinding.inflateInternal. The bind overloads wrap a view that is
 * already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Callers first get an instance from one of these
 * factories, then call setSettingViewModel so the subclass can refresh the views from the model.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;
import com.ms.app_mine.view_model.SettingViewModel;
import com.ms.baselib.widget.TitleBar;

public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivSettingClearCache;

  @NonNull
  public final LinearLayout llSettingAboutUs;

  @NonNull
  public final LinearLayout llSettingAccounts;

  @NonNull
  public final LinearLayout llSettingClearCache;

  /**
   * Typed as ConstraintLayout, not LinearLayout, so a cast to LinearLayout fails at runtime.
   */
  @NonNull
  public final ConstraintLayout llSettingCloseMessage;

  /**
   * Also a ConstraintLayout despite its prefix, like the row above.
   */
  @NonNull
  public final ConstraintLayout llSettingClosePush;

  @NonNull
  public final LinearLayout llSettingFeedback;

  @NonNull
  public final LinearLayout llSettingMsgManager;

  @NonNull
  public final LinearLayout llSettingShare;

  @NonNull
  public final Switch sSettingCloseMessageSwitch;

  @NonNull
  public final Switch sSettingClosePushSwitch;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvSettingPhoneAdvisory;

  /**
   * The one view whose state the subclass drives from the model: its visibility follows the login
   * flag.
   */
  @NonNull
  public final TextView tvSettingQuit;

  @NonNull
  public final View vSettingAccountsLine;

  @Bindable
  protected SettingViewModel mSettingViewModel;

  /**
   * The subclass passes every view already located. _localFieldCount tells the base class how many
   * observable slots to reserve for change listeners.
   */
  protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivSettingClearCache, LinearLayout llSettingAboutUs, LinearLayout llSettingAccounts,
      LinearLayout llSettingClearCache, ConstraintLayout llSettingCloseMessage,
      ConstraintLayout llSettingClosePush, LinearLayout llSettingFeedback,
      LinearLayout llSettingMsgManager, LinearLayout llSettingShare,
      Switch sSettingCloseMessageSwitch, Switch sSettingClosePushSwitch, TitleBar title,
      TextView tvSettingPhoneAdvisory, TextView tvSettingQuit, View vSettingAccountsLine) {
    // The base class must be set up before the fields are assigned, because Java requires super()
    // to be the first statement.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingClearCache = ivSettingClearCache;
    this.llSettingAboutUs = llSettingAboutUs;
    this.llSettingAccounts = llSettingAccounts;
    this.llSettingClearCache = llSettingClearCache;
    this.llSettingCloseMessage = llSettingCloseMessage;
    this.llSettingClosePush = llSettingClosePush;
    this.llSettingFeedback = llSettingFeedback;
    this.llSettingMsgManager = llSettingMsgManager;
    this.llSettingShare = llSettingShare;
    this.sSettingCloseMessageSwitch = sSettingCloseMessageSwitch;
    this.sSettingClosePushSwitch = sSettingClosePushSwitch;
    this.title = title;
    this.tvSettingPhoneAdvisory = tvSettingPhoneAdvisory;
    this.tvSettingQuit = tvSettingQuit;
    this.vSettingAccountsLine = vSettingAccountsLine;
  }

  /**
   * Abstract so the subclass can mark its dirty flags and schedule a rebind along with storing the
   * value.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @Nullable
  public SettingViewModel getSettingViewModel() {
    // Returns null until setSettingViewModel has been called, and after it is called with null.
    return mSettingViewModel;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout into parent, attaching only when attachToParent is
    // true, and returns its binding.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, parent, attachToParent, component);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is left detached for the
    // caller to add.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View view) {
    // For a view already inflated from mine_activity_setting, such as an activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves or creates the binding for the view against this layout id, then narrows it to this
    // type.
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}
