/*
 * Native feed ad object that carries the content a caller needs to lay out its own ad view: title,
 * description, icon and image URLs, call-to-action text, action type and app info. An adapter
 * fills these through the setters after building the object around the platform's ad, and the
 * getters return them unchanged, null or 0 where nothing was set. The click-registration and
 * media-view hooks are empty here, so a subclass must supply them.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgAdAppInfo;
import cn.jiguang.jgssp.ad.data.ADJgNativeFeedAdInfo;
import cn.jiguang.jgssp.ad.entity.ADJgAppInfo;

import java.util.List;

public class ADNativeInfo<T> extends ADBaseNativeInfo<T>
        implements ADJgAdAppInfo, ADJgNativeFeedAdInfo {

    private ADJgAppInfo appInfo;
    private String title;//标题
    private String desc;//描述
    private int actionType;//点击行为类型
    private String ctaText;
    private String iconUrl;//图标地址
    private String imageUrl;//图片地址
    private List<String> imageUrlList;//图片地址列表
    private boolean hasMediaView;//是否包含mediaView
    /**
     * Returned by isVideo; false until setIsVideo(true) is called, so a video ad built here
     * without that call reports itself as not video.
     */
    private boolean isVideo;

    public ADNativeInfo(T t) {
        super(t);
    }

    @Override
    @Deprecated
    public final T getAdapterAdInfo() {
        return super.getAdapterAdInfo();
    }

    @Override
    public ADJgAppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public boolean isVideo() {
        return isVideo;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    /**
     * 注册可点击的视图
     *
     * @param views 需要点击的view
     */
    @Override
    public void registerViewForInteraction(ViewGroup containerView, View... views) {

    }

    /**
     * False until setHasMediaView(true); callers can use it to decide whether to ask getMediaView,
     * which returns null in this class.
     */
    @Override
    public boolean hasMediaView() {
        return hasMediaView;
    }

    /**
     * 获取媒体视图
     */
    @Override
    public View getMediaView(ViewGroup containerView) {
        return null;
    }

    public void setAppInfo(ADJgAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    /**
     * The list is stored as given, so later edits to it show through getImageUrlList.
     */
    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setHasMediaView(boolean hasMediaView) {
        this.hasMediaView = hasMediaView;
    }

}
