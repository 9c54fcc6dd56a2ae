/*
 * Status panel that inflates item_no_more into itself and switches between its no-more and
 * network-error child layouts. The constructors that take attributes read a drawable and a string
 * from the ExceptionView styleable before bindViews, which looks up the children and applies those
 * values. Each show method makes the whole view visible with exactly one child shown. showLoading
 * hides both children but leaves the view's own visibility alone. The other methods need bindViews
 * to have run, which every constructor does.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellerex.hst.R;
import com.pellerex.hst.util.TrackedClickListener;

public class ExceptionView extends RelativeLayout {
    private LinearLayout noMoreLayout;
    private Drawable emptyDrawable;
    private ImageView emptyIcon;
    private TextView emptyText;
    private String emptyTxt;
    private LinearLayout netErrorLayout;
    private TextView netErrorText;
    private Context context;

    public ExceptionView(Context context) {
        super(context);
        this.context = context;
        inflateLayout(context);
        bindViews();
    }

    public ExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout(context);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExceptionView);
        // Attributes are read by position, 0 for the icon and 1 for the text, so they depend on
        // the order of attributes in the ExceptionView styleable.
        this.emptyDrawable = ta.getDrawable(0);
        this.emptyTxt = ta.getString(1);
        ta.recycle();
        bindViews();
    }

    public ExceptionView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout(context);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExceptionView);
        this.emptyDrawable = ta.getDrawable(0);
        this.emptyTxt = ta.getString(1);
        ta.recycle();
        bindViews();
        // Only this constructor installs a click listener on the view itself, which makes it
        // clickable, and onSelfClick does nothing with the click.
        setOnClickListener(new TrackedClickListener(view -> onSelfClick(view)));
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_no_more, this, true);
    }

    private void bindViews() {
        this.noMoreLayout = (LinearLayout) findViewById(R.id.ll_no_more);
        this.netErrorLayout = (LinearLayout) findViewById(R.id.ll_net_error);
        this.netErrorText = (TextView) findViewById(R.id.tv_net_error);
        this.emptyText = (TextView) findViewById(R.id.tv_empty_txt);
        this.emptyIcon = (ImageView) findViewById(R.id.iv_empty_icon);
        // Null values leave the text and icon that the inflated layout already shows.
        String str = this.emptyTxt;
        if (str != null) {
            this.emptyText.setText(str);
        }
        Drawable drawable = this.emptyDrawable;
        if (drawable != null) {
            this.emptyIcon.setImageDrawable(drawable);
        }
    }

    public void showNoMore() {
        setVisibility(VISIBLE);
        this.noMoreLayout.setVisibility(VISIBLE);
        this.netErrorLayout.setVisibility(GONE);
    }

    public void showNetError() {
        setVisibility(VISIBLE);
        this.netErrorLayout.setVisibility(VISIBLE);
        this.noMoreLayout.setVisibility(GONE);
    }

    public void showEmpty() {
        showNoMore();
    }

    public void showError() {
        showNetError();
    }

    /** 加载中：既不显示空状态，也不显示错误状态。 */
    public void showLoading() {
        this.noMoreLayout.setVisibility(GONE);
        this.netErrorLayout.setVisibility(GONE);
    }

    public void hideNetError() {
        // Hides only the error layout, and only if it is shown; the view itself and the no-more
        // layout keep their state.
        if (this.netErrorLayout.getVisibility() == VISIBLE) {
            this.netErrorLayout.setVisibility(GONE);
        }
    }

    public void setRetryClickListener(View.OnClickListener l) {
        // The same listener serves both the error text and the whole no-more layout, each wrapped
        // in its own TrackedClickListener.
        this.netErrorText.setOnClickListener(new TrackedClickListener(l));
        this.noMoreLayout.setOnClickListener(new TrackedClickListener(l));
    }

    public String getEmptyTxt() {
        return this.emptyTxt;
    }

    public void setEmptyTxt(String emptyTxt) {
        this.emptyTxt = emptyTxt;
        // Updates the displayed text at once, as well as the stored value that getEmptyTxt
        // returns.
        this.emptyText.setText(emptyTxt);
    }

    // 点击自身时不做处理
    private static void onSelfClick(View view) {
    }

    public void releaseResources() {
    }

    public void resetViews() {
    }
}
