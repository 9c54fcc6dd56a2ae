/*
 * Static helpers that connect Android views to BindingCommand callbacks and drive view state from
 * plain values. The listener binders attach RecyclerView scroll listeners, a SmartRefreshLayout
 * multi-listener and an AppBarLayout offset listener. Each forwards a derived value to its command
 * and skips null commands: scroll deltas and state, vertical offset, a collapse fraction, or the
 * item count at the end of the list. The other helpers load images through Glide, finish refresh
 * or load-more depending on the layout's current state, and toggle shimmer and exception views.
 * The methods keep no shared state; state lives only inside the listener objects they create.
 */
package com.pellerex.hst.ui.common.viewadapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.pellerex.hst.util.binding.BindingCommand;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropTransformation;

public class ViewAdapter {

    public static void bindScrollCallbacks(RecyclerView view,
                                           final BindingCommand<ScrollEvent> onScroll,
                                           final BindingCommand<Integer> onScrollState) {
        // Each call adds another listener rather than replacing one, so binding the same
        // RecyclerView twice delivers every event twice.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last state seen by onScrollStateChanged. It is 0 (RecyclerView.SCROLL_STATE_IDLE)
            // until the first state change, and every ScrollEvent carries it.
            private int scrollState;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScroll != null) {
                    onScroll.execute(new ScrollEvent(dx, dy, scrollState));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stored before the command runs, so the next onScrolled reports the new state.
                scrollState = newState;
                if (onScrollState != null) {
                    onScrollState.execute(newState);
                }
            }
        });
    }

    public static void bindLoadMoreOnScroll(RecyclerView recyclerView, BindingCommand<Integer> callback) {
        // The command receives the adapter item count at most once per second while the end of the
        // list is visible.
        RecyclerView.OnScrollListener listener = new OnScrollListener(callback);
        recyclerView.addOnScrollListener(listener);
    }

    public static void bindItemAnimator(RecyclerView recyclerView, RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }
    //Scroll offset
    public static void bindScrollOffset(RecyclerView recyclerView, BindingCommand<Integer> onOffset) {
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the distance scrolled from the top as computed by the layout manager,
                // not the per-event dy, so the command gets an absolute position.
                int verticalOffset = recyclerView.computeVerticalScrollOffset();   //Vertical offset
                if (onOffset != null) {
                    onOffset.execute(verticalOffset);
                }
            }
        };
        recyclerView.addOnScrollListener(listener);
    }

    public static void bindScrollPosition(ShimmerRecyclerView recyclerView, BindingCommand<Integer> onPosition) {
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onPosition != null) {
                    // The command receives the per-event vertical delta dy, which is positive when
                    // scrolling down and negative when scrolling up, not an adapter position.
                    onPosition.execute(dy);
                }
            }
        };
        recyclerView.addOnScrollListener(listener);
    }

    // Pull up the refresh
    public static void bindRefreshCallbacks(SmartRefreshLayout refreshLayout, final BindingCommand refresh, final BindingCommand loadMore) {
        // Only onRefresh and onLoadMore forward to commands; the header, footer and state
        // callbacks are empty.
        refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (loadMore != null) {
                    loadMore.execute();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refresh != null) {
                    refresh.execute();
                }
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean isDragging) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader footer, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader footer, boolean isDragging) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader footer, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader footer, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int maxDragHeight) {

            }

        });
    }

    public static void loadImage(ImageView imageView, String url) {
        GlideImageLoader2.getInstance().loadCircleAvatar(imageView.getContext(), imageView, url);
    }

    public static void setRefreshing(SmartRefreshLayout refreshLayout, boolean enable) {
        // Only true starts a refresh. false does nothing here; stopping is left to finishLoading
        // or finishLoadMore.
        if (enable) {
            refreshLayout.autoRefresh();
        }
    }

    public static void finishLoadMore(SmartRefreshLayout refreshLayout, boolean moreDataAvailable) {
        // Returns unless the layout is in a footer (load-more) state, so a value that arrives
        // while idle or during a header refresh leaves the layout untouched.
        if(!refreshLayout.getState().isFooter){
            return;
        }

        if (!moreDataAvailable) {
            // Finishes with no delay and success, and marks that no more data exists.
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    public static void finishLoading(SmartRefreshLayout refreshLayout, boolean moreDataAvailable) {

        // What gets finished depends on the current state. A footer state finishes load-more as
        // finishLoadMore does, and a header state finishes the refresh. Any other state does
        // nothing, and moreDataAvailable matters only in the footer case.
        if(refreshLayout.getState().isFooter){
            if (!moreDataAvailable) {
                refreshLayout.finishLoadMore(0, true, true);
            } else {
                refreshLayout.finishLoadMore(true);
            }
        }else {
            if(refreshLayout.getState().isHeader){
                refreshLayout.finishRefresh();
            }
        }
    }

    public static void loadCroppedImage(ImageView imageView, String url) {
        // The crop size is read from the view at call time, so it reflects the last layout and is
        // 0 by 0 before the first measure. On failure the R.mipmap.user_bg drawable set through
        // error() reaches onLoadFailed and is shown.
        Glide.with(imageView.getContext()).asBitmap().error(R.mipmap.user_bg).load(url)
                .apply(new RequestOptions()
                        .transform(new CropTransformation(imageView.getWidth(), imageView.getHeight(), CropTransformation.CropType.CENTER)))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                    }
                });
    }

    public static void loadBitmap(ImageView imageView, String url) {
        // Loads at the image's own size with no transformation or error drawable, so a failed load
        // leaves the previous image in place.
        Glide.with(imageView.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Glide may reuse the bitmap once the request is cleared, so the view drops its
                // reference here.
                imageView.setImageBitmap(null);
            }
        });
    }

    public static void setImageRes(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void showException(ExceptionView exceptionView, boolean show) {
        if (show) {
            exceptionView.showError();
        } else {
            exceptionView.setVisibility(View.GONE);
        }
    }

    public static void hideException(ExceptionView exceptionView, boolean hide) {
        // The flag works the other way round from showException: false shows the empty state, and
        // true hides the view.
        if (!hide) {
            exceptionView.showEmpty();
        } else {
            exceptionView.setVisibility(View.GONE);
        }
    }

    public static void setShimmerLoading(ShimmerRecyclerView shimmerRecyclerView, boolean loading) {

        // Does nothing until a real adapter is set, so loading values that arrive earlier are
        // dropped rather than applied later.
        if (shimmerRecyclerView.getActualAdapter() == null) {
            return;
        }

        if (loading) {
            shimmerRecyclerView.showShimmerAdapter();
        } else {
            shimmerRecyclerView.hideShimmerAdapter();
        }
    }

    public static void bindAppBarOffset(AppBarLayout appBarLayout, final BindingCommand<Float> onOffset) {
        // The cast picks the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the lambda.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)(appBarLayout1, verticalOffset)->notifyOffsetFraction(onOffset, appBarLayout1, verticalOffset));
    }

    private static void notifyOffsetFraction(BindingCommand<Float> onOffset, AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when expanded and goes down to minus the total scroll range when
        // collapsed, so the fraction runs from 0 to 1. For example, -300 with a range of 400 gives
        // 0.75. A zero range gives a non-finite float instead of an exception.
        float offsetFraction = -((float)verticalOffset) / appBarLayout.getTotalScrollRange();
        if (onOffset != null) {
            onOffset.execute(offsetFraction);
        }
    }

    public static class OnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Every end-of-list hit is pushed here. throttleFirst passes the first value in each
         * one-second window and drops the rest, so repeated onScrolled calls near the bottom reach
         * the command once per second.
         */
        private PublishSubject<Integer> scrollSubject = PublishSubject.create();
        private BindingCommand<Integer> callback;

        public OnScrollListener(BindingCommand<Integer> callback) {
            this.callback = callback;
            // The subscriber calls callback without a null check. It is reached only because
            // onScrolled pushes values when callback is non-null.
            scrollSubject.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    handleScroll(integer);
                }

                private void handleScroll(Integer integer) throws Exception {
                    callback.execute(integer);
                }
            });
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Requires a LinearLayoutManager or a subclass of it; any other layout manager makes
            // this cast throw.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            int total = layoutManager.getItemCount();
            // The end counts as shown when the children on screen plus the first visible position
            // reach the item count. For example, 5 visible from position 15 of 20 gives 20 >= 20
            // and fires. An empty list gives 0 + (-1) >= 0, which is false.
            if ((visibleItemCount + pastVisibleItems) >= total) {
                //The last item is visible
                if (callback != null) {
                    scrollSubject.onNext(recyclerView.getAdapter().getItemCount());
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * Holder for one onScrolled call: both deltas as floats plus the scroll state last reported to
     * the listener.
     */
    public static class ScrollEvent {
        public float dx;
        public float dy;
        public int scrollState;

        public ScrollEvent(float dx, float dy, int scrollState) {
            this.dx = dx;
            this.dy = dy;
            this.scrollState = scrollState;
        }
    }
}
