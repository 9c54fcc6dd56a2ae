/*
 * Fills each grid cell with a share item's name and icon, and forces the cell's container to one
 * fifth of the screen width. That width matches the five-column cap used by the share windows.
 */
package com.pellerex.hst.util.share;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.util.ScreenUtils;

import java.util.List;

public class ShareIconAdapter extends AutoRVAdapter {
    private List<ShareBean> shareItems;
    private int itemWidth;
    private Context context;

    public ShareIconAdapter(Context context, List<ShareBean> shareItems) {
        super(context, shareItems);
        this.shareItems = shareItems;
        this.context = context;
        // The width is computed once. A 1080 px wide screen gives 216 px per cell, and a width
        // under 5 gives 0, which leaves the layout's own width untouched.
        itemWidth = ScreenUtils.getScreenWidth(context) / 5;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_share;
    }

    @Override
    public void bindView(ViewCache holder, int position) {
        TextView tvName = holder.findTextView(R.id.tv_name);
        ImageView imageView = holder.findImageView(R.id.im_icon);
        LinearLayout ln = (LinearLayout) holder.findView(R.id.ln_container);
        if (itemWidth > 0) {
            // The container's parent in item_share must be a FrameLayout, or this cast of its
            // layout params fails.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ln.getLayoutParams();
            layoutParams.width = itemWidth;
            ln.setLayoutParams(layoutParams);
        }
        // position indexes the same list handed to the base adapter, so both must stay in step.
        tvName.setText(shareItems.get(position).getName());
        imageView.setImageResource(shareItems.get(position).getIcon());
    }
}
