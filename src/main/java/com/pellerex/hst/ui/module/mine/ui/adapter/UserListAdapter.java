/*
 * Binds a list of user entries into rows of a RecyclerView for fan and follow lists, filling
 * avatar, pendant, name, badge, level icon and follow button through data binding. Row taps open a
 * profile and level-icon taps open a web page. Follow taps go through the login check, a
 * confirmation dialog when unfollowing, then CommonApi. Results are written back into the shared
 * list and redrawn with notifyItemChanged, so the list passed to the constructor is the adapter's
 * single source of row state.
 */
package com.pellerex.hst.ui.module.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ItemFansFollowBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.StringUtils2;

import java.util.List;
import java.util.Stack;

/**
 * 粉丝和关注通用Adapter
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyHolder> {
    /**
     * Binds the row view once when the holder is created, so each later onBindViewHolder call
     * reuses the same binding object.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ItemFansFollowBinding itemFansFollowBinding;

        public MyHolder(View view) {
            super(view);
            itemFansFollowBinding = DataBindingUtil.bind(view);
        }
    }

    private Context context;
    private List<UserBean> userBeans;
    /**
     * Comes from a primitive in the constructor, so unboxing it in onBindViewHolder cannot meet
     * null.
     */
    private Boolean isMine;
    /**
     * Read once in the constructor and used only to cap the name width per row.
     */
    private int screenWidth;

    /**
     * Attached to every row as its section tag.
     */
    private String pageName;

    /**
     * Stores the list reference itself; the follow callbacks change its entries in place and
     * refresh rows by index.
     */
    public UserListAdapter(Context context, List<UserBean> userBeans, boolean isMine, String pageName) {
        this.userBeans = userBeans;
        this.context = context;
        this.isMine = isMine;
        this.pageName = pageName;
        screenWidth = CommonUtils.getScreenWidth(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final ItemFansFollowBinding binding = holder.itemFansFollowBinding;
        final UserBean userBean = userBeans.get(position);

        // Painter rows are tagged as type 2 with the painter id, and other rows as type 5 with the
        // user id. This matches the id that onItemClick uses to choose where the row leads.
        if (userBean.getPainterId() > 0) {
            holder.itemView.setTag(R.id.object_type, 2);
            holder.itemView.setTag(R.id.object_id, userBean.getPainterId());
        } else {
            holder.itemView.setTag(R.id.object_type, 5);
            holder.itemView.setTag(R.id.object_id, userBean.getId());
        }

        holder.itemView.setTag(R.id.section, pageName);

        // For other people's lists, the name is capped to a third of the screen when a level name
        // icon is present and to half otherwise. On a 1080 px screen, that is 360 or 540 px.
        if (isMine) {
            binding.followButton.setVisibility(View.GONE);
        } else {
            boolean isHaveUserLevel = userBean.getUserLevel() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(userBean.getUserLevel().getNameIcon());
            binding.nameText.setMaxWidth(isHaveUserLevel ? screenWidth/3 : screenWidth/2);
        }

        if (userBean.getHeadwear() != null) {
            binding.pendantImage.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().loadOriginalSize(context, binding.pendantImage, userBean.getHeadwear().getImage());
        } else {
            // INVISIBLE rather than GONE keeps the pendant's space, so the avatar layout does not
            // shift between rows.
            binding.pendantImage.setVisibility(View.INVISIBLE);
        }

        GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.headImage, userBean.getFaceUrl());
        binding.nameText.setText(userBean.getName());
        binding.nameText.setGradientColorBean(userBean.getNameColor());
        binding.descriptionText.setText(userBean.getRemark());

        // A non-empty symbol URL takes priority over everything else. Otherwise a verified painter
        // gets the official flag if its type is "official", or vip3 if not. An unverified
        // "official" user still gets the flag, and anyone else has the badge hidden.
        if (StringUtils2.isEmpty(userBean.getSymbol())) {
            if (userBean.getPainter() != null && userBean.getPainter().isVerified()) {
                if ("official".equals(userBean.getType()))
                    binding.vipImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.official_flag));
                else
                    binding.vipImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.vip3));
                binding.vipImage.setVisibility(View.VISIBLE);
            } else if ("official".equals(userBean.getType())) {
                binding.vipImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.official_flag));
                binding.vipImage.setVisibility(View.VISIBLE);
            } else {
                binding.vipImage.setVisibility(View.GONE);
            }
        } else {
            binding.vipImage.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().loadOriginalSize(context, binding.vipImage, userBean.getSymbol());
        }


        // Shown whenever a level object exists, even if its icon URL is empty. The width check
        // above, however, also needs the icon.
        if (userBean.getUserLevel() != null) {
            binding.levelIcon.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().load2(context, binding.levelIcon, userBean.getUserLevel().getNameIcon());
        } else {
            binding.levelIcon.setVisibility(View.GONE);
        }

        // The label reflects the current flag. After a successful request the flag changes in the
        // list and the rebind updates the text.
        if (userBean.getFollow()) {
            binding.followButton.setText("取消关注");
        } else {
            binding.followButton.setText("关注");
        }

        // Treats the context as a BaseActivity. Logged-out users are sent to login instead of
        // sending a request.
        binding.followButton.setOnClickListener(new TrackedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity baseActivity = (BaseActivity) context;
                if (baseActivity != null && !baseActivity.isFinishing()) {
                    if (Env.accountVo == null) {
                        baseActivity.startActivity(LoginActivity.class);
                    } else {
                        onFollowClick(binding, userBean, position, baseActivity);
                    }
                }
            }
        }));

        holder.itemView.setOnClickListener(new TrackedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(userBean, v);
            }
        }));

        // A listener is set on every row, but the icon is only visible when a user level exists.
        binding.levelIcon.setOnClickListener(new TrackedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLevelClick(userBean, v);
            }
        }));
    }

    @Override
    public int getItemCount() {
        return userBeans.size();
    }

    /**
     * Passes the negated current state, so true means a follow was requested and false means an
     * unfollow.
     */
    private void onFollowClick(ItemFansFollowBinding binding, UserBean userBean, int position, BaseActivity baseActivity) {
        //如果有painterId 则是关注画师
        requestFollowChange(binding, userBean.getPainterId(), userBean.getId(), position, !userBean.getFollow(), baseActivity);
    }

    /**
     * Painter rows go through openUserPage, which may return to an open page. Plain users always
     * get a new user page.
     */
    private void onItemClick(UserBean userBean, View v) {
        if (userBean.getPainterId() > 0) {
            openUserPage(userBean.getPainterId());
        } else {
            UserActivity.Companion.startUserActivity(userBean.getId());
        }
    }

    /**
     * Does nothing when the level has no link. Otherwise it opens CommonWebActivity with the link
     * under the key that activity reads.
     */
    private static void onLevelClick(UserBean userBean, View v) {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(userBean.getUserLevel().getLink())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", userBean.getUserLevel().getLink());
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    /**
     * Following is sent at once. Unfollowing waits for the right-hand confirm button of the
     * dialog, and cancelling sends nothing.
     */
    public void requestFollowChange(ItemFansFollowBinding binding, long painterId, long userId, int position, boolean isFollow, BaseActivity baseActivity) {
        if (isFollow) {
            sendFollowRequest(binding, painterId, userId, position, true);
        } else {
            baseActivity.showNormalDialog(new CommonDialog.Builder(baseActivity)
                    .setMessage("确认不再关注吗？")
                    .setRightTextColor(R.color.color_f7b500)
                    .setLeftText("取消")
                    .setRightText("确认")
                    .useWarmLayout(), v -> onUnfollowConfirmed(binding, painterId, userId, position, v));
        }
    }

    private void onUnfollowConfirmed(ItemFansFollowBinding binding, long painterId, long userId, int position, View v) {
        sendFollowRequest(binding, painterId, userId, position, false);
    }

    /**
     * If the activity just below the current one is a UserActivity already showing this painter,
     * the current activity is closed instead of stacking a duplicate. For example, with a stack
     * ending in a UserActivity showing painter 7 and then this list, tapping painter 7 goes back.
     */
    public void openUserPage(long userId) {
        Stack<Activity> activityStack = ActivityStackManager.getInstance().getActivityStack();
        if (activityStack != null && activityStack.size() > 1 &&
                activityStack.get(activityStack.size() - 2) instanceof UserActivity &&
                ((UserActivity) activityStack.get(activityStack.size() - 2)).showsPainter(userId)) {
            ActivityUtils.finishActivity((Activity) context);
            return;
        }
        UserActivity.Companion.startPainterActivity(userId);
    }

    /**
     * A positive painterId selects the painter endpoint, and everything else uses the user
     * endpoint. Because the callbacks match rows by id, not by position, every row for that
     * painter or user is refreshed.
     */
    private void sendFollowRequest(ItemFansFollowBinding binding, long painterId, long userId, int position, boolean follow) {
        if (painterId > 0) {
            CommonApi.getInstance().followPainter(painterId, follow, result -> onFollowResultByPainter(painterId, follow, result));
        } else {
            CommonApi.getInstance().followUser(userId, follow, result -> onFollowResultByUser(userId, follow, result));
        }
    }

    /**
     * Updates every row whose painter id matches, so duplicate entries stay consistent.
     */
    private void onFollowResultByPainter(long painterId, boolean follow, String result) {
        for (int i = 0; i < userBeans.size(); i++) {
            if (userBeans.get(i).getPainterId() == painterId) {
                userBeans.get(i).setFollow(follow);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Matches on the user id, which is also the id the user endpoint was called with.
     */
    private void onFollowResultByUser(long userId, boolean follow, String result) {
        for (int i = 0; i < userBeans.size(); i++) {
            if (userBeans.get(i).getId() == userId) {
                userBeans.get(i).setFollow(follow);
                notifyItemChanged(i);
            }
        }
    }

}
