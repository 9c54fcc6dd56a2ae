// Stand-in for the ShimmerRecyclerView library (com.cooltechworks.views.shimmer), which no registry serves:
// a RecyclerView that, while loading, shows grey placeholder rows that pulse (showShimmerAdapter) in place of
// its real adapter, laid out by a list layout manager of its own as the library does, and puts the real
// adapter and layout manager back when loaded (hideShimmerAdapter). Only a list that shows no rows yet gets
// them: rows shown (a next page, a refresh) stay, as swapped out and back each row would be bound anew and an
// item bound near the end would ask for the next page again. The app's own version of
// it also names the loading calls showLoading/hideLoading and onRefreshStart/onRefreshFinish, shows a
// "loading more" line at the bottom (showLoadMore/hideLoadMore) and can stop scrolling (setScrollEnabled).
package com.cooltechworks.views.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int DEMO_CHILD_COUNT = 10;
    private static final int DEMO_ROW_HEIGHT_DP = 100;

    private Adapter<?> actualAdapter;
    private LayoutManager actualLayoutManager;
    private LayoutManager shimmerLayoutManager;
    private final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
    private boolean shimmering;
    private boolean loadingMore;
    private boolean scrollEnabled = true;
    private final Paint loadMorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShimmerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering) {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        actualLayoutManager = layout;
        if (!shimmering) {
            super.setLayoutManager(layout);
        }
    }

    /** the real adapter, also while the placeholders show */
    public Adapter<?> getActualAdapter() {
        return actualAdapter;
    }

    public void showShimmerAdapter() {
        if (shimmering || getChildCount() > 0 || isComputingLayout()) {
            return; // rows show or are being laid out (a next page, a refresh): swapped out and back, each would be bound anew
        }
        shimmering = true;
        if (shimmerLayoutManager == null) {
            shimmerLayoutManager = new LinearLayoutManager(getContext());
        }
        super.setLayoutManager(shimmerLayoutManager);
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmerAdapter() {
        if (!shimmering) {
            return;
        }
        shimmering = false;
        super.setLayoutManager(actualLayoutManager);
        super.setAdapter(actualAdapter);
    }

    public void showLoading() {
        showShimmerAdapter();
    }

    public void hideLoading() {
        hideShimmerAdapter();
    }

    /** A refresh of an empty list shows the placeholders until it ends. */
    public void onRefreshStart() {
        if (actualAdapter == null || actualAdapter.getItemCount() == 0) {
            showShimmerAdapter();
        }
    }

    public void onRefreshFinish() {
        hideShimmerAdapter();
    }

    public void showLoadMore() {
        loadingMore = true;
        invalidate();
    }

    public void hideLoadMore() {
        loadingMore = false;
        invalidate();
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onTouchEvent(e);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (loadingMore) {
            loadMorePaint.setColor(Color.GRAY);
            loadMorePaint.setTextAlign(Paint.Align.CENTER);
            loadMorePaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText("加载中...", getWidth() / 2f, getHeight() - loadMorePaint.getTextSize(), loadMorePaint);
        }
    }

    private static final class ShimmerAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            View row = new View(parent.getContext());
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#EEEEEE"));
            background.setCornerRadius(4 * density);
            row.setBackground(background);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DEMO_ROW_HEIGHT_DP * density));
            int margin = (int) (8 * density);
            lp.setMargins(margin, margin, margin, margin);
            row.setLayoutParams(new LayoutParams(lp));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Object running = holder.itemView.getTag();
            if (running instanceof ObjectAnimator) {
                return;
            }
            ObjectAnimator pulse = ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 1f, 0.4f);
            pulse.setDuration(800L);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.start();
            holder.itemView.setTag(pulse);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            Object running = holder.itemView.getTag();
            if (running instanceof ObjectAnimator) {
                ((ObjectAnimator) running).cancel();
                holder.itemView.setTag(null);
                holder.itemView.setAlpha(1f);
            }
        }

        @Override
        public int getItemCount() {
            return DEMO_CHILD_COUNT;
        }
    }
}
