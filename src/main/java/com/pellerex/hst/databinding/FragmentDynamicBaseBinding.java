/*
 * Declares the typed binding for the dynamic-base layout: an exception view, a list, a refresh
 * layout and two text views. It also carries a bindable DynamicBaseViewModel whose setter is left
 * to subclasses. Callers get an instance through the static inflate or bind overloads, which
 * resolve R.layout.fragment_dynamic_base and cast the result. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.dynamic.viewmodel.DynamicBaseViewModel;

public abstract class FragmentDynamicBaseBinding extends ViewDataBinding {
    /**
     * Argument order matters: secondaryText comes before primaryText. Subclasses have to pass the
     * views in exactly this sequence, or the fields receive the wrong widgets.
     */
    protected FragmentDynamicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pellerex.hst.ui.widget.ExceptionView exceptionView, com.cooltechworks.views.shimmer.ShimmerRecyclerView listView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView secondaryText, android.widget.TextView primaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exceptionView = exceptionView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
    }

    @Bindable
    protected DynamicBaseViewModel mViewModel;

    public abstract void setViewModel(@Nullable DynamicBaseViewModel viewModel);

    @Nullable
    public DynamicBaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final com.pellerex.hst.ui.widget.ExceptionView exceptionView;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView listView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.TextView primaryText;

    @NonNull
    public static FragmentDynamicBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDynamicBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; the binding is returned
        // either way.
        return (FragmentDynamicBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_base, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDynamicBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDynamicBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDynamicBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_base, null, false, component);
    }
    public static FragmentDynamicBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDynamicBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // bind works on a view already inflated from this layout, and the cast relies on the
        // layout id matching this binding type.
        return (FragmentDynamicBaseBinding)bind(component, view, R.layout.fragment_dynamic_base);
    }
    
}
