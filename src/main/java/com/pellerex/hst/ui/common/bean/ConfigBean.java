/*
 * Holds client configuration pulled together in one Serializable object: ad timing and switches,
 * tips, names and paths, string lists, and four nested groups (ActBean, ShowBean, ShareBean,
 * UrlBean) plus an AdsConfigAndroidBean. Nearly every member is a plain getter/setter pair that
 * reads or writes one field directly, so no call order is needed and the object is fully mutable.
 * Only two getters in ActBean do any work: they turn a blank value into an empty string. On a
 * fresh instance, primitives start at 0 or false, useHttpsSsl starts at true, adsConfigAndroid
 * starts as a new object, and every other reference is null.
 */
package com.pellerex.hst.ui.common.bean;

import com.qiniu.android.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No validation or copying happens anywhere in this class, so each field holds exactly what its
 * setter last received, including null and out-of-range numbers.
 */
public class ConfigBean implements Serializable {
    /**
     * 时间控制：首页插屏1广告开始出现秒数 #必填项
     */
    private int firstAdInterval;
    /**
     * 时间控制：首页插屏2-n广告从第一次弹出开始的间隔秒数 #必填项
     */
    private int adInterval;
    /**
     * 禁用广告位，弹流的广告位可强行禁用 #必填项
     */
    private boolean disableAd;
    /**
     * Null until set, like every other String field here.
     */
    private String teenModeTip;

    /**
     * Created eagerly, so getAdsConfigAndroid returns a non-null object on a new instance. It is
     * the only object-typed field with an initializer; act, show, share and url all start as null.
     */
    private AdsConfigAndroidBean adsConfigAndroid = new AdsConfigAndroidBean();

    /**
     * Defaults to true, unlike every other boolean here, which starts at false. An instance whose
     * setter is never called therefore reports this flag as on.
     */
    private boolean useHttpsSsl = true;
    /**
     * Two independent strings with no link enforced between them: either can be set while the
     * other stays null.
     */
    private String wechatMiniName;
    private String wechatMiniPath;

    /**
     * Returns the field declared further down. Java allows a field to be declared after the
     * methods that use it, so member order here has no effect.
     */
    public String getWxmpCustomerServiceName() {
        return wxmpCustomerServiceName;
    }

    public void setWxmpCustomerServiceName(String wxmpCustomerServiceName) {
        this.wxmpCustomerServiceName = wxmpCustomerServiceName;
    }

    public String getWxmpCustomerServicePath() {
        return wxmpCustomerServicePath;
    }

    public void setWxmpCustomerServicePath(String wxmpCustomerServicePath) {
        this.wxmpCustomerServicePath = wxmpCustomerServicePath;
    }

    /**
     * Backing fields for the customer-service accessors above. Both are null until their setters
     * run.
     */
    private String wxmpCustomerServiceName;
    private String wxmpCustomerServicePath;

    /**
     * Returns the stored list reference itself, not a copy. A caller that adds or removes items
     * changes the list this config holds. The result is null if nothing was set.
     */
    public List<String> getAiNavColorPath() {
        return aiNavColorPath;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up
     * through getAiNavColorPath.
     */
    public void setAiNavColorPath(List<String> aiNavColorPath) {
        this.aiNavColorPath = aiNavColorPath;
    }

    private List<String> aiNavColorPath;

    /**
     * Same sharing as the other list getters: the held reference is returned, or null when unset.
     */
    public List<String> getStayPopupPath() {
        return stayPopupPath;
    }

    /**
     * Stores the given reference as is. Passing null clears the value.
     */
    public void setStayPopupPath(List<String> stayPopupPath) {
        this.stayPopupPath = stayPopupPath;
    }

    private List<String> stayPopupPath;

    public String getWechatMiniName() {
        return wechatMiniName;
    }

    public void setWechatMiniName(String wechatMiniName) {
        this.wechatMiniName = wechatMiniName;
    }

    public String getWechatMiniPath() {
        return wechatMiniPath;
    }

    public void setWechatMiniPath(String wechatMiniPath) {
        this.wechatMiniPath = wechatMiniPath;
    }

    public boolean isUseHttpsSsl() {
        return useHttpsSsl;
    }

    public void setUseHttpsSsl(boolean useHttpsSsl) {
        this.useHttpsSsl = useHttpsSsl;
    }

    /**
     * Returns the stored int unchanged, 0 if it was never set. The existing field note says it
     * counts seconds.
     */
    public int getFirstAdInterval() {
        return firstAdInterval;
    }

    /**
     * Accepts any int. Zero or negative values are stored as given because nothing here checks a
     * range.
     */
    public void setFirstAdInterval(int firstAdInterval) {
        this.firstAdInterval = firstAdInterval;
    }

    /**
     * Returns the stored int, 0 if unset. It is independent of firstAdInterval; neither value is
     * derived from the other in this class.
     */
    public int getAdInterval() {
        return adInterval;
    }

    /**
     * No range check. A value such as -5 is kept exactly as -5.
     */
    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }

    /**
     * False on a new instance, so this flag reports ads as not disabled until setDisableAd(true)
     * is called.
     */
    public boolean isDisableAd() {
        return disableAd;
    }

    public void setDisableAd(boolean disableAd) {
        this.disableAd = disableAd;
    }

    public String getTeenModeTip() {
        return teenModeTip;
    }

    public void setTeenModeTip(String teenModeTip) {
        this.teenModeTip = teenModeTip;
    }

    /**
     * Returns the eagerly built default until setAdsConfigAndroid replaces it.
     */
    public AdsConfigAndroidBean getAdsConfigAndroid() {
        return adsConfigAndroid;
    }

    /**
     * Accepts null. After setAdsConfigAndroid(null), the getter returns null, and the non-null
     * default no longer holds.
     */
    public void setAdsConfigAndroid(AdsConfigAndroidBean adsConfigAndroid) {
        this.adsConfigAndroid = adsConfigAndroid;
    }

    /**
     * 平台提供用于统计时所用的ip地址
     */
    private String clientIp;

    /**
     * Null until set. The getter applies no fallback.
     */
    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * 是否初始化阿里云推送
     */
    private boolean initEmas;

    /**
     * False unless set, because primitive booleans default to false.
     */
    public boolean isInitEmas() {
        return initEmas;
    }

    public void setInitEmas(boolean initEmas) {
        this.initEmas = initEmas;
    }

    /**
     * Primitive flag that defaults to false.
     */
    private boolean showTopFloatAdvanceTips;

    public boolean isShowTopFloatAdvanceTips() {
        return showTopFloatAdvanceTips;
    }

    public void setShowTopFloatAdvanceTips(boolean showTopFloatAdvanceTips) {
        this.showTopFloatAdvanceTips = showTopFloatAdvanceTips;
    }

    /**
     * Plain int that defaults to 0. No bounds are enforced, so any int, including negative, can be
     * stored.
     */
    private int worksAdvanceFloatTimes;

    public int getWorksAdvanceFloatTimes() {
        return worksAdvanceFloatTimes;
    }

    public void setWorksAdvanceFloatTimes(int worksAdvanceFloatTimes) {
        this.worksAdvanceFloatTimes = worksAdvanceFloatTimes;
    }

    /**
     * Null until set. Unlike the ActBean getters, no blank-to-empty fallback is applied here.
     */
    private String advanceContentTip;

    public String getAdvanceContentTip() {
        return advanceContentTip;
    }

    public void setAdvanceContentTip(String advanceContentTip) {
        this.advanceContentTip = advanceContentTip;
    }

    private String browseTimeRecordUrl;

    public String getBrowseTimeRecordUrl() {
        return browseTimeRecordUrl;
    }

    public void setBrowseTimeRecordUrl(String browseTimeRecordUrl) {
        this.browseTimeRecordUrl = browseTimeRecordUrl;
    }

    /**
     * Another list held by reference: the getter and setter pass the same object back and forth
     * without copying.
     */
    private List<String> informReasons;

    public List<String> getInformReasons() {
        return informReasons;
    }

    public void setInformReasons(List<String> informReasons) {
        this.informReasons = informReasons;
    }

    /**
     * Both QQ-related strings are independent fields that are null until set.
     */
    private String qqGroupAndroid;

    public String getQqGroupAndroid() {
        return qqGroupAndroid;
    }

    public void setQqGroupAndroid(String qqGroupAndroid) {
        this.qqGroupAndroid = qqGroupAndroid;
    }

    private String feedbackQQ;

    public String getFeedbackQQ() {
        return feedbackQQ;
    }

    public void setFeedbackQQ(String feedbackQQ) {
        this.feedbackQQ = feedbackQQ;
    }

    /**
     * Null on a new instance because it has no initializer. getAct() therefore returns null until
     * setAct runs, before any ActBean getter can be reached through it.
     */
    private ActBean act;

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    /**
     * One field backs two property names: getComments/setComments and getComment/setComment both
     * read and write this same list.
     */
    private List<String> comments;

    public List<String> getComments() {
        return comments;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    /**
     * Reads the field declared just below, which is null until set.
     */
    public String getSearchHint() {
        return searchHint;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    private String searchHint;

    /**
     * Stored as a raw string, with no trimming or format check.
     */
    private String appBaseUrl;

    public String getAppBaseUrl() {
        return appBaseUrl;
    }

    public void setAppBaseUrl(String appBaseUrl) {
        this.appBaseUrl = appBaseUrl;
    }

    /**
     * Null until set. The ShowBean flags default to false only once a ShowBean exists.
     */
    private ShowBean show;

    public ShowBean getShow() {
        return show;
    }

    public void setShow(ShowBean show) {
        this.show = show;
    }

    /**
     * Null until set, like show and url.
     */
    private ShareBean share;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Null until set, so getUrl() returns null on a fresh instance.
     */
    private UrlBean url;

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    /**
     * Alias of getComments: it returns the very same list. Example: after setComments(a) and then
     * setComment(b), both getters return b.
     */
    public List<String> getComment() {
        return comments;
    }

    /**
     * Overwrites the same field as setComments. When both are called, whichever runs last decides
     * the value.
     */
    public void setComment(List<String> comments) {
        this.comments = comments;
    }

    /**
     * The nested classes in this file each implement Serializable. Most ActBean members are plain
     * accessors; getPainterApply and getPainterClaim substitute an empty string for a blank value.
     */
    public static class ActBean implements Serializable {

        private String newYear2023RedCover;

        private String painterSettleStart;

        /**
         * Returns the raw field, which can be null, with no blank handling.
         */
        public String getNewYear2023RedCover() {
            return newYear2023RedCover;
        }

        public void setNewYear2023RedCover(String newYear2023RedCover) {
            this.newYear2023RedCover = newYear2023RedCover;
        }

        /**
         * Raw value. A null stored here is returned as null.
         */
        public String getPainterSettleStart() {
            return painterSettleStart;
        }

        public void setPainterSettleStart(String painterSettleStart) {
            this.painterSettleStart = painterSettleStart;
        }

        private String painterApply;

        /**
         * Returns "" whenever StringUtils.isBlank judges the field blank, so this getter never
         * returns null. Trace: field null gives "", field "" gives "", and a non-blank field is
         * returned unchanged.
         */
        public String getPainterApply() {
            if (StringUtils.isBlank(painterApply)) {
                return "";
            }
            return painterApply;
        }

        /**
         * Stores the value without normalizing it. The field itself may hold null; the
         * empty-string substitution happens only on read.
         */
        public void setPainterApply(String painterApply) {
            this.painterApply = painterApply;
        }
        
        private String painterClaim;

        /**
         * Same fallback as getPainterApply: a blank field reads as "", and any other value passes
         * through unchanged.
         */
        public String getPainterClaim() {
            if (StringUtils.isBlank(painterClaim)) {
                return "";
            }
            return painterClaim;
        }

        /**
         * Stores the raw value, including null. Only getPainterClaim maps blank to "".
         */
        public void setPainterClaim(String painterClaim) {
            this.painterClaim = painterClaim;
        }
    }


    /**
     * Two independent boolean flags, each false until its setter runs.
     */
    public static class ShowBean implements Serializable {

        private boolean btnPainterApply;

        public boolean isBtnPainterApply() {
            return btnPainterApply;
        }

        public void setBtnPainterApply(boolean btnPainterApply) {
            this.btnPainterApply = btnPainterApply;
        }

        private boolean btnPainterClaim;

        public boolean isBtnPainterClaim() {
            return btnPainterClaim;
        }

        public void setBtnPainterClaim(boolean btnPainterClaim) {
            this.btnPainterClaim = btnPainterClaim;
        }
    }

    /**
     * Five string fields with plain accessors, all null until set. The fields themselves are
     * declared after the methods.
     */
    public static class ShareBean implements Serializable {
        private String dynamic;

        public String getDynamic() {
            return dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }

        /**
         * Reads a field declared further down in this class. The getter returns null until
         * setFavorite runs.
         */
        public String getFavorite() {
            return favorite;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public String getPainter() {
            return painter;
        }

        public void setPainter(String painter) {
            this.painter = painter;
        }

        public String getWorks() {
            return works;
        }

        public void setWorks(String works) {
            this.works = works;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        /**
         * Backing fields for the ShareBean accessors above. None has an initializer.
         */
        private String favorite;
        private String painter;
        private String works;
        private String user;
    }

    /**
     * Holds many string values, each exposed by plain accessors with no fallback or derived logic.
     * Every field is null until set.
     */
    public static class UrlBean implements Serializable {
        private String privacyUserInfo;

        public String getPrivacyUserInfo() {
            return privacyUserInfo;
        }

        public void setPrivacyUserInfo(String privacyUserInfo) {
            this.privacyUserInfo = privacyUserInfo;
        }

        public String getPrivacyDeviceInfo() {
            return privacyDeviceInfo;
        }

        public void setPrivacyDeviceInfo(String privacyDeviceInfo) {
            this.privacyDeviceInfo = privacyDeviceInfo;
        }

        public String getPrivacyDeviceAuthority() {
            return privacyDeviceAuthority;
        }

        public void setPrivacyDeviceAuthority(String privacyDeviceAuthority) {
            this.privacyDeviceAuthority = privacyDeviceAuthority;
        }

        /**
         * Returned as a single String: the type is String, not a list, despite the name.
         */
        public String getPrivacyThirdInfoList() {
            return privacyThirdInfoList;
        }

        public void setPrivacyThirdInfoList(String privacyThirdInfoList) {
            this.privacyThirdInfoList = privacyThirdInfoList;
        }

        /**
         * Fields can sit between method groups, as here; their position does not change behavior.
         */
        private String privacyDeviceInfo;
        private String privacyDeviceAuthority;
        private String privacyThirdInfoList;

        public String getAiRedraw() {
            return aiRedraw;
        }

        public void setAiRedraw(String aiRedraw) {
            this.aiRedraw = aiRedraw;
        }

        private String aiRedraw;

        public String getDrawSameStyle() {
            return drawSameStyle;
        }

        public void setDrawSameStyle(String drawSameStyle) {
            this.drawSameStyle = drawSameStyle;
        }

        private String drawSameStyle;

        public String getAiSpirit() {
            return aiSpirit;
        }

        public void setAiSpirit(String aiSpirit) {
            this.aiSpirit = aiSpirit;
        }

        private String aiSpirit;

        public String getSubmitWorks() {
            return submitWorks;
        }

        public void setSubmitWorks(String submitWorks) {
            this.submitWorks = submitWorks;
        }

        public String getPainterGoods() {
            return painterGoods;
        }

        public void setPainterGoods(String painterGoods) {
            this.painterGoods = painterGoods;
        }

        private String submitWorks;
        private String painterGoods;
        private String aiPainting;

        public String getAiPainting() {
            return aiPainting;
        }

        public void setAiPainting(String aiPainting) {
            this.aiPainting = aiPainting;
        }

        public String getAiUpscale() {
            return aiUpscale;
        }

        public void setAiUpscale(String aiUpscale) {
            this.aiUpscale = aiUpscale;
        }

        private String aiUpscale;

        public String getTabMarket() {
            return tabMarket;
        }

        public void setTabMarket(String tabMarket) {
            this.tabMarket = tabMarket;
        }

        private String tabMarket;

        public String getWorksMarket() {
            return worksMarket;
        }

        public void setWorksMarket(String worksMarket) {
            this.worksMarket = worksMarket;
        }

        private String worksMarket;

        public String getForwardDynamic() {
            return forwardDynamic;
        }

        public void setForwardDynamic(String forwardDynamic) {
            this.forwardDynamic = forwardDynamic;
        }

        private String forwardDynamic;

        public String getPhoneChange() {
            return phoneChange;
        }

        public void setPhoneChange(String phoneChange) {
            this.phoneChange = phoneChange;
        }

        private String phoneChange;

        public String getCreativityList() {
            return creativityList;
        }

        public void setCreativityList(String creativityList) {
            this.creativityList = creativityList;
        }

        public String getPainterCreativityList() {
            return painterCreativityList;
        }

        public void setPainterCreativityList(String painterCreativityList) {
            this.painterCreativityList = painterCreativityList;
        }

        public String getCreativityDetail() {
            return creativityDetail;
        }

        public void setCreativityDetail(String creativityDetail) {
            this.creativityDetail = creativityDetail;
        }

        private String creativityList;
        private String painterCreativityList;
        private String creativityDetail;

        public String getJoinCreativityList() {
            return joinCreativityList;
        }

        public void setJoinCreativityList(String joinCreativityList) {
            this.joinCreativityList = joinCreativityList;
        }

        public String getPublishCreativityList() {
            return publishCreativityList;
        }

        public void setPublishCreativityList(String publishCreativityList) {
            this.publishCreativityList = publishCreativityList;
        }

        private String joinCreativityList;
        private String publishCreativityList;

        public String getTeenMode() {
            return teenMode;
        }

        public void setTeenMode(String teenMode) {
            this.teenMode = teenMode;
        }

        private String teenMode;

        /**
         * Plain string accessor; the value is null until setCplus runs.
         */
        public String getCplus() {
            return cplus;
        }

        public void setCplus(String cplus) {
            this.cplus = cplus;
        }

        private String cplus;

        private String homepageSetting;

        public String getHomepageSetting() {
            return homepageSetting;
        }

        public void setHomepageSetting(String homepageSetting) {
            this.homepageSetting = homepageSetting;
        }

        public String getCreateFavorite() {
            return createFavorite;
        }

        public void setCreateFavorite(String createFavorite) {
            this.createFavorite = createFavorite;
        }

        public String getEditFavorite() {
            return editFavorite;
        }

        public void setEditFavorite(String editFavorite) {
            this.editFavorite = editFavorite;
        }

        private String createFavorite;
        private String editFavorite;

        public String getUserDiamond() {
            return userDiamond;
        }

        public void setUserDiamond(String userDiamond) {
            this.userDiamond = userDiamond;
        }

        private String userDiamond;

        public String getArticleDetail() {
            return articleDetail;
        }

        public void setArticleDetail(String articleDetail) {
            this.articleDetail = articleDetail;
        }

        private String articleDetail;

        public String getWorksAdvanceCollectionOrderUrl() {
            return worksAdvanceCollectionOrderUrl;
        }

        public void setWorksAdvanceCollectionOrderUrl(String worksAdvanceCollectionOrderUrl) {
            this.worksAdvanceCollectionOrderUrl = worksAdvanceCollectionOrderUrl;
        }

        private String worksAdvanceCollectionOrderUrl;

        public String getEula() {
            return eula;
        }

        public void setEula(String eula) {
            this.eula = eula;
        }

        private String eula;

        public String getPrivacyLicense() {
            return privacyLicense;
        }

        public void setPrivacyLicense(String privacyLicense) {
            this.privacyLicense = privacyLicense;
        }

        private String privacyLicense;

        public String getCreateDynamic() {
            return createDynamic;
        }

        public void setCreateDynamic(String createDynamic) {
            this.createDynamic = createDynamic;
        }

        private String createDynamic;

        public String getCoinMarket() {
            return coinMarket;
        }

        public void setCoinMarket(String coinMarket) {
            this.coinMarket = coinMarket;
        }

        private String coinMarket;

        public String getPainterSetting() {
            return painterSetting;
        }

        public void setPainterSetting(String painterSetting) {
            this.painterSetting = painterSetting;
        }

        private String painterSetting;

        /**
         * Plain string accessor; the value is null until setTxc runs.
         */
        public String getTxc() {
            return txc;
        }

        public void setTxc(String txc) {
            this.txc = txc;
        }

        private String txc;

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        private String userLevel;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        private String userAvatar;

        public String getUserSignin() {
            return userSignin;
        }

        public void setUserSignin(String userSignin) {
            this.userSignin = userSignin;
        }

        public String getUserMember() {
            return userMember;
        }

        public void setUserMember(String userMember) {
            this.userMember = userMember;
        }

        private String userSignin;
        private String userMember;

        public String getWorksAdvanceContentOrderUrl() {
            return worksAdvanceContentOrderUrl;
        }

        public void setWorksAdvanceContentOrderUrl(String worksAdvanceContentOrderUrl) {
            this.worksAdvanceContentOrderUrl = worksAdvanceContentOrderUrl;
        }

        private String worksAdvanceContentOrderUrl;

        public String getUserAccountCenter() {
            return userAccountCenter;
        }

        public void setUserAccountCenter(String userAccountCenter) {
            this.userAccountCenter = userAccountCenter;
        }

        private String userAccountCenter;

        public String getChangePwdUrl() {
            return changePwdUrl;
        }

        public void setChangePwdUrl(String changePwdUrl) {
            this.changePwdUrl = changePwdUrl;
        }

        private String changePwdUrl;

        /**
         * logoffPage, sendPmPage and chatPage have getters but no setters in this class.
         */
        public String getLogoffPage() {
            return logoffPage;
        }

        public String getSendPmPage() {
            return sendPmPage;
        }

        public String getChatPage() {
            return chatPage;
        }

        /**
         * The three fields read by the setter-less getters above, together with worksEdit, which
         * does have both accessors.
         */
        private String logoffPage;
        private String sendPmPage;
        private String chatPage;
        private String worksEdit;

        public String getWorksEdit() {
            return worksEdit;
        }

        public void setWorksEdit(String worksEdit) {
            this.worksEdit = worksEdit;
        }

        public String getMessagePage() {
            return messagePage;
        }

        public void setMessagePage(String messagePage) {
            this.messagePage = messagePage;
        }

        private String messagePage;

        public String getPainterInfoEdit() {
            return painterInfoEdit;
        }

        public void setPainterInfoEdit(String painterInfoEdit) {
            this.painterInfoEdit = painterInfoEdit;
        }

        private String painterInfoEdit;

        public String getTagPage() {
            return tagPage;
        }

        public void setTagPage(String tagPage) {
            this.tagPage = tagPage;
        }

        private String tagPage;

        public String getWorksManage() {
            return worksManage;
        }

        public void setWorksManage(String worksManage) {
            this.worksManage = worksManage;
        }

        private String worksManage;


        public String getWorksUpload() {
            return worksUpload;
        }

        public void setWorksUpload(String worksUpload) {
            this.worksUpload = worksUpload;
        }

        private String worksUpload;

        public String getWorksDetailComment() {
            return worksDetailComment;
        }

        public void setWorksDetailComment(String worksDetailComment) {
            this.worksDetailComment = worksDetailComment;
        }

        private String worksDetailComment;

        private String worksDetail;


        /**
         * Returns the field declared just above, which is null until set.
         */
        public String getWorksDetail() {
            return worksDetail;
        }

        public void setWorksDetail(String worksDetail) {
            this.worksDetail = worksDetail;
        }

        /**
         * The four showcase strings are independent of one another and each is null until its own
         * setter runs.
         */
        private String showcaseDetailUrl;

        public String getShowcaseDetailUrl() {
            return showcaseDetailUrl;
        }

        public void setShowcaseDetailUrl(String showcaseDetailUrl) {
            this.showcaseDetailUrl = showcaseDetailUrl;
        }

        public String getShowcaseCreateUrl() {
            return showcaseCreateUrl;
        }

        public void setShowcaseCreateUrl(String showcaseCreateUrl) {
            this.showcaseCreateUrl = showcaseCreateUrl;
        }

        public String getShowcaseManageUrl() {
            return showcaseManageUrl;
        }

        public void setShowcaseManageUrl(String showcaseManageUrl) {
            this.showcaseManageUrl = showcaseManageUrl;
        }

        public String getShowcaseQaUrl() {
            return showcaseQaUrl;
        }

        public void setShowcaseQaUrl(String showcaseQaUrl) {
            this.showcaseQaUrl = showcaseQaUrl;
        }

        /**
         * Backing fields for the showcase accessors above. They are the last fields of UrlBean.
         */
        private String showcaseCreateUrl;
        private String showcaseManageUrl;
        private String showcaseQaUrl;
    }
}
