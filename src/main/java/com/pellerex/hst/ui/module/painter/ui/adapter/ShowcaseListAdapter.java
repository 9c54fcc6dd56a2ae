/*
 * Binds each showcase entry to one card of the item_showcase_list layout. A card shows a rounded
 * cover image, the name, a price range, and the first catalog tag and first style tag. The adapter
 * reads items from the same list it hands to AutoRVAdapter, so a caller that changes that list and
 * notifies the adapter changes what bindView shows. Each card also carries view tags for the
 * object type, the item id and the section name given at construction.
 */
package com.pellerex.hst.ui.module.painter.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pellerex.hst.R;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.ui.module.painter.bean.ShowcaseListBean;
import com.pellerex.hst.util.DensityUtils;

import java.util.List;

public class ShowcaseListAdapter extends AutoRVAdapter {
    private List<ShowcaseListBean> beans;
    /**
     * Stored at construction and set on every card under R.id.section, so all cards from one
     * adapter report the same section.
     */
    private String sectionName;

    public ShowcaseListAdapter(Context context, List<ShowcaseListBean> beans, String sectionName) {
        super(context, beans);
        this.beans = beans;
        this.sectionName = sectionName;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_showcase_list;
    }

    @Override
    public void bindView(ViewCache holder, int position) {
        ImageView cover = holder.findImageView(R.id.iv_cover);
        TextView name = holder.findTextView(R.id.tv_name);
        TextView tagOne = holder.findTextView(R.id.tv_catalog_tags);
        TextView tagTwo = holder.findTextView(R.id.tv_style_tags);
        TextView price = holder.findTextView(R.id.tv_price);
        CardView cardView = (CardView) holder.findView(R.id.itemView);
        LinearLayout llCatalogTags = (LinearLayout) holder.findView(R.id.ll_catalog_tags);
        LinearLayout llStyleTags = (LinearLayout) holder.findView(R.id.ll_style_tags);
        // 获取数据并填充内容
        ShowcaseListBean bean = beans.get(position);
        cardView.setTag(R.id.object_type, 30);
        cardView.setTag(R.id.object_id, bean.getId());
        cardView.setTag(R.id.section, sectionName);
        GlideImageLoader2.getInstance().loadRounded(context, cover, bean.getCoverImage().getPath(),
                DensityUtils.dp2px(context, 4.0F));
        name.setText(bean.getName());
        // The int cast truncates both bounds toward zero, so a min of 12.8 and a max of 99.9 give
        // "¥ 12-99".
        String priceText = "¥ " + (int) bean.getPriceMin() + "-" + (int) bean.getPriceMax();
        SpannableString spannableString = new SpannableString(priceText);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(context, 12.0F));
        // The span covers only index 0 to 1, the currency sign, which is drawn at 12dp converted
        // to pixels while the digits keep the view's own text size.
        spannableString.setSpan(sizeSpan, 0, 1, 0);
        price.setText(spannableString);

        // 设置第二标签
        if (bean.getStyleTags().size() > 0) {
            tagTwo.setText(bean.getStyleTags().get(0).getName());
            llStyleTags.setVisibility(View.VISIBLE);
        } else {
            llStyleTags.setVisibility(View.GONE);
        }

        // 设置第一标签
        if (bean.getCatalogTags().size() > 0) {
            tagOne.setText(bean.getCatalogTags().get(0).getName());
            tagOne.setVisibility(View.VISIBLE);
            llCatalogTags.setVisibility(View.VISIBLE);
        } else {
            llCatalogTags.setVisibility(View.GONE);
        }
    }

}
