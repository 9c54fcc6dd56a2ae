/*
 * Offers three image-search choices in a bottom list and routes the tapped row to one of three
 * callbacks. Both constructors turn their listener into the same three-slot Runnable array.
 * Because of that, show and the row handler do not depend on which listener type the caller used.
 * Slots 0, 1 and 2 match the three row labels in order.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;

/**
 * 识图选项：开通 C+ 识图、从相册选图识图、看广告免费识图一次。
 */
public class ImageSearchWindow {

    /** 识图选项的回调（首页用 onCplusClick 等名字，搜索页用 onImageSearch 等名字，二者同义）。 */
    public interface OptionsListener {
        /** 开通 C+（打开 C+ 页面）。 */
        default void onCplusClick() {
            // The click-named methods forward to the other names by default, so an implementer may
            // override either set. Overriding neither makes the option do nothing.
            onImageSearch();
        }

        /** 从相册选图。 */
        default void onPhotoClick() {
            onPhoto();
        }

        /** 看激励广告换一次识图。 */
        default void onRefreshClick() {
            onRewardAd();
        }

        default void onImageSearch() {
        }

        default void onPhoto() {
        }

        default void onRewardAd() {
        }
    }

    /** 识图选项的回调（我的页面）。 */
    public interface OnActionListener {
        void onCplusClick();

        void onAlbumClick();

        void onSearchClick();
    }

    private final Context context;
    private final Runnable[] actions;

    public ImageSearchWindow(Context context, OptionsListener listener) {
        this.context = context;
        // The method references bind this listener once; every later show reuses the same array.
        this.actions = new Runnable[]{listener::onCplusClick, listener::onPhotoClick, listener::onRefreshClick};
    }

    public ImageSearchWindow(Context context, OnActionListener listener) {
        this.context = context;
        this.actions = new Runnable[]{listener::onCplusClick, listener::onAlbumClick, listener::onSearchClick};
    }

    public void show() {
        // findActivity unwraps ContextWrapper layers until it reaches an Activity. It returns null
        // for the application context or any context that is not a wrapper.
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BottomListWindow window = new BottomListWindow(activity, (view, position) -> {
            // Positions outside the three rows, such as -1, are ignored.
            if (position >= 0 && position < actions.length) {
                actions[position].run();
            }
        }, "开通C+无限识图", "从相册选择图片", "看视频免费识图一次");
        // Anchoring to the decor view places the popup at the bottom of the whole window.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
