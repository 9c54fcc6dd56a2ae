/*
 * Shows recommended users as cards with an avatar, a name and a follow button, and keeps each
 * card's follow state in step with the server. replaceUsers swaps in the whole list, and
 * bindItemHolder fills a card and wires its clicks. A follow click checks for a logged-in account,
 * then goes to toggleObserve. toggleObserve sends a follow at once but asks for confirmation
 * before an unfollow. The request callback updates every entry with that author id and rebinds
 * those rows. The constructor's context must be a BaseActivity for follow clicks to work.
 */
package com.pellerex.hst.ui.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ItemObserveRecommendUserBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.module.home.bean.ObserveUserBean;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.DensityUtils;

import java.util.ArrayList;

public class ObserveTopListAdapter extends RecyclerView.Adapter {
    private ArrayList<ObserveUserBean> users = new ArrayList<>();
    private Context context;

    public ObserveTopListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The old range is reported as removed before clearing, and the new range as inserted after
     * adding. An empty list skips the removal notice. Entries are copied into the adapter's own
     * list, so later changes to the caller's list are not seen, and a null argument throws from
     * addAll.
     */
    public void replaceUsers(ArrayList<ObserveUserBean> users) {
        if (!this.users.isEmpty()) {
            notifyItemRangeRemoved(0, getItemCount());
            this.users.clear();
        }
        this.users.addAll(users);
        notifyItemRangeInserted(0, this.users.size());
    }

    public ObserveTopHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the XML root's layout params are not applied.
        // The holder then binds the inflated view through DataBinding.
        return new ObserveTopHolder(LayoutInflater.from(context).inflate(R.layout.item_observe_recommend_user, null));
    }

    public void bindItemHolder(ObserveTopHolder itemHolder, int position) {
        ItemObserveRecommendUserBinding binding = itemHolder.binding;
        ObserveUserBean user = users.get(position);
        ImageView headView = binding.imHeadView;
        ImageView imObserveView = binding.imObserveView;
        TextView tvObserve = binding.tvObserve;
        LevelColorTextView tvName = binding.tvName;
        LinearLayout lnObserve = binding.lnObserve;
        // The cast requires lnContainer to sit inside a FrameLayout, or binding throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.lnContainer.getLayoutParams();
        // 顶部栏关注的头像布局：宽110dip，右间距6dip
        layoutParams.width = DensityUtils.dpToPx(context, 110.0F);
        layoutParams.rightMargin = DensityUtils.dpToPx(context, 6.0F);

        GlideImageLoader2.getInstance().loadCircleAvatar(context, headView, user.getCoverImageUrl());

        String name = user.getName();
        // For a blank name, neither the text nor the gradient is updated, so a recycled view keeps
        // the previous user's values.
        if (!StringUtils2.isBlank(name)) {
            tvName.setText(name);
            if(user.getUser()!=null&&user.getUser().getNameColor()!=null){
                tvName.setGradientColorBean(user.getUser().getNameColor());
            }else{
                tvName.setGradientColorBean(null);
            }

        }

        lnObserve.setOnClickListener(new TrackedClickListener(view -> onFollowClick(binding, user, position, view)));
        if (user.isObserve()) {
            tvObserve.setText("已关注");
            tvObserve.setTextColor(context.getResources().getColor(R.color.color_505050));
            imObserveView.setVisibility(View.GONE);
            lnObserve.setBackgroundResource(R.drawable.bt_eeeeee_4);
        } else {
            tvObserve.setText("关注");
            imObserveView.setVisibility(View.VISIBLE);
            tvObserve.setTextColor(context.getResources().getColor(R.color.color2_333333));
            lnObserve.setBackgroundResource(R.drawable.bt_fdb26_4);
        }
        headView.setOnClickListener(new TrackedClickListener(view -> onAvatarClick(user, view)));
    }

    private void onFollowClick(ItemObserveRecommendUserBinding binding, ObserveUserBean user, int position, View view) {
        // Any context that is not a BaseActivity throws ClassCastException here on click. The null
        // check only covers a missing context.
        BaseActivity baseActivity = (BaseActivity)context;
        if (baseActivity != null && !baseActivity.isFinishing()) {
            // With no logged-in account, the click opens the login screen instead of sending a
            // request.
            if (Env.accountVo == null) {
                baseActivity.startActivity(LoginActivity.class);
            } else {
                toggleObserve(binding, user.getId(), position, user.isObserve(), baseActivity);
            }
        }
    }

    private static void onAvatarClick(ObserveUserBean user, View view) {
        //跳转个人主页
        UserActivity.Companion.startPainterActivity(user.getId());
    }

    public void toggleObserve(ItemObserveRecommendUserBinding binding, long authorId, int position, boolean isObserve, BaseActivity baseActivity) {
        // isObserve is the user's current state. A follow request goes straight out, while an
        // unfollow waits for the dialog's confirm listener.
        if (!isObserve) {
            sendObserveRequest(binding, authorId, position, false);
        } else {
            baseActivity.showNormalDialog(new CommonDialog.Builder(baseActivity)
                            .setMessage("确认不再关注吗？")
                            .setRightTextColor(R.color.color_f7b500)
                            .setLeftText("取消")
                            .setRightText("确认")
                            .useWarmLayout(),
                    view -> confirmUnfollow(binding, authorId, position, view));
        }
    }

    private void confirmUnfollow(ItemObserveRecommendUserBinding binding, long authorId, int position, View view) {
        sendObserveRequest(binding, authorId, position, true);
    }

    private void sendObserveRequest(ItemObserveRecommendUserBinding binding, long authorId, int position, boolean isObserve) {
        // The request asks for the opposite of the current state. For example, a followed user
        // (true) sends follow=false.
        boolean follow = !isObserve;
        CommonApi.getInstance().followPainter(authorId, follow, s -> onObserveResult(authorId, follow, s));
    }

    /**
     * The response string is ignored, and each matching entry is set to the requested state. The
     * loop does not stop at the first match, so an author listed twice is updated in both rows.
     * notifyItemChanged rebinds each row so the button text and style change.
     */
    private void onObserveResult(long authorId, boolean follow, String s) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getId() == authorId) {
                users.get(i).setObserve(follow);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateItemHolder, so this cast matches the created type.
        bindItemHolder(((ObserveTopHolder) holder), position);
    }

    class ObserveTopHolder extends RecyclerView.ViewHolder {
        public ItemObserveRecommendUserBinding binding;

        public ObserveTopHolder(View itemView) {
            super(itemView);
            // Binds to the already-inflated view rather than inflating again, so the binding's
            // fields refer to this item's views.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
