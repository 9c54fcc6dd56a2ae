package com.pellerex.hst.util.command;

/**
 * A command's action without a parameter.
 */
public interface BindingAction {
    void call();
}
