/*
 * Holds one collection folder: its owner (UserBean), name and description, privacy and def flags,
 * counts, a cover URL, and the viewer's subscribe and new-content flags. Comment and collect
 * counts come both as numbers and as separate ready-made strings, while subscribe and view counts
 * exist only as strings. Every field starts null, 0 or false.
 */
package com.pellerex.hst.ui.module.mine.bean;

import java.io.Serializable;

public class CollectFolder implements Serializable {
    private long id;
    private String name;
    private String description;
    private boolean privacy;
    private boolean def;
    private UserBean user;
    private int commentNum;
    /**
     * Each Str field is independent of the numeric field with the same stem. setCommentNum(5)
     * leaves commentNumStr unchanged, so a count changed here shows only in the form that was set.
     */
    private String collectNumStr;
    private String commentNumStr;
    private String subscribeNumStr;
    private String viewNumStr;
    private boolean userSubscribed;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * isPrivacy and isDef appear in Kotlin as folder.isPrivacy and folder.isDef, unlike Favorite,
     * whose getPrivacy and getDef appear as privacy and def.
     */
    public boolean isPrivacy() {
        return privacy;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCollectNumStr() {
        return collectNumStr;
    }

    public void setCollectNumStr(String collectNumStr) {
        this.collectNumStr = collectNumStr;
    }

    public String getCommentNumStr() {
        return commentNumStr;
    }

    public void setCommentNumStr(String commentNumStr) {
        this.commentNumStr = commentNumStr;
    }

    public String getSubscribeNumStr() {
        return subscribeNumStr;
    }

    public void setSubscribeNumStr(String subscribeNumStr) {
        this.subscribeNumStr = subscribeNumStr;
    }

    public String getViewNumStr() {
        return viewNumStr;
    }

    public void setViewNumStr(String viewNumStr) {
        this.viewNumStr = viewNumStr;
    }

    public boolean isUserSubscribed() {
        return userSubscribed;
    }

    public void setUserSubscribed(boolean userSubscribed) {
        this.userSubscribed = userSubscribed;
    }

    /**
     * The field keeps the is prefix while the accessors are isHasNewContent and setHasNewContent.
     * Binding by field name therefore sees isHasNewContent, and binding by accessor sees
     * hasNewContent.
     */
    private boolean isHasNewContent;
    private int collectNum;
    private String coverImageUrl;

    /** 订阅的收藏夹有未看过的新内容 */
    public boolean isHasNewContent() {
        return isHasNewContent;
    }

    public void setHasNewContent(boolean hasNewContent) {
        isHasNewContent = hasNewContent;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }
}
