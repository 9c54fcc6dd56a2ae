/*
 * Builds and shows a configurable prompt dialog. Callers chain Builder setters to store texts,
 * colors, backgrounds, flags and a ButtonClickListener, and may pick one of the prepared layouts.
 * They then call create(), which binds the stored values onto views found by fixed ids in that
 * layout. create() also wires click handlers that dismiss the dialog and forward the click to the
 * listener. The builder keeps the context and views until release() clears them, so create() and
 * the use*Layout methods must run before release().
 */
package com.pellerex.hst.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pellerex.hst.R;
import com.pellerex.hst.util.TrackedClickListener;

/**
 * 通用提示弹窗
 */

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * create() uses this form with the dialog style.
     */
    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds every setting until create() runs; each setter returns the builder itself so calls can
     * be chained, and a later call overwrites an earlier one.
     */
    public static class Builder {
        private Context context;
        private CharSequence message;
        private String title;
        private String rightText;
        private String leftText;
        private String detailText;
        private View customView;
        private ButtonClickListener listener;
        private View contentView;
        private int rightTextColor;
        private int leftTextColor;
        /**
         * Both cancellation flags start true, so the dialog closes on back press and on an outside
         * touch unless a caller turns them off.
         */
        private boolean cancelableOnTouchOutside = true;
        private boolean cancelable = true;
        /**
         * The close icon keeps its layout state unless this is set and the layout has an iv_close
         * view.
         */
        private boolean showCloseIcon = false;
        /**
         * Background fields hold drawable resource ids; zero means the layout's own background is
         * kept.
         */
        private int rightBackground;
        private int leftBackground;
        private boolean useInfoStyle;
        /**
         * When true, the left and right buttons dismiss the dialog before calling the listener;
         * the close icon dismisses whatever this holds.
         */
        private boolean dismissOnClick = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, boolean isSingleBtn) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Alias for setRightTextColor: the right button is the confirm button, because create()
         * routes its clicks to confirm().
         */
        public Builder setConfirmTextColor(int color) {
            return setRightTextColor(color);
        }

        public Builder setContent(CharSequence content) {
            return setMessage(content);
        }

        public Builder setConfirmText(String confirmText) {
            return setRightText(confirmText);
        }

        /**
         * Alias for setLeftText: the left button acts as cancel, and its clicks go to
         * onLeftClick().
         */
        public Builder setCancelText(String cancelText) {
            return setLeftText(cancelText);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Alias for setCancelableOnTouchOutside.
         */
        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            return setCancelableOnTouchOutside(cancelable);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDetailText(String detailText) {
            this.detailText = detailText;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setListener(ButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        /**
         * Expects a color resource id, not a packed color value: create() passes it to
         * getResources().getColor(), and only when it is greater than zero.
         */
        public Builder setRightTextColor(int color) {
            this.rightTextColor = color;
            return this;
        }

        public Builder setRightBackground(int backgroundResId) {
            this.rightBackground = backgroundResId;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setLeftTextColor(int color) {
            this.leftTextColor = color;
            return this;
        }

        public Builder setLeftBackground(int backgroundResId) {
            this.leftBackground = backgroundResId;
            return this;
        }

        /**
         * Each use*Layout method inflates its layout at once with the current context, so the
         * context must still be set; calling another one replaces the inflated view.
         */
        public Builder useDefaultLayout() {
            this.useInfoStyle = true;
            this.contentView = LayoutInflater.from(context).inflate(R.layout.app_dialog_layout, null);
            return this;
        }

        public Builder useHintLayout() {
            this.useInfoStyle = true;
            this.contentView = LayoutInflater.from(context).inflate(R.layout.app_dialog_hint, null);
            return this;
        }

        public Builder useWarmLayout() {
            this.useInfoStyle = false;
            this.contentView = LayoutInflater.from(context).inflate(R.layout.app_dialog_warm, null);
            return this;
        }

        public Builder useErrorLayout() {
            this.useInfoStyle = false;
            this.contentView = LayoutInflater.from(context).inflate(R.layout.app_dialog_error, null);
            return this;
        }

        /**
         * The layout must contain views with the ids message, left and right, since create() uses
         * them without null checks; title, tv_detail and iv_close are optional.
         */
        public Builder useCustomLayout(int layoutResId) {
            this.useInfoStyle = false;
            this.contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setShowCloseIcon(boolean showCloseIcon) {
            this.showCloseIcon = showCloseIcon;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /**
         * Assembles a new dialog with the dialog style, in this order: layout, cancel flags,
         * texts, colors, backgrounds, then click handlers.
         */
        public CommonDialog create() {
            CommonDialog view = new CommonDialog(context, R.style.dialog);

            // 如果未设置contentView，默认使用普通样式
            if (contentView == null) {
                contentView = LayoutInflater.from(context).inflate(R.layout.app_dialog_layout, null);
            }
            view.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            view.setCancelable(cancelable);
            TextView msgView = contentView.findViewById(R.id.message);
            TextView titleTv = contentView.findViewById(R.id.title);
            TextView tvLeft = contentView.findViewById(R.id.left);
            TextView tvRight = contentView.findViewById(R.id.right);
            TextView tvDetail = contentView.findViewById(R.id.tv_detail);
            ImageView tvClose = contentView.findViewById(R.id.iv_close);
            // The message is set even when it is null, which clears any text the layout held.
            msgView.setText(message);
            if (titleTv != null) {
                // isEmpty treats null and "" alike, so an unset title hides the title view instead
                // of showing an empty line.
                if (com.blankj.utilcode.util.StringUtils.isEmpty(title)) {
                    titleTv.setVisibility(View.GONE);
                } else {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(title);
                }
            }

            // 检查并设置关闭图标
            if (tvClose != null && showCloseIcon) {
                tvClose.setVisibility(View.VISIBLE);
                // Unlike the buttons, the close icon calls the listener first and then always
                // dismisses.
                tvClose.setOnClickListener(new TrackedClickListener(v1 -> {
                    if (listener != null) {
                        listener.onCloseClick(v1);
                    }
                    view.dismiss();
                }));
            }

            // 检查并设置详细文本
            if (tvDetail != null) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(detailText)) {
                    tvDetail.setText(detailText);
                    tvDetail.setVisibility(View.VISIBLE);
                } else {
                    tvDetail.setVisibility(View.GONE);
                }
            }

            // Null or empty button text keeps the label defined in the layout.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(rightText)) {
                tvRight.setText(rightText);
            }

            if (!com.blankj.utilcode.util.StringUtils.isEmpty(leftText)) {
                tvLeft.setText(leftText);
            }

            // The default of zero means no color was chosen; this getColor form takes a resource
            // id.
            if (rightTextColor > 0) {
                tvRight.setTextColor(context.getResources().getColor(rightTextColor));
            }
            if (leftTextColor > 0) {
                tvLeft.setTextColor(context.getResources().getColor(leftTextColor));
            }

            // 设置背景
            if (rightBackground > 0) {
                tvRight.setBackground(ContextCompat.getDrawable(context, rightBackground));
            }
            if (leftBackground > 0) {
                tvLeft.setBackground(ContextCompat.getDrawable(context, leftBackground));
            }

            // With dismissOnClick set, the dialog is dismissed before the callback runs; with it
            // cleared, the listener has to dismiss the dialog itself.
            tvLeft.setOnClickListener(new TrackedClickListener(v -> {
                if (dismissOnClick) {
                    view.dismiss();
                }
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }));

            // The right button maps to confirm(), the one method every ButtonClickListener must
            // implement.
            tvRight.setOnClickListener(new TrackedClickListener(v -> {
                if (dismissOnClick) {
                    view.dismiss();
                }
                if (listener != null) {
                    listener.confirm(v);
                }
            }));

            view.setContentView(contentView);
            return view;
        }

        /**
         * Drops the references to the context, views, listener and texts; colors, backgrounds and
         * flags keep their values.
         */
        public void release() {
            context = null;
            contentView = null;
            customView = null;
            listener = null;
            message = null;
            leftText = null;
            rightText = null;
            title = null;
            detailText = null;
        }
    }
}
