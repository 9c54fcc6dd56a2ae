/*
 * Binds a list of users into rows showing an avatar, name with an optional gradient colour, fan
 * count, a horizontal strip of works, a verification badge and a follow button, for use as one
 * section of a DelegateAdapter layout. Tapping a row opens that user's page. Tapping the follow
 * button sends a logged-out user to login; otherwise following is requested at once, while
 * unfollowing first asks for confirmation. The request callback updates the bean at the captured
 * position in items, then either notifies the external listener or redraws the button itself. All
 * row data is read from items by position, so items must stay in step with what the RecyclerView
 * was told.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ItemObserveUserBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.module.home.bean.ObserveUserBean;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.ImpressionComputor;
import com.pellerex.hst.util.StringUtils2;

import java.util.ArrayList;

public class ObserveUserAdapter extends DelegateAdapter.Adapter {

    /**
     * 当前页面标识
     */
    private String sectionName;

    /**
     * Starts as an empty list for the short constructor; the long constructor stores the caller's
     * list reference instead, so appendItems then adds to that same list object.
     */
    private ArrayList<ObserveUserBean> items = new ArrayList<>();
    /**
     * Stays null when the short constructor is used; onCreateLayoutHelper returns whatever is held
     * here.
     */
    private LayoutHelper layoutHelper;
    /**
     * When set, onObserveResult hands the change to it instead of redrawing the follow button.
     */
    private OnFansChangeListener listener;
    private Context context;
    /**
     * The outer list, passed into each row's ImpressionComputor alongside that row's inner works
     * list.
     */
    private RecyclerView recyclerView;

    public ObserveUserAdapter(Context context, String sectionName, RecyclerView recyclerView) {
        this.context = context;
        this.sectionName = sectionName;
        this.recyclerView = recyclerView;
    }
    public ObserveUserAdapter(Context context, ArrayList<ObserveUserBean> items, LayoutHelper layoutHelper, String sectionName, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.layoutHelper = layoutHelper;
        this.sectionName = sectionName;
        this.recyclerView = recyclerView;
    }

    public ArrayList<ObserveUserBean> getItems() {
        return items;
    }

    /**
     * A null argument is ignored.
     */
    public void appendItems( ArrayList<ObserveUserBean> newItems) {
        if (newItems == null) {
            return;
        }
        this.items.addAll(newItems);
        // The start index is computed after addAll, e.g. 5 existing plus 3 new gives size 8, so
        // the range starts at 8 - 3 = 5 with count 3.
        notifyItemRangeInserted(this.items.size() - newItems.size(), newItems.size());
    }

    /**
     * Keeps the works adapter and ImpressionComputor on the holder so a recycled row reuses them
     * instead of building new ones on each bind.
     */
    class ObserUserHolder extends RecyclerView.ViewHolder {
        public ItemObserveUserBinding binding;
        public ImageAdapter worksAdapter;
        public ImpressionComputor impressionComputor;



        public ObserUserHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the bean's id as the item id; RecyclerView only relies on this when stable ids are
        // enabled.
        return items.get(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_observe_user, null);
        return new ObserUserHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ObserUserHolder userHolder= (ObserUserHolder) holder;
        ObserveUserBean observeUserBean=items.get(position);
        // A null entry returns before any view is touched.
        if (observeUserBean == null) {
            return;
        }
        // Stores object type 2, the user id and the section name on the row view under fixed
        // resource keys.
        userHolder.itemView.setTag(R.id.object_type, 2);
        userHolder.itemView.setTag(R.id.object_id, observeUserBean.getId());
        userHolder.itemView.setTag(R.id.section, sectionName);
        observeUserBean.getWorksList();
        //头像
        GlideImageLoader2.getInstance().loadCircleAvatar(context , userHolder.binding.imHeadView, observeUserBean.getCoverImageUrl());
        //昵称
        String name=observeUserBean.getName();
        // For a blank name, both the text and the gradient of tvName are left as they were.
        if(!StringUtils2.isBlank(name)){
            userHolder.binding.tvName.setText(name);
            // The gradient comes from the nested user's nameColor; it is set to null otherwise, so
            // a recycled row does not keep another user's gradient.
            if (observeUserBean.getUser() != null && observeUserBean.getUser().getNameColor() != null) {
                userHolder.binding.tvName.setGradientColorBean(observeUserBean.getUser().getNameColor());
            } else {
                userHolder.binding.tvName.setGradientColorBean(null);
            }
        }
        //粉丝
        int fansNum = observeUserBean.getFansNum();
        userHolder.binding.tvFans.setText("粉丝 " + fansNum);
        //作品列表
        RecyclerView recyclerView = userHolder.binding.listView;
        // The first bind of a holder builds the ImpressionComputor, the works adapter and a
        // horizontal layout manager; later binds of the same holder only swap in the new works and
        // call update.
        if (observeUserBean.getWorksList() != null && !observeUserBean.getWorksList().isEmpty()) {
            userHolder.binding.listView.setVisibility(View.VISIBLE);
            if (userHolder.worksAdapter != null) {
                userHolder.worksAdapter.setWorks(observeUserBean.getWorksList());
                userHolder.impressionComputor.update();
            } else {
                userHolder.impressionComputor = new ImpressionComputor(userHolder.binding.listView, this.recyclerView);
                // Starts from an empty list filled by setWorks, and labels the section by
                // appending to sectionName, e.g. "首页" becomes "首页/画师展示作品".
                userHolder.worksAdapter = new ImageAdapter(context, new ArrayList<>(), sectionName + "/画师展示作品");
                userHolder.worksAdapter.setWorks(observeUserBean.getWorksList());
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(userHolder.worksAdapter);
                userHolder.impressionComputor.update();
            }
        } else {
            // A null or empty works list hides the strip entirely.
            userHolder.binding.listView.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind; the follow lambda captures this bind's position,
        // which onObserveResult later uses to index items.
        userHolder.binding.rootLayout.setOnClickListener(new TrackedClickListener(v -> onAvatarClick(observeUserBean, v)));
        userHolder.binding.lnObserve.setOnClickListener(new TrackedClickListener(v -> onObserveClick(userHolder, observeUserBean, position, v)));
        // The button is drawn from the bean's current follow flag on each bind.
        updateObserveButton(userHolder.binding, observeUserBean.isObserve());
        //头像认证
        if(observeUserBean.getUser()!=null&&StringUtils2.isNotEmpty(observeUserBean.getUser().getSymbol())){
            userHolder.binding.imAuthView.setVisibility(View.VISIBLE);
            GlideImageLoader2.getInstance().loadOriginalSize(context , userHolder.binding.imAuthView, observeUserBean.getUser().getSymbol());
        }else
        if (observeUserBean.isVerified()) {
            userHolder.binding.imAuthView.setImageResource(R.mipmap.vip3);
            userHolder.binding.imAuthView.setVisibility(View.VISIBLE);
        } else {
            userHolder.binding.imAuthView.setVisibility(View.GONE);
        }
    }

    /**
     * 用户条目点击事件，打开用户主页
     */
    private static void onAvatarClick(ObserveUserBean item, View v) {
        UserActivity.Companion.startPainterActivity(item.getId());
    }

    /**
     * 关注按钮点击事件
     */
    private void onObserveClick(ObserUserHolder holder, ObserveUserBean userInfo, int position, View v) {
        // Requires the adapter's context to be a BaseActivity, or this cast throws a
        // ClassCastException; a finishing activity ignores the tap.
        BaseActivity activity = (BaseActivity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null accountVo is treated as logged out, so the login screen opens and no request is
        // sent.
        if (Env.accountVo == null) {
            activity.startActivity(LoginActivity.class);
        } else {
            // Passes the inverse of the current flag as the target state, so a followed user goes
            // down the unfollow path.
            toggleObserve(holder.binding, userInfo.getId(), position, !userInfo.isObserve(), activity);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }



    /**
     * Receives the row position and the new follow state after a request callback.
     */
    public interface OnFansChangeListener {
        void onFansChanged(int position,  boolean newFansStatus);
    }



    public void setListener(OnFansChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 切换关注状态
     */
    public void toggleObserve(ItemObserveUserBinding binding,long id  , int position, boolean isObserve, BaseActivity ac) {
        // Following sends the request at once; unfollowing only proceeds through the dialog's
        // confirm action, which calls onUnobserveConfirmed.
        if (isObserve) {
            requestObserve(binding, id  , position, true);
        } else {
            ac.showNormalDialog(new CommonDialog.Builder(ac)
                            .setMessage("确认不再关注吗？")
                            .setRightTextColor(R.color.color_f7b500)
                            .setLeftText("取消")
                            .setRightText("确认")
                            .useWarmLayout(),
                    v -> onUnobserveConfirmed(binding, id, position, v));
        }
    }

    /**
     * 取消关注确认回调
     */
    private void onUnobserveConfirmed( ItemObserveUserBinding binding, long id  , int position, View v) {
        requestObserve(binding, id  , position, false);
    }

    /**
     * 发起关注/取消关注请求
     */
    private void requestObserve(ItemObserveUserBinding binding, long id  , int position, boolean isObserve) {
        // The bean and button are changed only inside this callback, so until it runs the row
        // keeps its old state.
        CommonApi.getInstance().followPainter(id, isObserve, result -> onObserveResult(position, isObserve, binding, result));
    }

    /**
     * 关注请求结果处理
     */
    private void onObserveResult(int position, boolean isObserve, ItemObserveUserBinding binding, String result) {
        // 更新粉丝数量
        ObserveUserBean bean = items.get(position);
        // Following adds one; unfollowing subtracts one with a floor of zero, e.g. 12 becomes 13
        // on follow, and 0 stays 0 on unfollow since max(-1, 0) is 0.
        int newFansNum = isObserve ? bean.getFansNum() + 1 :
                Math.max(bean.getFansNum() - 1, 0);

        bean.setFansNum(newFansNum);
        // 更新关注状态
        items.get(position).setObserve(isObserve);
        // 触发外部监听
        if (listener != null) {
            // With a listener, redrawing the row is left to it; without one, only the follow
            // button is redrawn here.
            listener.onFansChanged(position, isObserve);
        } else {
            updateObserveButton(binding, isObserve);
        }

    }

    /**
     * 更新关注按钮
     */
    private void updateObserveButton(ItemObserveUserBinding binding, boolean isObserved) {
        // The followed state uses grey text and the eeeeee background with the plus icon hidden;
        // the unfollowed state shows the icon on the fdb26 background.
        if (isObserved) {
            binding.tvObserve.setText("已关注");
            binding.tvObserve.setTextColor(context.getResources().getColor(R.color.color_505050));
            binding.imObserveView.setVisibility(View.GONE);
            binding.lnObserve.setBackgroundResource(R.drawable.bt_eeeeee_4);
        } else {
            binding.tvObserve.setText("关注");
            binding.imObserveView.setVisibility(View.VISIBLE);
            binding.tvObserve.setTextColor(context.getResources().getColor(R.color.color2_333333));
            binding.lnObserve.setBackgroundResource(R.drawable.bt_fdb26_4);

        }

    }

}
