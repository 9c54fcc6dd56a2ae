/*
 * Shows a web page in a dialog of fixed size. Every constructor runs initViews(), which inflates
 * and binds the layout and wires both the icon and the title text to dismiss the dialog.
 * initViews() also sizes the window to 300 dp high and 90% of the screen width. After that,
 * setContent() loads a URL into the bound web view, and showProgress() makes the title text
 * visible.
 */
package com.pellerex.hst.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.databinding.WebViewDialogBinding;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.StringUtils2;

public class WebViewDialog extends Dialog {

    /**
     * Bound during construction and used by the public methods.
     */
    WebViewDialogBinding binding;
    public WebViewDialog(@NonNull Context context) {
        super(context);
        initViews();
    }

    public WebViewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    protected WebViewDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.web_view_dialog,null);
        binding = DataBindingUtil.bind(contentView);
        binding.iconView.setOnClickListener(new TrackedClickListener(this::onNegativeClick));
        binding.titleText.setOnClickListener(new TrackedClickListener(this::onPositiveClick));
        // An outside touch does not close the dialog; the icon and the title text do.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        lp.height = DensityUtils.dp2px(getContext(),300.0f);
        // Example: on a 1080 px wide screen the width is (int)(1080 × 0.9) = 972 px.
        lp.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9f);
        window.setAttributes(lp);

        setContentView(contentView);

    }

    private void onNegativeClick(View view) {
        dismiss();
    }

    private void onPositiveClick(View view) {
        dismiss();
    }

    /**
     * URLs that StringUtils2 reports as empty are skipped, so the page already loaded stays in
     * place.
     */
    public void setContent(String url){
        if(binding==null)return;
        if(!StringUtils2.isEmpty(url)){
            binding.webView.loadUrl(url);
        }

    }

    /**
     * Only makes the title text visible; that view also dismisses the dialog when tapped, as wired
     * in initViews().
     */
    public void showProgress() {
        if(binding==null)return;
        binding.titleText.setVisibility(View.VISIBLE);
    }
}
