/*
 * Turns a keyed parameter map into a share. share(), share(PainterBean), shareWithImage and
 * setForwardClickListener each take the top activity and open a bottom window listing
 * shareItems(). The window calls back into shareTo with the chosen platform key. Whether this is a
 * picture share or a link card is decided each time by isImageShare, from the sharePicture flag
 * and key 5. That one choice sets both the targets listed and what WeChat, QQ and "more" send.
 * Successful WeChat sends, copied links and started system shares all report through onShared to
 * the optional success listener.
 */
package com.pellerex.hst.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pellerex.hst.R;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shares a work, a painter, a folder, a dynamic, a web page or the app. The parameters come keyed by
 * number: 0 title, 1 description, 2 link, 3 image (url or path), 5 kind (0 the image itself, 1 a link
 * card), 6 whether the "refresh" target shows, 9/10 image width/height, 11 object type, 12 object id.
 * It opens the share window; WeChat and Moments go through the WeChat SDK, QQ and "more" through the
 * system share sheet, "copy link" to the clipboard.
 */
public class ShareHelper {
    public static final int KEY_TITLE = 0;
    public static final int KEY_DESC = 1;
    public static final int KEY_LINK = 2;
    public static final int KEY_IMAGE = 3;
    public static final int KEY_KIND = 5;
    public static final int KEY_SHOW_FLUSH = 6;
    public static final int KEY_WIDTH = 9;
    public static final int KEY_HEIGHT = 10;
    public static final int KEY_OBJECT_TYPE = 11;
    public static final int KEY_OBJECT_ID = 12;

    /**
     * Platform keys carried by ShareBean and handed back to shareTo. Any key other than wechat,
     * moments and copy_link falls through to the system share sheet, and qq pins that sheet to
     * QQ's package.
     */
    public static final String WECHAT = "wechat";
    public static final String MOMENTS = "moments";
    public static final String QQ = "qq";
    public static final String COPY_LINK = "copy_link";
    public static final String MORE = "more";

    /** Kinds (key 5): the image itself, or a link card. */
    public static final int KIND_IMAGE = 0;
    /**
     * KIND_LINK is also the default when key 5 is missing or not a Number, so only an explicit
     * numeric 0 makes a picture share.
     */
    public static final int KIND_LINK = 1;

    /**
     * Read only through getString and getInt. A null map is allowed and makes every key read as
     * absent.
     */
    private final Map<Integer, ?> params;
    private ShareSuccessListener shareSuccessListener;
    private ForwardClickListener forwardClickListener;
    /**
     * Read only for picture shares: it becomes the WeChat bitmap source, or the text sent to QQ
     * and "more".
     */
    private String imageUrl;

    public interface ShareSuccessListener {
        void onShareSuccess();
    }

    /**
     * imageUrl is taken from key 3 once, here, while every other key is looked up in the map at
     * share time.
     */
    public ShareHelper(Map<Integer, ?> params) {
        this.params = params;
        this.imageUrl = getString(KEY_IMAGE);
    }

    public void setShareSuccessListener(ShareSuccessListener listener) {
        this.shareSuccessListener = listener;
    }

    public void setOnShareSuccessListener(ShareSuccessListener listener) {
        setShareSuccessListener(listener);
    }

    /** Opens the dynamic share window, whose "forward" button runs the listener. */
    public void setForwardClickListener(ForwardClickListener listener) {
        this.forwardClickListener = listener;
        // Calling this setter shows the dynamic share window right away. With no live top activity
        // it only stores the listener and shows nothing.
        Activity activity = topActivity();
        if (activity == null) return;
        ShareDynamicWindow window = new ShareDynamicWindow(activity, this::shareTo, shareItems(), forwardClickListener);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same as setForwardClickListener, so it too opens the window at once.
     */
    public void setOnForwardClickListener(ForwardClickListener listener) {
        setForwardClickListener(listener);
    }

    /** Opens the share window. */
    public void share() {
        Activity activity = topActivity();
        if (activity == null) return;
        ShareWindow window = new ShareWindow(activity, this::shareTo, shareItems());
        // Anchored to the decor view at the bottom with no offset, so the window sits along the
        // screen's bottom edge.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** Shares a painter's page (the painter's cover when no image was given). */
    public void share(PainterBean painter) {
        // The cover is used only when key 3 gave no image (null or empty), so an explicit image
        // wins. A null painter leaves imageUrl as it was.
        if (painter != null && (imageUrl == null || imageUrl.isEmpty())) {
            imageUrl = painter.getCoverImageUrl();
        }
        share();
    }

    /** Shares the given picture (a poster) instead of the link card. */
    public void shareWithImage(String shareImageUrl) {
        // Both fields must be set before share(), because shareItems reads the flag while building
        // the list. The flag is never cleared, so later shares through this helper stay picture
        // shares.
        this.imageUrl = shareImageUrl;
        sharePicture = true;
        share();
    }

    private boolean sharePicture;

    /**
     * Window order is WeChat, Moments, QQ, copy link, more. A picture share drops copy link,
     * giving four items instead of five.
     */
    List<ShareBean> shareItems() {
        List<ShareBean> items = new ArrayList<>();
        items.add(new ShareBean(WECHAT, "微信", R.drawable.share_wechat));
        items.add(new ShareBean(MOMENTS, "朋友圈", R.drawable.share_moments));
        items.add(new ShareBean(QQ, "QQ", R.drawable.share_qq));
        if (!isImageShare()) {
            items.add(new ShareBean(COPY_LINK, "复制链接", R.drawable.share_link));
        }
        items.add(new ShareBean(MORE, "更多", R.drawable.share_more));
        return items;
    }

    /** Sends the share to the target picked in the window. */
    public void shareTo(String platName) {
        // Checked again because the window can outlive the screen that opened it. The activity is
        // also the context for the clipboard and the intents.
        Activity activity = topActivity();
        if (activity == null) return;
        switch (platName) {
            case WECHAT:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case MOMENTS:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case COPY_LINK:
                // Copies key 2, which is null when absent, and reports success without any result
                // from the copy.
                AppSdkInitializer.copyToClipboard(activity, getString(KEY_LINK));
                onShared();
                break;
            default:
                // QQ, "more" and any unknown key land here. Only QQ gets a target package; the
                // rest go through the chooser.
                shareBySystem(activity, QQ.equals(platName) ? "com.tencent.mobileqq" : null);
                break;
        }
    }

    private boolean isImageShare() {
        // Example: key 5 absent, so getInt returns 1 and this is a link share unless sharePicture
        // is set. Key 5 = 0 makes a picture share.
        return sharePicture || getInt(KEY_KIND, KIND_LINK) == KIND_IMAGE;
    }

    private void shareToWeChat(int scene) {
        // wxApi is a shared static. If it is missing or WeChat is not installed, the user gets a
        // toast, nothing is sent and success is not reported.
        if (AppSdkInitializer.wxApi == null || !AppSdkInitializer.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        if (isImageShare()) {
            Activity activity = topActivity();
            if (activity == null || imageUrl == null || imageUrl.isEmpty()) return;
            // Loading is asynchronous and only onResourceReady sends. A failed load therefore
            // sends and reports nothing.
            Glide.with(activity).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    WXMediaMessage message = new WXMediaMessage(new WXImageObject(resource));
                    send(message, "img", scene);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = getString(KEY_LINK);
            WXMediaMessage message = new WXMediaMessage(page);
            message.title = getString(KEY_TITLE);
            message.description = getString(KEY_DESC);
            send(message, "webpage", scene);
        }
    }

    private void send(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags each request with its type followed by the millisecond clock, e.g. "img" plus the
        // current time.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // sendReq returning true only means the request reached WeChat, not that the user finished
        // sharing. That is the point at which success is reported.
        if (AppSdkInitializer.wxApi.sendReq(req)) {
            onShared();
        }
    }

    private void shareBySystem(Context context, String targetPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Always plain text, even for picture shares. Example: title "A" with imageUrl "/x.png"
        // gives "A /x.png"; no title gives just the link; both null give "".
        intent.setType("text/plain");
        String title = getString(KEY_TITLE);
        String link = isImageShare() ? imageUrl : getString(KEY_LINK);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, (title == null || title.isEmpty() ? "" : title + " ") + (link == null ? "" : link));
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
            // No activity can take the pinned intent, i.e. QQ is missing: toast, and no success
            // report.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                ToastUtils.showShort("请先安装QQ");
                return;
            }
            context.startActivity(intent);
        } else {
            context.startActivity(Intent.createChooser(intent, "分享到"));
        }
        // Reported as soon as the activity starts, before the user completes anything.
        onShared();
    }

    private void onShared() {
        if (shareSuccessListener != null) {
            shareSuccessListener.onShareSuccess();
        }
    }

    private Activity topActivity() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        // Every caller returns silently on null, so nothing is shown over a closing screen.
        if (activity == null || activity.isFinishing()) return null;
        return activity;
    }

    private String getString(int key) {
        // Any value becomes its String.valueOf text, e.g. 42 gives "42". A missing key or a null
        // map gives null.
        Object value = params == null ? null : params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private int getInt(int key, int defaultValue) {
        Object value = params == null ? null : params.get(key);
        // Only Number instances count: Long 1 gives 1, while the string "0" gives the default.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
