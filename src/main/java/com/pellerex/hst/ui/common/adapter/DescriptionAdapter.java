/*
 * Supplies one section of a vlayout DelegateAdapter: a single text row laid out by the
 * LayoutHelper given to the constructor. When the text is empty the section has no rows and takes
 * no space.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pellerex.hst.R;
import com.pellerex.hst.util.StringUtils2;

public class DescriptionAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private String text;
    private Context context;

    public DescriptionAdapter(String text, LayoutHelper layoutHelper, Context context) {
        this.text = text;
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDescriptionHolder(parent, viewType);
    }


    public DescriptionHolder createDescriptionHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params, without attaching, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_description, parent, false);
        return new DescriptionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DescriptionHolder.
        DescriptionHolder viewHolder = (DescriptionHolder) holder;
        viewHolder.descriptionView.setText(text);
    }


    @Override
    public int getItemCount() {
        // When StringUtils2.isEmpty reports the text empty, there are zero rows; otherwise there
        // is exactly one, bound at position 0.
        return StringUtils2.isEmpty(text) ? 0 : 1;
    }

    class DescriptionHolder extends RecyclerView.ViewHolder {
        private TextView descriptionView;

        public DescriptionHolder(View itemView) {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.tv_description);
        }
    }

    /**
     * Only stores the new value. The caller must notify the adapter for the row to be rebound, or
     * to appear when the count goes from 0 to 1.
     */
    public void setText(String text) {
        this.text = text;
    }

}
