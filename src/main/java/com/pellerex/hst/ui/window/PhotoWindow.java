/*
 * Full-screen translucent popup offering an album or a camera choice. Releasing a touch outside
 * the container's vertical range dismisses it. Either button first tells the optional listener
 * which choice was made, then dismisses and unbinds the views.
 */
package com.pellerex.hst.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellerex.hst.R;

public class PhotoWindow extends PopupWindow {
    Unbinder unbinder;
    @BindView(R.id.container)
    LinearLayout container;

    private PhotoWindow.PhotoActionListener listener;

    public PhotoWindow(final Context context, final PhotoWindow.PhotoActionListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_change_head, null);
        // Binding must happen before any touch is handled, because handleTouch reads container's
        // bounds.
        unbinder = ButterKnife.bind(this, view);
        this.listener = listener;
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Focusable lets the popup take key input, so back dismisses it along with outside
        // touches.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.black_translucent)));
        // Without clipping the translucent background can extend past the normal screen bounds.
        setClippingEnabled(false);
        view.setOnTouchListener(this::handleTouch);
    }

    /**
     * Acts only on ACTION_UP and compares the release y with container's top and bottom. For
     * example, with the container spanning 800 to 1200, a release at 500 dismisses and one at 900
     * does not. Returning true consumes every touch on the root.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int toY = container.getTop();
            int bottomY = container.getBottom();
            int y = (int) event.getY();
            if (y < toY || y > bottomY) {
                dismiss();
                unbinder = null;
            }
        }
        return true;
    }

    @OnClick({R.id.tv_category, R.id.tv_camara})
    public void onClick(View view) {
        // Both branches notify before dismissing, and a null listener just skips the callback.
        switch (view.getId()) {
            case R.id.tv_category:
                if (null != listener) {
                    listener.onAlbumSelected();
                }
                dismiss();
                unbinder.unbind();
                break;
            case R.id.tv_camara:
                if (null != listener) {
                    listener.onCameraSelected();
                }
                dismiss();
                unbinder.unbind();
                break;
        }

    }

    /**
     * Callback for the two choices; at most one method is called per click.
     */
    public interface PhotoActionListener {
        void onCameraSelected();

        void onAlbumSelected();

    }
}
