/*
 * Reads and writes the app's local settings in the private preferences file app_settings, one key
 * per setting. Every call looks the file up again through the application context, so the
 * singleton holds no state of its own. Getters fall back to fixed defaults when a key is absent.
 * Most setters write one key through SpUtil, while setChannel writes up to two and setWebViewUtm
 * writes five in one edit.
 */
package com.pellerex.hst.manage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;

import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.util.SpUtil;

/**
 * 应用本地设置(SharedPreferences)
 */
public class AppSettings {
    private static AppSettings instance;
    private AppSettings() {
    }

    /**
     * Synchronized so that two threads calling at the same time get the same instance.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /** The settings of the running app. */
    private static SharedPreferences sp() {
        // Android returns the same SharedPreferences object for the same name within a process, so
        // fetching it on each call does not reload the file.
        return HstApplication.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    private void put(String key, Object value) {
        SpUtil.put(sp(), key, value);
    }

    // 通用初始化
    public boolean isCommonInitialize() {
        // Returns false until setCommonInitialize(true) has been stored.
        return sp().getBoolean("commonInitialize", false);
    }

    public void setCommonInitialize(boolean commonInitialize) {
        put("commonInitialize", commonInitialize);
    }

    // 渠道：首次获得的渠道另存为首渠道
    public String getChannel() {
        return sp().getString("channel", "");
    }

    public void setChannel(String channel) {
        put("channel", channel);
        // The first channel is written only while it is still empty. For example, setChannel("a")
        // then setChannel("b") leaves channel b and first channel a. An empty channel leaves the
        // slot open for the next call.
        if (getFirstChannel().isEmpty()) {
            put("firstChannel", channel);
        }
    }

    public String getFirstChannel() {
        return sp().getString("firstChannel", "");
    }

    // 外部链接带来的 utm 参数
    public void setWebViewUtm(String source, String campaign, String content, String medium, String term) {
        // Uses one editor for all five keys, so a single apply saves them together. The apply
        // updates memory at once and writes the file in the background.
        sp().edit().putString("utmSource", source).putString("utmCampaign", campaign)
                .putString("utmContent", content).putString("utmMedium", medium)
                .putString("utmTerm", term).apply();
    }

    public String getWebViewUtmSource() {
        return sp().getString("utmSource", "");
    }

    public String getWebViewUtmCampaign() {
        return sp().getString("utmCampaign", "");
    }

    public String getWebViewUtmContent() {
        return sp().getString("utmContent", "");
    }

    public String getWebViewUtmMedium() {
        return sp().getString("utmMedium", "");
    }

    public String getWebViewUtmTerm() {
        return sp().getString("utmTerm", "");
    }

    // 开屏广告开关，随配置下发(adsConfigAndroid.adsOpenScreen)
    public int getAdsOpenScreen() {
        return sp().getInt("adsOpenScreen", 0);
    }

    public void setAdsOpenScreen(int adsOpenScreen) {
        put("adsOpenScreen", adsOpenScreen);
    }

    public String getHttpsCertificatesData() {
        return sp().getString("httpsCertificatesData", "");
    }

    public void setHttpsCertificatesData(String data) {
        put("httpsCertificatesData", data);
    }

    // 图片保存到相册，否则保存到下载目录
    public boolean isPhotoAlbum() {
        // Defaults to true, so images go to the album until the user makes another choice.
        return sp().getBoolean("photoAlbum", true);
    }

    public boolean getIsPhotoAlbum() {
        // Same value as isPhotoAlbum, read from the same key.
        return isPhotoAlbum();
    }

    public String getDownloadPath() {
        // The default is computed on each call as an hst folder under the public Downloads
        // directory; a stored path replaces it.
        return sp().getString("downloadPath", Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/hst");
    }

    public boolean isFirstSavePhoto() {
        // Defaults to true, so a save counts as the first until setFirstSavePhoto(false) is
        // stored.
        return sp().getBoolean("firstSavePhoto", true);
    }

    public void setFirstSavePhoto(boolean first) {
        put("firstSavePhoto", first);
    }

    public long getOpenAppTime() {
        // Returns 0 while no time has been stored.
        return sp().getLong("openAppTime", 0);
    }

    public void setOpenAppTime(long time) {
        put("openAppTime", time);
    }

    public long getExitAppTime() {
        return sp().getLong("exitAppTime", 0);
    }

    public void setExitAppTime(long time) {
        put("exitAppTime", time);
    }

    public int getZoomInTipCount() {
        // Starts at 0; the stored count is whatever the caller last set, and no bound is checked
        // here.
        return sp().getInt("zoomInTipCount", 0);
    }

    public void setZoomInTipCount(int count) {
        put("zoomInTipCount", count);
    }

    public boolean isClickSearchPicture() {
        return sp().getBoolean("clickSearchPicture", false);
    }

    public void setClickSearchPicture(boolean click) {
        put("clickSearchPicture", click);
    }

    public boolean isHideSearchPictureHint() {
        return sp().getBoolean("hideSearchPictureHint", false);
    }

    public void setHideSearchPictureHint(boolean hide) {
        put("hideSearchPictureHint", hide);
    }

    // 作品详情悬浮入口被关闭的次数
    public int getUnlockCloseCount() {
        // Each of these counts defaults to 0 when its key is absent.
        return sp().getInt("unlockCloseCount", 0);
    }

    public int getMarketGoodsCloseCount() {
        return sp().getInt("marketGoodsCloseCount", 0);
    }

    public int getAiSameCloseCount() {
        return sp().getInt("aiSameCloseCount", 0);
    }

    // 作品详情悬浮入口展示的次数
    public int getAdvanceFloatTimes() {
        // Show counts default to 0, and the setters overwrite the stored count, so the caller does
        // the incrementing.
        return sp().getInt("advanceFloatTimes", 0);
    }

    public void setAdvanceFloatTimes(int times) {
        put("advanceFloatTimes", times);
    }

    public int getMarketFloatTimes() {
        return sp().getInt("marketFloatTimes", 0);
    }

    public void setMarketFloatTimes(int times) {
        put("marketFloatTimes", times);
    }

    public int getDrawSameFloatTimes() {
        return sp().getInt("drawSameFloatTimes", 0);
    }

    public void setDrawSameFloatTimes(int times) {
        put("drawSameFloatTimes", times);
    }

    public boolean isCommentGuideShown() {
        return sp().getBoolean("commentGuideShown", false);
    }

    public void setCommentGuideShown(boolean shown) {
        put("commentGuideShown", shown);
    }

    public int getDefaultNightMode() {
        // Defaults to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM when no mode has been stored.
        return sp().getInt("defaultNightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public void setDefaultNightMode(int mode) {
        put("defaultNightMode", mode);
    }

    public boolean isShowCplusGuide() {
        return sp().getBoolean("showCplusGuide", false);
    }

    public void setShowCplusGuide(boolean shown) {
        put("showCplusGuide", shown);
    }

    public boolean isShowHomeGuide() {
        return sp().getBoolean("showHomeGuide", false);
    }

    public void setShowHomeGuide(boolean shown) {
        put("showHomeGuide", shown);
    }

    public boolean isCplusCloseAd() {
        return sp().getBoolean("cplusCloseAd", false);
    }

    public void setCplusCloseAd(boolean closeAd) {
        put("cplusCloseAd", closeAd);
    }

    public long getSelectTextColorId() {
        return sp().getLong("selectTextColorId", 0);
    }

    public void setSelectTextColorId(long id) {
        put("selectTextColorId", id);
    }

    // 评分弹窗
    public int getScoreWindowShowCount() {
        return sp().getInt("scoreWindowShowCount", 0);
    }

    public void setScoreWindowShowCount(int count) {
        put("scoreWindowShowCount", count);
    }

    public String getScoreWindowShowDate() {
        // Stored as whatever string the caller passes; the empty default means no date has been
        // recorded.
        return sp().getString("scoreWindowShowDate", "");
    }

    public void setScoreWindowShowDate(String date) {
        put("scoreWindowShowDate", date);
    }

    public boolean getIsScoreGoMarket() {
        // Reads the key scoreGoMarket, the same key that setScoreGoMarket writes and that
        // getScoreGoMarket returns through this method.
        return sp().getBoolean("scoreGoMarket", false);
    }

    public boolean getScoreGoMarket() {
        return getIsScoreGoMarket();
    }

    public void setScoreGoMarket(boolean goMarket) {
        put("scoreGoMarket", goMarket);
    }

    public int getScoreBuriedPointCount() {
        return sp().getInt("scoreBuriedPointCount", 0);
    }

    public void setScoreBuriedPointCount(int count) {
        put("scoreBuriedPointCount", count);
    }
}
