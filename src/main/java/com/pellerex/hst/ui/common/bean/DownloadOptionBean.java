/*
 * Holds download option data as three independent parts: a current level and two level
 * descriptions, each a static nested bean reached through the outer getters and setters. Every
 * class here only stores values. No setter validates, derives or copies, and no getter computes,
 * so whatever a caller or deserializer writes is returned unchanged. All four classes implement
 * Serializable, and the nested ones are static, so each part can be serialized alone without
 * carrying an outer instance. Unset object fields read as null and unset numbers and flags as zero
 * and false, so callers must check for null parts before chaining getters.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class DownloadOptionBean implements Serializable {

    /**
     * Null until setCurrentLevel runs. The getter returns this same reference, so changes made
     * through the returned bean show up here too.
     */
    private CurrentLevelBean currentLevel;
    /**
     * Independent of ultraClearLevel. Either may be set without the other, and nothing here checks
     * that the two describe different levels.
     */
    private OriginalImageLevelBean originalImageLevel;
    /**
     * Same handling as originalImageLevel: stored and returned by reference with no check, null
     * until set.
     */
    private UltraClearLevelBean ultraClearLevel;

    public CurrentLevelBean getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(CurrentLevelBean currentLevel) {
        this.currentLevel = currentLevel;
    }

    public OriginalImageLevelBean getOriginalImageLevel() {
        return originalImageLevel;
    }

    public void setOriginalImageLevel(OriginalImageLevelBean originalImageLevel) {
        this.originalImageLevel = originalImageLevel;
    }

    public UltraClearLevelBean getUltraClearLevel() {
        return ultraClearLevel;
    }

    public void setUltraClearLevel(UltraClearLevelBean ultraClearLevel) {
        this.ultraClearLevel = ultraClearLevel;
    }

    /**
     * Counters and names for the current level. downloadTimes and totalDownloadTimes are separate
     * ints with no check that one stays within the other, and nothing here links unlimitedDownload
     * to either counter. A caller that uses both must test the flag itself.
     */
    public static class CurrentLevelBean implements Serializable{


        /**
         * fullLevelName and levelName are unrelated Strings. Neither is built from the other or
         * from level.
         */
        private String fullLevelName;
        /**
         * Plain int with no lower bound, so a negative value is kept as given.
         */
        private int downloadTimes;
        private int level;
        private String levelName;
        private int totalDownloadTimes;
        /**
         * Explicitly initialised to false, which matches the Java default, so a new instance
         * reports false until the setter runs.
         */
        private boolean unlimitedDownload = false;

        public String getFullLevelName() {
            return fullLevelName;
        }

        public void setFullLevelName(String fullLevelName) {
            this.fullLevelName = fullLevelName;
        }

        public int getDownloadTimes() {
            return downloadTimes;
        }

        public void setDownloadTimes(int downloadTimes) {
            this.downloadTimes = downloadTimes;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getTotalDownloadTimes() {
            return totalDownloadTimes;
        }

        public void setTotalDownloadTimes(int totalDownloadTimes) {
            this.totalDownloadTimes = totalDownloadTimes;
        }

        public boolean isUnlimitedDownload() {
            return unlimitedDownload;
        }

        public void setUnlimitedDownload(boolean unlimitedDownload) {
            this.unlimitedDownload = unlimitedDownload;
        }
    }

    /**
     * Description of one level: display strings, flags and numbers. Its field set mirrors
     * UltraClearLevelBean except that id is a long here and rightsNum exists only here, so code
     * copying between the two cannot treat them as one type.
     */
    public static class OriginalImageLevelBean implements Serializable{

        private String downloadText;
        private boolean consumeDownloadTimes;
        private String fullLevelName;
        /**
         * cardIcon, cardImage, color and nameIcon are kept as raw Strings with no format check.
         */
        private String cardIcon;
        private String cardImage;
        private String color;
        /**
         * Kept as a raw String. Nothing here parses or checks its format, so comparisons on it are
         * text comparisons.
         */
        private String createAt;
        private int downloadQuality;
        private boolean enable;
        private int exp;
        /**
         * A long, unlike the int id in UltraClearLevelBean. A value above Integer.MAX_VALUE copied
         * across to that bean would not fit.
         */
        private long id;
        private int level;
        private String name;
        private String nameIcon;
        /**
         * Only this level bean carries rightsNum. The ultra clear counterpart has no such field.
         */
        private int rightsNum;
        private boolean shareWorks;
        /**
         * CurrentLevelBean and both level beans each carry their own unlimitedDownload flag. The
         * three are never compared or synced here, so each holds only what was last set on that
         * object.
         */
        private boolean unlimitedDownload;
        private boolean useHeadwear;

        public String getDownloadText() {
            return downloadText;
        }

        public void setDownloadText(String downloadText) {
            this.downloadText = downloadText;
        }

        public boolean isConsumeDownloadTimes() {
            return consumeDownloadTimes;
        }

        public void setConsumeDownloadTimes(boolean consumeDownloadTimes) {
            this.consumeDownloadTimes = consumeDownloadTimes;
        }

        public String getFullLevelName() {
            return fullLevelName;
        }

        public void setFullLevelName(String fullLevelName) {
            this.fullLevelName = fullLevelName;
        }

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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        public int getRightsNum() {
            return rightsNum;
        }

        public void setRightsNum(int rightsNum) {
            this.rightsNum = rightsNum;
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

    /**
     * Second level description, field for field like OriginalImageLevelBean but with an int id and
     * no rightsNum.
     */
    public static class UltraClearLevelBean implements Serializable{

        private String downloadText;
        private boolean consumeDownloadTimes;
        private String fullLevelName;
        private String cardIcon;
        private String cardImage;
        private String color;
        private String createAt;
        /**
         * A plain int copied through unchanged, with no range check.
         */
        private int downloadQuality;
        private boolean enable;
        private int exp;
        /**
         * An int, where OriginalImageLevelBean uses a long for the same field.
         */
        private int id;
        private int level;
        private String name;
        private String nameIcon;
        private boolean shareWorks;
        private boolean unlimitedDownload;
        private boolean useHeadwear;

        public String getDownloadText() {
            return downloadText;
        }

        public void setDownloadText(String downloadText) {
            this.downloadText = downloadText;
        }

        public boolean isConsumeDownloadTimes() {
            return consumeDownloadTimes;
        }

        public void setConsumeDownloadTimes(boolean consumeDownloadTimes) {
            this.consumeDownloadTimes = consumeDownloadTimes;
        }

        public String getFullLevelName() {
            return fullLevelName;
        }

        public void setFullLevelName(String fullLevelName) {
            this.fullLevelName = fullLevelName;
        }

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
}
