/*
 * Holds its value in its own field rather than the parent's, and set notifies bound observers on
 * every call, even when the new value equals the old one.
 */
package com.pellerex.hst.ui.common.databinding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.io.Serializable;

public class FoObservableField<T> extends ObservableField<T> implements Serializable {


    static final long serialVersionUID = 1L;
    private T mValue;

    public FoObservableField(T value) {
        mValue = value;
    }

    /**
     * The value stays null until set is called.
     */
    public FoObservableField() {
        super();
    }


    public FoObservableField(Observable... dependencies) {
        super(dependencies);
    }

    @Override
    public T get() {
        return mValue;
    }

    @Override
    public void set(T value) {
        mValue = value;
        notifyChange();
    }
}
