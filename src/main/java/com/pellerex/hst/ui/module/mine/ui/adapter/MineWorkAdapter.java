/*
 * Shows a short list of a user's works as cover images, or one placeholder row when the list is
 * null or empty. getItemCount and getItemViewType both treat null or empty as a single empty row,
 * so onCreateViewHolder inflates the empty layout and onBindViewHolder leaves it alone. Work rows
 * are capped by limit, or three by default. A cover tap opens either a web management page or the
 * detail screen for that work, depending on manageMode. The empty icon and text are read when a
 * holder is created, and the item size is read on each bind, so the setters must run before those
 * steps.
 */
package com.pellerex.hst.ui.module.mine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.ToastUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class MineWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the placeholder row; work rows keep RecyclerView's default type 0 from super.
     */
    public final int emptyViewType = 1;

    private Context context;
    private List<WorksBean> works;
    private int itemWidth;
    private int itemHeight;
    /**
     * The icon and text are passed to EmptyHolder only in its constructor, so an empty holder that
     * already exists keeps the old values.
     */
    private int emptyIcon = 0;
    private String emptyText = "";

    private boolean manageMode = false;

    /**
     * Zero or a negative value falls back to three rows in getItemCount.
     */
    private int limit;  // 显示数量

    public MineWorkAdapter(Context context, List<WorksBean> works) {
        this.context = context;
        this.works = works;
        // A third of the screen width after 82dp is taken off, with a 4:3 height. For example, on
        // a 1080px screen where 82dp is 246px, the width is (1080-246)/3 = 278 and the height is
        // (int) 208.5 = 208.
        itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 82)) / 3;
        itemHeight = (int) (itemWidth * 0.75);
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    public void setEmpty(int icon, String text) {
        emptyIcon = icon;
        emptyText = text;
    }

    /**
     * Overrides the computed size. It takes effect on the next bind, because onBindViewHolder
     * writes these values into the cover's layout params every time.
     */
    public void setItemSize(int w, int h) {
        itemWidth = w;
        itemHeight = h;
    }

    /**
     * 设置显示数量
     *
     * @param limit 数量，如果为0则默认显示三个
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == emptyViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mine_empty, parent, false);
            return new EmptyHolder(view, emptyText, emptyIcon);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_work_painter, parent, false);
            return new ListHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListHolder) {
            final WorksBean bean = works.get(position);
            ImageView coverView = ((ListHolder) holder).coverView;
            // The cast needs the cover view in item_detail_work_painter to sit directly inside a
            // ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coverView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            coverView.setLayoutParams(params);

            ImagesBean cover = bean.getCoverImage();
            // A work without a cover image passes an empty path to the loader.
            String path = cover == null ? "" : cover.getPath();

            // The image is cropped to the exact cell size, keeping the top, with 4dp rounded
            // corners.
            GlideImageLoader2.getInstance().loadCroppedRounded(
                    context,
                    coverView,
                    path,
                    params.width,
                    params.height,
                    DensityUtils.dp2px(context, 4),
                    CropTransformation.CropType.TOP);

            // The listener is replaced on each bind, so the captured bean always matches the row
            // now shown.
            coverView.setOnClickListener(new TrackedClickListener(v -> onWorkClick(bean, v)));
        }
    }

    private void onWorkClick(WorksBean bean, View v) {
        // In manage mode the clicked work is ignored and every cover opens the same management
        // URL.
        if (manageMode) {
            // Without loaded config the tap only shows a toast and asks for the config again, so
            // the user has to tap once more.
            if (Env.configBean == null) {
                ToastUtils.showStyled("配置信息错误");
                HstApplication.fetchConfig();
                return;
            }
            String workUrl = Env.configBean.getUrl().getWorksManage();
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("CommonWebActivity_weburl", workUrl);
            intent.putExtra("CommonWebActivity_title", "作品管理");
            context.startActivity(intent);
        } else {
            // In normal mode the work id goes to the detail screen under the key "workId".
            Bundle bundle = new Bundle();
            bundle.putLong("workId", bean.getId());
            Intent intent = new Intent(context, WorkDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While the list is empty the position is irrelevant and every row is the placeholder.
        if (works == null || works.isEmpty()) {
            return emptyViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (works == null || works.isEmpty()) {
            return 1;
        }

        int itemCount = works.size();

        // For example, limit 5 with 8 works gives 5, limit 5 with 2 works gives 2, and limit 0
        // with 8 works gives 3.
        if (limit > 0) {
            return limit > itemCount ? itemCount : limit;
        } else {
            return itemCount > 3 ? 3 : itemCount;
        }
    }

    /**
     * Swaps the list reference and redraws every row, which also switches between the placeholder
     * and the work rows.
     */
    public void setWorks(List<WorksBean> works) {
        this.works = works;
        notifyDataSetChanged();
    }

    /**
     * Fills the icon and text once, in the constructor; this holder is never bound afterwards.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(@NonNull View itemView, String emptyText, int iconRes) {
            super(itemView);

            ImageView emptyIcon = itemView.findViewById(R.id.iv_empty);
            TextView emptyTextView = itemView.findViewById(R.id.tv_empty);

            emptyIcon.setImageResource(iconRes);
            emptyTextView.setText(emptyText);
        }
    }

    /**
     * Only the cover view is needed, because a work row shows nothing else.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;

        public ListHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.iv_work);
        }
    }

}
