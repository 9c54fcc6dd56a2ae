/*
 * Holds one artwork record together with per-item display state, as a Java-serializable bean with
 * plain accessors. Besides the work's own data (text, counters, cover and image list, painter,
 * user, tags), it carries related lists (comments, recommended works, may-like items), two ad
 * objects, and UI flags such as scroll offset, animation, expanded description and impression
 * markers. The only accessor logic is in getComments, which replaces a null list with an empty
 * one, and in setViewScrollY, which logs each value it stores. Four nested types sit alongside it:
 * the inner Markup plus the static ShareUserBean, TagListBean and RecommendWorksBean.
 */
package com.pellerex.hst.api.bean;

import android.util.Log;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;

import com.pellerex.hst.manage.bean.ADBean;
import com.pellerex.hst.ui.common.bean.CommentBean;
import com.pellerex.hst.ui.common.bean.CreativityBean;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields and accessors are interleaved in no fixed order. Every accessor reads or writes its field
 * directly, with no validation or copying, except getComments and setViewScrollY.
 */
public class WorksBean implements Serializable {
    /**
     * The firstAd field is declared near the bottom of the class. Until setFirstAd is called, this
     * getter returns null.
     */
    public BannerBean getFirstAd() {
        return firstAd;
    }

    public void setFirstAd(BannerBean firstAd) {
        this.firstAd = firstAd;
    }

    /**
     * These counters are plain ints with no range checks, so any value, including a negative one,
     * is stored as given.
     */
    private int collectNum;
    private int commentNum;
    private ImagesBean coverImage;
    private String description;
    /**
     * Unlike coverImageId, which is an int, the work id is a long. It defaults to 0 when it is
     * never set.
     */
    private long id;
    private int imageNum;
    private int likeNum;
    private String pId;
    private PainterBean painter;
    private long painterId;
    private long psourceId;
    private int status;
    private String title;
    private String upAt;
    private UserBean user;
    private long userId;
    private int viewNum;

    /**
     * This field uses UserBean, not the nested ShareUserBean declared further down; the two types
     * are not interchangeable.
     */
    private UserBean shareUser;
    private long shareBy;

    public int getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    /**
     * The code here stores creativeType as a raw int and defines no mapping for its values.
     */
    private int creativeType;
    /**
     * Starts out as an empty list. setComments may replace it with null, and getComments then
     * swaps the null for a fresh empty list.
     */
    private List<CommentBean> comments = new ArrayList<>();

    /**
     * The three content counts default to zero and are only changed through their setters. Nothing
     * here keeps them consistent with each other or with images.
     */
    private int userUnlockContentCount = 0;
    private int userNotUnlockContentCount = 0; //小于会员等级的权限数量
    private int advanceContentCount = 0; //高于会员等级的权限数量
    /**
     * Declared as a concrete ArrayList rather than a List, to match the parameter type of
     * setImages and the return type of getImages.
     */
    private ArrayList<ImagesBean> images = new ArrayList<>();

    /**
     * Elements are the static nested TagListBean, so tags can be built without an enclosing
     * WorksBean.
     */
    private List<TagListBean> tagList = new ArrayList<>();
    private int coverImageId;
    private String marketGoodsUrl;//商品购买链接


    private int marketGoodsCount;//商品数量
    /**
     * creativityId and creativity are independent fields. Setting one never updates or checks the
     * other.
     */
    private long creativityId;//关联的招标id
    private CreativityBean creativity;
    /**
     * This field is not transient, so Java serialization of a WorksBean also writes the ad object
     * it holds.
     */
    private ADJgNativeAdInfo jgADBean;//极光广告
    private ADBean adBean;
    private String eventAt;
    private boolean userDonated;
    private boolean competitionWorks;//是否参赛作品
    private boolean canDrawSame;
    private int authorType;//authorType  0原创  1演绎  2抽象  3混合
    /**
     * Holds 0 when never set, like the other long ids in this class.
     */
    private long aiPaintingRecordId;
    public boolean isCompetitionWorks() {
        return competitionWorks;
    }

    public void setCompetitionWorks(boolean competitionWorks) {
        this.competitionWorks = competitionWorks;
    }

    public boolean isCanDrawSame() {
        return canDrawSame;
    }

    public void setCanDrawSame(boolean canDrawSame) {
        this.canDrawSame = canDrawSame;
    }

    public long getAiPaintingRecordId() {
        return aiPaintingRecordId;
    }

    public void setAiPaintingRecordId(long aiPaintingRecordId) {
        this.aiPaintingRecordId = aiPaintingRecordId;
    }

    /**
     * These two are plain flags with no side effects. Setting them does not load or clear the
     * comments or mayLikes lists.
     */
    private boolean getCommentsed;
    private boolean getMayLikesed;
    /**
     * The field shares its name with the isDetail() accessor, and setDetail writes it without a
     * this prefix.
     */
    private boolean isDetail;
    /**
     * userLike and userCollect are exposed as isLike/setLike and isCollect/setCollect, so property
     * names derived from the accessors ("like", "collect") differ from the field names.
     */
    private boolean userLike;
    private boolean userCollect;//用戶是否收藏
    public boolean isUserDonated() {
        return userDonated;
    }

    public void setUserDonated(boolean userDonated) {
        this.userDonated = userDonated;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public boolean isGetCommentsed() {
        return getCommentsed;
    }

    public void setGetCommentsed(boolean getCommentsed) {
        this.getCommentsed = getCommentsed;
    }

    public String getMarketGoodsUrl() {
        return marketGoodsUrl;
    }

    public void setMarketGoodsUrl(String marketGoodsUrl) {
        this.marketGoodsUrl = marketGoodsUrl;
    }

    public boolean isGetMayLikesed() {
        return getMayLikesed;
    }

    public void setGetMayLikesed(boolean getMayLikesed) {
        this.getMayLikesed = getMayLikesed;
    }

    public int getMarketGoodsCount() {
        return marketGoodsCount;
    }

    public void setMarketGoodsCount(int marketGoodsCount) {
        this.marketGoodsCount = marketGoodsCount;
    }

    public long getCreativityId() {
        return creativityId;
    }

    public void setCreativityId(long creativityId) {
        this.creativityId = creativityId;
    }

    public CreativityBean getCreativity() {
        return creativity;
    }

    public void setCreativity(CreativityBean creativity) {
        this.creativity = creativity;
    }

    public ADJgNativeAdInfo getJgADBean() {
        return jgADBean;
    }

    public void setJgADBean(ADJgNativeAdInfo jgADBean) {
        this.jgADBean = jgADBean;
    }

    /**
     * Markup is a non-static inner class. An instance can only be created through an existing
     * WorksBean (outer.new Markup()) and keeps a reference to it, so serializing a Markup also
     * serializes its enclosing WorksBean. All four of its fields are free strings with no format
     * check.
     */
    public class Markup implements Serializable {
        private String text;//色块里面需要展示的内容
        private String color;//色块中字体的颜色
        private String imageUrl;//色块中的图片地址
        private String bgColor;//色块的底色

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
    /**
     * adBean and jgADBean are separate slots of different types. Nothing here keeps only one of
     * them set.
     */
    public ADBean getAdBean() {
        return adBean;
    }

    public void setAdBean(ADBean adBean) {
        this.adBean = adBean;
    }

    public String getEventAt() {
        return eventAt;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }


    /**
     * The accessor pair drops the "is" prefix of the field. setPainterImpression writes
     * isPainterImpression directly.
     */
    public boolean isPainterImpression() {
        return isPainterImpression;
    }

    public void setPainterImpression(boolean painterImpression) {
        isPainterImpression = painterImpression;
    }

    /**
     * This works the same way as the painter pair above, but for the isBannerImpression field.
     */
    public boolean isBannerImpression() {
        return isBannerImpression;
    }

    public void setBannerImpression(boolean bannerImpression) {
        isBannerImpression = bannerImpression;
    }

    /**
     * Both impression flags start false on a new instance and are changed only through their
     * setters.
     */
    private boolean isPainterImpression = false;//画师是否统计过
    private boolean isBannerImpression = false;//横幅是否统计过
    public int getDonateNum() {
        return donateNum;
    }

    public void setDonateNum(int donateNum) {
        this.donateNum = donateNum;
    }

    public boolean isCanDonate() {
        return canDonate;
    }

    public void setCanDonate(boolean canDonate) {
        this.canDonate = canDonate;
    }

    /**
     * The boolean parameter has the same name as the field, so the this prefix is what makes the
     * assignment reach the field.
     */
    public boolean isShowAllDescription() {
        return isShowAllDescription;
    }

    public void setShowAllDescription(boolean isShowAllDescription) {
        this.isShowAllDescription = isShowAllDescription;
    }

    /**
     * Returns null unless setMarkup has been called, because the markup field has no initializer.
     */
    public Markup getMarkup() {
        return markup;
    }

    public void setMarkup(Markup markup) {
        this.markup = markup;
    }

    public int getUserUnlockContentCount() {
        return userUnlockContentCount;
    }

    public void setUserUnlockContentCount(int userUnlockContentCount) {
        this.userUnlockContentCount = userUnlockContentCount;
    }

    public int getUserNotUnlockContentCount() {
        return userNotUnlockContentCount;
    }

    public void setUserNotUnlockContentCount(int userNotUnlockContentCount) {
        this.userNotUnlockContentCount = userNotUnlockContentCount;
    }

    public int getAdvanceContentCount() {
        return advanceContentCount;
    }

    public void setAdvanceContentCount(int advanceContentCount) {
        this.advanceContentCount = advanceContentCount;
    }


    /**
     * viewScrollY is stored per bean, so each work item keeps its own scroll offset.
     */
    public int getViewScrollY() {
        return viewScrollY;
    }

    /**
     * Each call stores the value and then writes an info-level log line under the tag
     * "WorkDetailsAdapter". For example, setViewScrollY(120) logs "setViewScrollY=120", so
     * frequent scroll updates produce one log line each.
     */
    public void setViewScrollY(int viewScrollY) {
        this.viewScrollY = viewScrollY;
        Log.i("WorkDetailsAdapter","setViewScrollY="+viewScrollY);

    }

    /**
     * This boolean getter uses a get prefix, unlike the is-prefixed getters elsewhere in the
     * class.
     */
    public boolean getShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    private boolean canDonate;//是否可以捐赠
    private boolean isShowAllDescription;//全部展示
    private Markup markup;
    private int donateNum;
    private int viewScrollY;
    /**
     * showAnimation defaults to true, while every other boolean flag in this class defaults to
     * false.
     */
    private boolean showAnimation = true;
    /**
     * The accessors for firstAd are at the top of the class.
     */
    private BannerBean firstAd;//首个广告

    /**
     * Only this list getter guards against null. After setComments(null), the first call assigns
     * and returns a new empty ArrayList, and later calls return that same list.
     */
    public List<CommentBean> getComments() {
        if (comments == null)
            comments = new ArrayList<>();
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    /**
     * There is no null guard here, so after setRecommendWorks(null) this returns null. It
     * otherwise returns the live list, not a copy.
     */
    public List<RecommendWorksBean> getRecommendWorks() {
        return recommendWorks;
    }

    public void setRecommendWorks(List<RecommendWorksBean> recommendWorks) {
        this.recommendWorks = recommendWorks;
    }

    private List<RecommendWorksBean> recommendWorks = new ArrayList<>();

    /**
     * Returns the stored list reference as is, which may be null if the setter was given null. The
     * element type is GuessLikeBean.ItemsBean.
     */
    public List<GuessLikeBean.ItemsBean> getMayLikes() {
        return mayLikes;
    }

    public void setMayLikes(List<GuessLikeBean.ItemsBean> mayLikes) {
        this.mayLikes = mayLikes;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    private List<GuessLikeBean.ItemsBean> mayLikes = new ArrayList<>();
    public boolean isLike() {
        return userLike;
    }

    public void setLike(boolean like) {
        userLike = like;
    }

    public boolean isCollect() {
        return userCollect;
    }

    public void setCollect(boolean collect) {
        userCollect = collect;
    }

    public long getShareBy() {
        return shareBy;
    }

    public void setShareBy(long shareBy) {
        this.shareBy = shareBy;
    }

    public UserBean getShareUser() {
        return shareUser;
    }

    public void setShareUser(UserBean shareUser) {
        this.shareUser = shareUser;
    }

    /**
     * Returns the same ArrayList instance the bean holds, so adding or removing images through it
     * changes the bean.
     */
    public ArrayList<ImagesBean> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Like the other list getters apart from getComments, this returns the stored reference
     * unchanged, including null.
     */
    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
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

    /**
     * coverImage and coverImageId are set independently. Nothing here keeps them in step.
     */
    public ImagesBean getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(ImagesBean coverImage) {
        this.coverImage = coverImage;
    }

    public int getCoverImageId() {
        return coverImageId;
    }

    public void setCoverImageId(int coverImageId) {
        this.coverImageId = coverImageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * The accessor names use a capital P (getPId/setPId) for the field pId.
     */
    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public PainterBean getPainter() {
        return painter;
    }

    public void setPainter(PainterBean painter) {
        this.painter = painter;
    }

    /**
     * painterId is set separately from the painter object. Updating one does not change the other.
     */
    public long getPainterId() {
        return painterId;
    }

    public void setPainterId(long painterId) {
        this.painterId = painterId;
    }

    public long getPsourceId() {
        return psourceId;
    }

    public void setPsourceId(long psourceId) {
        this.psourceId = psourceId;
    }

    /**
     * Status is kept as a raw int with no mapping defined here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpAt() {
        return upAt;
    }

    public void setUpAt(String upAt) {
        this.upAt = upAt;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }


    /**
     * As a static nested class, ShareUserBean holds no reference to a WorksBean and can be created
     * and serialized on its own.
     */
    public static class ShareUserBean implements Serializable {

        private String faceUrl;
        private long id;
        private String name;

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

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
    }

    /**
     * name and zhName are stored as two separate strings. There is no fallback from one to the
     * other in this code.
     */
    public static class TagListBean implements Serializable{

        private long id;
        private String name;
        /**
         * workCount is a plain int stored as given.
         */
        private int workCount;
        private String zhName;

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

        public int getWorkCount() {
            return workCount;
        }

        public void setWorkCount(int workCount) {
            this.workCount = workCount;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }
    }

    /**
     * RecommendWorksBean is a static, flattened record that repeats a subset of the WorksBean
     * fields and adds coverImageUrl. It shares no state with the enclosing class.
     */
    public static class RecommendWorksBean implements Serializable{


        private int collectNum;
        private int commentNum;
        private ImagesBean coverImage;
        private int coverImageId;
        /**
         * coverImageUrl is set independently of coverImage and is not derived from it.
         */
        private String coverImageUrl;
        private String description;
        private long id;
        private int imageNum;
        private int likeNum;
        private String pId;
        private long painterId;
        private long psourceId;
        private long shareBy;
        private int status;
        private String title;
        private String upAt;
        private int viewNum;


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

        public ImagesBean getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(ImagesBean coverImage) {
            this.coverImage = coverImage;
        }

        public int getCoverImageId() {
            return coverImageId;
        }

        public void setCoverImageId(int coverImageId) {
            this.coverImageId = coverImageId;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getImageNum() {
            return imageNum;
        }

        public void setImageNum(int imageNum) {
            this.imageNum = imageNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getPId() {
            return pId;
        }

        /**
         * The parameter is named PId, but the assignment targets the field pId through this.
         */
        public void setPId(String PId) {
            this.pId = PId;
        }

        public long getPainterId() {
            return painterId;
        }

        public void setPainterId(int painterId) {
            this.painterId = painterId;
        }

        /**
         * Stored as a long, the same as in the outer class.
         */
        public long getPsourceId() {
            return psourceId;
        }

        public void setPsourceId(long psourceId) {
            this.psourceId = psourceId;
        }

        public long getShareBy() {
            return shareBy;
        }

        public void setShareBy(int shareBy) {
            this.shareBy = shareBy;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpAt() {
            return upAt;
        }

        public void setUpAt(String upAt) {
            this.upAt = upAt;
        }

        /**
         * viewNum is an int counter with no range check, matching the outer class field.
         */
        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

    }

}
