/*
 * An ObservableBoolean that also implements Serializable; the no-arg constructor leaves it false,
 * and the fixed serialVersionUID keeps stored forms compatible.
 */
package com.pellerex.hst.ui.common.databinding;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * 可序列化的 ObservableBoolean，与 FoObservableField 同用
 */
public class FoObservableBoolean extends ObservableBoolean implements Serializable {
    static final long serialVersionUID = 1L;

    public FoObservableBoolean() {
        super();
    }
}
