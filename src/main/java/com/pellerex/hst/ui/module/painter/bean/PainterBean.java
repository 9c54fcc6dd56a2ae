/*
 * Holds a painter's profile as returned by PainterApi.fetchPainterIntro: cover images, name,
 * profile text, counts of fans, works, likes and collections, follow and donate flags, and nested
 * user, headwear, level, name-colour and sharing-user objects. Most members are plain getter and
 * setter pairs. The *NumString getters turn the raw int counts into display text through
 * NumStringUtil on each call, and getProfile replaces a blank profile with an empty string when it
 * is read. ShareUserBean is a nested serializable holder for the sharing user's id, name and face
 * image.
 */
package com.pellerex.hst.ui.module.painter.bean;

import com.pellerex.hst.api.bean.HeadwearBean;
import com.pellerex.hst.api.bean.UserLevelBean;
import com.pellerex.hst.ui.common.bean.TextGradientColorBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.util.NumStringUtil;
import com.pellerex.hst.util.StringUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the referenced bean types must be
 * serializable too for writing an instance to succeed.
 */
public class PainterBean implements Serializable {

    /**
     * String fields start as "", so a new bean returns empty strings rather than null until a
     * setter stores another value.
     */
    private String coverImageUrl = "";
    /**
     * Raw counts stay as int for the setters and plain getters; text for display comes from the
     * matching *NumString getters.
     */
    private int fansNum;
    private long id;
    private String name = "";
    private String profile = "";
    private boolean recom;
    private int status;
    private long userId;
    private int worksNum;
    private String remark = "";
    private String largeCoverImageUrl = "";
    /**
     * Starts null and stays null unless setShareUser is called, so callers must check before
     * reading its fields.
     */
    private ShareUserBean shareUser;
    private String wapHomepageImageUrl = "";
    //作者来源
    private int sourceType;
    //背景图小标签
    private List<String> homepageMenus;
    //头像框
    private HeadwearBean headwear;
    //用户等级
    private UserLevelBean userLevel;
    //点赞数
    private int likeNum;
    //收藏数
    private int collectNum;
    private boolean verified;
    private TextGradientColorBean nameColor;

    /**
     * 是否关注
     */
    private boolean follow;
    /**
     * 是否接受捐赠
     */
    private boolean receiveDonate;
    private UserBean user;

    /**
     * 用户P 码
     */
    private String pId;

    /**
     * Stored and returned exactly as given; no formatting is applied, unlike the int counts.
     */
    private String creativityCountText = "";
    private String goodsCountText = "";

    public String getGoodsCountText() {
        return goodsCountText;
    }

    public void setGoodsCountText(String goodsCountText) {
        this.goodsCountText = goodsCountText;
    }

    public String getCreativityCountText() {
        return creativityCountText;
    }

    public void setCreativityCountText(String creativityCountText) {
        this.creativityCountText = creativityCountText;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isReceiveDonate() {
        return receiveDonate;
    }

    public void setReceiveDonate(boolean receiveDonate) {
        this.receiveDonate = receiveDonate;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public TextGradientColorBean getNameColor() {
        return nameColor;
    }

    public void setNameColor(TextGradientColorBean nameColor) {
        this.nameColor = nameColor;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    //点赞数-显示用
    public String getLikeNumString(){
       // Formats the current likeNum on every call with no caching, so after setLikeNum the next
       // call shows the new count.
       return NumStringUtil.INSTANCE.getNumString(likeNum);
    }

    //收藏数-显示用
    public String getCollectNumString(){
        return NumStringUtil.INSTANCE.getNumString(collectNum);
    }

    //作品数-显示用
    public String getWorksNumString(){
        return NumStringUtil.INSTANCE.getNumString(worksNum);
    }

    //粉丝数-显示用
    public String getFansNumString(){
        // Same per-call formatting as the other three display getters, here for fansNum.
        return NumStringUtil.INSTANCE.getNumString(fansNum);
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getWapHomepageImageUrl() {
        return wapHomepageImageUrl;
    }

    public void setWapHomepageImageUrl(String wapHomepageImageUrl) {
        this.wapHomepageImageUrl = wapHomepageImageUrl;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public List<String> getHomepageMenus() {
        return homepageMenus;
    }

    public void setHomepageMenus(List<String> homepageMenus) {
        this.homepageMenus = homepageMenus;
    }

    public HeadwearBean getHeadwear() {
        return headwear;
    }

    public void setHeadwear(HeadwearBean headwear) {
        this.headwear = headwear;
    }

    public UserLevelBean getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(UserLevelBean userLevel) {
        this.userLevel = userLevel;
    }

    public String getLargeCoverImageUrl() {
        return largeCoverImageUrl;
    }

    public void setLargeCoverImageUrl(String largeCoverImageUrl) {
        this.largeCoverImageUrl = largeCoverImageUrl;
    }

    public ShareUserBean getShareUser() {
        return shareUser;
    }

    public void setShareUser(ShareUserBean shareUser) {
        this.shareUser = shareUser;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        // Normalises on read: when StringUtils2.isBlank reports the value blank, the field itself
        // is overwritten with "", so later reads and serialization also see the empty string.
        if (StringUtils2.isBlank(profile)){
            profile = "";
        }
        return profile;
    }

    public void setProfile(String profile) {
        // Stores the value as given, null included; normalising waits until getProfile is called.
        this.profile = profile;
    }

    public boolean isRecom() {
        return recom;
    }

    public void setRecom(boolean recom) {
        this.recom = recom;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }

    /**
     * Its fields have no defaults, so faceUrl and name are null and id is 0 until set.
     */
    public static class ShareUserBean implements Serializable {

        private String faceUrl;
        private long id;
        private String name;

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
