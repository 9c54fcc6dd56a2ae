/*
 * Carries a download check result: a current-level object, a list of download options and one
 * flag. Only plain accessors are defined here, so each object reference is null and each primitive
 * is 0 or false until set.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadCheckBean implements Serializable {

    private CurrentLevelBean currentLevel;
    /**
     * Held by reference: the getter returns this same list, not a copy, or null if it was never
     * set.
     */
    private List<DownloadOptsBean> downloadOpts;
    /**
     * False until setShowAdvance(true) is called.
     */
    private boolean showAdvance;

    public CurrentLevelBean getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(CurrentLevelBean currentLevel) {
        this.currentLevel = currentLevel;
    }

    public List<DownloadOptsBean> getDownloadOpts() {
        return downloadOpts;
    }

    public void setDownloadOpts(List<DownloadOptsBean> downloadOpts) {
        this.downloadOpts = downloadOpts;
    }

    public boolean isShowAdvance() {
        return showAdvance;
    }

    public void setShowAdvance(boolean showAdvance) {
        this.showAdvance = showAdvance;
    }

    /**
     * One download option: a boolean, a display string and an int quality value.
     */
    public static class DownloadOptsBean implements Serializable {

        private boolean consumeDownloadTimes;
        private String downloadText;
        /**
         * Defaults to 0 when unset, and any int is accepted without a range check.
         */
        private int quality;

        public boolean isConsumeDownloadTimes() {
            return consumeDownloadTimes;
        }

        public void setConsumeDownloadTimes(boolean consumeDownloadTimes) {
            this.consumeDownloadTimes = consumeDownloadTimes;
        }

        public String getDownloadText() {
            return downloadText;
        }

        public void setDownloadText(String downloadText) {
            this.downloadText = downloadText;
        }


        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

    }


    /**
     * Level details. Its counters are plain ints with no link enforced between them; downloadTimes
     * is never checked against totalDownloadTimes.
     */
    public static class CurrentLevelBean implements Serializable {

        private int downloadTimes;
        private String fullLevelName;
        private int level;
        private String levelName;
        private int totalDownloadTimes;
        /**
         * Defaults to false. Nothing here ties this flag to the two download counters.
         */
        private boolean unlimitedDownload;

        public int getDownloadTimes() {
            return downloadTimes;
        }

        public void setDownloadTimes(int downloadTimes) {
            this.downloadTimes = downloadTimes;
        }

        public String getFullLevelName() {
            return fullLevelName;
        }

        public void setFullLevelName(String fullLevelName) {
            this.fullLevelName = fullLevelName;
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
}
