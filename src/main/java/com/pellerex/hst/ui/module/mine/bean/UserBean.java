/*
 * Holds one user's profile data: names and avatar URLs, personal details, flags for follow state,
 * homepage, teen mode and ads, a painter id, and nested objects for level, cplus, headwear,
 * painter and name colour. It has no defaults, so every reference field may be null and every
 * primitive reads 0 or false until set.
 */
package com.pellerex.hst.ui.module.mine.bean;

import com.pellerex.hst.api.bean.HeadwearBean;
import com.pellerex.hst.api.bean.UserLevelBean;
import com.pellerex.hst.ui.common.bean.CplusBean;
import com.pellerex.hst.ui.common.bean.TextGradientColorBean;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import java.io.Serializable;

public class UserBean implements Serializable {
    private long id;
    private String name;
    private String remark;
    /**
     * faceUrl and largeFaceUrl are separate fields and neither falls back to the other here, so
     * code that chooses one must handle it being null.
     */
    private String faceUrl;
    private String largeFaceUrl;
    private String wapHomepageImageUrl;
    /**
     * sex is a plain int and birthDate a plain String; nothing here checks ranges or parses the
     * date.
     */
    private int sex;
    private String birthDate;
    /**
     * type and symbol are free strings; no set of allowed values is checked here.
     */
    private String type;
    private String symbol;
    private String pushAlias;
    /**
     * painterId and painter are independent. Setting one does not update the other, and either can
     * be set while the other is 0 or null.
     */
    private long painterId;
    private int fansNum;
    private boolean follow;
    private boolean enableHomepage;
    private boolean teenMode;
    private boolean closeAd;
    /**
     * UserBean is Serializable, but serializing an instance succeeds only if every nested object
     * it holds is itself serializable or null, since Java serialization walks the whole object
     * graph.
     */
    private UserLevelBean userLevel;
    private CplusBean cplus;
    private HeadwearBean headwear;
    private PainterBean painter;
    private TextGradientColorBean nameColor;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getLargeFaceUrl() {
        return largeFaceUrl;
    }

    public void setLargeFaceUrl(String largeFaceUrl) {
        this.largeFaceUrl = largeFaceUrl;
    }

    public String getWapHomepageImageUrl() {
        return wapHomepageImageUrl;
    }

    public void setWapHomepageImageUrl(String wapHomepageImageUrl) {
        this.wapHomepageImageUrl = wapHomepageImageUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getPushAlias() {
        return pushAlias;
    }

    public void setPushAlias(String pushAlias) {
        this.pushAlias = pushAlias;
    }

    public long getPainterId() {
        return painterId;
    }

    public void setPainterId(long painterId) {
        this.painterId = painterId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * getFollow uses get, so Kotlin reads it as user.follow, while the is getters below appear as
     * user.isEnableHomepage, user.isTeenMode and user.isCloseAd.
     */
    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isEnableHomepage() {
        return enableHomepage;
    }

    public void setEnableHomepage(boolean enableHomepage) {
        this.enableHomepage = enableHomepage;
    }

    public boolean isTeenMode() {
        return teenMode;
    }

    public void setTeenMode(boolean teenMode) {
        this.teenMode = teenMode;
    }

    public boolean isCloseAd() {
        return closeAd;
    }

    public void setCloseAd(boolean closeAd) {
        this.closeAd = closeAd;
    }

    public UserLevelBean getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(UserLevelBean userLevel) {
        this.userLevel = userLevel;
    }

    public CplusBean getCplus() {
        return cplus;
    }

    public void setCplus(CplusBean cplus) {
        this.cplus = cplus;
    }

    public HeadwearBean getHeadwear() {
        return headwear;
    }

    public void setHeadwear(HeadwearBean headwear) {
        this.headwear = headwear;
    }

    public PainterBean getPainter() {
        return painter;
    }

    public void setPainter(PainterBean painter) {
        this.painter = painter;
    }

    public TextGradientColorBean getNameColor() {
        return nameColor;
    }

    public void setNameColor(TextGradientColorBean nameColor) {
        this.nameColor = nameColor;
    }
}
