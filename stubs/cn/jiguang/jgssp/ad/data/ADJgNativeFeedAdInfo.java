// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a self-rendered native (feed) ad: its texts, images and views.
package cn.jiguang.jgssp.ad.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface ADJgNativeFeedAdInfo extends ADJgNativeAdInfo {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getImageUrlList();

    int getActionType();

    String getCtaText();

    boolean hasMediaView();

    View getMediaView(ViewGroup containerView);

    void registerViewForInteraction(ViewGroup containerView, View... views);
}
