/*
 * Carries one piece of advance content tied to a work: identifiers, unlock status and counts,
 * display texts, price and discount values, a file description, a markup, a gift, recent
 * unlockers, and fields for progress, download state and path. It is a plain Serializable holder
 * with a getter and setter per field and no logic, so every rule about valid values lives in the
 * code that fills and reads it. Its three nested static classes are Serializable too. The whole
 * object can therefore go through Java serialization, as long as the WorkGiftBean held in gift is
 * serializable as well.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and earlier serialized copies then fail to load with
 * InvalidClassException.
 */
public class AdvanceContentsBean implements Serializable {
    /**
     * Like worksId, worksAdvanceContentId and userAdvanceContentId, this is a primitive long. A
     * source that leaves it out gives 0, so 0 cannot be told apart from absent.
     */
    private long id;
    /**
     * An int code whose values are not defined here; absent reads as 0.
     */
    private int type;
    private String name;
    private long worksId;
    private long worksAdvanceContentId;
    private long userAdvanceContentId;
    /**
     * canPackage and userUnlocked are primitive booleans that default to false, so an absent flag
     * reads as not packageable and not unlocked.
     */
    private boolean canPackage;
    private boolean userUnlocked;
    /**
     * unlockCount is the number, while unlockCountText, unlockText and originPriceText are
     * strings. The strings have no default and stay null when absent.
     */
    private int unlockCount;
    private String unlockCountText;
    private String unlockText;
    private String originPriceText;
    /**
     * unlockAt is kept as text and never parsed here, so its format is whatever the source sends.
     */
    private String unlockAt;
    private double firstOrderDiscount;
    /**
     * A long with no unit fixed here; compare it only with values from the same source.
     */
    private long firstOrderDiscountExpireTime;
    /**
     * The only collection field, and it starts as an empty list, so readers can iterate without a
     * null check unless a setter or deserializer stores null.
     */
    private List<RecentUnlockUsersBean> recentUnlockUsers = new ArrayList<>();
    /**
     * file, markup and gift start null and stay null when absent.
     */
    private FileBean file;
    private MarkupBean markup;
    private WorkGiftBean gift;
    /**
     * progress, downloadState and downloadPath have no range or meaning enforced here. The two
     * ints default to 0 and downloadPath to null.
     */
    private int progress;
    private int downloadState;
    private String downloadPath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getWorksId() {
        return worksId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    public long getWorksAdvanceContentId() {
        return worksAdvanceContentId;
    }

    public void setWorksAdvanceContentId(long worksAdvanceContentId) {
        this.worksAdvanceContentId = worksAdvanceContentId;
    }

    public long getUserAdvanceContentId() {
        return userAdvanceContentId;
    }

    public void setUserAdvanceContentId(long userAdvanceContentId) {
        this.userAdvanceContentId = userAdvanceContentId;
    }

    public boolean isCanPackage() {
        return canPackage;
    }

    public void setCanPackage(boolean canPackage) {
        this.canPackage = canPackage;
    }

    public boolean isUserUnlocked() {
        return userUnlocked;
    }

    public void setUserUnlocked(boolean userUnlocked) {
        this.userUnlocked = userUnlocked;
    }

    public int getUnlockCount() {
        return unlockCount;
    }

    public void setUnlockCount(int unlockCount) {
        this.unlockCount = unlockCount;
    }

    public String getUnlockCountText() {
        return unlockCountText;
    }

    public void setUnlockCountText(String unlockCountText) {
        this.unlockCountText = unlockCountText;
    }

    public String getUnlockText() {
        return unlockText;
    }

    public void setUnlockText(String unlockText) {
        this.unlockText = unlockText;
    }

    public String getOriginPriceText() {
        return originPriceText;
    }

    public void setOriginPriceText(String originPriceText) {
        this.originPriceText = originPriceText;
    }

    public String getUnlockAt() {
        return unlockAt;
    }

    public void setUnlockAt(String unlockAt) {
        this.unlockAt = unlockAt;
    }

    public double getFirstOrderDiscount() {
        return firstOrderDiscount;
    }

    public void setFirstOrderDiscount(double firstOrderDiscount) {
        this.firstOrderDiscount = firstOrderDiscount;
    }

    public long getFirstOrderDiscountExpireTime() {
        return firstOrderDiscountExpireTime;
    }

    public void setFirstOrderDiscountExpireTime(long firstOrderDiscountExpireTime) {
        this.firstOrderDiscountExpireTime = firstOrderDiscountExpireTime;
    }

    /**
     * Returns the list itself, so a caller that adds to or clears it changes this bean.
     */
    public List<RecentUnlockUsersBean> getRecentUnlockUsers() {
        return recentUnlockUsers;
    }

    public void setRecentUnlockUsers(List<RecentUnlockUsersBean> recentUnlockUsers) {
        this.recentUnlockUsers = recentUnlockUsers;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public MarkupBean getMarkup() {
        return markup;
    }

    public void setMarkup(MarkupBean markup) {
        this.markup = markup;
    }

    public WorkGiftBean getGift() {
        return gift;
    }

    public void setGift(WorkGiftBean gift) {
        this.gift = gift;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /**
     * One recent unlocker: a primitive id that reads 0 when absent, and a largeFaceUrl string that
     * may be null.
     */
    public static class RecentUnlockUsersBean implements Serializable {
        private long id;
        private String largeFaceUrl;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLargeFaceUrl() {
            return largeFaceUrl;
        }

        public void setLargeFaceUrl(String largeFaceUrl) {
            this.largeFaceUrl = largeFaceUrl;
        }
    }

    /**
     * Describes a file through several path strings, a format, width and height, fileSize and
     * duration. The units of fileSize and duration are not fixed here.
     */
    public static class FileBean implements Serializable {
        private long id;
        private String name;
        private String path;
        private String smallFilePath;
        private String originalPath;
        private String format;
        /**
         * ave is a plain string with no format checked here.
         */
        private String ave;
        /**
         * width and height default to 0 when absent, so any ratio taken from them must allow for a
         * zero divisor.
         */
        private int width;
        private int height;
        private long fileSize;
        /**
         * A double, so fractional durations are kept.
         */
        private double duration;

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

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSmallFilePath() {
            return smallFilePath;
        }

        public void setSmallFilePath(String smallFilePath) {
            this.smallFilePath = smallFilePath;
        }

        public String getOriginalPath() {
            return originalPath;
        }

        public void setOriginalPath(String originalPath) {
            this.originalPath = originalPath;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getAve() {
            return ave;
        }

        public void setAve(String ave) {
            this.ave = ave;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }

    /**
     * Three strings, text, imageUrl and bgColor, none parsed here. Any check on the colour's
     * format falls to whoever reads bgColor.
     */
    public static class MarkupBean implements Serializable {
        private String text;
        private String imageUrl;
        private String bgColor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }

    /**
     * This and the three price fields below may sit after the nested classes, since Java field
     * order in a class affects neither access nor serialization. All four default to 0.0 when
     * absent, so a zero amount cannot be told from a missing one.
     */
    private double unlockDiamond;

    public double getUnlockDiamond() {
        return unlockDiamond;
    }

    public void setUnlockDiamond(double unlockDiamond) {
        this.unlockDiamond = unlockDiamond;
    }

    private double unlockPrice;

    public double getUnlockPrice() {
        return unlockPrice;
    }

    public void setUnlockPrice(double unlockPrice) {
        this.unlockPrice = unlockPrice;
    }

    private double packageDiamond;

    public double getPackageDiamond() {
        return packageDiamond;
    }

    public void setPackageDiamond(double packageDiamond) {
        this.packageDiamond = packageDiamond;
    }

    private double packagePrice;

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }
}
