/*
 * Receives four separate boolean state changes: whether something is allowed, visible, loading, or
 * showing an error.
 */
package com.pellerex.hst.ui.common.listener;

/**
 * <p>@ClassName: StateChangeListener</p>
 * <p>
 * <p>@Description:  状态改变监听器  </p>
 */
public interface StateChangeListener {

    void onAllowChanged(boolean allow);

    void onVisibleChanged(boolean visible);

    void onLoadingChanged(boolean loading);

    void onErrorVisibleChanged(boolean visible);

}
