package com.pellerex.hst.ui.common.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.ArticleDetailActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.module.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @Test
    public void articleTabListsTheArticlesNewestFirstAndOpensOnesDetail() {
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.table_layout);
        waitUntil(() -> tabs.getTabCount() > 3);
        tabs.getTabAt(3).select(); // 文章
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        ArticleFragment articles = (ArticleFragment) home.getMyPageAdapter().getItem(3);

        RecyclerView list = articles.requireView().findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("AI 作画的提示词", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("厚涂入门", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        ArticleDetailActivity detail = StandInApp.open(ArticleDetailActivity.class, opened);
        TextView title = detail.findViewById(R.id.tv_title);
        waitUntil(() -> "如何画好光影".contentEquals(title.getText()));
        WebView page = detail.findViewById(R.id.mWebView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("从明暗交界线说起"));
    }
}
