/*
 * Gives typed access to the check-account layout: a ConstraintLayout Group, a RecyclerView, a
 * title bar and three TextViews become final fields. The Group lets callers show or hide the views
 * it references all at once. Static inflate factories load R.layout.mine_activity_check_account
 * through inflateInternal, and bind factories wrap a view that already holds that layout. Every
 * overload without a component argument uses DataBindingUtil's default component and defers to its
 * deprecated overload. A subclass supplies the views through the protected constructor.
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
 * The views of R.layout.mine_activity_check_account.
 */
public abstract class MineActivityCheckAccountBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group gCheckAccountFailureGroup;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCheckAccountList;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbCheckAccountTitle;

    @NonNull
    public final android.widget.TextView tvCheckAccountFailureReasonText;

    @NonNull
    public final android.widget.TextView tvCheckAccountFailureTitle;

    @NonNull
    public final android.widget.TextView tvCheckAccountSubmit;

    /**
     * The parameters must be given in field order: the group, the list, the title bar, and then
     * the three text views.
     */
    protected MineActivityCheckAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Group gCheckAccountFailureGroup,
            androidx.recyclerview.widget.RecyclerView rvCheckAccountList,
            com.ms.baselib.widget.TitleBar tbCheckAccountTitle,
            android.widget.TextView tvCheckAccountFailureReasonText,
            android.widget.TextView tvCheckAccountFailureTitle,
            android.widget.TextView tvCheckAccountSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gCheckAccountFailureGroup = gCheckAccountFailureGroup;
        this.rvCheckAccountList = rvCheckAccountList;
        this.tbCheckAccountTitle = tbCheckAccountTitle;
        this.tvCheckAccountFailureReasonText = tvCheckAccountFailureReasonText;
        this.tvCheckAccountFailureTitle = tvCheckAccountFailureTitle;
        this.tvCheckAccountSubmit = tvCheckAccountSubmit;
    }

    @NonNull
    public static MineActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityCheckAccountBinding>inflateInternal(inflater, R.layout.mine_activity_check_account, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is detached and has no layout parameters
     * from a container.
     */
    @NonNull
    public static MineActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an existing view instead of inflating one; the view should be the root of the
     * check-account layout.
     */
    @NonNull
    public static MineActivityCheckAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityCheckAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding type from the layout id, and the cast narrows the result
        // to this class.
        return (MineActivityCheckAccountBinding) bind(component, view, R.layout.mine_activity_check_account);
    }
}
