/*
 * Hosts the painter screen: it embeds one ObservePainterFragment in fragmentContainer and adds an
 * apply button and a back-to-top button. The fragment subscribes to EventBus at inflation and
 * unsubscribes in onDestroy. Through the bus, a CountState with count 3 refreshes the embedded
 * list, and a ToggleState shows or hides the back-to-top button. That button posts a
 * ScrollToTopEvent in turn. Visibility hints are turned into paired page start and page end
 * analytics calls.
 */
package com.pellerex.hst.ui.module.painter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.event.ScrollToTopEvent;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.FragmentPainterBinding;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.event.CountState;
import com.pellerex.hst.ui.common.event.ToggleState;
import com.pellerex.hst.ui.common.fragment.ObservePainterFragment;
import com.pellerex.hst.ui.module.home.api.HomeApi;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.TrackedClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示画师信息的fragment
 */
public class PainterFragment extends BaseFragment implements View.OnClickListener {
    FragmentPainterBinding binding;
    private ObservePainterFragment observeFragment;
    /**
     * Keeps the analytics calls paired, so each page start is followed by at most one page end,
     * and repeated hints with the same value report nothing.
     */
    private boolean hasReportedVisible = false;

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.fragment_painter, parent, false);
        binding = DataBindingUtil.bind(rootView);
        // Registration is undone in onDestroy; the isRegistered check keeps a second inflation
        // from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    public static PainterFragment newInstance(Bundle params) {
        PainterFragment fragment = new PainterFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * Acts only when the event's count is exactly 3, and then only if the view is bound and the
     * embedded list exists, in which case it asks that list to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleClick(CountState event) {
        int count = event.getCount();
        if (count == 3) {
            if (binding == null) return;
            if (null != observeFragment) observeFragment.fresh();
        }
    }

    @Override
    public void initView() {
        super.initView();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft;
        // The child is added under a tag built from the current time in milliseconds.
        observeFragment = ObservePainterFragment.newInstance(HomeApi.painter, false, true, "画师", false);
        ft = fm.beginTransaction()
                .add(binding.fragmentContainer.getId(), observeFragment,
                        String.valueOf(System.currentTimeMillis()));

        ft.show(observeFragment);
        // commitAllowingStateLoss goes through even after state has been saved, at the cost of
        // this transaction being lost on restore. The apply button below shows for logged-out
        // users or when the config flag allows it; otherwise INVISIBLE keeps its space.
        ft.commitAllowingStateLoss();
        // 显示画师入驻按钮
        binding.imAdd.setVisibility((Env.noLogin() || (Env.configBean != null && Env.configBean.getShow().isBtnPainterApply())) ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTop(ToggleState state) {
        // A true flag shows the back-to-top button; false sets it to GONE so it takes no space.
        if (state.isFlag()) {
            binding.imTop.setVisibility(View.VISIBLE);
        } else {
            binding.imTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // 画师入驻
        binding.imAdd.setOnClickListener(new TrackedClickListener(this));
        // 回到顶部
        binding.imTop.setOnClickListener(new TrackedClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * 画师入住
     */
    public void openApplyPage() {
        // Without loaded config nothing opens. A painter account (nonzero painter id) also needs
        // the config's apply-button flag and starts the page through ActivityUtil with this
        // fragment's context. Any other user, including a logged-out one, opens the same title and
        // URL through ActivityUtils with no flag check.
        if (Env.configBean == null) return;
        // 画师
        if (Env.accountVo != null && Env.accountVo.getPainterId() != 0) {
            // 如果未显示发布按钮
            if (!Env.configBean.getShow().isBtnPainterApply()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_title", "画师入驻");
            bundle.putString("CommonWebActivity_weburl", Env.configBean.getAct().getPainterApply());
            ActivityUtil.startActivity(getContext(), CommonWebActivity.class, false, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_title", "画师入驻");
            bundle.putString("CommonWebActivity_weburl", Env.configBean.getAct().getPainterApply());
            ActivityUtils.startActivity(bundle, CommonWebActivity.class);

        }
    }

    /**
     * The fragment only posts the event; whichever subscriber handles ScrollToTopEvent does the
     * scrolling.
     */
    public void postScrollToTop() {
        EventBus.getDefault().post(new ScrollToTopEvent());
    }

    @Override
    public void onClick(View view) {
        // Both buttons use this fragment as their click target through TrackedClickListener, so
        // the view id picks the action.
        int id = view.getId();
        if (id == R.id.im_add) {
            // 画师入住
            openApplyPage();
        } else if (id == R.id.im_top) {
            // 回到顶部
            postScrollToTop();
        }
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public String getPageName() {
        return "画师";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reports page start only if no start is pending, and becoming hidden
        // reports page end only after a start.
        if (isVisibleToUser) {
            if (!hasReportedVisible) {
                hasReportedVisible = true;
                BuriedPointUtil.INSTANCE.onPageStart(HstApplication.getCurrentContext(), "画师");
            }
        } else {
            if (hasReportedVisible) {
                hasReportedVisible = false;
                BuriedPointUtil.INSTANCE.onPageEnd(HstApplication.getCurrentContext(), "画师");
            }
        }
    }
}
