/*
 * Adds chainable setters that forward to CommonDialog.Builder's layout and left or right text
 * methods, each returning this, and applies an optional message colour once the dialog is built.
 */
package com.pellerex.hst.ui.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.CommonDialog;

/** A {@link CommonDialog.Builder} with the confirm/cancel wording and a message colour. */
public class CommonDialogBuilder extends CommonDialog.Builder {
    private final Context context;
    /**
     * A colour resource id; 0 means none was set, and create then leaves the message colour alone.
     */
    private int messageColor;

    public CommonDialogBuilder(Context context) {
        super(context);
        this.context = context;
    }

    public CommonDialogBuilder setLayoutId(int layoutResId) {
        useCustomLayout(layoutResId);
        return this;
    }

    public CommonDialogBuilder setConfirmText(String text) {
        setRightText(text);
        return this;
    }

    public CommonDialogBuilder setCancelText(String text) {
        setLeftText(text);
        return this;
    }

    /** Colour resource of the message. */
    public CommonDialogBuilder setMessageColor(int colorRes) {
        // Only stored here; the colour is applied in create.
        this.messageColor = colorRes;
        return this;
    }

    /** The two-button (cancel / confirm) layout. */
    public CommonDialogBuilder setDoubleButton() {
        useCustomLayout(R.layout.app_dialog_yes_and_no);
        return this;
    }

    @Override
    public CommonDialog create() {
        CommonDialog dialog = super.create();
        // The message view is looked up by R.id.message, so a layout without that id keeps its own
        // colour; the resource is resolved with the context given to the constructor.
        if (messageColor != 0) {
            TextView message = dialog.findViewById(R.id.message);
            if (message != null) {
                message.setTextColor(ContextCompat.getColor(context, messageColor));
            }
        }
        return dialog;
    }
}
