/*
 * Maps layout resource ids to binding classes for this module, whose one data-bound layout is
 * app_main. A layout id is first turned into a local number through a lookup table. For app_main
 * the root view's tag must be "layout/app_main_0", which yields an AppMainBindingImpl; a missing
 * tag throws, and any other tag is rejected. Unknown layouts and multi-root views give null.
 * collectDependencies lists the mappers of the other modules, which the data binding library
 * consults as well.
 */
package com.ms.msapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.msapp.databinding.AppMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the bindings of the app module's layouts, and lists the mappers of the modules in the
 * build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_APPMAIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_main, LAYOUT_APPMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for an absent key, which is why local numbers start at 1 and 0
    // means a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPMAIN: {
          if ("layout/app_main_0".equals(tag)) {
            return new AppMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup: only app_main's tag maps to a layout; anything else gives 0.
    return "layout/app_main_0".equals(tag) ? R.layout.app_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the catch-all binding id, named "_all"; every other id gives null here.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ff.router.DataBinderMapperImpl());
    result.add(new com.kb.common.DataBinderMapperImpl());
    result.add(new com.lanmeto.router_center.DataBinderMapperImpl());
    result.add(new com.ms.app_reception.DataBinderMapperImpl());
    result.add(new com.ms.dialog.DataBinderMapperImpl());
    result.add(new com.ms.video.DataBinderMapperImpl());
    result.add(new com.weldabex.login.DataBinderMapperImpl());
    result.add(new com.ms.app_live.DataBinderMapperImpl());
    result.add(new com.ms.app_course.DataBinderMapperImpl());
    result.add(new com.ms.app_mine.DataBinderMapperImpl());
    result.add(new com.ms.app_wallet.DataBinderMapperImpl());
    result.add(new com.ms.app_im.DataBinderMapperImpl());
    return result;
  }
}
