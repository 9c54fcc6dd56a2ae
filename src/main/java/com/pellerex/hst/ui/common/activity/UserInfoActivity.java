/*
 * Shows another user's profile page: a header with avatar, level icon, signature, CID and follow
 * buttons, a collapsible banner background, and three tabbed lists (activity, collections, shares)
 * in a ViewPager. initView reads the user id from the intent, builds the pages and the tab
 * navigator, and hands loading to UserInfoViewModel. Callbacks registered in initEvent on the view
 * model's observable fields then fill the header, show or hide the follow controls, or redirect to
 * a painter page. The data-binding layout calls the public BindingCommand fields on taps. Touch
 * state is shared between the pager's listener, dispatchTouchEvent and onBackPressed, and a timer
 * loop animates the banner.
 */
package com.pellerex.hst.ui.common.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.BR;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseFragment;
import com.pellerex.hst.base.BasesActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ActivityUserInfoBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.common.adapter.CommentPagerAdapter;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.common.viewmodel.UserInfoViewModel;
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi;
import com.pellerex.hst.ui.module.dynamic.ui.fragment.DynamicBaseFragment;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.module.mine.ui.fragment.CollectFolderFragment;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.binding.BindingCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class UserInfoActivity extends BasesActivity<ActivityUserInfoBinding, UserInfoViewModel>
        implements ViewPager.OnPageChangeListener {

    /**
     * Tab titles. Their order must match the fragment list built in initView, because the
     * navigator takes its count and titles from this list while the pager takes its pages from the
     * adapter.
     */
    private ArrayList<String> tab_name = new ArrayList<>();
    /**
     * True while a finger drags on the ViewPager: the pager's touch listener sets it on
     * ACTION_MOVE and clears it on ACTION_UP or ACTION_CANCEL. dispatchTouchEvent and
     * onBackPressed read it.
     */
    private boolean isVPScroll = false;
    /**
     * Index of the selected page, updated in onPageSelected. On any page other than 0, the swipe
     * check in dispatchTouchEvent stops at its first test.
     */
    private int currentPosVP = 0;

    private CommonNavigator commonNavigator;                //顶部导航栏

    /**
     * Last user loaded, cached from viewModel.userInfo in initEvent. It is null until then, so the
     * commands that read it check for null first.
     */
    private UserBean userData;   //用户信息


    /**
     * Opens the large avatar in BigImageActivity as a one-item list starting at index 0, passing
     * the head drawable already on screen. It does nothing before user info loads or when the
     * large face URL is blank.
     */
    public BindingCommand lookBigHead = new BindingCommand<>(() -> {
        if (viewModel.userInfo.get() == null) {  //无数据不弹窗
            return;
        }
        ArrayList<ImagesBean> list = new ArrayList<>(1);
        if (StringUtils2.isBlank(viewModel.userInfo.get().getLargeFaceUrl())) {
            return;
        }
        list.add(new ImagesBean(viewModel.userInfo.get().getLargeFaceUrl()));
        BigImageActivity.startMyActivity(ActivityStackManager.getInstance().getTopActivity(), list, 0, binding.headView.getHeadDrawable(), false, true);
    });

    //复制昵称
    public BindingCommand<Object> copyName = new BindingCommand<>(() ->
            AppSdkInitializer.showPopupWindowAboveView(binding.tvName, (view, i) -> {
                        // Shows a one-option popup above the nickname; choosing it copies the text
                        // the view currently displays.
                        AppSdkInitializer.copyToClipboard(UserInfoActivity.this, binding.tvName.getText().toString());
                    }, new String[]{"复制"}
            ));

    //复制签名文字
    public BindingCommand<Object> copy = new BindingCommand<>(() ->
            AppSdkInitializer.showPopupWindowAboveView(binding.tvSignature, (view, i) ->
                            AppSdkInitializer.copyToClipboard(UserInfoActivity.this, binding.tvSignature.getText().toString())
                    , new String[]{"复制"}
            ));
    //跳转等级详情
    public BindingCommand<Object> nameIcon = new BindingCommand<>(() -> {
        // Needs a loaded user whose level has a non-empty link. The link goes to CommonWebActivity
        // under the CommonWebActivity_weburl key.
        if (userData == null || userData.getUserLevel() == null || com.blankj.utilcode.util.StringUtils.isEmpty(userData.getUserLevel().getLink())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", userData.getUserLevel().getLink());
        startActivity(CommonWebActivity.class, bundle);
    });

    //点击关注/取消关注
    public BindingCommand<Object> followCommand = new BindingCommand<>(() -> {
        if (userData != null) {
            // Requests the opposite of the current state. When not following, it follows at once;
            // when following, showObserveDialog asks for confirmation before unfollowing.
            showObserveDialog(!userData.getFollow());
        }
    });

    //复制cid
    public BindingCommand<Object> copyCid = new BindingCommand<>(() -> {
        if (userData != null) {
            // Copies the numeric user id, the same value the header shows as CID.
            AppSdkInitializer.copyToClipboard(UserInfoActivity.this, String.valueOf(userData.getId()));
        }
    });

    //跳转cplus套餐链接
    public BindingCommand<Object> cplusIcon = new BindingCommand<>(() -> {
        if (userData != null && userData.getCplus() != null) {
            // Only the cplus object is null-checked here. The combo link opens through UrlRouter
            // with the application's current context.
            UrlRouter.openUrl(HstApplication.getCurrentContext(), userData.getCplus().getCplusCombo().getLink());
        }
    });

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        // Scoped to this activity, so the same UserInfoViewModel instance survives configuration
        // changes.
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    @Override
    public void initView() {
        // Draws the content under a transparent status bar with light status icons, so the banner
        // area sits behind the bar.
        ImmersionBar.with(this).fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

        //获取传过来的参数
        viewModel.userId = getIntent().getLongExtra("userId", 0);
        // A missing or zero id leaves nothing to load. The user is told, and the activity closes
        // before any fragments are built.
        if (viewModel.userId == 0) {
            ToastUtils.showStyled("数据异常,请重试！");
            finish();
            return;
        }
        // On one's own profile while logged in, the other-user action bars are hidden. The
        // showHomepage callback in initEvent repeats this check.
        if (!Env.noLogin() && Objects.equals(Env.accountVo.getId(), viewModel.userId)) {
            binding.otherActions.setVisibility(View.GONE);
            binding.topOtherActions.setVisibility(View.GONE);
        }

        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        tab_name.add("ta的动态");
        tab_name.add("ta的收藏");
        tab_name.add("ta的分享");

        // Runs after every layout pass of the signature text. If the last line is ellipsized, the
        // 'more' icon is set. Otherwise, if the view allows more than two lines, the 'show_more'
        // icon is set. When neither holds, the icon stays as it was.
        binding.tvSignature.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Layout layout = binding.tvSignature.getLayout();
            int lineCount = binding.tvSignature.getLineCount();
            if (layout == null) {
                return;
            }
            //获取指定行的省略字符数个数,个数大于0表示此行有字符数被省略,但是可能只省略一个
            int layoutCount = layout.getEllipsisCount(lineCount - 1);
            com.blankj.utilcode.util.LogUtils.d(layoutCount, lineCount);
            //最后一行有省略
            if (layoutCount > 0) {
                //展示更多
                binding.ivMore.setBackgroundResource(R.mipmap.more);
            }
            //最大行数大于2
            else if (binding.tvSignature.getMaxLines() > 2) {
                binding.ivMore.setBackgroundResource(R.mipmap.show_more);
            }
        });

        //设置viewpager
        List<BaseFragment> list = new ArrayList<>();
        //动态
        Bundle bundle = new Bundle();
        // Each page gets this user's id and a page name. The dynamic list receives its URL, a TAG
        // of 3 and the id through this bundle; the other two pages get them through factory
        // arguments and setUserId.
        bundle.putInt("TAG", 3);
        bundle.putString("URL", DynamicApi.INSTANCE.getUserList());
        bundle.putLong("USER_ID", viewModel.userId);
        bundle.putString("PAGE_NAME", "用户/ta的动态");
        list.add(DynamicBaseFragment.newInstance(bundle));

        //收藏
        CollectFolderFragment collectFolderFragment = CollectFolderFragment.newInstance(false, CommonApi.userFolder, "用户/ta的收藏", true, false);
        collectFolderFragment.setUserId(viewModel.userId);
        list.add(collectFolderFragment);

        //分享
        WorkFragment workFragment = WorkFragment.newInstance(CommonApi.hisShare, "用户/ta的分享", true);
        workFragment.setUserId(viewModel.userId);
        list.add(workFragment);

        // Page order here (activity, collections, shares) matches tab_name. The activity registers
        // itself as the page listener so it can track the selected tab.
        CommentPagerAdapter mAdapter = new CommentPagerAdapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.addOnPageChangeListener(this);

        initMagic();
        // Records whether the pager is being dragged. Returning false leaves the event for the
        // pager itself to handle.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                        event.getAction() == MotionEvent.ACTION_UP) {
                    isVPScroll = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isVPScroll = true;
                }
                return false;
            }
        });

        //banner 设置高宽比
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivBanner.getLayoutParams();
        // The banner height is three quarters of the screen width (4:3). For example, a 1080 px
        // wide screen gives 1080 / 4 × 3 = 810 px.
        layoutParams.height = (int) (CommonUtils.getScreenWidth(this) / 4.0F * 3.0F);
        binding.ivBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        // Delegates loading to the view model. This activity reacts only through the userInfo and
        // showHomepage callbacks registered in initEvent.
        viewModel.fetchPage();
    }

    /**
     * Builds the tab strip: one title per tab_name entry and a fixed-size underline indicator.
     * ViewPagerHelper.bind makes the strip follow the pager's scrolling and selection.
     */
    private void initMagic() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tab_name.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tab_name.get(index));
                // The normal and selected colours are the same, so the selected tab is marked only
                // by weight. onPageSelected applies bold, and this method applies it to index 0,
                // the first page shown.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_333333));
                int padding = DensityUtils.dp2px(context, 16f);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
                colorTransitionPagerTitleView.setOnClickListener(new TrackedClickListener(v -> {
                    // Tapping a title selects its page; index is the position captured for this
                    // title.
                    binding.viewPager.setCurrentItem(index);
                }));
                colorTransitionPagerTitleView.setTextSize(14);
                if (index == 0) {
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setRoundRadius(8);
                // MODE_EXACTLY with setLineWidth draws a rounded bar 22 dp wide and 4 dp high,
                // whatever the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 22f));
                linePagerIndicator.setLineHeight(DensityUtils.dp2px(context, 4f));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_FFDB26));
                linePagerIndicator.setY(0);
                return linePagerIndicator;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }


    @Override
    public void initEvent() {
        // The refresh layout only gives over-scroll drag and bounce here; load-more is turned off.
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.refreshLayout.setEnableOverScrollBounce(true);
        binding.refreshLayout.setEnableLoadMore(false);

        viewModel.showHomepage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!Env.noLogin() && Objects.equals(Env.accountVo.getId(), viewModel.userId)) {  //自己的不需要处理这些了
                    binding.otherActions.setVisibility(View.GONE);
                    binding.topOtherActions.setVisibility(View.GONE);
                    return;
                }
                // True hides the other-user actions and makes the follow controls INVISIBLE, which
                // keeps their layout space. False shows all four again.
                if (sender instanceof ObservableBoolean) {
                    if (((ObservableBoolean) sender).get()) {
                        binding.otherActions.setVisibility(View.GONE);
                        binding.topOtherActions.setVisibility(View.GONE);
                        binding.followPlaceholder.setVisibility(View.INVISIBLE);
                        binding.followButton.setVisibility(View.INVISIBLE);
                    } else {
                        binding.otherActions.setVisibility(View.VISIBLE);
                        binding.topOtherActions.setVisibility(View.VISIBLE);
                        binding.followPlaceholder.setVisibility(View.VISIBLE);
                        binding.followButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.userInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Caches the new user in userData before anything else, so the commands use the
                // latest value.
                ObservableField<UserBean> field = (ObservableField<UserBean>) sender;
                if (field == null) {
                    return;
                }
                userData = field.get();
                if (userData == null) {
                    return;
                }
                // A user who is also a painter is redirected: the painter page opens and this
                // activity finishes without filling the header.
                if (userData.getPainterId() > 0) {
                    //个人首页跳转 画师主页
                    UserActivity.Companion.startPainterActivity(userData.getPainterId());
                    finish();
                    return;
                }

                if (binding != null) {
                    binding.headView.init();
                    binding.headView.setHeadAndPendant(field.get());
                    // The level icon loads only when the level and its icon URL exist; otherwise
                    // the view is hidden.
                    if (userData.getUserLevel() != null && !com.blankj.utilcode.util.StringUtils.isEmpty(userData.getUserLevel().getNameIcon())) {
                        GlideImageLoader2.getInstance().load2(UserInfoActivity.this, binding.ivLevelIcon, userData.getUserLevel().getNameIcon());
                    } else {
                        binding.ivLevelIcon.setVisibility(View.GONE);
                    }
                    //自己的话不显示关注按钮
                    if (Env.accountVo != null && userData.getId() == Env.accountVo.getId()) {
                        binding.followButton.setVisibility(View.GONE);
                        binding.topFollowButton.setVisibility(View.GONE);
                    } else {
                        binding.followButton.setVisibility(View.VISIBLE);
                        binding.topFollowButton.setVisibility(View.VISIBLE);
                        // For other users, both the main and top follow buttons are shown and
                        // styled from the loaded follow flag.
                        setObserveBtn(userData.getFollow());
                    }
                    binding.tvCid.setText("CID：" + userData.getId());
                }
            }
        });

        // Tapping the background toggle animates the banner between collapsed and expanded over
        // 100 ms. setBgAnimator ignores taps while an animation is running.
        KotlinUtil.Companion.delayClick(0, binding.bgExpandToggle, view -> {
            setBgAnimator(100);
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored for the swipe and back checks. Every title is then restyled so
        // only the selected one is bold.
        currentPosVP = position;
        for (int i = 0; i < tab_name.size(); i++) {
            if (commonNavigator != null) {
                // Titles are looked up by index, and a null result is skipped.
                ColorTransitionPagerTitleView linePagerIndicatorTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
                if (commonNavigator != null && linePagerIndicatorTitleView != null) {
                    if (i == position) {
                        linePagerIndicatorTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        linePagerIndicatorTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 打开用户主页，有画师id时打开画师主页
     */
    public static void openUserActivity(Context context, long userId, long painterId) {
        // A positive painterId opens the painter page instead, matching the redirect in the
        // userInfo callback. Otherwise userId travels as the "userId" extra that initView reads.
        if (painterId > 0) {
            UserActivity.Companion.startPainterActivity(painterId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            ActivityUtil.startActivity(context, UserInfoActivity.class, false, bundle);
        }
    }

    /**
     * Start position and time of the current touch. On ACTION_UP, the two distance fields are
     * overwritten with the deltas.
     */
    private float distanceX = 0;
    private float distanceY = 0;
    private long downTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before the window passes the event to views, so on ACTION_UP isVPScroll still
        // holds the state from the pager's last MOVE. The event is always passed on to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                distanceX = ev.getX();
                distanceY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                distanceX = ev.getX() - distanceX;
                distanceY = ev.getY() - distanceY;
                if (currentPosVP != 0) {
                    break;
                }
                if (!isVPScroll) {
                    break;
                }
                // Thresholds for a quick rightward swipe: under 500 ms, more than 200 px to the
                // right, and less than 150 px of vertical drift either way. For example, down at
                // (100, 400) and up 300 ms later at (350, 460) gives dx 250 and dy 60, which meet
                // all three.
                if (downTime > 0 &&
                        (System.currentTimeMillis() - downTime) < 500 &&
                        distanceX > 200 && distanceY < 150 && distanceY > -150) {
                    if (isVPScroll) {
                        break;
                    }
                    onBackPressed();  //快速右滑 触发返回
                }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 显示 关注Dialog
     */
    public void showObserveDialog(boolean observe) {
        // Following needs no confirmation. Unfollowing opens a warm-styled confirm dialog, and
        // followUser runs only from the listener given to showNormalDialog.
        if (observe) {
            followUser(observe);
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this)
                    .setMessage("确认不再关注吗？")
                    .setRightTextColor(R.color.color_f7b500)
                    .setLeftText("取消")
                    .setRightText("确认")
                    .useWarmLayout();
            showNormalDialog(builder, v -> {
                followUser(observe);
            });
        }
    }

    private void followUser(boolean observe) {
        // Reads userData directly, so callers must already have checked that it is non-null. The
        // button style and the cached follow flag change inside the API callback, not before the
        // request.
        CommonApi.getInstance().followUser(userData.getId(), observe, json -> {
            setObserveBtn(observe);
            userData.setFollow(observe);
        });
    }


    /**
     * 关注 or 已关注
     */
    private void setObserveBtn(boolean observe) {
        // The main and top follow buttons are updated together in both branches, so they always
        // show the same state.
        if (observe) {
            //已关注
            binding.tvFollow.setText("已关注");
            binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.color_505050));
            binding.ivFollow.setVisibility(View.GONE);
            binding.followButton.setBackground(getResources().getDrawable(R.drawable.bt_eeeeee_4));

            binding.tvTopFollow.setText("已关注");
            binding.ivTopFollow.setVisibility(View.GONE);
            binding.tvTopFollow.setTextColor(ContextCompat.getColor(this, R.color.color_505050));
            binding.topFollowButton.setBackground(getResources().getDrawable(R.drawable.bt_eeeeee_4));
        } else { //已取消关注
            binding.tvFollow.setText("关注");
            binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.color2_505050));
            binding.ivFollow.setVisibility(View.VISIBLE);
            binding.followButton.setBackground(getResources().getDrawable(R.drawable.bt_fdb26_4));

            binding.tvTopFollow.setText("关注");
            binding.tvTopFollow.setTextColor(ContextCompat.getColor(this, R.color.color2_505050));
            binding.ivTopFollow.setVisibility(View.VISIBLE);
            binding.topFollowButton.setBackground(getResources().getDrawable(R.drawable.bt_fdb26_4));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored only while the pager is being dragged on a tab other than the first. In
        // every other case, the default back handling runs.
        if (currentPosVP == 0 && isVPScroll || !isVPScroll) {
            super.onBackPressed();
        }
    }


    /**
     * Layout params of the content area and the background. They are cached on the first animation
     * and then changed in place on each tick.
     */
    ConstraintLayout.LayoutParams contentParams;
    ConstraintLayout.LayoutParams clBgLp;
    /**
     * Distance in px applied to the content's topMargin and to the background height. It is
     * computed only while collapsed and reused for the collapse, so the collapse reverses the same
     * distance.
     */
    int translationY;
    boolean isBgExpand;          //背景是否已展开
    RxTimer animatorRxTimer;
    int contentTopMargin = 0;           //动画开始时内容区的topMargin
    int ClBgHeight = 0;           //背景高度

    /**
     * @param time 动画时长
     */
    private void setBgAnimator(long time) {
        // isAnimator blocks a second toggle until the last tick of the current animation clears
        // it.
        if (isAnimator) {
            return;
        }
        isAnimator = true;
        if (!isBgExpand) {
            // Banner height minus the part of the content above the tab strip. For example, banner
            // 810, content 600 and strip 100 give 810 − (600 − 100) = 310 px.
            translationY = binding.ivBanner.getHeight() - (binding.clContent.getHeight() - binding.magicIndicator.getHeight());
        }
        if (contentParams == null) {
            contentParams = (ConstraintLayout.LayoutParams) binding.clContent.getLayoutParams();
        }
        if (clBgLp == null) {
            clBgLp = (ConstraintLayout.LayoutParams) binding.clBg.getLayoutParams();
            ClBgHeight = binding.clBg.getHeight();
        }
        if (animatorRxTimer == null) {
            animatorRxTimer = new RxTimer();
        }
        // Snapshot of the starting margin; the final tick uses it to land exactly on start ±
        // translation.
        contentTopMargin = contentParams.topMargin;

        // The flag is passed before it flips. False (collapsed) grows the margin and the
        // background; true shrinks them. The flag then flips for the next tap.
        setContentAnimator(translationY, time, isBgExpand);
        isBgExpand = !isBgExpand;
    }

    boolean isAnimator = false;
    /**
     * Elapsed animation time in ms. It advances by 10 on each tick and is reset to 0 when the
     * animation ends.
     */
    final int[] number = {0};

    /**
     * @param time        时间
     * @param isBgExpand  是否展开View
     * @param translation 移动的距离
     */
    private void setContentAnimator(int translation, long time, boolean isBgExpand) {
        // Cancels any pending tick before scheduling the next step 10 ms later.
        animatorRxTimer.cancel();
        animatorRxTimer.timer(10, number -> {
            // Each step is translation × 10 / time, truncated. With translation 305 and time 100,
            // each step is 30 (30.5 truncated).
            int translationNumber = (int) (translation * (10f / time));
            int finalTranslation;
            if (isBgExpand) {
                // Once elapsed time reaches time, the margin is set to the exact target instead of
                // adding one more step, which absorbs the truncation. With 305, the margin ends at
                // start ± 305, not start ± 300.
                finalTranslation = UserInfoActivity.this.number[0] >= time ? contentTopMargin - translation : contentParams.topMargin - translationNumber;
                ClBgHeight = ClBgHeight - translationNumber;
            } else {
                finalTranslation = UserInfoActivity.this.number[0] >= time ? contentTopMargin + translation : contentParams.topMargin + translationNumber;
                ClBgHeight = ClBgHeight + translationNumber;
            }
            contentParams.topMargin = finalTranslation;
            binding.clContent.setLayoutParams(contentParams);
            clBgLp.height = ClBgHeight;
            binding.clBg.setLayoutParams(clBgLp);
            UserInfoActivity.this.number[0] = UserInfoActivity.this.number[0] + 10;
            // Ticks continue while elapsed ≤ time after incrementing. With time 100, that gives 11
            // ticks, at elapsed 0, 10, … 100.
            if (UserInfoActivity.this.number[0] <= time) {
                setContentAnimator(translation, time, isBgExpand);
            } else {
                isAnimator = false;
                UserInfoActivity.this.number[0] = 0;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so that no step touches the binding after the activity is destroyed.
        if (animatorRxTimer != null) {
            animatorRxTimer.cancel();
            animatorRxTimer = null;
        }
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }
}
