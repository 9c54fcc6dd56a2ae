/*
 * Adds a pull-to-stretch effect to the app bar's coordinated scrolling. When the user drags down
 * with the bar at its resting height, the view tagged overScroll is scaled up, and both the bar's
 * bottom and the view tagged middle are pushed down with it. Layout finds the tagged views and
 * caches heights. onNestedPreScroll then sends qualifying drags to applyOverScroll, and
 * onStopNestedScroll springs everything back through animateRestore. A fast fling turns the spring
 * into an instant reset, isAnimating blocks new stretching until a spring ends, the toolbar-tagged
 * view fades in as the bar collapses, and an optional listener receives stretch progress.
 */
package com.pellerex.hst.ui.widget.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.pellerex.hst.ui.widget.DisInterceptNestedScrollView;

/**
 * AppBarLayout的过度滚动行为类
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {
    // 各种标签，用于标识相应的视图
    private static final String overScrollTag = "overScroll";
    /**
     * findViewWithTag returns the first match, so only one view per tag takes part.
     */
    private static final String toolbarTag = "toolbar";
    private static final String middleTag = "middle";

    // 过度滚动的最大距离
    private static final float maxOverScrollDistance = 1500f;
    // 缩放阈值
    private final float scaleThreshold = 0.3f;

    // 各种高度和状态变量
    private int overScrollViewHeight;
    /**
     * collapsedHeight is the bar's height when the heights were last cached, its unstretched size;
     * bottoms are compared against it and restored to it.
     */
    private int collapsedHeight;
    /**
     * overScrollDistance adds up the pulled pixels, capped at 1500; scaleFactor and expandedBottom
     * keep the last applied stretch so the restore can start from it.
     */
    private float overScrollDistance;
    private float scaleFactor;
    private int expandedBottom;
    private int middleLayoutHeight;
    /**
     * allowOverScrollAnimation is set to true at each nested scroll start and cleared by a fast
     * fling; isAnimating is true only while the spring-back animation runs.
     */
    private boolean allowOverScrollAnimation;
    private boolean isAnimating = false;

    // 视图引用
    private ConstraintLayout toolbarLayout;
    private ViewGroup middleLayout;
    private AppBarLayout appBarLayout;
    private View overScrollView;

    /**
     * 构造函数
     */
    public AppBarLayoutOverScrollViewBehavior() {
        super();
    }

    /**
     * 带参数的构造函数
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 测量子视图
     *
     * @param parent         协调者布局
     * @param child          AppBar布局
     * @param parentWidthMeasureSpec  父布局的宽度测量规格
     * @param widthUsed      已使用的宽度
     * @param parentHeightMeasureSpec 父布局的高度测量规格
     * @param heightUsed     已使用的高度
     * @return 是否测量成功
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child,
                                  int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        // Before the first onLayoutChild, appBarLayout is null, so caching is skipped here.
        cacheViewHeights();
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    /**
     * 布局子视图
     *
     * @param parent 协调者布局
     * @param abl    AppBar布局
     * @return 是否布局成功
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // Stored so that cacheViewHeights can read the bar's height.
        this.appBarLayout = abl;

        // 初始化toolbar布局
        if (toolbarLayout == null) {
            // Each lookup is repeated on later layouts only while its view is still missing.
            toolbarLayout = parent.findViewWithTag(toolbarTag);
        }

        // 初始化中间布局
        if (middleLayout == null) {
            middleLayout = parent.findViewWithTag(middleTag);
        }

        // 初始化过度滚动视图
        if (overScrollView == null) {
            overScrollView = parent.findViewWithTag(overScrollTag);
            if (overScrollView != null) {
                // Heights are cached as soon as the stretch view is found; cacheViewHeights reads
                // overScrollView and middleLayout directly.
                cacheViewHeights();
            }
        }

        // 监听滚动变化，调整toolbar的透明度
        abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // Alpha follows collapse progress: an offset of -150 with a total range of 300
                // gives 0.5, so the toolbar is transparent when expanded and opaque when fully
                // collapsed.
                if (toolbarLayout != null) {
                    // 计算滚动比例
                    float scrollRatio = Math.abs(verticalOffset) / Float.valueOf(layout.getTotalScrollRange());
                    // 应用透明度
                    toolbarLayout.setAlpha(scrollRatio);
                }
            }
        });
        return handled;
    }

    /**
     * 开始嵌套滚动
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target,
                                       int nestedScrollAxes, int type) {
        // A new gesture turns the animated spring-back on again, after a previous fling may have
        // turned it off.
        allowOverScrollAnimation = true;
        // Targets of this scroll view type are accepted on any axis; others use the base rule.
        if (target instanceof DisInterceptNestedScrollView) {
            return true;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target,
                nestedScrollAxes, type);
    }

    /**
     * 预处理嵌套滚动
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // 判断是否需要处理过度滚动
        boolean shouldOverScroll = !isAnimating &&
                overScrollView != null &&
                (dy < 0 && child.getBottom() >= collapsedHeight ||
                        dy > 0 && child.getBottom() > collapsedHeight);

        // A downward drag (dy < 0) with the bar's bottom at or past its resting height stretches;
        // an upward drag (dy > 0) while still stretched shrinks the stretch; anything else, or any
        // drag during the spring-back, scrolls the bar normally.
        if (shouldOverScroll) {
            applyOverScroll(child, target, dy);
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                    View target, float velocityX, float velocityY) {
        // Flings go through handleNestedPreFling so the fast-fling rule applies before the base
        // handling.
        return handleNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * 处理嵌套预滑动
     */
    public boolean handleNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                        View target, float velocityX, float velocityY) {
        // 如果纵向滑动速度大于100，禁止动画
        if (velocityY > 100) {
            // A vertical velocity above 100 makes the next restore an instant reset instead of the
            // 200 ms animation.
            allowOverScrollAnimation = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * 停止嵌套滚动
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                   View target, int type) {
        // Every nested scroll end springs back any stretch; with no stretch, animateRestore does
        // nothing.
        animateRestore(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // Routing layout through here caches the heights again after each base layout pass.
        layoutChildWithOverScroll(parent, abl, layoutDirection);
    }

    /**
     * 带过度滚动的布局子视图
     */
    protected void layoutChildWithOverScroll(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        super.layoutChild(parent, abl, layoutDirection);
        cacheViewHeights();
    }

    /**
     * 缓存视图高度
     */
    private void cacheViewHeights() {
        // appBarLayout is set only by onLayoutChild, so calls before that return early.
        if (appBarLayout == null) return;

        // Children must not be clipped, or the scaled overScroll view would be cut off at the
        // bar's bounds.
        appBarLayout.setClipChildren(false);
        collapsedHeight = appBarLayout.getHeight();
        overScrollViewHeight = overScrollView.getHeight();
        middleLayoutHeight = middleLayout.getHeight();
    }

    /**
     * 应用过度滚动效果
     */
    private void applyOverScroll(AppBarLayout child, View target, int dy) {
        // 计算过度滚动距离
        overScrollDistance += -dy;
        // Example: dy = -300 adds 300 px; the total never exceeds 1500, but an upward drag can
        // take it below zero, where the scale below is held at 1.
        overScrollDistance = Math.min(overScrollDistance, maxOverScrollDistance);

        // 计算缩放因子
        scaleFactor = Math.max(1, overScrollDistance / maxOverScrollDistance + 1);

        // 应用缩放
        ViewCompat.setScaleX(overScrollView, scaleFactor);
        // Scale runs from 1 to 2: 300 px of pull gives 300/1500 + 1 = 1.2, and for a 600 px tall
        // stretch view the bottom moves down (600/2) × 0.2 = 60 px, half the view's growth,
        // matching a scale about its center.
        ViewCompat.setScaleY(overScrollView, scaleFactor);

        // 计算新的bottom值
        expandedBottom = collapsedHeight + (int) (overScrollViewHeight / 2 * (scaleFactor - 1));

        // 更新视图位置
        child.setBottom(expandedBottom);
        // Keeping the target's scroll at 0 holds the inner content still while the bar stretches.
        target.setScrollY(0);

        // The middle view keeps its height and moves with the new bottom edge.
        middleLayout.setTop(expandedBottom - middleLayoutHeight);
        middleLayout.setBottom(expandedBottom);

        // 通知监听器
        if (overScrollListener != null) {
            // Progress reaches 1 at a scale of 1.3, which is 450 px of pull; at 300 px the scale
            // of 1.2 gives about 0.67.
            float progress = Math.min((scaleFactor - 1) / scaleThreshold, 1f);
            overScrollListener.onOverScrollChanged(progress, false);
        }
    }

    /**
     * Receives the stretch as progress from 0 to 1, where 1 is reached at a scale of 1.3; the flag
     * is false while dragging and true during a restore.
     */
    public static interface OverScrollListener {
        /**
         * 过度滚动状态变化回调
         *
         * @param percentage   当前滚动百分比（0-1）
         * @param isRestoring  是否正在恢复
         */
        void onOverScrollChanged(float percentage, boolean isRestoring);
    }

    /**
     * Optional; each notification checks it for null.
     */
    OverScrollListener overScrollListener;

    public void setOverScrollListener(OverScrollListener listener) {
        this.overScrollListener = listener;
    }

    /**
     * 动画恢复视图位置
     */
    private void animateRestore(AppBarLayout child) {
        // A second stop during the spring-back is ignored, so the running animation keeps its
        // start values.
        if (isAnimating) {
            // 正在执行动画，直接返回，不需要额外处理
            return;
        }
        if (overScrollDistance > 0) {
            // The distance is zeroed at once so the next drag starts a fresh stretch, while
            // scaleFactor and expandedBottom keep the start values the animation reads.
            isAnimating = true;
            overScrollDistance = 0;

            // 根据是否允许动画使用不同的恢复方式
            if (allowOverScrollAnimation) {
                // Example: starting from a scale of 1.2 with the bottom 60 px past rest, at an
                // animated fraction of 0.5 the scale is 1.1 and the bottom is 30 px past rest.
                ValueAnimator animator = ValueAnimator.ofFloat(scaleFactor, 1)
                        .setDuration(200);

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ViewCompat.setScaleX(overScrollView, value);
                        ViewCompat.setScaleY(overScrollView, value);
                        int bottom = (int) (expandedBottom - ((expandedBottom - collapsedHeight) * animation.getAnimatedFraction()));
                        child.setBottom(bottom);

                        middleLayout.setBottom(bottom);
                        middleLayout.setTop((int) (expandedBottom - ((expandedBottom - collapsedHeight) * animation.getAnimatedFraction()) - middleLayoutHeight));
                        if (overScrollListener != null) {
                            // 计算动画过程中的百分比
                            float progress = Math.min((value - 1) / scaleThreshold, 1f);
                            overScrollListener.onOverScrollChanged(progress, true);
                        }
                    }
                });

                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                animator.start();
            } else {
                // 直接设置到初始状态
                ViewCompat.setScaleX(overScrollView, 1);
                ViewCompat.setScaleY(overScrollView, 1);
                // Snaps straight back with no animation and clears isAnimating at once, so the
                // next drag can stretch again.
                child.setBottom(collapsedHeight);
                middleLayout.setTop(collapsedHeight - middleLayoutHeight);
                isAnimating = false;

                // 通知恢复完成
                if (overScrollListener != null) {
                    // Listeners receive a single final progress of 0.
                    overScrollListener.onOverScrollChanged(0, true);
                }
            }
        }
    }

}
