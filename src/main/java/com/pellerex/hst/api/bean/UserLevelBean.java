/*
 * Mutable holder for a user's level progress. Setters store values as given and getters return
 * them unchanged, except that getNameIcon returns an empty string in place of null.
 */
package com.pellerex.hst.api.bean;

import java.io.Serializable;

public class UserLevelBean implements Serializable {

    /**
     * currentExp and totalExp are independent ints; no ordering between them is enforced.
     */
    private int currentExp;
    private boolean enableHomepage;
    private boolean enableColorName;
    private boolean enableColorComment;
    private String levelName;
    private String link;
    private int level;
    /**
     * levelId and userId are longs while level is an int, so they are not interchangeable.
     */
    private long levelId;
    private String nameIcon;
    private int totalExp;
    private long userId;

    public boolean isEnableHomepage() {
        return enableHomepage;
    }

    public void setEnableHomepage(boolean enableHomepage) {
        this.enableHomepage = enableHomepage;
    }

    public boolean isEnableColorName() {
        return enableColorName;
    }

    public void setEnableColorName(boolean enableColorName) {
        this.enableColorName = enableColorName;
    }

    public boolean isEnableColorComment() {
        return enableColorComment;
    }

    public void setEnableColorComment(boolean enableColorComment) {
        this.enableColorComment = enableColorComment;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCurrentExp() {
        return currentExp;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getLevelId() {
        return levelId;
    }

    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    /**
     * The only getter with a null fallback, so callers can use the result without a null check;
     * the other String getters can return null.
     */
    public String getNameIcon() {
        return nameIcon == null ? "" : nameIcon;
    }

    public void setNameIcon(String nameIcon) {
        this.nameIcon = nameIcon;
    }

    public int getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
