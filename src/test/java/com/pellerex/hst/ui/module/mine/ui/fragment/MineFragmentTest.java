/*
 * Robolectric tests for MainActivity's second tab, run against a backend that is reseeded before
 * each test, checking what a guest sees, what a signed-in user sees, and what shows after logout.
 * Each test opens the tab through openMineTab() and polls views with waitUntil, because the tab's
 * data arrives after the activity opens. signOut() runs after every test, so a sign-in never
 * carries over into the next one.
 */
package com.pellerex.hst.ui.module.mine.ui.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.databinding.ActivityMainBinding;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.MineDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab (job 19), MainActivity's second tab. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void seed() {
        JsonObject seed = StandInApp.seed();
        // The first seeded user gets fixed exp, coin and diamond values so the signed-in test can
        // match them exactly, e.g. exp 40 appears as "40/300".
        JsonObject user = seed.getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("exp", 40);
        user.addProperty("coin", 12);
        user.addProperty("diamond", 3);
        // The follows entry keyed "7" lists two ids, and the signed-in test (token tok7, CID 7)
        // waits for a follow count of "2".
        seed.getAsJsonObject("follows").add("7", JsonParser.parseString("[1, 2]"));
        backend().reseed(seed);
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /**
     * Public and static so other tests can reach the tab the same way. Clicking clTab2 on the view
     * pager's binding switches tabs, and the activity is returned without waiting for any data.
     */
    public static MainActivity openMineTab() {
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DataBindingUtil.<ActivityMainBinding>findBinding(main.findViewById(R.id.view_pager)).clTab2.performClick();
        return main;
    }

    /**
     * The id must name a TextView under root, otherwise the cast or lookup throws and the test
     * fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsTheLoggedOutState() {
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        // A fans count of "0" shows the guest data has loaded, and only then are the visibility
        // checks meaningful.
        waitUntil(() -> "0".equals(text(root, R.id.tv_fans_num)));
        waitUntil(() -> root.findViewById(R.id.cl_info).getVisibility() == View.GONE); // set when the banners have come
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_bg).getVisibility());
        assertEquals("", text(root, R.id.tv_user_name));
    }

    @Test
    public void signedInShowsAccountLevelCountsAndFunctions() {
        StandInApp.signIn("tok7");
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> "2".equals(text(root, R.id.tv_follow_num)));
        assertEquals("阿青", text(root, R.id.tv_user_name));
        assertEquals("CID：7", text(root, R.id.tv_cid));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_info).getVisibility());
        // A positive width holds only once layout has run, so this checks the avatar was actually
        // measured and not just bound.
        assertTrue(root.findViewById(R.id.head_view).findViewById(R.id.my_iv_head).getWidth() > 0); // the avatar has its size
        assertEquals("12", text(root, R.id.tv_coin_num));
        assertEquals("3", text(root, R.id.tv_diamond_num));
        // The parent columns are compared, not the text views, so the fans column must start at or
        // after the works column's right edge.
        assertTrue(((View) root.findViewById(R.id.tv_fans_num).getParent()).getLeft() >= ((View) root.findViewById(R.id.tv_works_num).getParent()).getRight()); // each count stands in its own column
        waitUntil(() -> "Lv1 画友".equals(text(root, R.id.level_name_text)));
        assertEquals("经验值：40/300", text(root, R.id.exp_text));
        RecyclerView functions = root.findViewById(R.id.rv_function);
        waitUntil(() -> functions.getChildCount() == 4);
        assertEquals(root.getWidth(), functions.getWidth()); // the four functions share the tab's width
        assertEquals("我的收藏", text(functions.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void afterLogoutTheTabShowsAGuest() {
        StandInApp.signIn("tok7");
        MainActivity main = openMineTab();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> "Lv1 画友".equals(text(root, R.id.level_name_text)));
        main.findViewById(R.id.iv_setting).performClick();
        // The settings click only fires an intent; the started activity is taken from the shadow
        // and opened by hand.
        MineDetailActivity settings = StandInApp.open(MineDetailActivity.class, shadowOf(main).getNextStartedActivity());
        settings.findViewById(R.id.view_logout).performClick();
        waitUntil(settings::isFinishing);
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_bg).getVisibility());
        assertFalse(root.findViewById(R.id.tv_user_name).isShown());
        assertFalse(root.findViewById(R.id.tv_cid).isShown());
        // The checks above run while settings is still in front. The guest level only appears once
        // main is back in front.
        StandInApp.backTo(main); // the settings closed, the tab loads again: a guest's level
        waitUntil(() -> "Lv0 新人".equals(text(root, R.id.level_name_text)));
    }
}
