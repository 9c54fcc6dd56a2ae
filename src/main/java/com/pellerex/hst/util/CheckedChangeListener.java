package com.pellerex.hst.util;

import android.widget.CompoundButton;

/**
 * A check box / radio button listener that hands the change on to the given callback; a change
 * made from inside the callback (setChecked on the same button) is not handed on again.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final Callback callback;
    private boolean dispatching;

    public CheckedChangeListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (dispatching || callback == null) return;
        dispatching = true;
        try {
            callback.onCheckedChanged(buttonView, isChecked);
        } finally {
            dispatching = false;
        }
    }

    public interface Callback {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
