/*
 * Shows a list of reason strings with single-choice selection, the first row selected by default.
 * Tapping a row moves the selection and redraws every row, so only one row shows the yellow
 * circle, and callers read the choice through getSelectedPosition.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.view.View;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.util.TrackedClickListener;

import java.util.ArrayList;
import java.util.List;

public class InformListAdapter extends AutoRVAdapter {
    private List<String> reasons;
    /**
     * Index into reasons; it starts at 0 even when the list is empty.
     */
    private int selectedPosition = 0;

    public InformListAdapter(Context context, List<String> items) {
        super(context, items);
        // A null list becomes an empty list here, though the base class still receives the
        // original argument.
        if (items != null) {
            this.reasons = items;
        } else {
            reasons = new ArrayList<>();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_inform_list;
    }

    @Override
    public void bindView(ViewCache holder, int position) {
        holder.findTextView(R.id.tv_name).setText(reasons.get(position));
        if (position == selectedPosition) {
            holder.findImageView(R.id.iv_box).setBackgroundResource(R.mipmap.yellowcircle);
        } else {
            holder.findImageView(R.id.iv_box).setBackgroundResource(R.mipmap.grey_circle);
        }
        holder.findView(R.id.container).setOnClickListener(new TrackedClickListener(v -> onItemSelected(position, v)));
    }

    private void onItemSelected(int position, View v) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
