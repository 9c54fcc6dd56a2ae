/*
 * Inflates a data binding, then in onViewCreated gets a ViewModel, binds it and wires its event
 * streams to navigation, finishing and going back. The binding is created once and kept across
 * view recreation, and it takes the place of the base class's inflateContent path. The ViewModel
 * comes from initViewModel, obtainViewModel or createViewModel, tried in that order. If none gives
 * one, it is built through ViewModelProviders from the superclass's second generic argument. The
 * init hooks run after the ViewModel is attached, so subclasses can use viewModel in initView,
 * initEvent and initData.
 */
package com.pellerex.hst.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.pellerex.hst.R;
import com.pellerex.hst.util.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * V is the binding type and VM the ViewModel type; setupViewModel reads VM by reflection.
 */
public abstract class BaseFragments<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    protected V binding;
    /** 同一个 binding，部分页面用的名字 */
    protected V mBinding;
    protected VM viewModel;
    /**
     * Zero means the ViewModel is not set as a binding variable.
     */
    private int bindingVariableId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the base onCreateView without calling it, so viewCreated and the init hooks are
        // handled in onViewCreated instead.
        if (getView() != null) {
            getView().setTag(R.id.isVisible, false);
        }
        if (getArguments() != null) {
            pageName = getArguments().getString(PAGE_NAME, "");
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            Fragment child = getChildFragmentManager().findFragmentByTag(fragment.getTag());
            if (child != null && child instanceof BaseFragment) {
                LogUtils.verbose("fragmentTags getChildFragmentManager=" + child.getClass().getSimpleName() + "," + pageName);
                getChildFragmentManager().beginTransaction().remove(child).commit();
            }
        }
        // The binding is inflated only once. Both getLayoutId and loadViewLayout return 0 by
        // default, so a subclass overrides one of them to supply the layout.
        if (binding == null) {
            int layoutId = getLayoutId(inflater, container, savedInstanceState);
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            mBinding = binding;
        }
        // rootView is set so that the base class's skeleton and view tags work on the bound
        // layout.
        rootView = binding.getRoot();
        return rootView;
    }

    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return loadViewLayout(inflater, container, savedInstanceState);
    }

    protected int loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated through data binding in onCreateView
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewModel();
        observeViewModel();
        observeData();
        initView();
        initEvent();
        initData();
        viewCreated = true;
        // Replays a hint that came too early. Example: a pager page gets hint true while
        // viewCreated is still false, so nothing is dispatched; here hintVisible is true,
        // visibleState is false and the fragment is now visible, so the update fires.
        if (hintVisible && visibleState != isFragmentVisible()) {
            updateVisibility(isFragmentVisible());
        }
    }

    private void setupViewModel() {
        // 获取viewModel
        bindingVariableId = getVariableId();
        viewModel = provideViewModel();
        if (viewModel == null) {
            // Reads the generic superclass of the runtime class, so the type is found only when
            // the concrete class directly extends BaseFragments with real type arguments;
            // otherwise BaseViewModel is used. Index 1 is VM.
            Type type = getClass().getGenericSuperclass();
            Class viewModelClass = BaseViewModel.class;
            if (type instanceof ParameterizedType) {
                Type actualType = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (actualType instanceof Class) {
                    viewModelClass = (Class) actualType;
                }
            }
            viewModel = (VM) createViewModel(this, viewModelClass);
        }
        //把ViewModel设置为DataBinding的变量
        if (bindingVariableId != 0) {
            binding.setVariable(bindingVariableId, viewModel);
        }
        // The ViewModel follows this fragment's lifecycle and is given a reference to it.
        getLifecycle().addObserver(viewModel);
        viewModel.attach(this);
    }

    public int getVariableId() {
        return initVariableId();
    }

    public int initVariableId() {
        return 0;
    }

    public VM provideViewModel() {
        VM vm = initViewModel();
        if (vm == null) vm = obtainViewModel();
        if (vm == null) vm = createViewModel();
        return vm;
    }

    public VM initViewModel() {
        return null;
    }

    public VM obtainViewModel() {
        return null;
    }

    public VM createViewModel() {
        return null;
    }

    protected void observeData() {
    }


    /**
     * Scoped to the fragment, so the same instance survives configuration changes.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // The binding is released after the base class has cancelled its timer.
            binding.unbind();
        }
    }

    @Override
    public void onPageVisible() {

    }

    public void navigateTo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        // The bundle is optional; with null the target starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void observeViewModel() {
        //监听导航事件
        viewModel.getEvents().navigate().observe(getViewLifecycleOwner(), this::onNavigate);
        //监听消息事件
        viewModel.getEvents().message().observe(getViewLifecycleOwner(), BaseFragments::onMessage);
        //监听结束页面事件
        viewModel.getEvents().finish().observe(getViewLifecycleOwner(), this::onFinish);
        //监听返回事件
        viewModel.getEvents().back().observe(getViewLifecycleOwner(), this::onBack);
    }

    private void onNavigate(Map map) {
        // The target class and extras come from the event map under BaseViewModel.Keys.
        navigateTo((Class<?>) map.get(BaseViewModel.Keys.TARGET_CLASS), (Bundle) map.get(BaseViewModel.Keys.BUNDLE));
    }

    private static void onMessage(Map map) {
        String message = (String) map.get(BaseViewModel.Keys.MESSAGE);
        Bundle bundle = (Bundle) map.get(BaseViewModel.Keys.BUNDLE);
    }

    private void onFinish(Void v) {
        // Finish and back events are ignored when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    private void onBack(Void v) {
        if (getActivity() == null) {
            return;
        }
        getActivity().onBackPressed();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

    }
}
