// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: what both pickers share,
// a dialog with the submit and cancel texts and colours the builder set.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class BasePickerView {
    protected final Context context;
    String submitText = "确定";
    String cancelText = "取消";
    Integer submitColor;
    Integer cancelColor;

    BasePickerView(Context context) {
        this.context = context;
    }

    public void setButtons(String submitText, Integer submitColor, String cancelText, Integer cancelColor) {
        if (submitText != null) this.submitText = submitText;
        if (cancelText != null) this.cancelText = cancelText;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    protected void colourButtons(AlertDialog dialog) {
        if (submitColor != null && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != null && dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }

    /**
     * Each picker here opens a platform AlertDialog; the library's base view implements show
     * itself, showing its own layout.
     */
    public abstract void show();
}
