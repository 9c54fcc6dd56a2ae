/*
 * Binds a list of works to square rounded thumbnails: each row shows the cover image over a
 * placeholder tinted with the cover's average color, and a tap opens WorkDetailActivity for that
 * single work. The list passed in is the one the adapter reads and setWorks refills, and each
 * holder keeps one placeholder drawable across binds.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ItemImgBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.RatioUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class ImageAdapter extends RecyclerView.Adapter {
    private String tag = ImageAdapter.class.getSimpleName();
    private List<WorksBean> works;
    private Context context;
    /**
     * Section name written into every row's tags, alongside object type 1 and the work id.
     */
    private String section = "";

    public ImageAdapter(Context context, List<WorksBean> works, String section) {
        this.works = works;
        this.context = context;
        this.section = section;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final WorksBean worksBean = works.get(position);
        // A null entry, or a work without a cover, leaves the row's views as they were; the cover
        // check comes after the tags, so a coverless row is still tagged.
        if (worksBean == null) {
            return;
        }
        holder.itemView.setTag(R.id.object_type, 1);
        holder.itemView.setTag(R.id.object_id, worksBean.getId());
        holder.itemView.setTag(R.id.section, section);

        final ImagesBean imagesBean = worksBean.getCoverImage();
        if (imagesBean == null) {
            return;
        }
        ImageHolder viewHolder = (ImageHolder) holder;
        ImageView ivWork = viewHolder.binding.ivWork;
        ImageView imHolder = viewHolder.binding.imHolder;

        holder.itemView.setTag(R.id.object_type, 1);
        holder.itemView.setTag(R.id.object_id, worksBean.getId());
        holder.itemView.setTag(R.id.section, section);
        GradientDrawable drawable = viewHolder.placeholderDrawable;
        // ave holds a hex color without the leading #; a blank value skips tinting, and a
        // malformed one makes Color.parseColor throw.
        if (!StringUtils2.isBlank(imagesBean.getAve())) {
            // The drawable is loaded once per holder and only recolored on later binds.
            if (drawable == null) {
                drawable = (GradientDrawable) context.getDrawable(R.drawable.img_holder_bg);
                viewHolder.placeholderDrawable = drawable;
            }
            if (drawable != null) {
                drawable.setColor(Color.parseColor("#" + imagesBean.getAve()));
                ivWork.setBackgroundColor(context.getResources().getColor(R.color.transparents));
                imHolder.setImageDrawable(drawable);
            }
        }

        double ratio = RatioUtils.calculateRatio(imagesBean.getWidth(), imagesBean.getHeight(), 2);
        Log.i("宽高", works.size() + "");
        // A ratio above 1 crops to the center, otherwise from the top. Both target 108dp squares
        // and pass a corner value of 8 as-is, not converted from dp.
        if (ratio > 1) {
            GlideImageLoader2.getInstance().loadCroppedRounded(context, ivWork, imagesBean.getPath(), DensityUtils.dpToPx(context, 108), DensityUtils.dpToPx(context, 108), 8, CropTransformation.CropType.CENTER);
        } else {
            GlideImageLoader2.getInstance().loadCroppedRounded(context, ivWork, imagesBean.getPath(), DensityUtils.dpToPx(context, 108), DensityUtils.dpToPx(context, 108), 8, CropTransformation.CropType.TOP);
        }

        // The position and image view are captured at bind time, so a click reads works at the
        // position this row had when it was bound.
        holder.itemView.setOnClickListener(new TrackedClickListener(v -> onWorkClick(position, ivWork, worksBean, v)));
    }

    private void onWorkClick(int position, ImageView ivWork, WorksBean worksBean, View v) {
        // Without loaded config the tap only shows a toast and starts a config fetch; the user has
        // to tap again after it arrives.
        if (Env.configBean == null) {
            ToastUtils.showStyled("配置错误请重试");
            HstApplication.fetchConfig();
            return;
        }
        // The detail screen receives a one-element id list, so it holds only the tapped work; the
        // thumbnail's current drawable goes into the bundle too.
        List<WorksBean> worksBeanList = new ArrayList<>();
        worksBeanList.add(works.get(position));
        List<Long> idList = WorkDetailActivity.getIds(worksBeanList);
        Bundle bundle = WorkDetailActivity.getBundle(ivWork.getDrawable(), idList, worksBean.getPainterId(), 0, "");
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setWorks(List<WorksBean> list) {
        // Refills the existing list in place, so a list passed to the constructor is changed as
        // well; a null list is first replaced by a new one.
        if (works != null) {
            works.clear();
        } else {
            works = new ArrayList<>();
        }
        works.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageHolder h = (ImageHolder) holder;
        ImageView ivWork = h.binding.ivWork;
        // Clearing the image and background on recycle keeps a reused row from showing the
        // previous cover while the next one loads.
        ivWork.setImageResource(0);
        ivWork.setBackground(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_img, null));
    }

    @Override
    public int getItemCount() {
        // works must be non-null here; only setWorks creates a list when none was given.
        return works.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        public ItemImgBinding binding;
        public GradientDrawable placeholderDrawable;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
