package com.pellerex.hst.util.binding;

/**
 * A command's action that takes the value the view hands over (an offset, a position ...).
 */
public interface CommandConsumer<T> {
    void call(T t);
}
