/*
 * Shows a row of share icons without labels. A tap on an icon is reported by its position through
 * an optional OnPhotoClickListener, instead of through the base adapter's item click. The adapter
 * reuses the item_share_photo layout for every position and holds the list it was built with.
 */
package com.pellerex.hst.util.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.ScreenUtils;

import java.util.List;

public class ShareIconPhotoAdapter extends AutoRVAdapter {
    private OnPhotoClickListener itemClickListener;
    private List<ShareBean> shareItems;
    private int itemWidth;
    private Context context;

    public ShareIconPhotoAdapter(Context context, List<ShareBean> shareItems) {
        super(context, shareItems);
        this.shareItems = shareItems;
        this.context = context;
        itemWidth = ScreenUtils.getScreenWidth(context) / 5;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_share_photo;
    }

    @Override
    public void bindView(ViewCache holder, final int position) {
        ImageView imageView = holder.findImageView(R.id.im_icon);
        // getIcon must return a drawable resource id, since it is passed directly to
        // setImageResource.
        imageView.setImageResource(shareItems.get(position).getIcon());
        // Each bind replaces the icon's listener, capturing the position passed to this call.
        KotlinUtil.Companion.setClickListener(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps. With none set, taps are ignored.
                if(itemClickListener != null){
                    itemClickListener.onPhotoClick(position);
                }
            }
        });
    }


    /**
     * Passing null turns off click reporting without rebinding any views.
     */
    public void setOnPhotoClickListener(OnPhotoClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * The callback receives the adapter position of the tapped icon.
     */
    public interface OnPhotoClickListener{
        void onPhotoClick(int position);
    }
}
