/*
 * Callback that receives the clicked view and its position in a list.
 */
package com.pellerex.hst.ui.common.listener;

import android.view.View;

public interface ItemClickListener {
    void click(View view, int position);
}
