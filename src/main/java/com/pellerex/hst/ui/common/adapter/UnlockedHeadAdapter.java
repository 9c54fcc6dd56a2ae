/*
 * Binds a horizontal row of circular avatars for users who recently unlocked content, loading each
 * from its large face URL. Each row view is tagged with its position, and the item count guards
 * against a null list.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.databinding.ItemUnlockedHeadBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;

import java.util.List;

/*
 * 最近解锁用户的头像，最多显示10个
 */
public class UnlockedHeadAdapter extends RecyclerView.Adapter<UnlockedHeadAdapter.UnlockedViewHolder> {
    private List<AdvanceContentsBean.RecentUnlockUsersBean> users;
    private Context context;

    public UnlockedHeadAdapter(Context context, List<AdvanceContentsBean.RecentUnlockUsersBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public UnlockedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root layout parameters are not applied from a
        // parent.
        return new UnlockedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unlocked_head, null));
    }

    @Override
    public void onBindViewHolder(UnlockedViewHolder holder, int position) {
        // The row view's tag is set to its adapter position at bind time.
        holder.itemView.setTag(position);
        GlideImageLoader2.getInstance().loadCircleAvatar(context, holder.binding.ivHead, users.get(position).getLargeFaceUrl());

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows and longer lists are cut, e.g. 14 users give 10 rows and 7
        // users give 7.
        int size=0;
        if(users==null){
            size=0;
        }else {
            size=(users.size()>10?10:users.size());
        }
        return size;
    }

    public class UnlockedViewHolder extends RecyclerView.ViewHolder {
        ItemUnlockedHeadBinding binding;

        public UnlockedViewHolder(View itemView) {
            super(itemView);
            // The binding is taken from the inflated item view and used by onBindViewHolder to
            // reach the avatar image.
            binding= DataBindingUtil.bind(itemView);
        }
    }
}
