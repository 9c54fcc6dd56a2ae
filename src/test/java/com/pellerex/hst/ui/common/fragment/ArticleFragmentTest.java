/*
 * Checks the articles tab. After reseeding the base data, it waits for exactly three rows and
 * checks the first and last titles for newest-first order. It then clicks the middle row and
 * verifies the started Intent targets ArticleDetailActivity. That activity is launched with the
 * same Intent, and the test waits for its title and checks the HTML loaded into its WebView.
 */
package com.pellerex.hst.ui.common.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.ArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @Test
    public void articleTabListsTheArticlesNewestFirstAndOpensOnesDetail() {
        ArticleFragment articles = openHomeTab("文章", ArticleFragment.class);

        RecyclerView list = articles.requireView().findViewById(R.id.listView);
        // Waiting for three bound children as well as three items makes getChildAt(0) to
        // getChildAt(2) valid rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("AI 作画的提示词", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("厚涂入门", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(articles.requireActivity()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        ArticleDetailActivity detail = StandInApp.open(ArticleDetailActivity.class, opened);
        TextView title = detail.findViewById(R.id.tv_title);
        waitUntil(() -> "如何画好光影".contentEquals(title.getText()));
        WebView page = detail.findViewById(R.id.mWebView);
        // The shadow keeps the data of the last loadDataWithBaseURL call, so the body text is
        // checked there, not in a rendered view.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("从明暗交界线说起"));
    }
}
