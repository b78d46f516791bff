/*
 * Gives typed access to the course layout: an MSRefreshLayout, a RecyclerView and a title bar
 * become final fields. Static inflate factories load R.layout.mine_activity_course through
 * inflateInternal, and bind factories wrap a view that already holds that layout. Overloads
 * without a component argument use DataBindingUtil's default component and pass through to the
 * deprecated forms, which do the work. A subclass supplies the views through the protected
 * constructor.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;

/**
 * The views of R.layout.mine_activity_course.
 */
public abstract class MineActivityCourseBinding extends ViewDataBinding {

    @NonNull
    public final com.ms.basewidget.refresh.MSRefreshLayout msrlMineCourseList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMineCourseList;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbMineCourseTitle;

    /**
     * Takes the refresh layout, the list and the title bar already resolved, in field order.
     */
    protected MineActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.ms.basewidget.refresh.MSRefreshLayout msrlMineCourseList,
            androidx.recyclerview.widget.RecyclerView rvMineCourseList,
            com.ms.baselib.widget.TitleBar tbMineCourseTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msrlMineCourseList = msrlMineCourseList;
        this.rvMineCourseList = rvMineCourseList;
        this.tbMineCourseTitle = tbMineCourseTitle;
    }

    @NonNull
    public static MineActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityCourseBinding>inflateInternal(inflater, R.layout.mine_activity_course, root, attachToRoot, component);
    }

    /**
     * Uses no parent, so the caller attaches the returned binding's root itself.
     */
    @NonNull
    public static MineActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated course layout.
     */
    @NonNull
    public static MineActivityCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the binding for this layout id, and the cast narrows the result to
        // this type.
        return (MineActivityCourseBinding) bind(component, view, R.layout.mine_activity_course);
    }
}
