package com.pellerex.hst.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 数据绑定页面基类：布局由 DataBinding 加载，ViewModel 设为布局变量
 */
public abstract class BasesActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    protected V binding;
    protected VM viewModel;
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    protected abstract int loadViewLayout(Bundle savedInstanceState);

    public int initVariableId() {
        return 0;
    }

    public VM initViewModel() {
        return null;
    }

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, loadViewLayout(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            Class viewModelClass = BaseViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type actualType = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (actualType instanceof Class) {
                    viewModelClass = (Class) actualType;
                }
            }
            viewModel = (VM) ViewModelProviders.of(this).get(viewModelClass);
        }
        int variableId = initVariableId();
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel);
        }
        getLifecycle().addObserver(viewModel);
        viewModel.attach(this);
        viewModel.getEvents().navigate().observe(this, this::onNavigate);
        viewModel.getEvents().back().observe(this, v -> onBackPressed());
    }

    private void onNavigate(Map map) {
        Intent intent = new Intent(this, (Class<?>) map.get(BaseViewModel.Keys.TARGET_CLASS));
        Bundle bundle = (Bundle) map.get(BaseViewModel.Keys.BUNDLE);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}
