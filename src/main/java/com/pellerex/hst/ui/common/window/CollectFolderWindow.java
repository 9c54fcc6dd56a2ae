/*
 * Shows a full-screen dimmed popup listing the user's collection folders, so an item can be
 * collected into or removed from folders, or works moved between them. CommonApi.getCollectList
 * supplies the folder list and the folders that already hold the item. Tapping a row toggles a
 * selection flag kept on each Favorite, subject to a per-folder capacity check. Confirm then
 * chooses one of three submissions based on batchMode and excludeCurrent. The popup registers for
 * activity lifecycle callbacks so the list reloads on the next resume after the create-folder web
 * page; dismiss removes that registration and releases the binding.
 */
package com.pellerex.hst.ui.common.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.WindowCollectFolderBinding;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.FolderUpdate;
import com.pellerex.hst.ui.module.mine.bean.CollectListBean;
import com.pellerex.hst.ui.module.mine.bean.Favorite;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CollectFolderWindow extends PopupWindow implements Application.ActivityLifecycleCallbacks {

    private Context context;
    private List<Favorite> favorites = new ArrayList<>();
    private WindowCollectFolderBinding binding;
    private int listType;
    private RecyclerView.Adapter adapter;
    private long itemId;
    private int itemType;
    /**
     * This mirrors the server's list of folders already holding the item; submissions compare
     * current selections against it to find what changed.
     */
    private List<Long> collectedIds = new ArrayList<>(); // 已选过的收藏夹
    private OnCollectListener collectListener;
    /**
     * Defaults to true. In that state confirm routes to moveToFolder, the folder whose id equals
     * sourceFolderId is removed from the loaded list, and the size of moveIds is added to each
     * folder's count in the capacity check.
     */
    private boolean excludeCurrent = true;
    private List<Long> moveIds; // 需要移动到收藏夹的作品ids
    private long sourceFolderId; // 当前所在的收藏夹
    private boolean batchMode = false;

    private boolean pendingCreate = false; // 新建收藏夹页面返回后刷新列表
    private boolean fromCollect = false;
    private String limitNumTip = "内容已达上限~";
    private String wvUrl = "";

    /**
     * The folder list and tip texts are requested during construction. loadTipText passes
     * sourceFolderId as it is at that moment, while onFavoritesLoaded and the row click read
     * excludeCurrent, sourceFolderId and moveIds when they run.
     */
    public CollectFolderWindow(Context context, int itemType, int listType, long itemId, boolean fromCollect) {
        super(context);
        this.context = context;
        this.listType = listType;
        this.fromCollect = fromCollect;
        this.itemId = itemId;
        this.itemType = itemType;
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_collect_folder, null);
        binding = DataBindingUtil.bind(contentView);
        registerLifecycle();
        setContentView(contentView);

        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(-1);
        setHeight(-1);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_80000000)));

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.listView.getLayoutParams();
        // The list is fixed at a third of the screen height; for example, a 2400 px screen gives
        // an 800 px list that scrolls beyond that.
        lp.height = CommonUtils.getScreenHeight(context) / 3;
        binding.listView.setLayoutParams(lp);

        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.item_txt, parent, false);
                return new RecyclerView.ViewHolder(contentView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView title = holder.itemView.findViewById(R.id.tv_name);
                TextView tvTip = holder.itemView.findViewById(R.id.tv_limit_reached);
                TextView tvPrivacy = holder.itemView.findViewById(R.id.tv_privacy);
                TextView tvDefault = holder.itemView.findViewById(R.id.tv_default);
                ImageView ivSel = holder.itemView.findViewById(R.id.iv_sel);
                ConstraintLayout layContainer = holder.itemView.findViewById(R.id.container);
                Favorite favorite = favorites.get(position);
                // Selection and limit flags live on each Favorite, so every bind redraws from the
                // model and notifyItemChanged is enough to refresh a row.
                if (favorite.getSelected()) {
                    ivSel.setImageResource(R.mipmap.icon_label_sel);
                } else {
                    ivSel.setImageResource(R.drawable.cc_circle);
                }
                // A row flagged as over its limit shows the tip, hides the selection mark and
                // greys out the name.
                if (favorite.getShowLimit()) {
                    tvTip.setVisibility(View.VISIBLE);
                    ivSel.setVisibility(View.GONE);
                    title.setTextColor(ContextCompat.getColor(context, R.color.color_A8A8A8));
                } else {
                    tvTip.setVisibility(View.GONE);
                    ivSel.setVisibility(View.VISIBLE);
                    title.setTextColor(ContextCompat.getColor(context, R.color.color_1A1A1A));
                }

                title.setText(favorite.getName());
                layContainer.setOnClickListener(new TrackedClickListener(v -> {
                    // The capacity check uses the folder's current count plus, when excludeCurrent
                    // is set, the number of works being moved. For example, a count of 19, a limit
                    // of 20 and one work to move gives 20, which reaches the limit. A folder
                    // already in collectedIds is exempt.
                    int collectNum = favorite.getCollectNum();

                    if (excludeCurrent && moveIds != null) {
                        collectNum += moveIds.size();
                    }
                    if (collectNum >= favorite.getLimitNum() && !collectedIds.contains(favorite.getId())) {
                        // Once a row is flagged, further taps on it return here, so the toast or
                        // dialog appears only on the first tap.
                        if (favorite.getShowLimit()) {
                            return;
                        }
                        favorite.setShowLimit(true);

                        if (Env.isCplus()) {
                            ToastUtils.showStyled("内容已达上限~");
                        } else {
                            // When Env.isCplus() is false, the dialog shows limitNumTip, which
                            // onTipTextLoaded may replace with server text. Its action records an
                            // analytics event and opens wvUrl in the web activity. If no config is
                            // loaded, it requests the config and shows an error instead.
                            new CommonDialog.Builder(context)
                                    .setMessage(limitNumTip)
                                    .useCustomLayout(R.layout.app_dialog_yes_and_no)
                                    .setRightText("了解更多")
                                    .setLeftText("取消")
                                    .setListener(view -> {
                                        BuriedPointUtil.INSTANCE.onEvent(context, "plus", "collection-learnmore");
                                        if (Env.configBean == null) {
                                            HstApplication.fetchConfig();
                                            ToastUtils.showStyled("配置错误,请重试");
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("CommonWebActivity_weburl", wvUrl);
                                        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
                                    }).create().show();
                        }
                        notifyItemChanged(position);
                        return;
                    }
                    // With fromCollect, several folders may be selected and the tap just toggles
                    // this row. Otherwise all rows are cleared first, so the tapped row always
                    // ends up selected and exactly one selection remains.
                    if (fromCollect) {
                        favorite.setSelected(!favorite.getSelected());
                        notifyItemChanged(position);
                    } else {
                        for (Favorite item : favorites) {
                            item.setSelected(false);
                        }
                        favorite.setSelected(!favorite.getSelected());
                        notifyDataSetChanged();
                    }
                }));
                tvPrivacy.setVisibility(favorite.getPrivacy() ? View.VISIBLE : View.GONE);
                tvDefault.setVisibility(favorite.getDef() ? View.VISIBLE : View.GONE);
            }

            @Override
            public int getItemCount() {
                return favorites.size();
            }
        };
        binding.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);
        if (Env.isCplus()) {
            binding.rlTip.setVisibility(View.GONE);
        } else {
            binding.rlTip.setVisibility(View.VISIBLE);
        }
        loadFavorites();
        bindClicks();
        loadTipText(4);
        if (!Env.isCplus()) {
            loadTipText(7);
        }
    }

    /**
     * Used when confirm is pressed with both batchMode and excludeCurrent off. It diffs current
     * selections against collectedIds: for example, collectedIds [1, 2] with folders 2 and 3
     * selected gives collectIds [3] and unCollectIds [1]. With no change, the popup just
     * dismisses.
     */
    private void submitChanges() {
        List<Long> unCollectIds = new ArrayList<>();
        List<Long> collectIds = new ArrayList<>();
        for (Favorite favorite : favorites) {
            if (favorite.getSelected() && !collectedIds.contains(favorite.getId())) {
                collectIds.add(favorite.getId());
            }
            if (!favorite.getSelected() && collectedIds.contains(favorite.getId())) {
                unCollectIds.add(favorite.getId());
            }
        }
        if (unCollectIds.size() == 0 && collectIds.size() == 0) {
            dismiss();
            return;
        }
        CommonApi.getInstance().batchCollect(itemType, itemId, unCollectIds, collectIds,
                data -> onCollectResult(collectIds, unCollectIds, data));
    }

    private void onCollectResult(List<Long> collectIds, List<Long> unCollectIds, String data) {
        if (collectListener != null) {
            ToastUtils.showShort("操作成功");
            // isCollected is true when something was added, or when a folder that held the item
            // was not removed. For example, collectedIds [1, 2] with unCollectIds [1] and no
            // additions gives true and a diff of -1; removing both gives false and -2. The toast
            // and callback need a listener, but the popup dismisses either way.
            boolean isCollected = collectIds.size() != 0 || (!unCollectIds.containsAll(collectedIds));
            collectListener.collect(isCollected, (collectIds.size() - unCollectIds.size()));
        }
        dismiss();
    }

    /**
     * This is the batch path. Every selected folder not in collectedIds is sent as a target for
     * moveIds. unCollectIds is always empty here, and with no new target the popup just dismisses.
     */
    private void moveSelected() {
        List<Long> unCollectIds = new ArrayList<>();
        List<Long> collectIds = new ArrayList<>();
        for (Favorite favorite : favorites) {
            if (!favorite.getSelected() || collectedIds.contains(favorite.getId())) {
                continue;
            }
            collectIds.add(favorite.getId());
        }
        if (collectIds.size() == 0) {
            dismiss();
            return;
        }

        CommonApi.getInstance().batchUpdateCollects(itemType, moveIds, unCollectIds, collectIds,
                data -> onOperationSuccess(data));
    }

    private void onOperationSuccess(String data) {
        ToastUtils.showShort("操作成功");
        dismiss();
    }

    private void bindClicks() {
        binding.tvCancel.setOnClickListener(new TrackedClickListener(this::onCloseClick));
        binding.ivClose.setOnClickListener(new TrackedClickListener(this::onCancelClick));
        binding.llCreate.setOnClickListener(new TrackedClickListener(this::onCreateFolderClick));
        KotlinUtil.Companion.delayClick(binding.tvConfirm, this::onSubmitClick);
        KotlinUtil.Companion.delayClick(binding.tvGoVip, CollectFolderWindow::onExtendedClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCreateFolderClick(View view) {
        // 打开网页
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }
        // pendingCreate makes the next onActivityResumed reload the list, so a folder created in
        // the web page appears. The FLUSH event with a null folder is posted before the page
        // opens.
        pendingCreate = true;
        EventBus.getDefault().post(new FolderUpdate(null, FolderUpdate.FLUSH));
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getCreateFavorite());
        bundle.putString("CommonWebActivity_title", "新建收藏夹");
        ActivityUtil.startActivity(view.getContext(), CommonWebActivity.class, false, bundle);
    }

    private void onSubmitClick(View view) {
        // batchMode takes priority. Otherwise excludeCurrent, which is true by default, selects
        // moveToFolder; only when it is false are collect and uncollect changes submitted.
        if (batchMode){
            moveSelected();
        } else {
            if (excludeCurrent){
                moveToFolder();
            }else{
                submitChanges();
            }
        }
    }

    private static void onExtendedClick(View view) {
        BuriedPointUtil.INSTANCE.onEvent(HstApplication.getCurrentContext(), "plus", "collection-extended");
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
            return;
        }
        Bundle bundle = new Bundle();
        // The {fromAction} placeholder in the configured URL is replaced with collectFavorite.
        // Because this method is static, it gets its context from HstApplication rather than from
        // the popup.
        String url = Env.configBean.getUrl().getCplus().replace("{fromAction}", "collectFavorite");
        bundle.putString("CommonWebActivity_weburl", url);
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    private void moveToFolder() {
        // -1 means nothing is selected. When several rows are selected, the last one in list order
        // becomes the target.
        long favoriteId = -1;
        for (Favorite favorite : favorites) {
            if (favorite.getSelected()) {
                favoriteId = favorite.getId();
            }
        }
        if (favoriteId == -1) {
            ToastUtils.showShort("请选择收藏夹");
            return;
        }
        // An empty, non-null moveIds list stops here without dismissing the popup.
        if (moveIds != null && moveIds.isEmpty()) {
            return;
        }
        CommonApi.getInstance().moveCollectWork(moveIds, sourceFolderId, favoriteId, itemType, new Callback2() {
            @Override
            public void onSuccess(Object data) {
                onMoveSuccess((JSONObject) data);
            }

            public void onMoveSuccess(JSONObject data) {
                ToastUtils.showShort("移动成功");
                // Success and failure both post FLUSH_WORK and dismiss, so subscribers refresh
                // whatever the outcome; failure also shows the server message.
                EventBus.getDefault().post(new FolderUpdate(null, FolderUpdate.FLUSH_WORK));
                CollectFolderWindow.this.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showStyled(msg);
                EventBus.getDefault().post(new FolderUpdate(null, FolderUpdate.FLUSH_WORK));
                CollectFolderWindow.this.dismiss();
            }
        });
    }

    private void loadFavorites() {
        CommonApi.getInstance().getCollectList(itemType, itemId, listType, data -> onFavoritesLoaded(data));
    }

    private void onFavoritesLoaded(JSONObject data) {
        if (data == null) {
            return;
        }
        CollectListBean collectListBean = JsonUtils.fromJson(data.toString(), new TypeToken<CollectListBean>() {
        }.getType());
        List<Favorite> favoriteList = collectListBean.getFavorites();
        // The source folder is removed so works are not offered their current folder. Only the
        // first matching id is removed, and break ends the loop right after the removal.
        if (excludeCurrent && favoriteList != null){
            for (Favorite favorite : favoriteList) {
                if (favorite.getId() == sourceFolderId){
                    favoriteList.remove(favorite);
                    break;
                }
            }
        }
        // If nothing remains after filtering, or the response holds no folders, the previous list
        // and collectedIds are kept unchanged.
        if (favoriteList == null || favoriteList.isEmpty()) {
            return;
        }
        // Rows start selected when the server lists them as already holding the item, so
        // confirming without changes yields no diff in submitChanges.
        for (Favorite favorite : favoriteList) {
            if (collectListBean.getHasCollectFavorites().contains(favorite.getId())) {
                favorite.setSelected(true);
            }
        }
        favorites.clear();
        favorites.addAll(favoriteList);
        collectedIds.clear();
        collectedIds.addAll(collectListBean.getHasCollectFavorites());
        adapter.notifyDataSetChanged();
    }

    private void loadTipText(int type) {
        CommonApi.getInstance().getCommonTipText(type, sourceFolderId, data -> onTipTextLoaded(type, data));
    }

    private void onTipTextLoaded(int type, JSONObject data) {
        // binding is null after dismiss, so a response arriving later is ignored.
        if (data == null || binding == null) {
            return;
        }
        // Type 4 text is appended to the create label when Env.isCplus() is true and otherwise
        // fills the tip bar. Type 7 supplies the limit dialog's message and link.
        if (type == 4) {
            if (Env.isCplus()) {
                binding.tvCreate.setText("新建收藏夹" + data.optString("text"));
            } else {
                binding.tvTipText.setText(data.optString("text"));
            }
        } else if (type == 7) {
            limitNumTip = data.optString("text");
            wvUrl = data.optString("link");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This unregisters where registerLifecycle registered: on Android Q and later the activity
        // itself, and before that the whole application. A context that is not an Activity skips
        // both steps.
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ((Activity) context).unregisterActivityLifecycleCallbacks(this);
            } else {
                ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
        if (binding != null) {
            // After unbinding, binding is null and the popup's views must not be used again;
            // onTipTextLoaded checks for this.
            binding.unbind();
            binding = null;
        }
    }

    public interface OnCollectListener {
        void collect(boolean isCollected, int collectNumDiff);
    }

    /** 弹窗背后变暗（默认变暗）。 */
    public void setDimBehind(boolean dim) {
        // This replaces the background drawable, so calling it with false after construction
        // removes the dim set by the constructor.
        setBackgroundDrawable(new ColorDrawable(dim ? ContextCompat.getColor(context, R.color.color_80000000) : Color.TRANSPARENT));
    }

    public void setCollectListener(OnCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Below Android Q the callbacks are application-wide, so any activity's resume can trigger
        // this; the flag limits the reload to once per create-folder tap.
        if (pendingCreate) {
            pendingCreate = false;
            loadFavorites();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    private void registerLifecycle() {
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ((Activity) context).registerActivityLifecycleCallbacks(this);
            } else {
                ((Activity) context).getApplication().registerActivityLifecycleCallbacks(this);
            }

        }
    }

    public void setExcludeCurrent(boolean excludeCurrent) {
        this.excludeCurrent = excludeCurrent;
    }

    /**
     * The list is stored as given. Its size feeds the capacity check, and it is sent as the works
     * to move.
     */
    public void setMoveIds(List<Long> moveIds) {
        this.moveIds = moveIds;
    }

    public void setSourceFolderId(long sourceFolderId) {
        this.sourceFolderId = sourceFolderId;
    }
    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
    }
}
