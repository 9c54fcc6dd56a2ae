/*
 * Robolectric tests of the home "关注" tab that drive it through sign-in, follow clicks,
 * pull-to-refresh and paging, then check both the views and the backend's stored data and call
 * log. Every test reseeds the backend before it runs and signs out after it, so the signed-in
 * state and the follows never carry from one test into the next. Server failures come from
 * failNext, and progress is read by counting recorded calls per path. Several checks wait a fixed
 * extra time after a condition holds, so that late loads have finished before a count is asserted.
 */
package com.pellerex.hst.ui.module.home.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.ui.module.home.bean.ObserveUserBean;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab "关注" (job 5): without followed painters it shows painters to follow; with them, their works
 * newest first under a row of recommended painters. Who is signed in is the stand-in's session of the hstud
 * cookie, which the test puts in the app's cookie jar as a login answer does before the app reloads the account.
 */
@RunWith(RobolectricTestRunner.class)
public class ObserverFragmentTest {
    /**
     * Kept as a field so a test can add "follows" to it and reseed before opening the tab.
     */
    private JsonObject seed;

    @Before
    public void seed() {
        seed = StandInApp.seed();
        backend().reseed(seed);
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /**
     * The names come out in adapter order; callers sort them or look one up by index, so no order
     * is assumed.
     */
    private static List<String> names(List<ObserveUserBean> painters) {
        List<String> names = new ArrayList<>();
        for (ObserveUserBean painter : painters) {
            names.add(painter.getName());
        }
        return names;
    }

    /** The row at this adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first lets the wait end for a position that starts off screen.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutFollowsItShowsPaintersAndFollowingOneBringsTheirWorks() {
        StandInApp.signIn("tok7");
        ObserverFragment follow = openHomeTab("关注", ObserverFragment.class);
        RecyclerView painters = follow.getView().findViewById(R.id.painter_list);
        List<ObserveUserBean> shown = follow.getPainterAdapterOf().getItems();
        // Waiting for a laid-out child as well as three items ensures the rows exist before one is
        // clicked.
        waitUntil(() -> shown.size() == 3 && painters.getChildCount() > 0);
        assertEquals(View.GONE, follow.getView().findViewById(R.id.list_view).getVisibility());
        assertEquals(List.of("小満", "白鹭", "青木"), names(shown).stream().sorted().toList());
        // With no follows, the painters shown here are not fetched from the recommended-painters
        // path.
        assertFalse(backend().calls().contains("/app/index/follow/recommend_painters"));

        // The row is picked by its name, so the click hits 白鹭 whatever order the server returns.
        int at = names(shown).indexOf("白鹭");
        View row = row(painters, at);
        assertEquals("关注", text(row, R.id.tv_observe));
        row.findViewById(R.id.ln_observe).performClick();
        waitUntil(() -> "已关注".equals(text(row, R.id.tv_observe)));
        // The store records follows per user under the key "7", the same key the seeds use, and a
        // single follow gives the array [2].
        assertEquals("[2]", backend().store().object("follows").get("7").toString());
        // The second stored painter's fan count is read back after the follow.
        assertEquals(46, backend().store().list("painters").get(1).getAsJsonObject().get("fansNum").getAsInt());

        ((SmartRefreshLayout) follow.getView()).autoRefresh(); // pull to refresh
        // After the refresh, the followed painter's seven works replace the painter list.
        waitUntil(() -> follow.getWorksBeans().size() == 7);
        assertEquals(View.VISIBLE, follow.getView().findViewById(R.id.list_view).getVisibility());
        assertEquals(View.GONE, painters.getVisibility());
        assertEquals(120L, follow.getWorksBeans().get(0).getId()); // 白鹭's newest
        for (WorksBean work : follow.getWorksBeans()) {
            assertEquals(2L, work.getPainterId());
        }
    }

    @Test
    public void withFollowsItShowsTheirWorksNewestFirstAndPaintersToFollow() throws InterruptedException {
        seed.add("follows", JsonParser.parseString("{\"7\": [1, 2]}"));
        backend().reseed(seed);
        // A large count keeps that path failing through every load the start makes; a count of 0
        // below lifts the failure again.
        backend().failNext("/app/index/follow/followed/works_page", 100); // the feed's server is down
        StandInApp.signIn("tok7");
        ObserverFragment follow = openHomeTab("关注", ObserverFragment.class);
        View error = follow.getView().findViewById(R.id.ll_net_error);
        // The extra second after the error shows lets any failing retries finish, so the
        // empty-list check is not racing a late answer.
        long settled = System.currentTimeMillis() + 1000; // the loads the start makes have all failed
        waitUntil(() -> error.getVisibility() == View.VISIBLE && System.currentTimeMillis() > settled);
        assertEquals(0, follow.getWorksBeans().size());
        backend().failNext("/app/index/follow/followed/works_page", 0); // and back
        follow.getView().findViewById(R.id.tv_net_error).performClick(); // retry

        waitUntil(() -> follow.getWorksBeans().size() == 15);
        assertEquals(View.GONE, follow.getView().findViewById(R.id.exception).getVisibility());
        // upAt is compared as a string, starting from "9"; each value must sort at or below the
        // one before it, which checks newest-first order without parsing the dates.
        String upAt = "9";
        for (WorksBean work : follow.getWorksBeans()) {
            assertTrue(work.getPainterId() == 1 || work.getPainterId() == 2);
            assertTrue(work.getUpAt().compareTo(upAt) <= 0);
            upAt = work.getUpAt();
        }
        RecyclerView works = follow.getView().findViewById(R.id.list_view);
        // Row 0 of the works list holds a nested list of recommended painters; the seed leaves one
        // painter, 小満, not followed.
        RecyclerView recommended = row(works, 0).findViewById(R.id.listView); // the row above the works
        waitUntil(() -> recommended.getChildCount() == 1);
        assertEquals("小満", text(recommended.getChildAt(0), R.id.tv_name));
        assertEquals("关注", text(recommended.getChildAt(0), R.id.tv_observe));

        // pulled to refresh, and while it loads 小満 is followed from that row: the row is replaced before the answer
        SmartRefreshLayout refresh = (SmartRefreshLayout) follow.getView();
        long asked = recommendCalls();
        refresh.autoRefresh();
        // Running one main-looper task at a time stops as soon as the refresh has started, before
        // the app can take any answer.
        while (refresh.getState() != RefreshState.Refreshing) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the refresh's start, which asks for the row again
        }
        // Sleeping, not idling the looper, lets the server answer the recommended row while the
        // app has not yet applied it; the click then lands on the old row.
        while (recommendCalls() == asked || !StandInApp.noCallRunning()) {
            Thread.sleep(20); // the server answers the row (the app takes the answer when it runs again)
        }
        recommended.getChildAt(0).findViewById(R.id.ln_observe).performClick();
        // The follow call and the end of the refresh are both awaited before the final answers are
        // applied.
        waitUntil(() -> backend().calls().contains("/app/social/painter/follow") && refresh.getState() == RefreshState.None);
        long followed = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > followed && StandInApp.noCallRunning());
        shadowOf(Looper.getMainLooper()).idle(); // the last answer taken
        // The follow made during the refresh was stored, and the replaced row shows 小満 as followed
        // rather than as the stale answer.
        assertEquals("[1,2,3]", backend().store().object("follows").get("7").toString());
        View shown = ((RecyclerView) row(works, 0).findViewById(R.id.listView)).getChildAt(0);
        assertEquals("小満", text(shown, R.id.tv_name));
        assertEquals("已关注", text(shown, R.id.tv_observe));
    }

    private static long recommendCalls() {
        return backend().calls().stream().filter("/app/index/follow/recommend_painters"::equals).count();
    }

    @Test
    public void aGuestSeesPaintersAndIsSentToLoginToFollow() {
        // No signIn call, so the tab loads as a guest.
        ObserverFragment follow = openHomeTab("关注", ObserverFragment.class);
        RecyclerView painters = follow.getView().findViewById(R.id.painter_list);
        waitUntil(() -> follow.getPainterAdapterOf().getItemCount() == 3 && painters.getChildCount() > 0);

        row(painters, 0).findViewById(R.id.ln_observe).performClick();
        Intent opened = shadowOf(follow.requireActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        // Clicking follow as a guest opens LoginActivity and sends no follow, so the follows
        // object stays empty.
        assertEquals(0, backend().store().object("follows").size());
    }

    private static long feedCalls() {
        return backend().calls().stream().filter("/app/index/follow/followed/works_page"::equals).count();
    }

    @Test
    public void theFeedStopsAtTheServersLastPageAndARefreshShowsPageOne() {
        // One followed painter with seven works, which is less than a full page.
        seed.add("follows", JsonParser.parseString("{\"7\": [2]}"));
        backend().reseed(seed);
        StandInApp.signIn("tok7");
        ObserverFragment follow = openHomeTab("关注", ObserverFragment.class);
        waitUntil(() -> follow.getWorksBeans().size() == 7 && backend().calls().contains("/app/index/follow/recommend_painters"));
        long shown = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > shown);
        // The first page may already have asked for page 2 if its last rows were drawn; otherwise,
        // scrolling to the end makes the list ask for it.
        if (feedCalls() < 2) { // its last rows are below the screen: down to them
            RecyclerView works = follow.getView().findViewById(R.id.list_view);
            works.scrollToPosition(works.getAdapter().getItemCount() - 1);
        }
        waitUntil(() -> feedCalls() == 2); // its last rows drawn ask for page 2: empty
        long settled = System.currentTimeMillis() + 1000;
        // Waiting a further second and still finding two calls shows that the empty page 2 stopped
        // any more loads.
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(2, feedCalls());

        // Changing the store directly, without any app call, means only the refresh can bring the
        // new painter's works.
        backend().store().object("follows").get("7").getAsJsonArray().add(3); // 小満 followed too (on another phone)
        ((SmartRefreshLayout) follow.getView()).autoRefresh(); // pull to refresh
        waitUntil(() -> follow.getWorksBeans().size() == 14);
        long refreshed = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > refreshed);
        // The refresh asks for page 1 alone: it brings 14 works and makes a single third call,
        // with no page 2 asked within the second that follows.
        assertEquals(14, follow.getWorksBeans().size()); // page 1 alone
        assertEquals(3, feedCalls());
    }
}
