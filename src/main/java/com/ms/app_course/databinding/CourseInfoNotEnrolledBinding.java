/*
 * Holds the typed view references and the bindable view model field for the
 * course_info_not_enrolled layout, and offers static factories that inflate that layout or bind an
 * existing view tree to it. The view model setter is abstract, so the concrete subclass decides
 * how a new model is flagged and re-bound. Each inflate and bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ms.app_course.R;
import com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel;
import com.ms.lib_video.view.BackdropVideoView;

public abstract class CourseInfoNotEnrolledBinding extends ViewDataBinding {
    public final MaterialButton buttonEnrol;
    public final MaterialButton buttonLeft;
    public final MaterialButton buttonRight;
    @NonNull
    public final BackdropVideoView courseVideoView;
    @NonNull
    public final RelativeLayout viewTips;

    /**
     * Protected so the subclass setter can assign it. The getter returns whatever was last set,
     * which is null until a model is assigned.
     */
    @Bindable
    protected CourseInfoNotEnrolledViewModel mCourseInfoNotEnrolledViewModel;

    /**
     * _localFieldCount is handed to the base class as the number of observable slots the subclass
     * will register. The view arguments are stored as given.
     */
    protected CourseInfoNotEnrolledBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton buttonEnrol, MaterialButton buttonLeft, MaterialButton buttonRight,
        BackdropVideoView courseVideoView, RelativeLayout viewTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEnrol = buttonEnrol;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.courseVideoView = courseVideoView;
        this.viewTips = viewTips;
    }

    /**
     * The subclass in this document stores the model, sets its dirty bit, notifies the change and
     * requests a rebind.
     */
    public abstract void setCourseInfoNotEnrolledViewModel(@Nullable CourseInfoNotEnrolledViewModel courseInfoNotEnrolledViewModel);

    @Nullable
    public CourseInfoNotEnrolledViewModel getCourseInfoNotEnrolledViewModel() {
        return mCourseInfoNotEnrolledViewModel;
    }

    @NonNull
    public static CourseInfoNotEnrolledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseInfoNotEnrolledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding go through the layout id, so the returned binding is for
        // course_info_not_enrolled.
        return ViewDataBinding.<CourseInfoNotEnrolledBinding>inflateInternal(inflater, R.layout.course_info_not_enrolled, root, attachToRoot, component);
    }

    @NonNull
    public static CourseInfoNotEnrolledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseInfoNotEnrolledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<CourseInfoNotEnrolledBinding>inflateInternal(inflater, R.layout.course_info_not_enrolled, null, false, component);
    }

    public static CourseInfoNotEnrolledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseInfoNotEnrolledBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a course_info_not_enrolled tree for the cast to hold.
        return (CourseInfoNotEnrolledBinding)bind(component, view, R.layout.course_info_not_enrolled);
    }
}
