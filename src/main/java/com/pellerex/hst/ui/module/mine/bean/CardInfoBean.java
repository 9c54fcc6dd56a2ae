/*
 * Holds the level card's data as one object: a nested LevelInfo with display strings and colours,
 * two experience numbers, and check-in and highest-level flags. The numbers and flags are
 * primitives that read 0 or false until set, while levelInfo has no default and may be null.
 */
package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;

/** 我的页的等级卡：当前等级、经验值、今日是否已签到 */
public class CardInfoBean implements Serializable {
    private LevelInfo levelInfo;
    private int currentExp;
    /**
     * currentExp and nextLevelExp are stored as given; nothing here computes progress or checks
     * that one is below the other.
     */
    private int nextLevelExp;
    /**
     * These two fields keep the is prefix while their setters drop it (setCheckIn,
     * setHighestLevel). Binding by field name therefore sees isCheckIn, and binding by accessor
     * sees checkIn. Kotlin callers use the property isCheckIn for both reading and writing.
     */
    private boolean isCheckIn;
    private boolean isHighestLevel;

    public LevelInfo getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
    }

    public int getCurrentExp() {
        return currentExp;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    public int getNextLevelExp() {
        return nextLevelExp;
    }

    public void setNextLevelExp(int nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.isCheckIn = checkIn;
    }

    public boolean isHighestLevel() {
        return isHighestLevel;
    }

    public void setHighestLevel(boolean highestLevel) {
        this.isHighestLevel = highestLevel;
    }

    /** 等级的展示信息：名称、权益说明、主题色与卡片图 */
    public static class LevelInfo implements Serializable {
        private int level;
        /**
         * Every string here starts non-null: the texts and images start empty, and both colours
         * start with the same hex value. A LevelInfo whose colours the data source leaves unset
         * therefore has the same colour in light and dark mode.
         */
        private String fullLevelName = "";
        private String rightsText = "";
        private String color = "#FEAB00";
        private String darkColor = "#FEAB00";
        private String cardIcon = "";
        private String cardImage = "";
        private String darkCardImage = "";

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getFullLevelName() {
            return fullLevelName;
        }

        public void setFullLevelName(String fullLevelName) {
            this.fullLevelName = fullLevelName;
        }

        public String getRightsText() {
            return rightsText;
        }

        public void setRightsText(String rightsText) {
            this.rightsText = rightsText;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDarkColor() {
            return darkColor;
        }

        public void setDarkColor(String darkColor) {
            this.darkColor = darkColor;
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

        public String getDarkCardImage() {
            return darkCardImage;
        }

        public void setDarkCardImage(String darkCardImage) {
            this.darkCardImage = darkCardImage;
        }
    }
}
