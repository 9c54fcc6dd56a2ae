/*
 * Declares the typed binding for the date-work layout. It holds the exception view, the list view
 * and the refresh layout, plus a bindable DateWorkViewModel whose setter subclasses implement. The
 * static inflate and bind overloads route to R.layout.fragment_date_work and fall back to
 * DataBindingUtil's default component when none is given.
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
import com.pellerex.hst.ui.common.viewmodel.DateWorkViewModel;

public abstract class FragmentDateWorkBinding extends ViewDataBinding {
    protected FragmentDateWorkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pellerex.hst.ui.widget.ExceptionView exceptionView, com.cooltechworks.views.shimmer.ShimmerRecyclerView listView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exceptionView = exceptionView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Bindable
    protected DateWorkViewModel mViewModel;

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind. getViewModel
     * returns whatever was last stored, which is null until then.
     */
    public abstract void setViewModel(@Nullable DateWorkViewModel viewModel);

    @Nullable
    public DateWorkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final com.pellerex.hst.ui.widget.ExceptionView exceptionView;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView listView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public static FragmentDateWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDateWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class that belongs to this layout id, and the cast
        // depends on that match.
        return (FragmentDateWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_date_work, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDateWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDateWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDateWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_date_work, null, false, component);
    }
    public static FragmentDateWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDateWorkBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDateWorkBinding)bind(component, view, R.layout.fragment_date_work);
    }
    
}
