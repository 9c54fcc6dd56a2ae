/*
 * Avatar widget that inflates its own layout of head, pendant, VIP badge and background images and
 * sizes them from a base head size. The base width and height come from attributes, and when one
 * is absent onMeasure derives it as 60% of the measured size. The public setters route a user or
 * painter bean's URLs to setHead, setPendant and setVip. The last head and pendant URLs are cached
 * so repeated calls skip reloading, and init clears that cache.
 */
package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellerex.hst.R;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.util.StringUtils2;

import java.util.Objects;

public class LevelHead extends RelativeLayout {
    private ImageView headView; // 头像
    private ImageView pendantView; // 头饰
    private ImageView vipView; // vip图标
    private ImageView headBgView; // 有头饰头像底部的图标
    /**
     * Sentinel that differs from an empty or ordinary URL, so the first setHead call with such a
     * value is not skipped; null input is later stored as an empty string.
     */
    private String currentHead = "null";
    private String currentPendant = "null";

    private float headWidth; // 头像宽度
    private float headHeight; // 头像高度
    private boolean autoWidth; // 未设置宽度属性时按控件宽度计算
    private boolean autoHeight; // 未设置高度属性时按控件高度计算

    public LevelHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public LevelHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headView = findViewById(R.id.my_iv_head);
        pendantView = findViewById(R.id.iv_pendant);
        vipView = findViewById(R.id.iv_vip);
        headBgView = findViewById(R.id.iv_head_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Auto sizes are recomputed on every measure pass: a view measured 100 px wide gives a
        // head 60 px wide and, below, a badge 15 px wide.
        if (autoWidth) headWidth = getMeasuredWidth() * 0.6f;
        if (autoHeight) headHeight = getMeasuredHeight() * 0.6f;
        // The children sit in a ConstraintLayout in the inflated layout, hence the cast; the badge
        // is a quarter of the head in each dimension.
        ConstraintLayout.LayoutParams vipParams = (ConstraintLayout.LayoutParams) vipView.getLayoutParams();
        vipParams.height = (int) (headHeight / 4);
        vipParams.width = (int) (headWidth / 4);
        vipView.setLayoutParams(vipParams);
        ConstraintLayout.LayoutParams headParams = (ConstraintLayout.LayoutParams) headView.getLayoutParams();
        headParams.height = (int) headHeight;
        headParams.width = (int) headWidth;
        headView.setLayoutParams(headParams);
    }

    private void initAttrs(AttributeSet attrs) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_level_head, this, true);
        // During construction the view has no size yet, so getWidth and getHeight return 0 and a
        // missing attribute falls back to 0; the auto flags let onMeasure fill it in.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Header);
        // 索引1为宽度，索引0为高度
        headWidth = a.getDimension(1, getWidth() * 0.6f);
        headHeight = a.getDimension(0, getHeight() * 0.6f);
        autoWidth = !a.hasValue(1);
        autoHeight = !a.hasValue(0);
        a.recycle();
    }

    /** 恢复为空头像：默认头像、无挂件；下次设置时重新加载。 */
    public void init() {
        currentHead = "null";
        currentPendant = "null";
        if (headView != null) headView.setImageResource(R.mipmap.default_avatar);
        if (pendantView != null) pendantView.setVisibility(GONE);
    }

    /**
     * 设置头像、头饰
     *
     * @param userBean : 用户对象
     */
    public void setHeadAndPendant(UserBean userBean) {
        // A null user shows the default avatar, hides the pendant and, with an empty symbol and
        // isVip false, hides the badge.
        if (userBean == null) {
            setHead("");
            setPendant("");
            setVip(false, 0, "");
            return;
        }
        setHead(userBean.getFaceUrl());
        setPendant(userBean.getHeadwear() == null ? null : userBean.getHeadwear().getImage());
        // The badge shows for a verified painter or an official account; type "official" swaps
        // vip3 for the official flag, and a non-empty symbol URL overrides both inside setVip.
        setVip((userBean.getPainter() != null && userBean.getPainter().isVerified())
                || Objects.equals(userBean.getType(), "official"), Objects.equals(userBean.getType(), "official") ? R.mipmap.official_flag : R.mipmap.vip3, userBean.getSymbol());
    }

    /**
     * 设置头像、头饰
     *
     * @param painterBean : 画师对象
     */
    public void setHeadAndPendant2(PainterBean painterBean) {
        if (painterBean == null) {
            setHead("");
            setPendant("");
            setVip(false, 0, "");
            return;
        }
        // The painter's cover image serves as the avatar, and the badge symbol comes from the
        // linked user when there is one.
        setHead(painterBean.getCoverImageUrl());
        setPendant(painterBean.getHeadwear() == null ? null : painterBean.getHeadwear().getImage());
        setVip(painterBean.isVerified(), R.mipmap.vip3, painterBean.getUser() != null ? painterBean.getUser().getSymbol() : "");
    }

    /**
     * 设置头像
     *
     * @param headUrl : 头像url
     */
    private void setHead(String headUrl) {
        // A null argument never matches here because equals(null) is false, so null is reapplied
        // on every call.
        if (currentHead.equals(headUrl)) return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) headView.getLayoutParams();
        layoutParams.height = (int) headHeight;
        layoutParams.width = (int) headWidth;
        headView.setLayoutParams(layoutParams);
        currentHead = headUrl == null ? "" : headUrl;
        // An empty or null URL shows the bundled default avatar and clears the value stored under
        // glide_tag; otherwise the image is loaded as a circle.
        if (StringUtils2.isEmpty(headUrl)) {
            headView.setImageResource(R.mipmap.default_avatar);
            headView.setTag(R.id.glide_tag, null);
        } else {
            GlideImageLoader2.getInstance().loadCircleAvatar(getContext(), headView, headUrl);
        }
    }

    /**
     * 设置头饰
     *
     * @param pendantUrl : 头饰
     */
    private void setPendant(String pendantUrl) {
        if (currentPendant.equals(pendantUrl)) return;
        currentPendant = pendantUrl == null ? "" : pendantUrl;
        if (StringUtils2.isEmpty(pendantUrl)) {
            pendantView.setVisibility(GONE);
        } else {
            pendantView.setVisibility(VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pendantView.getLayoutParams();
            // For a 60x60 head this gives a pendant 84 px high (60 + 24) and 96 px wide (60 + 36).
            layoutParams.height = (int) (headHeight + headHeight / 5 * 2);
            layoutParams.width = (int) (headWidth + headWidth / 5 * 3);
            pendantView.setLayoutParams(layoutParams);
            GlideImageLoader2.getInstance().loadOriginalSize(getContext(), pendantView, currentPendant);
        }
    }

    /**
     * 设置vip标志
     *
     * @param isVip   : 是否显示
     * @param vipType ：vip图标资源，为0时使用默认图标
     * @param symbol  : 标志图片url，不为空时优先显示
     */
    private void setVip(boolean isVip, int vipType, String symbol) {
        // Nothing is cached here, so each call resizes the badge and reloads the symbol; a
        // non-empty symbol wins, then the resource badge when isVip, otherwise the badge is
        // hidden.
        ConstraintLayout.LayoutParams vipParams = (ConstraintLayout.LayoutParams) vipView.getLayoutParams();
        vipParams.height = (int) (headHeight / 4);
        vipParams.width = (int) (headWidth / 4);
        vipView.setLayoutParams(vipParams);
        if (StringUtils2.isNotEmpty(symbol)) {
            vipView.setVisibility(VISIBLE);
            GlideImageLoader2.getInstance().loadOriginalSize(getContext(), vipView, symbol);
        } else if (isVip) {
            vipType = vipType == 0 ? R.mipmap.vip3 : vipType;
            vipView.setImageResource(vipType);
            vipView.setVisibility(VISIBLE);
        } else {
            vipView.setVisibility(GONE);
        }
    }

    /**
     * 头像下方显示背景图标
     */
    public void showHeadBg() {
        headBgView.setVisibility(VISIBLE);
    }

    public BitmapDrawable getHeadDrawable() {
        // Returns null when the head holds no drawable or a non-bitmap one, so callers must check.
        if (headView.getDrawable() instanceof BitmapDrawable) {
            return (BitmapDrawable) headView.getDrawable();
        } else {
            return null;
        }
    }
}
