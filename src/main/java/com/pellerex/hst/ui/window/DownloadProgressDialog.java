/*
 * Shows a download progress dialog built from a circular progress view, a hint text and a success
 * image. The dialog is built once in the constructor and reused. Callers push values through
 * updateProgress, which shows the dialog only while the context resolves to a live Activity. A
 * value of exactly 100 swaps the bar for a GIF that plays once and then dismisses the dialog.
 * dismissDialog hides it early, and a later updateProgress shows the same dialog again.
 */
package com.pellerex.hst.ui.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.CircularProgressView;

public class DownloadProgressDialog {

    /**
     * Created in the constructor and never cleared here, so dismissing only hides it and the next
     * updateProgress reshows the same instance.
     */
    private Dialog dialog;
    private TextView hintText;
    private CircularProgressView progressView;
    private ImageView successImage;
    //上下文
    private Context context;

    /**
     * Views are built right away, so setHintText works before the first progress update.
     */
    public DownloadProgressDialog(Context context) {
        this.context = context;
        initView();
    }

    //进度条弹出框
    private void initView() {
        //创建对话框并且设置界面
        dialog = new Dialog(context, R.style.dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null);
        progressView = (CircularProgressView) dialogView.findViewById(R.id.progress);
        successImage = (ImageView) dialogView.findViewById(R.id.download_success);
        hintText = (TextView) dialogView.findViewById(R.id.tv_hint);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(dialogView);
        // Only outside taps are blocked; cancelable is left at the Dialog default, so the back key
        // can still close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    //更新进度条
    public void updateProgress(int progress) {
        // findActivity walks the ContextWrapper chain. If no Activity is found, as with an
        // application context, or the Activity is finishing or destroyed, the whole update is
        // skipped so no dialog is shown on a dead window.
        Activity act = findActivity(context);
        if (act != null && !act.isDestroyed() && !act.isFinishing()) {
            if (null == dialog) {
                initView();
            }
            if (null != dialog && !dialog.isShowing()) {
                dialog.show();
            }
            // The value is applied before branching, so the bar reads full even when it is about
            // to be hidden at 100.
            progressView.setProgress(progress);
            // Only exactly 100 counts as success. For example, 99 or 101 both keep the bar visible
            // and the success image hidden.
            if (progress == 100) {
                showSuccess();
            } else {
                // Restores the bar views in case an earlier 100 hid them.
                hintText.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                successImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the hint and bar, then loads the success GIF into successImage. The listener limits it
     * to one loop and closes the dialog when that loop ends.
     */
    private void showSuccess() {
        hintText.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        successImage.setVisibility(View.VISIBLE);
        Glide.with(context)
                .asGif()
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false lets Glide apply its normal failure handling to the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object o, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The raw RequestListener hands over an Object, so only a GifDrawable gets
                        // the loop limit and end callback.
                        if (o instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) o;
                            //只播放一次
                            gifDrawable.setLoopCount(1);
                            // Dismisses the dialog once the single playback finishes, so the
                            // success image stays up for exactly one loop.
                            gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    dialog.dismiss();
                                }
                            });
                        }
                        // Returning false lets Glide still set the drawable into successImage
                        // itself.
                        return false;
                    }
                }).load(R.drawable.download_success).into(successImage);
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. Any other context type
     * ends the search with null.
     */
    private Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void setHintText(String text) {
        hintText.setText(text);
    }

    /**
     * A no-op when the dialog is already hidden.
     */
    public void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
