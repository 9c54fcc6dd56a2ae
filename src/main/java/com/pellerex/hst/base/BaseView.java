/*
 * Declares three setup hooks that a page implements: one for its views, one for its event
 * listeners and one for its data.
 */
package com.pellerex.hst.base;

/**
 * 页面的初始化步骤：视图、事件、数据
 */
public interface BaseView {
    void initView();

    void initEvent();

    void initData();
}
