/*
 * Shows a full-screen share popup with a bottom panel that slides up, holding a grid of platform
 * icons and a cancel button, over a backdrop that fades in. The constructor inflates the layout,
 * binds the views, sizes the grid and posts the entry slide. A cancel click, an item tap, or a
 * release above or below the panel each call dismissAnimated. That method slides the panel down
 * and dismisses the window only after the slide finishes. Tapped items go to the flush callback or
 * to the platform listener, depending on their platform name.
 */
package com.pellerex.hst.util.share;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellerex.hst.R;

import java.util.List;

/**
 * <p>分享弹窗</p>
 */
public class ShareWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.ln_share)
    LinearLayout lnShare;
    @BindView(R.id.view_bg)
    View viewBg;
    private PlatformClickListener platformListener;
    private ShareIconAdapter iconAdapter;
    private List<ShareBean> shareItems;
    private FlushListener callback;

    public ShareWindow(Context context, PlatformClickListener listener, List<ShareBean> shareItems) {
        super(context);
        // Any Context that is not an Activity fails this cast. A finishing activity ends
        // construction early, leaving the views unbound.
        Activity activity = (Activity) context;
        if (activity != null && activity.isFinishing()) {
            dismiss();
            return;
        }
        this.platformListener = listener;
        this.shareItems = shareItems;
        View view = LayoutInflater.from(context).inflate(R.layout.window_share, null);
        // The bound fields listView, lnShare and viewBg are null before this call, so binding has
        // to precede the setup below.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.transparents));
        setBackgroundDrawable(dw);
        // Disabling clipping lets the popup extend past the screen bounds.
        setClippingEnabled(false);
        view.setOnTouchListener(this::onTouchOutside);
        iconAdapter = new ShareIconAdapter(context, shareItems);
        // The grid gets one column per item, up to five, so seven items fill five columns over two
        // rows. An empty list gives zero columns, which GridLayoutManager rejects.
        listView.setLayoutManager(new GridLayoutManager(context, shareItems.size() <= 5 ? shareItems.size() : 5));
        listView.setAdapter(iconAdapter);
        iconAdapter.setItemClickListener(this);
        // The slide-in is posted so it runs once the panel has a layout.
        scheduleEnterAnimation();
    }

    /**
     * Only Y is compared with the panel's top and bottom, so a release beside the panel but within
     * its vertical span keeps the window open.
     */
    private boolean onTouchOutside(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int top = lnShare.getTop();
            int bottom = lnShare.getBottom();
            int touchY = (int) event.getY();
            if (touchY < top || touchY > bottom) {
                dismissAnimated();
            }
        }
        // Every touch on the root is consumed, whether or not it dismisses the window.
        return true;
    }

    public void setCallback(FlushListener callback) {
        this.callback = callback;
    }

    @OnClick(R.id.tv_cacel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cacel:
                dismissAnimated();
                break;
            // Only the cancel view is wired to this handler, so other ids fall through with no
            // effect.
            default:
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes shareItems, the list the adapter shows.
        String platName = shareItems.get(i).getPlatName();
        switch (platName) {
            // A null platform name throws when switched on. The FLUSH name is routed to the
            // optional callback.
            case FlushListener.FLUSH:
                if (callback != null) {
                    callback.onFlush();
                }
                break;
            default:
                // platformListener is not null-checked and must be set for any other item.
                platformListener.onPlatformClick(platName);
        }

        // The window closes whether the tap went to the callback or to the platform listener.
        dismissAnimated();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    private void scheduleEnterAnimation() {
        lnShare.post(this::playEnterAnimation);
    }

    private void playEnterAnimation() {
        // The panel slides from one screen height below its resting place up to zero offset over
        // 300 ms, while the backdrop fades from transparent to opaque.
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(lnShare, "translationY", com.blankj.utilcode.util.ScreenUtils.getScreenHeight(), 0f);
        enterAnimator.setDuration(300);
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(viewBg, "alpha", 0f, 1f);
        bgAnimator.setDuration(300);
        bgAnimator.start();
        lnShare.setVisibility(View.VISIBLE);
        enterAnimator.start();
    }

    private void dismissAnimated() {
        // Posting queues the exit until the current event has been handled.
        lnShare.post(this::playExitAnimation);

    }


    private void playExitAnimation() {
        // A panel 600 px tall slides from offset 0 to 600, and dismiss waits for this slide to
        // finish.
        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(lnShare, "translationY", 0, lnShare.getHeight());
        exitAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // This also runs after a cancel, since onAnimationEnd follows onAnimationCancel.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        exitAnimator.setDuration(300);

        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(viewBg, "alpha", 1f, 0f);
        bgAnimator.setDuration(300);
        bgAnimator.start();
        exitAnimator.start();
    }

    /**
     * A share item whose platform name equals FLUSH triggers onFlush instead of a platform click.
     */
    public interface FlushListener {
        String FLUSH = "flush";

        void onFlush();
    }

}
