/*
 * Serializable data holder for one feed post, read through plain getters and setters, for example
 * by DynamicDetailsViewModel. title, content and publishAt start as empty strings and user starts
 * as a new UserBean, so they read non-null until something sets null. The lists, hottestComment
 * and originForwardDynamic start null. A forwarded post holds its source as another DynamicBean.
 * The boolean getters use the get prefix.
 */
package com.pellerex.hst.ui.module.dynamic.bean;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import com.pellerex.hst.manage.bean.ADBean;
import java.io.Serializable;

/**
 * 一条动态：发布者、标题与正文、图片、话题标签、最热评论、被转发的原动态、计数与当前用户的点赞/收藏状态。
 * objectType 为 1（作品投稿）或 6（文章）时，objectId 指向那个对象；信息流里插入的广告用 jgADBean / adBean。
 */
public class DynamicBean implements Serializable {
    /**
     * Payload for rows that carry an ad instead of a post; it is null by default.
     */
    private ADJgNativeAdInfo jgADBean;
    /**
     * Second ad payload type for ad rows; it is also null by default.
     */
    private ADBean adBean;
    private long id;
    private long userId;
    /**
     * Read together with objectId, as the class note describes for values 1 and 6.
     */
    private int objectType;
    private long objectId;
    /**
     * Starts non-null, so chained reads on the user work before any data is set.
     */
    private com.pellerex.hst.ui.module.mine.bean.UserBean user = new com.pellerex.hst.ui.module.mine.bean.UserBean();
    private String title = "";
    private String content = "";
    /**
     * Stored as text; nothing here parses it into a time.
     */
    private String publishAt = "";
    /**
     * May be null; there is no default empty list.
     */
    private java.util.List<com.pellerex.hst.ui.common.bean.ImagesBean> images;
    /**
     * May be null, the same as images.
     */
    private java.util.List<TagBean> tagList;
    /**
     * Null when the post has no hottest comment set.
     */
    private HottestCommentBean hottestComment;
    /**
     * Recursive: a forwarded source can itself hold a source, so walking the chain needs a null
     * stop.
     */
    private DynamicBean originForwardDynamic;
    /**
     * The current user's like state. It is independent of likeNum, so changing one through its
     * setter does not change the other.
     */
    private boolean userLike;
    /**
     * Same rule as userLike, paired with collectNum.
     */
    private boolean userCollect;
    /**
     * The counts are ints, and the setters store any value, including negatives, without checks.
     */
    private int likeNum;
    private int collectNum;
    private int commentNum;
    private int shareNum;
    private int viewNum;
    private int donateNum;

    public ADJgNativeAdInfo getJgADBean() {
        return jgADBean;
    }

    public void setJgADBean(ADJgNativeAdInfo jgADBean) {
        this.jgADBean = jgADBean;
    }

    public ADBean getAdBean() {
        return adBean;
    }

    public void setAdBean(ADBean adBean) {
        this.adBean = adBean;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public com.pellerex.hst.ui.module.mine.bean.UserBean getUser() {
        return user;
    }

    public void setUser(com.pellerex.hst.ui.module.mine.bean.UserBean user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public java.util.List<com.pellerex.hst.ui.common.bean.ImagesBean> getImages() {
        return images;
    }

    public void setImages(java.util.List<com.pellerex.hst.ui.common.bean.ImagesBean> images) {
        this.images = images;
    }

    public java.util.List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(java.util.List<TagBean> tagList) {
        this.tagList = tagList;
    }

    public HottestCommentBean getHottestComment() {
        return hottestComment;
    }

    public void setHottestComment(HottestCommentBean hottestComment) {
        this.hottestComment = hottestComment;
    }

    public DynamicBean getOriginForwardDynamic() {
        return originForwardDynamic;
    }

    public void setOriginForwardDynamic(DynamicBean originForwardDynamic) {
        this.originForwardDynamic = originForwardDynamic;
    }

    /**
     * Named getUserLike rather than isUserLike; Kotlin still reads it as the property userLike.
     */
    public boolean getUserLike() {
        return userLike;
    }

    public void setUserLike(boolean userLike) {
        this.userLike = userLike;
    }

    /**
     * Same naming as getUserLike; Kotlin reads it as userCollect.
     */
    public boolean getUserCollect() {
        return userCollect;
    }

    public void setUserCollect(boolean userCollect) {
        this.userCollect = userCollect;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getDonateNum() {
        return donateNum;
    }

    public void setDonateNum(int donateNum) {
        this.donateNum = donateNum;
    }
}
