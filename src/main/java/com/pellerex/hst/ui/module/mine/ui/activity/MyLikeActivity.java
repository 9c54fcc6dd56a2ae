/*
 * Shows the user's liked works by hosting a ManageWorksFragment loaded with the liked-works URL,
 * and adds a manage mode, a batch move into a collection folder, select-all and a selected-count
 * label that the fragment refreshes through updateSelCount. It also shows a teen-mode banner and a
 * server-sent HTML tip whose links are rewritten to their app-link targets and drawn as orange,
 * non-underlined clickable spans opened through UrlRouter. The binding is created in
 * loadViewLayout and the fragment in initView, and the commands, the isManager callback and
 * updateSelCount all dereference them, so they depend on those two methods having run first.
 */
package com.pellerex.hst.ui.module.mine.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ActivityMyLikeBinding;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.fragment.ManageWorksFragment;
import com.pellerex.hst.ui.common.window.CollectFolderWindow;
import com.pellerex.hst.ui.module.mine.profile.ProfileApi;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.binding.BindingCommand;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MyLikeActivity extends BaseActivity {
    ActivityMyLikeBinding binding;
    private ManageWorksFragment manageWorksFragment;
    /**
     * Flipped by managerAction; each change is passed on to the fragment by the callback
     * registered in initEvent.
     */
    public ObservableBoolean isManager = new ObservableBoolean();
    /**
     * True only while at least one item is selected, as set in updateSelCount.
     */
    public ObservableBoolean isCanManager = new ObservableBoolean();
    public BindingCommand<Object> managerAction = new BindingCommand<>(() -> isManager.set(!isManager.get()));
    public BindingCommand<Object> move = new BindingCommand<>(() -> {
        CollectFolderWindow collectFolderWindow = new CollectFolderWindow(this, 2, 1, -1L, false);
        // The fragment's current selection becomes the set of items to move, and batch mode tells
        // the window to treat them as a group.
        collectFolderWindow.setMoveIds(manageWorksFragment.getSelectIds());
        collectFolderWindow.setBatchMode(true);
        collectFolderWindow.showAtLocation(binding.textThird, Gravity.CENTER, 0, 0);
    });
    public BindingCommand<Object> selectAll = new BindingCommand<>(() -> {
        manageWorksFragment.selectAll();
    });
    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_like);
        KotlinUtil.Companion.setClickListener(binding.textLabel, v -> finish());
    }

    @Override
    public void initView() {
        binding.setActivity(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("url", ProfileApi.likeWorks);
        bundle.putString("pageName", "我喜欢的");
        bundle.putBoolean("isSection", false);
        manageWorksFragment = ManageWorksFragment.newInstance(bundle);
        // Using the current time in milliseconds as the tag gives each added fragment a distinct
        // tag, and commitAllowingStateLoss still commits if the activity's state has already been
        // saved.
        transaction.add(binding.frameLayout.getId(), manageWorksFragment, String.valueOf(System.currentTimeMillis()));
        transaction.show(manageWorksFragment);
        transaction.commitAllowingStateLoss();
        // The banner appears only when an account exists and is in teen mode, and its tip text is
        // set only when configBean is also present; in every other case the banner is hidden.
        if (Env.accountVo != null && Env.accountVo.isTeenMode()) {
            binding.relativeLayout.setVisibility(View.VISIBLE);
            if (Env.configBean != null) {
                binding.textFifth.setText(Env.configBean.getTeenModeTip());
            }
        }else{
            binding.relativeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
        isManager.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableBoolean ob = (ObservableBoolean) observable;
                if (ob != null) {
                    manageWorksFragment.setManager(ob.get());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        commonTipText();
    }

    private void commonTipText() {
        CommonApi.getInstance().getCommonTipText(3, 0L, obj -> {
            String text = obj.optString("text");
            if (StringUtils2.isEmpty(text)) {
                return;
            }
            Document document = Jsoup.parse(text);
            Elements aElements = document.select("a[href]");
            // Each anchor's href is replaced with its app-link value; if any anchor lacks
            // app-link, the whole callback returns and the tip text is left unchanged.
            for (Element aElement : aElements) {
                String href = aElement.attr("app-link");
                if (StringUtils2.isEmpty(href)) {
                    return;
                }
                aElement.attr("href", href);
            }
            // A mask of 1 is Linkify.WEB_URLS, so web addresses are auto-linked only when the tip
            // contains anchors; 0 turns auto-linking off.
            if (aElements.size() == 0) {
                binding.textSixth.setAutoLinkMask(0);
            } else {
                binding.textSixth.setAutoLinkMask(1);
            }

            // Html.fromHtml turns each remaining anchor into a URLSpan carrying the rewritten
            // href.
            Spanned spanned = Html.fromHtml(document.body().html());
            //清除a标签的特色
            SpannableStringBuilder spannableStringBuilder = setContentClickable(spanned);
            binding.textSixth.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
            binding.textSixth.setMovementMethod(LinkMovementMethod.getInstance());
        });
    }

    private SpannableStringBuilder setContentClickable(Spanned spanned) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        //URLSpan 为 a标签的属性
        URLSpan[] urlSpans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            setLinkClickable(builder, urlSpan);
        }
        return builder;
    }

    /**
     * 实现跳转，并清除下划线
     *
     * @param clickableHtmlBuilder
     * @param urlSpan
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // The new span reuses the URLSpan's range and flags, so it covers exactly the same link
        // text; the original URLSpan stays in the builder.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL here is the app-link value that replaced the href earlier.
                UrlRouter.openUrl(MyLikeActivity.this, urlSpan.getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the default link colour and underline; the next lines
                // override both.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FEAB00"));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    public   void updateSelCount(int count){
        // For example, a count of 3 shows "已选择(3)".
        binding.textFourth.setText("已选择(" + count + ")");
        // The icon follows the fragment's own select-all state rather than comparing count against
        // a total.
        if(manageWorksFragment.isSelectAll()){
            binding.imageView.setImageResource(R.mipmap.icon_all_sel);
        }else{
            binding.imageView.setImageResource(R.mipmap.icon_all_unsel);
        }
        // A count of 0 sets this to false, and any positive count sets it to true.
        isCanManager.set(count>0);
    }
}
