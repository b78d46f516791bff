/*
 * Holds typed references to the three id'd views of app_main: bottomBar, mainBottomLine and
 * viewPager2. Its inflate and bind entry points go through the data binding library with the
 * default component.
 */
package com.ms.msapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ms.basewidget.widget.BottomBar;
import com.ms.msapp.R;

public abstract class AppMainBinding extends ViewDataBinding {

  public final BottomBar bottomBar;

  public final View mainBottomLine;

  public final ViewPager2 viewPager2;

  protected AppMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, View mainBottomLine, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.mainBottomLine = mainBottomLine;
    this.viewPager2 = viewPager2;
  }

  public static AppMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AppMainBinding>inflateInternal(inflater, R.layout.app_main, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AppMainBinding bind(View view) {
    // The mappers look the view up by layout id and tag; for app_main, a wrong tag throws there.
    return (AppMainBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.app_main);
  }
}
