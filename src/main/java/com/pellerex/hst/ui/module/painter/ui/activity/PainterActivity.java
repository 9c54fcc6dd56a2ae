/*
 * Shows one painter's profile page. The painter id comes from the intent, and the screen closes at
 * once if it is zero. The view model's painterEvent then fills the header (avatar, badges, counts)
 * and, from the painter's homepage menu keys, builds matching tabs and fragments. Tabs and
 * ViewPager pages follow each other in both directions, and the selected tab label is bold. A
 * touch flag on the pager, the current page and the works fragment's scroll state together decide
 * whether back closes the screen. setBgAnimator slides the header and setContentAnimator resizes
 * the app bar and content in 5 ms steps driven by the shared counter number.
 */
package com.pellerex.hst.ui.module.painter.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.BR;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.base.BasesActivity;
import com.pellerex.hst.databinding.ActivityPainterBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.activity.BigImageActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.adapter.MyPageAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.common.listener.LikeListener;
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi;
import com.pellerex.hst.ui.module.dynamic.ui.fragment.DynamicBaseFragment;
import com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment;
import com.pellerex.hst.ui.module.painter.api.PainterApi;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.ui.module.painter.ui.fragment.AllWorksFragment;
import com.pellerex.hst.ui.module.painter.ui.fragment.ShowcaseFragment;
import com.pellerex.hst.ui.module.painter.viewmodel.PainterViewModel;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.binding.BindingCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Binds ActivityPainterBinding to PainterViewModel. It implements LikeListener so that like
 * changes reported elsewhere can update a visible grid item in place.
 */
public class PainterActivity extends BasesActivity<ActivityPainterBinding, PainterViewModel> implements LikeListener {

    /**
     * 所有作品的Fragment
     */
    private AllWorksFragment allWorksFragment;
    /**
     * Rebuilt by setFragments in menu order, so fragment i always belongs to tab i; MyPageAdapter
     * receives this same list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * 是否是vp在滑动，如果是，就不会调转界面
     */
    private boolean isVPScroll = false;
    /**
     * 当前是哪个VP
     */
    private int currentPosVP = 0;

    /**
     * A vertical staggered grid with 2 or 3 columns, created in initView. onLikeChanged uses it to
     * find an item view by adapter position.
     */
    private StaggeredGridLayoutManager manager;

    @Override
    public int initVariableId() {
        // Variable id under which the base class sets the view model into the layout.
        return BR.viewModel;
    }

    public void onScrollDirection(int position) {
        viewModel.onPageChanged(position);
    }

    @Override
    public PainterViewModel initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it is kept across
        // configuration changes.
        return ViewModelProviders.of(this).get(PainterViewModel.class);
    }

    @Override
    public void initView() {
        // The menu switch in setFragments knows five tab kinds. A limit of 5 keeps the pages on
        // either side of the current one alive instead of recreating their fragments on each
        // switch.
        binding.viewPager.setOffscreenPageLimit(5);
        // Content draws under a transparent status bar with dark icons; the header height set
        // below is sized for that.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // A missing extra yields 0, which counts as invalid. The return is needed so no listener
        // or layout work runs on a finishing activity.
        viewModel.painterId = getIntent().getLongExtra("painterId", 0);
        if (viewModel.painterId==0){
            ToastUtils.showStyled("数据异常,请重试！");
            finish();
            return;
        }
        // A logged-in user viewing their own painter page never sees ivClose; the verifiedVisible
        // callback in initEvent applies the same rule again.
        if (!Env.noLogin()){
            if (Objects.equals(Env.accountVo.getPainterId(), viewModel.painterId)){
                binding.ivClose.setVisibility(View.GONE);
            }
        }
        // Exposes this activity to the layout binding, which gives access to the public
        // BindingCommand fields below.
        binding.setActivity(this);
        binding.levelHead.init();
       // Three columns only when half the screen width exceeds 750 px. For example, 1080 px gives
       // 540 and 2 columns, while 1600 px gives 800 and 3 columns.
       int spanCount= ScreenUtils.getScreenWidth(this)/2 > 750 ? 3 : 2;
        manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

        // Runs after every layout pass and is never removed, so the arrow icon follows each change
        // of text or maxLines. The layout is null before the text has been measured.
        binding.tvFollowCount.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Layout layout = binding.tvFollowCount.getLayout();
            if (layout == null) {
                return;
            }
            // The ellipsis count of the last line is above zero only when the text is cut off. The
            // arrow then means "expand"; otherwise the text fits.
            int lines = layout.getEllipsisCount(binding.tvFollowCount.getLineCount() - 1);
            if (lines > 0) {
                binding.ivFavorite.setBackgroundResource(R.mipmap.more_down);
            } else {
                // Text that fits with more than two lines allowed is the expanded state, so the
                // arrow offers "collapse". Text that fits within two lines needs no arrow.
                if (binding.tvFollowCount.getMaxLines() > 2) {
                    binding.ivFavorite.setBackgroundResource(R.mipmap.more_up);
                } else {
                    if (binding.tvFollowCount.getMaxLines() <= 2) {
                        binding.ivFavorite.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Keeps the tab in step with swipes and records currentPosVP for onBackPressed.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The guard stops a loop: selecting the tab fires onTabSelected, which moves the
                // pager only when it differs.
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.tabLayout.getTabAt(position).select();
                }
                currentPosVP = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tracks whether a finger is dragging the pager: MOVE sets the flag and UP or CANCEL
        // clears it. Returning false leaves normal paging untouched.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    isVPScroll = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isVPScroll = true;
                }
                Log.i("event.getAction()", String.valueOf(event.getAction()));
                return false;
            }
        });
        // Moves the pager to a tapped tab, then resets every tab label to normal and bolds the
        // selected one. Both helpers assume each tab has the custom view created in setFragments.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (binding.tabLayout.getSelectedTabPosition() != binding.viewPager.getCurrentItem()) {
                    binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
                }
                recoverTab();
                initChoose(binding.tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // ivLevel is 3/4 of the screen width tall. The float division avoids early truncation:
        // 1081/4*3 = 810.75, stored as 810.
        FrameLayout.LayoutParams levelBgParams = (FrameLayout.LayoutParams) binding.ivLevel.getLayoutParams();
        levelBgParams.height = (int) ((float) CommonUtils.getScreenWidth(this) / 4 * 3);
        binding.ivLevel.setLayoutParams(levelBgParams);

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.reset();
    }

    @Override
    public void initEvent() {
        // On the user's own page ivClose stays hidden whatever verifiedVisible holds. Otherwise it
        // mirrors the boolean.
        viewModel.verifiedVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!Env.noLogin()){
                    if (Objects.equals(Env.accountVo.getPainterId(), viewModel.painterId)){
                        binding.ivClose.setVisibility(View.GONE);
                        return;
                    }
                }
                if (observable instanceof ObservableBoolean){
                    if (((ObservableBoolean) observable).get()){
                        binding.ivClose.setVisibility(View.VISIBLE);
                    }else {
                        binding.ivClose.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The unfollow flow goes through a confirmation dialog; only its confirm button calls
        // toggleFollow.
        viewModel.events.dialogEvent.observe(this,
                aVoid -> showObserveDialog());
        // Runs on each painter update and refreshes the whole header, and possibly the tabs, from
        // the bean.
        viewModel.events.painterEvent.observe(this,
                painterBean -> {
                    binding.levelHead.setHeadAndPendant2(painterBean);
                    // A custom symbol image takes precedence over the verified badge. With no
                    // symbol, verified painters get the vip3 badge and others get nothing.
                    if (painterBean.getUser() != null && StringUtils2.isNotEmpty(painterBean.getUser().getSymbol())) {
                        binding.darkModeImageTwo.setVisibility(View.VISIBLE);
                        GlideImageLoader2.getInstance().loadOriginalSize(this, binding.darkModeImageTwo, painterBean.getUser().getSymbol());
                    } else {
                        if (painterBean.isVerified()) {
                            binding.darkModeImageTwo.setImageResource(R.mipmap.vip3);
                            binding.darkModeImageTwo.setVisibility(View.VISIBLE);
                        } else {
                            binding.darkModeImageTwo.setVisibility(View.GONE);
                        }
                    }

                    // The level text margin is 15 dp when there is no level or no headwear. It is
                    // 5 raw pixels (not dp) when headwear is present.
                    ConstraintLayout.LayoutParams levelTextParams = (ConstraintLayout.LayoutParams) binding.tvLevelText.getLayoutParams();
                    if (painterBean.getUserLevel() != null) {
                        if (painterBean.getHeadwear() == null) {
                            levelTextParams.setMargins(DensityUtils.dp(this, 15), 0, 0, 0);
                        } else {
                            levelTextParams.setMargins(5, 0, 0, 0);
                        }
                        if (painterBean.getUserLevel() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(painterBean.getUserLevel().getNameIcon())) {
                            binding.darkModeImageFour.setVisibility(View.VISIBLE);
                            GlideImageLoader2.getInstance().load2(this, binding.darkModeImageFour, painterBean.getUserLevel().getNameIcon());
                        } else {
                            binding.darkModeImageFour.setVisibility(View.GONE);
                        }
                    } else {
                        levelTextParams.setMargins(DensityUtils.dp(this, 15), 0, 0, 0);
                    }
                    binding.tvLevelText.setLayoutParams(levelTextParams);
                    // Tabs are rebuilt only when menus exist and the view model already holds a
                    // painter with a positive id. Every later painterEvent rebuilds them again.
                    if (painterBean.getHomepageMenus() != null && painterBean.getHomepageMenus().size() > 0) {
                        if (viewModel.painter!=null && viewModel.painter.getId()>0) {
                            setFragments(painterBean);
                        }
                    }
                    // Values are placed by this mapping and not by view names: fans, likes,
                    // collects, works, then the id after a "CID：" prefix.
                    binding.tvWorksCount.setText(painterBean.getFansNumString());
                    binding.tvLikeCount.setText(painterBean.getLikeNumString());
                    binding.tvNameTwo.setText(painterBean.getCollectNumString());
                    binding.tvTagThree.setText(painterBean.getWorksNumString());
                    binding.tvNameOne.setText("CID："+painterBean.getId());
                    // Result: both containers are hidden when both texts are empty. Only
                    // containerCenter shows when just the creativity text exists. Only
                    // containerDraw shows whenever the goods text exists.
                    if (StringUtils2.isEmpty(painterBean.getCreativityCountText())) {
                        binding.containerCenter.setVisibility(View.GONE);
                    } else {
                        binding.containerCenter.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils2.isEmpty(painterBean.getGoodsCountText())) {
                        binding.containerDraw.setVisibility(View.GONE);
                    } else {
                        binding.containerCenter.setVisibility(View.GONE);
                        binding.containerDraw.setVisibility(View.VISIBLE);
                    }

                });
        // Copies the painter id only after painterEvent has delivered a bean; before that the
        // click does nothing.
        KotlinUtil.Companion.delayClick(0, binding.layoutLinearTwo, v -> {
            if (viewModel.events.painterEvent.getValue()!=null){
                AppSdkInitializer.copyToClipboard(this, String.valueOf(viewModel.events.painterEvent.getValue().getId()));
            }
        });
        KotlinUtil.Companion.delayClick(binding.containerFilter, v -> {

        });
        // The cast assumes loading is an ObservableBoolean. True shows the skeleton placeholder
        // and false removes it.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (((ObservableBoolean) observable).get()) {
                    showSkeleton();
                } else {
                    hideSkeleton();
                }
            }
        });
    }

    /**
     * 设置头像展示和取消展示
     *
     * @param duration 毫秒
     */
    private void setBgAnimator(long duration) {
        // Calls are dropped while an animation runs. isAnimator is cleared only when
        // setContentAnimator's step loop finishes.
        if (isAnimator) {
            return;
        }
        isAnimator = true;
        // The offset is measured only when expanding and then reused to collapse. It is the
        // ivLevel height minus containerEdit's on-screen top minus 10 dp. For example, 810 − 600 −
        // 30 (10 dp at density 3) = 180.
        if (!isBgExpand) {
            int[] position = new int[2];
            binding.containerEdit.getLocationOnScreen(position);
            translationY = binding.ivLevel.getHeight() - position[1] - DensityUtils.dp(this, 10);
        }

        float start = 0;
        float end;
        end = translationY;
        // Expanding moves the header from 0 to translationY; collapsing runs the same path
        // backwards.
        if (isBgExpand) {
            end = 0;
            start = translationY;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.containerHeader, "translationY", start, end);
        animator.setDuration(duration);
        animator.start();

        // Baseline heights are captured before resizing starts. The final step of
        // setContentAnimator snaps to exactly baseline ± offset.
        appbarHeight = binding.appBarLayout.getHeight();
        ll2Height = binding.containerLeft.getHeight();
        // The old isBgExpand is passed before it is flipped: false grows the app bar and content,
        // true shrinks them.
        setContentAnimator(translationY, 100, isBgExpand);
        isBgExpand = !isBgExpand;
    }

    ConstraintLayout.LayoutParams cLbgLp;
    /**
     * Layout params are cached on first use, and the same objects are changed on every animation
     * step.
     */
    AppBarLayout.LayoutParams contentLp;
    CoordinatorLayout.LayoutParams appBarLp;
    /**
     * True while the header is in its expanded position; flipped at the end of each setBgAnimator
     * call.
     */
    private boolean isBgExpand;
    boolean isAnimator = false;
    /**
     * Baseline app bar height, content height, and the header offset in pixels shared by both
     * animators.
     */
    int appbarHeight = 0, ll2Height = 0, translationY;

    /**
     * 用户头像显示和隐藏而设置appbar和content的高度动画
     *
     * @param offset   位移距离
     * @param duration 动画时间 毫秒
     */
    private void setContentAnimator(int offset, long duration, boolean isBgExpand) {
        if (contentLp == null) {
            contentLp = (AppBarLayout.LayoutParams) binding.containerLeft.getLayoutParams();
        }
        if (appBarLp == null) {
            appBarLp = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        }
        // Each call posts one step 5 ms later and then calls itself again. number[0] counts
        // elapsed milliseconds across these calls.
        binding.containerLeft.postDelayed(() -> {
            int newAppBarHeight;
            int newContentHeight;
            // The per-step change is offset·5/duration, truncated. With offset 180 and duration
            // 100 that gives 9 px over 20 steps. With offset 7 it gives 0, so only the final exact
            // step moves anything.
            int offsetTime = (int) ((5f / duration) * offset);
            if (isBgExpand) {
                // When the counter reaches duration, the step sets exact target heights from the
                // baselines, which removes the rounding drift of the earlier steps.
                if (number[0] >= duration) {
                    newContentHeight = ll2Height - offset;
                    newAppBarHeight = appbarHeight - offset;
                } else {
                    newContentHeight = binding.containerLeft.getHeight() - offsetTime;
                    newAppBarHeight = binding.appBarLayout.getHeight() - offsetTime;
                }
            } else {
                if (number[0] >= duration) {
                    newContentHeight = ll2Height + offset;
                    newAppBarHeight = appbarHeight + offset;
                } else {
                    newContentHeight = binding.containerLeft.getHeight() + offsetTime;
                    newAppBarHeight = binding.appBarLayout.getHeight() + offsetTime;
                }
            }
            appBarLp.height = newAppBarHeight;
            binding.appBarLayout.setLayoutParams(appBarLp);

            contentLp.height = newContentHeight;
            binding.containerLeft.setLayoutParams(contentLp);
            number[0] += 5;
            // The step at number == duration still runs, so there are 21 steps for 100 ms. After
            // that the counter resets to 0 and new animations are allowed again.
            if (number[0] <= duration) {
                setContentAnimator(offset, duration, isBgExpand);
            } else {
                number[0] = 0;
                isAnimator = false;
            }
        }, 5);
    }

    /**
     * A final array so the posted lambdas can change it. It is shared by all steps and relies on
     * isAnimator to allow only one animation at a time.
     */
    final int[] number = {0};
    /**
     * Opens the painter's large cover in the image viewer with the current head drawable. It does
     * nothing until a painter is loaded or when the URL is blank.
     */
    public BindingCommand lookBigHead = new BindingCommand<>(() -> {
        if (viewModel.painter==null){
            return;
        }
        ArrayList<ImagesBean> imageUrl = new ArrayList<>(1);
        if (StringUtils2.isBlank(viewModel.painter.getLargeCoverImageUrl())) {
            return;
        }
        imageUrl.add(new ImagesBean(viewModel.painter.getLargeCoverImageUrl()));
        BigImageActivity.startMyActivity(ActivityStackManager.getInstance().getTopActivity(),
                imageUrl, 0,binding.levelHead.getHeadDrawable(), false, true);
    });
    /**
     * Shows a one-entry "copy" popup on the level name. The index is ignored because the only
     * choice is copying the text.
     */
    public BindingCommand<Object> copyName = new BindingCommand<>(() ->
            AppSdkInitializer.showPopupWindowCentered(true,
            binding.tvLevelText,
            (view, index) -> {
                AppSdkInitializer.copyToClipboard(this, binding.tvLevelText.getText().toString());
            },new String[]{"复制"}));
    /**
     * Same single-entry copy popup, anchored on tvFollowCount and copying its text.
     */
    public BindingCommand<Object> copy = new BindingCommand<>(() -> AppSdkInitializer.showPopupWindowCentered(true,
               binding.tvFollowCount,
               (view, index) -> {
                   AppSdkInitializer.copyToClipboard(this, binding.tvFollowCount.getText().toString());
               },new String[]{"复制"}));

    /**
     * Opens the user level's link in the in-app web page. It does nothing when no painter is
     * loaded or the link is empty.
     */
    public BindingCommand<Object> nameIcon = new BindingCommand<>(() -> {
        if (viewModel.painter != null) {
            if (com.blankj.utilcode.util.StringUtils.isEmpty(viewModel.painter.getUserLevel().getLink())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", viewModel.painter.getUserLevel().getLink());
            startActivity(CommonWebActivity.class, bundle);
        }
    });


    /**
     * Confirmation before unfollowing; the right "confirm" button triggers toggleFollow.
     */
    public void showObserveDialog() {
        showNormalDialog(new CommonDialog.Builder(this)
                        .setMessage("确认不再关注吗？")
                        .setRightTextColor(R.color.color_f7b500)
                        .setLeftText("取消")
                        .setRightText("确认")
                        .useWarmLayout(),
                view -> viewModel.toggleFollow());
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_painter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding's references to views and this activity once the base teardown has
        // run.
        binding.unbind();
    }

    @Override
    public void onLikeChanged(int position, boolean like) {
        // Updates the like count and icon of one visible item without a full rebind. It returns
        // quietly when the grid, the item view or its tv_like label is absent. position must also
        // be a valid index into viewModel.items.
        if (manager == null) {
            return;
        }
        RelativeLayout childView = (RelativeLayout) manager.findViewByPosition(position);
        if (childView == null) {
            return;
        }
        TextView tvLike = childView.findViewById(R.id.tv_like);
        if (tvLike == null) {
            return;
        }
        tvLike.setText(viewModel.items.get(position).getLikeNum() + "");
        // 使用代码设置drawableleft
        Drawable drawable;
        if (like) {
            drawable = getResources().getDrawable(R.mipmap.icon_like_h);
        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_like_n);
        }
        // setCompoundDrawables draws using the bounds as set, so the icon needs explicit 14×13 dp
        // bounds or it will not show at the intended size.
        drawable.setBounds(0, 0, DensityUtils.dp(this, 14), DensityUtils.dp(this, 13));
        tvLike.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Resets every tab label to normal weight. Every tab must have the custom view with tab_name.
     */
    private void recoverTab() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            View view = binding.tabLayout.getTabAt(i).getCustomView();
            TextView textView = view.findViewById(R.id.tab_name);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//取消选中
        }
    }

    /**
     * Bolds the label of the tab at position; called after recoverTab so only one tab is bold.
     */
    private void initChoose(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.tab_name);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中
    }


    /**
     * Clears the old tabs and fragments, then adds one tab and one fragment per menu key in the
     * same order. Unknown keys are skipped. "collection" is added only for a positive user id, so
     * there can be fewer tabs than keys.
     */
    private void setFragments(PainterBean painterBean) {
        List<String> homepageMenus = painterBean.getHomepageMenus();
        fragments.clear();
        binding.tabLayout.removeAllTabs();
        binding.viewPager.removeAllViews();
        View view;
        for (String key : homepageMenus) {
            switch (key) {
                case "works":
                    view = LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null);
                    TextView textView = view.findViewById(R.id.tab_name);
                    textView.setText("全部作品");
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
                    // The second argument is true only when "works" is the painter's sole menu.
                    // allWorksFragment is also what onBackPressed checks.
                    allWorksFragment = AllWorksFragment.newInstance(viewModel.painter.getId(), homepageMenus.size() == 1);
                    fragments.add(allWorksFragment);
                    break;
                case "showcase":
                    view = LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null);
                    TextView textView1 = view.findViewById(R.id.tab_name);
                    textView1.setText("找我约稿");
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
                    ShowcaseFragment showcaseFragment = ShowcaseFragment.newInstance(viewModel.painter.getId());
                    fragments.add(showcaseFragment);
                    break;
                case "advance":
                    view = LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null);
                    TextView textView2 = view.findViewById(R.id.tab_name);
                    textView2.setText("进阶作品");
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
                    WorkFragment wf = WorkFragment.newInstance(PainterApi.getPainterWorks,
                            "画师/进阶作品", true);
                    wf.setPainterId(viewModel.painter.getId());
                    fragments.add(wf);
                    break;
                case "collection":
                    if (viewModel.painter.getUserId()>0) {
                        view = LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null);
                        TextView textView3 = view.findViewById(R.id.tab_name);
                        textView3.setText("ta的收藏");
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
                        CollectFolderFragment collectFolderFragment = CollectFolderFragment.newInstance(false, CommonApi.userFolder, "画师/ta的收藏", true,false);
                        collectFolderFragment.setUserId(viewModel.painter.getUserId());
                        fragments.add(collectFolderFragment);
                    }
                    break;
                case "dynamic":
                    view = LayoutInflater.from(this).inflate(R.layout.item_tablayout_painter, null);
                    TextView textView4 = view.findViewById(R.id.tab_name);
                    textView4.setText("\t动态\t");
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
                    Bundle bundle = new Bundle();
                    bundle.putInt("TAG",DynamicBaseFragment.TAG_USER);
                    bundle.putString("URL", DynamicApi.INSTANCE.getUserList());
                    bundle.putLong("USER_ID",viewModel.painter.getUserId());
                    bundle.putString("PAGE_NAME","画师/动态");
                    fragments.add(DynamicBaseFragment.newInstance(bundle));
                    break;
            }
        }
        // An adapter is set only when at least one fragment was created.
        if (fragments.size() > 0) {
            MyPageAdapter myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
            binding.viewPager.setAdapter(myPageAdapter);
        }
    }

    /**
     * Back closes the screen only on the first page or when no pager drag is in progress. When a
     * works fragment exists, it must also not be scrolling. For example, back pressed during a
     * drag on page 2 is ignored.
     */
    @Override
    public void onBackPressed() {
        if (allWorksFragment != null) {
            if (currentPosVP == 0 || !isVPScroll) {
                if (!allWorksFragment.isUserScrolling()) {
                    super.onBackPressed();
                }
            }
        } else {
            if (currentPosVP == 0 || !isVPScroll) {
                super.onBackPressed();
            }
        }
    }
}
