/*
 * Supplies a one-row section to a vlayout DelegateAdapter, and that row holds an auto-playing
 * carousel of every banner in the list. Each bind sets up the carousel again and hands it the
 * current list. Each page loads its image cropped to the screen width minus 30dp by 115dp. When
 * there are banners, the row also gets tags and a dark-mode mask. A tap first goes to any external
 * listener, then tries the banner's app URL through the router, and falls back to opening its web
 * URL in the common web screen.
 */
package com.pellerex.hst.ui.module.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pellerex.hst.R;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ItemBannerBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.widget.ScaleInOutTransformer;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.DensityUtils;
import com.qiniu.android.utils.StringUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class BannerAdapter extends DelegateAdapter.Adapter {

    //顶部banner轮播图
    private Context context;
    private LayoutHelper layoutHelper;
    private List<BannerBean> banners;
    /**
     * Passed to the image loader as the corner radius. A change through setCornerRadius only shows
     * on the next image load.
     */
    private int cornerRadius = 4;
    private String materialCode;
    private String section;
    /**
     * A single transformer instance is reused by every bind of the carousel.
     */
    private ScaleInOutTransformer pageTransformer = new ScaleInOutTransformer();
    /**
     * Optional listener, called before the built-in routing and unable to stop it.
     */
    private XBanner.OnItemClickListener itemClickListener;

    public BannerAdapter(Context context, LayoutHelper layoutHelper, List<BannerBean> banners,String materialCode,String section) {
        this.layoutHelper = layoutHelper;
        this.banners = banners;
        this.context = context;
        this.materialCode = materialCode;
        this.section = section;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list size; the carousel pages through the banners inside
        // that row.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, null));
    }

    @Override
    public long getItemId(int position) {
        // With one row only position 0 is asked for, so the id is the first banner's.
        return banners.get(position).getId();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XBanner banner = ((BannerHolder) holder).binding.banner;
        View mask=((BannerHolder) holder).binding.mask;
        // The carousel is configured before the empty check, so it always gets the current list,
        // even an empty one.
        bindBanner(banner, banners);
        if (banners.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            // Tags are written only on the non-empty path, carrying the materialCode and section
            // given to the constructor.
            holder.itemView.setTag(R.id.object_type, 666);
            holder.itemView.setTag(R.id.material_code, materialCode);
            holder.itemView.setTag(R.id.section, section);
            banner.setVisibility(View.VISIBLE);

            // The mask covers the banner only in dark mode, and only when there are banners to
            // show.
            if (CommonUtils.isDarkMode(context)){
                mask.setVisibility(View.VISIBLE);
            }else {
                mask.setVisibility(View.GONE);
            }
        }
    }

    private void bindBanner(XBanner banner, List<BannerBean> banners) {
        banner.setIsClipChildrenMode(false);
        // Each page stays 2000 ms and auto-play is on; hand loop lets swiping wrap past the last
        // page.
        banner.setAutoPalyTime(2000);
        banner.setAutoPlayAble(true);
        banner.setHandLoop(true);
        // The carousel calls loadBannerImage for each page, with that page's BannerBean as model.
        banner.loadImage(this::loadBannerImage);
        // The lambda captures the list passed in at bind time, so a later setBanners only reaches
        // clicks after the next bind.
        banner.setOnItemClickListener(((banner1, model, view, position) ->
                onBannerItemClick(banners, banner1, model, view, position)));
        banner.setBannerData(banners);
        banner.setCustomPageTransformer(pageTransformer);
    }

    private void loadBannerImage(XBanner xBanner, Object model, View view, int position) {
        BannerBean banner = (BannerBean) model;
        // With no image URL the page shows a plain white background and no request is made.
        if (StringUtils.isNullOrEmpty(banner.getImageUrl())) {
            view.setBackgroundResource(R.color.white);
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // The target size is the screen width minus 30dp (the side margins) by a fixed 115dp
        // height, centre-cropped and rounded by cornerRadius.
        GlideImageLoader2.getInstance().loadCropped(context, (ImageView)view, banner.getImageUrl(), CommonUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 30.0F), DensityUtils.dpToPx(context, 115.0F), cornerRadius, CropTransformation.CropType.CENTER);
    }

    /**
     * banner图点击事件
     * 优先交给appUrl路由处理，
     * 未处理时用网页打开url
     */
    private void onBannerItemClick(List<BannerBean> banners, XBanner banner, Object model, View view, int position) {
        // The external listener is notified first, and the routing below still runs.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(banner, model, view, position);
        }
        // This guard keeps get(position) from running on an empty list.
        if (!banners.isEmpty()) {
            BannerBean bannerBean = banners.get(position);
            String appUrl = bannerBean.getAppUrl();
            // openUrl returns whether it handled appUrl, and the web page opens only when it did
            // not.
            boolean consume = UrlRouter.openUrl(context, appUrl);
            if (!consume) {
                String url = bannerBean.getUrl();
                Bundle bundle = new Bundle();
                // The web URL is used as both the page address and the title.
                bundle.putString("CommonWebActivity_weburl",url);
                bundle.putString("CommonWebActivity_title",url);
                ActivityUtil.startActivity(context, CommonWebActivity.class,false,bundle);
            }
        }
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        public ItemBannerBinding binding;

        public BannerHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setBanners(List<BannerBean> banners) {
        // No notify call follows, so the new list only appears once the row is bound again.
        this.banners = banners;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setOnItemClickListener(XBanner.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
