package com.pellerex.hst.util.binding;

/**
 * A command's action with one parameter, for lambdas and method references cast to it.
 */
public interface Action2<T> extends CommandConsumer<T> {
}
