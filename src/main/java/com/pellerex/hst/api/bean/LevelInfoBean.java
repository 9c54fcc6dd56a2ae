/*
 * Plain mutable holder for one level's fields. Each setter stores its value exactly as given, with
 * no checks or conversions, and each getter returns it unchanged. As a result, String fields are
 * null until set, and int and boolean fields default to 0 and false. Nothing here derives one
 * field from another or validates a value, so callers must handle missing data themselves.
 */
package com.pellerex.hst.api.bean;

import java.io.Serializable;

public class LevelInfoBean implements Serializable {



    private String cardIcon;
    private String cardImage;
    private String color;
    /**
     * Kept as the raw string it was set with; nothing in this class parses it as a time.
     */
    private String createAt;
    /**
     * Any int is accepted; no range is enforced here.
     */
    private int downloadQuality;
    private int downloadTimes;
    private boolean enable;
    private int exp;
    private String fullLevelName;
    /**
     * Reads 0 when never set; this class gives that value no special meaning.
     */
    private int giveHeadwearId;
    /**
     * id and level are separate ints, and nothing here ties one to the other.
     */
    private int id;
    private int level;
    private String link;
    private String name;
    private String nameIcon;
    private String rightsText;
    /**
     * These boolean fields read false until a setter or deserializer sets them true.
     */
    private boolean shareWorks;
    private boolean unlimitedDownload;
    private boolean useHeadwear;

    public String getCardIcon() {
        return cardIcon;
    }

    public void setCardIcon(String cardIcon) {
        this.cardIcon = cardIcon;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getDownloadQuality() {
        return downloadQuality;
    }

    public void setDownloadQuality(int downloadQuality) {
        this.downloadQuality = downloadQuality;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getFullLevelName() {
        return fullLevelName;
    }

    public void setFullLevelName(String fullLevelName) {
        this.fullLevelName = fullLevelName;
    }

    public int getGiveHeadwearId() {
        return giveHeadwearId;
    }

    public void setGiveHeadwearId(int giveHeadwearId) {
        this.giveHeadwearId = giveHeadwearId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameIcon() {
        return nameIcon;
    }

    public void setNameIcon(String nameIcon) {
        this.nameIcon = nameIcon;
    }

    public String getRightsText() {
        return rightsText;
    }

    public void setRightsText(String rightsText) {
        this.rightsText = rightsText;
    }

    public boolean isShareWorks() {
        return shareWorks;
    }

    public void setShareWorks(boolean shareWorks) {
        this.shareWorks = shareWorks;
    }

    public boolean isUnlimitedDownload() {
        return unlimitedDownload;
    }

    public void setUnlimitedDownload(boolean unlimitedDownload) {
        this.unlimitedDownload = unlimitedDownload;
    }

    public boolean isUseHeadwear() {
        return useHeadwear;
    }

    public void setUseHeadwear(boolean useHeadwear) {
        this.useHeadwear = useHeadwear;
    }
}
