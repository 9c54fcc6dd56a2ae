package com.pellerex.hst.ui.widget;

/**
 * 动作回调接口
 */

public interface ActionCallback {
    /**
     * 执行回调方法
     */
    void onAction();
}
