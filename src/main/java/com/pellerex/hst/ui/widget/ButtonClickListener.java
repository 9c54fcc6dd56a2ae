/*
 * Click callbacks for a dialog's buttons; only confirm() must be implemented, the others do
 * nothing by default.
 */
package com.pellerex.hst.ui.widget;

import android.view.View;

public interface ButtonClickListener {
    void confirm(View v);
    default void onLeftClick(View v) {

    }

    default void onCloseClick(View v) {

    }
}
