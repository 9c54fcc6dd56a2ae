/*
 * Lists one painter's showcase items in a vertical RecyclerView through ShowcaseListAdapter, which
 * shares the showcases list. The first load starts in initData if the fragment is already visible,
 * or else on its first visibility change; the retry action loads again. An empty result shows a
 * create hint to the painter who owns the page and the exception view to anyone else. Tapping an
 * item opens its detail web page. The other buttons open QA or manage dialogs, or the create page,
 * which first sends guests to login.
 */
package com.pellerex.hst.ui.module.painter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.databinding.FragmentShowcaseBinding;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.module.painter.bean.ShowcaseListBean;
import com.pellerex.hst.ui.module.painter.ui.adapter.ShowcaseListAdapter;
import com.pellerex.hst.ui.widget.WebViewDialog;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.ImpressionComputor;
import com.pellerex.hst.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseFragment extends BaseFragment {
    FragmentShowcaseBinding binding;

    private long painterId;

    private ShowcaseListAdapter adapter;

    /**
     * The adapter holds this same list, so parseShowcases updates the view by replacing the list's
     * contents in place and notifying, rather than swapping the list.
     */
    public List<ShowcaseListBean> showcases = new ArrayList<>();

    /**
     * Set only when a request is actually sent. A call with no painter id leaves it false, so a
     * later visibility change still loads.
     */
    private boolean loadStarted = false;

    public static ShowcaseFragment newInstance(long painterId) {

        ShowcaseFragment fragment = new ShowcaseFragment();
        Bundle b = new Bundle();
        b.putLong("painterId", painterId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.fragment_showcase, parent, false);
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new ShowcaseListAdapter(getContext(), showcases, getPageName());
        adapter.setItemClickListener((parent, view, position, id) -> {
            // Every {id} in the config's detail template is replaced with the clicked item's id: a
            // template of "a/{id}/b" with id 42 gives "a/42/b". The braces are escaped because
            // replaceAll takes a regex.
            String url = Env.configBean.getUrl().getShowcaseDetailUrl().replaceAll("\\{id\\}", showcases.get(position).getId() + "");
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", url);
            bundle.putString("CommonWebActivity_title", "新增橱窗物品");
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        ImpressionComputor computor = new ImpressionComputor(binding.recyclerView);
        // Loads here only if the fragment is already visible; otherwise onVisibleChanged starts
        // the first load.
        if (isFragmentVisible()) {
            loadShowcases();
        }
    }

    @Override
    public void initView() {
        super.initView();
        painterId = getArguments().getLong("painterId");
        // The manage entry stays visible only when the viewer is logged in and this page shows
        // their own painter id.
        if (Env.accountVo == null || painterId != Env.accountVo.getPainterId()) {
            binding.emptyText.setVisibility(View.GONE);
        }
        // Retry calls loadShowcases directly and ignores loadStarted, so it can be repeated any
        // number of times.
        binding.exception.setRetryClickListener(view -> onRetryClick(view));
    }

    private void onRetryClick(View view) {
        loadShowcases();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.managerText.setOnClickListener(new TrackedClickListener(view -> showQaDialog(view)));
        binding.emptyText.setOnClickListener(new TrackedClickListener(view -> showManageDialog(view)));
        binding.hintText.setOnClickListener(new TrackedClickListener(view -> openCreatePage(view)));
    }

    private void showQaDialog(View v) {
        WebViewDialog dialog = new WebViewDialog(getContext(), R.style.dialog);
        dialog.setContent(Env.configBean.getUrl().getShowcaseQaUrl());
        dialog.showProgress();
        dialog.show();
    }

    private void showManageDialog(View v) {
        WebViewDialog dialog = new WebViewDialog(getContext(), R.style.dialog);
        dialog.setContent(Env.configBean.getUrl().getShowcaseManageUrl());
        dialog.show();
    }

    /**
     * A guest is sent to login instead; without loaded config the click does nothing.
     */
    private static void openCreatePage(View v) {
        // 游客
        if (Env.accountVo == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if (Env.configBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getShowcaseCreateUrl());
        bundle.putString("CommonWebActivity_title", "新增橱窗物品");
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public void loadShowcases() {
        // A painter id of 0 or less, which is what getLong returns when the argument is missing,
        // sends no request.
        if (painterId <= 0) {
            return;
        }

        loadStarted = true;
        CommonApi.getInstance().getShowcase(painterId, new Callback2() {
            @Override
            public void onSuccess(Object result) {
                parseShowcases((String) result);
            }

            @Override
            public void onFailure(String e) {
                // A failed request shows the exception view with its retry action and leaves the
                // list and the hint as they were.
                binding.exception.setVisibility(View.VISIBLE);
            }

            public void parseShowcases(String s) {
                List<ShowcaseListBean> values = JsonUtils.jsonToList(s, ShowcaseListBean.class);

                // A null or empty result keeps the previous list; the owning painter sees the
                // create hint and anyone else sees the exception view.
                if (values == null || values.size() == 0) {
                    if (Env.accountVo != null && painterId == Env.accountVo.getPainterId()) {
                        binding.hintText.setVisibility(View.VISIBLE);
                    } else {
                        binding.exception.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                binding.hintText.setVisibility(View.GONE);
                binding.exception.setVisibility(View.GONE);
                showcases.clear();
                showcases.addAll(values);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // Only the first visible moment starts a load; once a request has gone out, later
        // visibility changes do not reload.
        if (isVisibleToUser && !loadStarted) {
            loadShowcases();
        }
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public String getPageName() {
        return "画师/找我约稿";
    }
}
