package com.pellerex.hst.ui.widget;

/** The confirm button of a {@link CommonDialog}, as a lambda. */
public interface DialogClickListener extends ButtonClickListener {
}
