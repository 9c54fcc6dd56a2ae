/*
 * Shows trending search words as tiles with a cover image and a "#word#" title, sizing each image
 * from the screen width. Tapping the image passes the word to SearchActivity's search, and only
 * when the context is that activity. The list passed in drives both binding and the item count.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.SearchActivity;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.bean.SearchHot;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;

import java.util.List;

public class SearchHotAdapter extends AutoRVAdapter {
    private List<SearchHot> hotList;
    private int itemWidth;

    public SearchHotAdapter(Context context, List<SearchHot> hotList) {
        super(context, hotList);
        this.hotList = hotList;
        // Computed once: screen width minus 48dp, split three ways, e.g. a 1080px screen at
        // density 3 gives (1080 - 144) / 3 = 312px.
        itemWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(context, 48.0F)) / 3;

    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_search_hot;
    }

    @Override
    public void bindView(ViewCache holder, int position) {
        SearchHot search = hotList.get(position);
        // A null entry is skipped without binding.
        if (search == null) {
            return;
        }
        TextView tvName = holder.findTextView(R.id.tv_name);
        ImageView ivWork = holder.findImageView(R.id.iv_work);
        //热搜名称
        tvName.setText("#" + search.getWord() + "#");
        // 点击事件
        ivWork.setOnClickListener(new TrackedClickListener(v -> onHotClick(search, v)));
        ViewGroup.LayoutParams layoutParams = ivWork.getLayoutParams();
        // The computed width is applied as the image height on every bind.
        layoutParams.height = itemWidth;
        ivWork.setLayoutParams(layoutParams);
        //热搜图片
        ImagesBean coverImage = search.getCoverImage();
        // With no cover image, no load call is made.
        if (coverImage != null) {
            GlideImageLoader2.getInstance().load2(context, ivWork, coverImage.getPath());
        }
    }

    private void onHotClick(SearchHot searchHot, View view) {
        searchKeyword(searchHot.getWord());
    }

    public void searchKeyword(String keyword) {
        // From any other kind of context the tap does nothing.
        if (context instanceof SearchActivity) {
            ((SearchActivity) context).search(keyword);
        }
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }
}
