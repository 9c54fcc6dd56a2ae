/*
 * Supplies item_tag rows for a list of tag entries: it looks up each row's line image and name
 * text and reads the tag name at the bound position. setSelectedPosition only records an index in
 * the adapter.
 */
package com.pellerex.hst.ui.module.painter.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.ui.module.painter.bean.TagBean;

import java.util.List;

public class TagAdapter extends AutoRVAdapter {
    private List<TagBean> tags;

    /**
     * Stays 0 until setSelectedPosition is called; setting it does not notify the adapter or
     * rebind any row.
     */
    private int selectedPosition;

    public TagAdapter(Context context, List<TagBean> tags) {
        super(context, tags);
        this.tags = tags;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_tag;
    }

    @Override
    public void bindView(ViewCache holder, int position) {
        ImageView line = holder.findImageView(R.id.im_line);
        TextView tv = holder.findTextView(R.id.tv_name);

        String title = tags.get(position).getName();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
