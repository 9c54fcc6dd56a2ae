/*
 * Shows one article: the title always comes from the article-detail request. The body is either a
 * configured web page built from a URL template or, when no template is configured, the HTML
 * content returned by that same request. Either one is rendered in a BaseWebView added in code
 * below the layout, and the back key walks the web history before leaving the screen.
 */
package com.pellerex.hst.ui.common.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.BaseWebView;
import com.pellerex.hst.databinding.ActivityArticleDetailBinding;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

/**
 * 文章详情：标题与正文来自文章详情接口；配置中有 articleDetail 地址时正文为该网页。
 * extras: "id"（文章 id），"jumpCommentSection"（直接跳到评论区）。
 */
public class ArticleDetailActivity extends BaseActivity {

    private ActivityArticleDetailBinding binding;
    private BaseWebView webView;
    private TextView titleView;
    private long id;

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
        titleView = findViewById(R.id.tv_title);
        // The web view is created here rather than in the layout and appended under the bound
        // root, which must be a LinearLayout for the cast to hold; initView uses it, so this must
        // run first.
        webView = new BaseWebView(this);
        ((LinearLayout) binding.getRoot()).addView(webView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initView() {
        id = getIntent().getLongExtra("id", 0);
        boolean jumpCommentSection = getIntent().getBooleanExtra("jumpCommentSection", false);
        String template = Env.configBean == null || Env.configBean.getUrl() == null ? null
                : Env.configBean.getUrl().getArticleDetail();
        // An id of zero or less, including a missing extra, ends the screen before any request is
        // made.
        if (id <= 0) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
        webView.setActivity(this);
        if (!StringUtils2.isEmpty(template)) {
            // Example: template ".../article/{id}" with id 42 gives ".../article/42"; the flag is
            // then added with "?", or with "&" when the URL already has a query.
            String url = template.replace("{id}", String.valueOf(id));
            if (jumpCommentSection) {
                url += (url.contains("?") ? "&" : "?") + "jumpCommentSection=true";
            }
            webView.loadUrl(url);
        }
        CommonApi.getInstance().getArticleDetail(id, detail -> {
            titleView.setText(detail.getTitle());
            // The template is checked again so the returned content is rendered only when no page
            // URL was loaded, while the title is set in both cases.
            if (StringUtils2.isEmpty(template)) {
                webView.getWebView().loadDataWithBaseURL(API.baseUrl, detail.getContent(), "text/html", "utf-8", null);
            }
        });
        CommonApi.getInstance().recordCounter(id, 6, "view", result -> { });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
