/*
 * Holds the two buttons of the course_web layout and offers the same inflate and bind entry points
 * as the other bindings. Each entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.course_web. No variables are declared, so callers work on btn1 and btn2 directly.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

@SuppressWarnings("unchecked")
public abstract class CourseWebBinding extends ViewDataBinding {
	public final Button btn1;
	public final Button btn2;

	/**
	 * Both buttons are stored once and stay fixed for the lifetime of the binding.
	 */
	protected CourseWebBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn1, Button btn2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btn1 = btn1;
		this.btn2 = btn2;
	}

	public static CourseWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CourseWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (CourseWebBinding) ViewDataBinding.<CourseWebBinding>inflateInternal(inflater, R.layout.course_web, root, attachToRoot, component);
	}

	public static CourseWebBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CourseWebBinding inflate(LayoutInflater inflater, Object component) {
		// No parent is given, so the inflated view comes back detached.
		return (CourseWebBinding) ViewDataBinding.<CourseWebBinding>inflateInternal(inflater, R.layout.course_web, null, false, component);
	}

	public static CourseWebBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CourseWebBinding bind(View view, Object component) {
		// Builds the binding over a view already inflated from course_web and casts the result to
		// this type.
		return (CourseWebBinding)bind(component, view, R.layout.course_web);
	}
}
