/*
 * Shows up to three of a painter's other works as square, top-cropped, rounded thumbnails, sized
 * so three fit across the screen after 64 dp of spacing. Each tile is tagged with object type, id
 * and section, and tapping it opens WorkDetailActivity for that work.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.DensityUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class DetailWorkPainterAdapter extends AutoRVAdapter {
    private int itemW;
    private List<WorksBean.RecommendWorksBean> works;
    public DetailWorkPainterAdapter(Context context, List<WorksBean.RecommendWorksBean> list) {
        super(context, list);
        this.works = list;
        int screenW = ScreenUtils.getScreenWidth(context);
        // For example, on a 1080 px screen at density 3, 64 dp is 192 px, so each tile is (1080 -
        // 192) / 3 = 296 px.
        itemW = (screenW - DensityUtils.dp2px(context, 64.0F))  / 3;
    }

    @Override
    public void bindView(ViewCache viewCache, int i) {
        WorksBean.RecommendWorksBean recommendWorksBean = works.get(i);

        ConstraintLayout constraintLayout = (ConstraintLayout) viewCache.findView(R.id.parent);
        // These view tags carry object type, work id and section name for code that reads them
        // from the row root.
        constraintLayout.setTag(R.id.object_type, 1);
        constraintLayout.setTag(R.id.object_id, recommendWorksBean.getId());
        constraintLayout.setTag(R.id.section, "作品详情/画师展示作品");

        ImageView ivWork = viewCache.findImageView(R.id.iv_work);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivWork.getLayoutParams();
        layoutParams.width = itemW;
        layoutParams.height = itemW;
        ivWork.setLayoutParams(layoutParams);
        ImagesBean imagesBean = recommendWorksBean.getCoverImage();
        // When a work has no cover image, loading is skipped and the tile is still sized and
        // clickable.
        if(imagesBean != null){
            GlideImageLoader2.getInstance().loadCroppedRounded(context, ivWork, imagesBean.getPath(), itemW, itemW, DensityUtils.dp2px(context, 4.0F), CropTransformation.CropType.TOP);
        }

        ivWork.setOnClickListener(new TrackedClickListener(v -> {
            Bundle bundle = new Bundle();
            // The work id is passed under the "workId" extra key.
            bundle.putLong("workId", recommendWorksBean.getId());
            Intent intent = new Intent(context, WorkDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }));

    }

    /**
     * A null list is ignored and the current list kept; otherwise the list reference is replaced
     * and every tile is redrawn.
     */
    public void updateWorks(List<WorksBean.RecommendWorksBean> list){
        if(list == null){
            return;
        }
        works = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(works == null){
            return 0;
        }
        // Caps the row at three tiles even when more works are supplied.
        return works.size() > 3 ? 3 : works.size();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_detail_work_painter;
    }
}
