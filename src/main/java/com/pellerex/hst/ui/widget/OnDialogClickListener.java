package com.pellerex.hst.ui.widget;

import android.view.View;

/** The two buttons of a {@link CommonDialog}: confirm (right) and cancel (left). */
public interface OnDialogClickListener extends ButtonClickListener {
    default void cancel(View v) {
    }

    @Override
    default void onLeftClick(View v) {
        cancel(v);
    }
}
