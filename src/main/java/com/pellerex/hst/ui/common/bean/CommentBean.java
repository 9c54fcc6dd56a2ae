/*
 * Holds one comment on a resource as Serializable data: ids linking it to its parent comment and
 * resource, the commenter and the user replied to, text and time, counts, display extras, flags,
 * and its replies as a list of the same type. Because the replies are CommentBeans too,
 * serializing one comment also serializes its whole reply tree. Every getter returns the stored
 * object itself, and every setter stores what it is given.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Serializable {
    private long id;
    /**
     * parentCommentId and resourceId are primitive longs, so an absent value reads 0.
     */
    private long parentCommentId;
    private long resourceId;
    /**
     * An int code with no values defined here; absent reads as 0.
     */
    private int resourceType;
    private long userId;
    private String content;
    private String commentAt;
    private int likeNum;
    private int replyCount;
    /**
     * A plain flag with no behaviour here; it only matters to code that reads it.
     */
    private boolean scrollToComment;
    /**
     * user and replyToUser are typed as the mine package's UserBean, not the nested
     * CommentBean.UserBean below. Because the nested class extends that type, either can be
     * stored.
     */
    private com.pellerex.hst.ui.module.mine.bean.UserBean user;
    private com.pellerex.hst.ui.module.mine.bean.UserBean replyToUser;
    private TextGradientColorBean commentColor;
    private CustomizeEmojiBean customizeEmoticon;
    /**
     * Typed as Object, so anything can be stored here. Java serialization of the comment throws
     * NotSerializableException if the stored object isn't serializable.
     */
    private Object donateRecord;
    /**
     * Starts empty rather than null. Its declared type is ArrayList, so the setter accepts only an
     * ArrayList.
     */
    private ArrayList<CommentBean> subComments = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentAt() {
        return commentAt;
    }

    public void setCommentAt(String commentAt) {
        this.commentAt = commentAt;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isScrollToComment() {
        return scrollToComment;
    }

    public void setScrollToComment(boolean scrollToComment) {
        this.scrollToComment = scrollToComment;
    }

    public com.pellerex.hst.ui.module.mine.bean.UserBean getUser() {
        return user;
    }

    public void setUser(com.pellerex.hst.ui.module.mine.bean.UserBean user) {
        this.user = user;
    }

    public com.pellerex.hst.ui.module.mine.bean.UserBean getReplyToUser() {
        return replyToUser;
    }

    public void setReplyToUser(com.pellerex.hst.ui.module.mine.bean.UserBean replyToUser) {
        this.replyToUser = replyToUser;
    }

    public TextGradientColorBean getCommentColor() {
        return commentColor;
    }

    public void setCommentColor(TextGradientColorBean commentColor) {
        this.commentColor = commentColor;
    }

    public CustomizeEmojiBean getCustomizeEmoticon() {
        return customizeEmoticon;
    }

    public void setCustomizeEmoticon(CustomizeEmojiBean customizeEmoticon) {
        this.customizeEmoticon = customizeEmoticon;
    }

    public Object getDonateRecord() {
        return donateRecord;
    }

    public void setDonateRecord(Object donateRecord) {
        this.donateRecord = donateRecord;
    }

    /**
     * Returns the live list, so adding to it changes this comment's replies directly.
     */
    public ArrayList<CommentBean> getSubComments() {
        return subComments;
    }

    public void setSubComments(ArrayList<CommentBean> subComments) {
        this.subComments = subComments;
    }

    /**
     * Adds nothing to the class it extends, and none of this class's fields use it.
     */
    public static class UserBean extends com.pellerex.hst.ui.module.mine.bean.UserBean implements Serializable {
    }

    /**
     * Under JavaBeans naming, the accessors below expose these as the properties like, author,
     * delete and deleteByOwner. A mapper that works by field instead sees isLike, isAuthor,
     * isDelete and isDeleteByOwner.
     */
    private boolean isLike;
    private boolean isAuthor;
    private boolean isDelete;
    private boolean isDeleteByOwner;

    /** 当前用户是否赞过 */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /** 评论者是否为作品/动态的作者 */
    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    /** 已被评论者删除 */
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /** 已被作者删除（列表里留一条占位） */
    public boolean isDeleteByOwner() {
        return isDeleteByOwner;
    }

    public void setDeleteByOwner(boolean deleteByOwner) {
        isDeleteByOwner = deleteByOwner;
    }

    /**
     * A primitive int, so an absent count reads 0.
     */
    private int donateNum;

    /** 评论收到的打赏次数 */
    public int getDonateNum() {
        return donateNum;
    }

    public void setDonateNum(int donateNum) {
        this.donateNum = donateNum;
    }
}
