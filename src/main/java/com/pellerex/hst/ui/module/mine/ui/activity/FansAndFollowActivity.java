/*
 * Shows a paged list of users, either the fans or the followed users depending on the boolean
 * extra read in initView. The users list is handed to UserListAdapter in initView and is
 * afterwards only changed in place. initData makes the first request. Pull-to-refresh and the
 * retry button reset index to 1 before calling load, while load-more calls load with the current
 * index. Each success replaces or extends the list, advances index and toggles the empty view; a
 * failure shows the network error only when nothing is listed yet.
 */
package com.pellerex.hst.ui.module.mine.ui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityFansAndFollowBinding;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.mine.profile.ProfileApi;
import com.pellerex.hst.ui.module.mine.ui.adapter.UserListAdapter;
import com.pellerex.hst.util.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝 / 我的关注：extra "isFans" 为 true 时列粉丝，否则列关注的人；分页加载。
 */
public class FansAndFollowActivity extends BaseActivity {
    ActivityFansAndFollowBinding binding;
    /**
     * Filled and cleared in place by load and never reassigned, so the adapter built in initView
     * keeps showing the same list object.
     */
    private final List<UserBean> users = new ArrayList<>();
    private UserListAdapter adapter;
    private boolean isFans;
    /**
     * 1-based page number of the next request, reset to 1 for a full reload and incremented after
     * each successful response; after page 1 arrives it is 2, so the next load-more asks for page
     * 2.
     */
    private int index = 1;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fans_and_follow);
    }

    @Override
    public void initView() {
        isFans = getIntent().getBooleanExtra("isFans", false);
        setTitle(isFans ? "我的粉丝" : "我的关注");
        adapter = new UserListAdapter(this, users, true, isFans ? "我的粉丝" : "我的关注");
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.refreshLayout.setOnRefreshListener(layout -> {
            index = 1;
            load();
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> load());
        binding.exception.setRetryClickListener(v -> {
            index = 1;
            load();
        });
    }

    @Override
    public void initData() {
        super.initData();
        load();
    }

    private void load() {
        Callback2<JSONObject> callback = new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A null result gives a null list, which the append step below skips, so it acts
                // as an empty page; rows are parsed from the "datas" string of the response.
                List<UserBean> list = result == null ? null : JsonUtils.fromJsonList(result.optString("datas"), UserBean.class);
                // index still holds the page just requested because it is incremented only further
                // down; page 1 replaces the list, later pages append to it.
                if (index == 1) users.clear();
                if (list != null) users.addAll(list);
                adapter.notifyDataSetChanged();
                // More pages remain only while the server's pageCount exceeds the index it
                // reports, e.g. pageCount 3 with index 2 keeps load-more enabled; a null result
                // counts as the last page.
                boolean hasMore = result != null && result.optInt("pageCount") > result.optInt("index");
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setNoMoreData(!hasMore);
                // Advanced even when the page was empty or null, so the next load-more asks for
                // the following page.
                index++;
                // Decided on the accumulated list rather than this page, so an empty later page
                // keeps the rows already shown.
                if (users.isEmpty()) {
                    binding.exception.setVisibility(View.VISIBLE);
                    binding.exception.setEmptyTxt(isFans ? "还没有粉丝" : "还没有关注的人");
                    binding.exception.showNoMore();
                } else {
                    binding.exception.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Passing false ends both indicators as failed; index is not touched, so the next
                // load asks for the same page again.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // When rows are already listed, a failure only stops the indicators and the list
                // stays on screen.
                if (users.isEmpty()) {
                    binding.exception.setVisibility(View.VISIBLE);
                    binding.exception.showNetError();
                }
            }
        };
        // The same callback serves both endpoints; isFans only decides which one receives the page
        // number.
        if (isFans) {
            ProfileApi.getInstance().loadFans(index, callback);
        } else {
            ProfileApi.getInstance().loadFollowers(index, callback);
        }
    }
}
