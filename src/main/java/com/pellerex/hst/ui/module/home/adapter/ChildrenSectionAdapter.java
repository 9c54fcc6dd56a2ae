/*
 * Lists child sections as name rows in a plain RecyclerView, and a tap on a row opens
 * SectionActivity for that child. onCreateViewHolder and onBindViewHolder only delegate to
 * onCreateChildHolder and bindChildHolder, so those two hold the real work. The list is kept by
 * reference, not copied, so the row count always follows its current size.
 */
package com.pellerex.hst.ui.module.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.SectionActivity;
import com.pellerex.hst.ui.module.home.bean.SectionDetailBean;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.TrackedClickListener;

import java.util.List;

public class ChildrenSectionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SectionDetailBean.ChildrenBean> children;

    public ChildrenSectionAdapter(Context context, List<SectionDetailBean.ChildrenBean> children) {
        this.context = context;
        this.children = children;
    }

    public ChildrenSectionViewHolder onCreateChildHolder(ViewGroup parent, int viewType) {
        return new ChildrenSectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_children_section, null));
    }

    public void bindChildHolder(ChildrenSectionViewHolder childHolder, int position) {
        childHolder.nameView.setText(children.get(position).getName());
        // The position is captured at bind time, and the click later reads that child's name and
        // id. TrackedClickListener wraps the handler.
        childHolder.itemView.setOnClickListener(new TrackedClickListener(view -> onChildClick(position, view)));
    }

    private void onChildClick(int position, View view) {
        Bundle bundle = new Bundle();
        // The child's name becomes the screen title under "title", and its id goes under "id".
        bundle.putString("title", children.get(position).getName());
        bundle.putLong("id", children.get(position).getId());
        ActivityUtil.startActivity(context, SectionActivity.class, false, bundle);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateChildHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChildHolder(((ChildrenSectionViewHolder) holder), position);
    }

    class ChildrenSectionViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ChildrenSectionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the tv_name view is looked up, because the name is all a row shows.
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
