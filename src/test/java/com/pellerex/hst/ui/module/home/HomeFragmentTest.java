package com.pellerex.hst.ui.module.home;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.databinding.ActivityMainBinding;
import com.pellerex.hst.manage.ADManage;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.manage.DbManager;
import com.pellerex.hst.manage.HstPopupAdManage;
import com.pellerex.hst.manage.bean.PopupAdShowBean;
import com.pellerex.hst.ui.common.activity.HstAdWindowActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.module.home.fragment.RecommendFragment;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.module.home.fragment.manager.RecommendWorksManager;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private JsonObject seed;

    @Before
    public void seed() {
        seed = StandInApp.seed();
        seed.getAsJsonObject("layouts").add("INDEX_RECOMMEND_BANNER", JsonParser.parseString(
                "[{\"id\":1,\"title\":\"新作\",\"imageUrl\":\"\",\"appUrl\":\"mhuashi6://works/detail?id=105\"},"
                        + "{\"id\":2,\"title\":\"活动\",\"imageUrl\":\"\",\"appUrl\":\"mhuashi6://works/detail?id=106\"}]"));
        backend().reseed(seed);
    }

    static MainActivity openMain() {
        return StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static <T extends Fragment> T homeTab(MainActivity main, Class<T> type) {
        waitUntil(() -> tab(main, type) != null && tab(main, type).getView() != null);
        return tab(main, type);
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        return null;
    }

    private static int windowY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A picture loaded into the view leaves it the size its layout gives it. */
    private static void assertHasItsLayoutsSize(View view) {
        assertTrue(view.getLayoutParams().width > 0);
        assertEquals(view.getLayoutParams().width, view.getWidth());
        assertEquals(view.getLayoutParams().height, view.getHeight());
    }

    /** The server's config turns on the app's own feed ads (adsInfoFlow 1: from the ad exchange), one every 9 works at most. */
    private void feedAdsOn() {
        JsonObject config = seed.getAsJsonObject("config");
        config.getAsJsonObject("adsConfigAndroid").addProperty("adsInfoFlow", 1);
        config.addProperty("adInterval", 8);
        backend().reseed(seed);
        HstApplication.fetchConfig();
        waitUntil(() -> Env.configBean != null && Env.configBean.getAdsConfigAndroid().getAdsInfoFlow() == 1);
        AppSettings.getInstance().setShowHomeGuide(true); // the home guide was seen on a start before
    }

    @Test
    public void recommendShowsTheServersTabsBannersAndWorksPageByPage() {
        feedAdsOn();
        MainActivity main = openMain();
        TabLayout tabs = main.findViewById(R.id.table_layout);
        waitUntil(() -> tabs.getTabCount() == seed.getAsJsonArray("tabs").size());
        assertEquals("推荐", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_name)).getText());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        View search = main.findViewById(R.id.rl_search); // the search row, then the tab strip, then the pages
        assertTrue(tabs.getHeight() > 0 && windowY(search) + search.getHeight() <= windowY(tabs)
                && windowY(tabs) + tabs.getHeight() <= windowY(main.findViewById(R.id.viewpager)));
        backend().store().object("config").addProperty("searchHint", "搜索春日新作");
        HstApplication.fetchConfig(); // as the app refreshes its config: the search row takes the new hint
        waitUntil(() -> "搜索春日新作".contentEquals(((TextView) main.findViewById(R.id.tv_hint)).getText()));

        RecyclerView list = homeTab(main, RecommendFragment.class).getView().findViewById(R.id.list_view);
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() == 20);
        assertEquals("晨光", RecommendWorksManager.INSTANCE.getWorksList().get(0).getTitle());
        waitUntil(() -> StandInApp.find(list, CardView.class) != null);
        View work = StandInApp.find(list, CardView.class); // the first work's card: its painter, no ad's title
        assertTrue(work.findViewById(R.id.tv_name).isShown());
        assertFalse(work.findViewById(R.id.tv_ad_title).isShown());
        waitUntil(() -> !DataBindingUtil.getBinding(work).hasPendingBindings());
        assertTrue(work.findViewById(R.id.tv_gated_secondary).isShown()); // its title, under the picture
        assertHasItsLayoutsSize(work.findViewById(R.id.im_head)); // the painter's avatar
        XBanner banner = StandInApp.find(list, XBanner.class);
        ViewPager bannerPages = StandInApp.find(banner, ViewPager.class);
        assertEquals(2, bannerPages.getAdapter().getCount());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() == 22);
        assertTrue(backend().calls().contains("/ads")); // the ad exchange was asked and has no ad: works only
        assertTrue(RecommendWorksManager.INSTANCE.getWorksList().stream().allMatch(w -> w.getAdBean() == null));

        bannerPages.setCurrentItem(1);
        bannerPages.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(106L, opened.getLongExtra("workId", 0));
    }

    /** The app's own feed ad (job 30): the ad exchange's ad shows at the slot the app picks; its impression and click reach the exchange. */
    @Test
    public void anAdOfTheAdExchangeShowsInTheRecommendFeedAndReportsItsImpressionAndClick() {
        for (int id = 201; id <= 220; id++) { // a second full page of works
            JsonObject work = seed.getAsJsonArray("works").get(0).getAsJsonObject().deepCopy();
            work.addProperty("id", id);
            seed.getAsJsonArray("works").add(work);
        }
        seed.add("ads", JsonParser.parseString("[{\"title\":\"画材店\",\"imgs\":[\"/img/ad.png\"],\"clkurl\":\"/h5/shop\"}]"));
        feedAdsOn();
        MainActivity main = openMain();
        RecyclerView list = homeTab(main, RecommendFragment.class).getView().findViewById(R.id.list_view);
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() >= 20 && ADManage.INSTANCE.getAdBeans().size() >= 2);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the next page; an ad goes in after the works in view
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() >= 40);
        waitUntil(() -> {
            if (list.canScrollVertically(1)) list.scrollBy(0, 100);
            else list.scrollToPosition(0); // the ad went in above the works in view: down again from the top
            return shownAd(list) != null;
        });
        View ad = shownAd(list);
        assertEquals("画材店", ((TextView) ad.findViewById(R.id.tv_ad_title)).getText().toString());
        assertFalse(ad.findViewById(R.id.tv_name).isShown()); // no painter's name on an ad
        assertEquals("画材店", ((com.pellerex.hst.manage.bean.ADBean) ad.getTag(R.id.ad)).getTitle()); // the ad bound to the row, whose impression it reports
        list.smoothScrollBy(0, 1); // a scroll's end reports the impression of the ads in view
        waitUntil(() -> monitored(0));
        int impressions = monitorCalls(0);
        for (int dy : new int[] {1, -1}) { // scrolled a little and stopped, twice, the ad still in view: reported once
            list.smoothScrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        ad.findViewById(R.id.cv_item).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(System.getProperty("hst.mockUrl") + "/h5/shop", web.getStringExtra(CommonWebActivity.COMMON_WEB_URL));
        waitUntil(() -> monitored(1));
        assertEquals(impressions, monitorCalls(0)); // the impression, pushed before the click, once
    }

    /** The feed's ad that is wholly in view. */
    private static View shownAd(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (item.findViewById(R.id.fl_ad) != null && item.findViewById(R.id.fl_ad).isShown()
                    && item.getTop() >= 0 && item.getBottom() <= list.getHeight()) {
                return item;
            }
        }
        return null;
    }

    /** The ad exchange recorded a call of the seeded ad's monitor for this event (0 impression, 1 click). */
    private static boolean monitored(int event) {
        synchronized (backend().store()) {
            return backend().store().list("adMonitors").toString().contains("\"event\":\"" + event + "\"");
        }
    }

    /** The calls of the seeded ad's monitor for this event that the ad exchange recorded. */
    private static int monitorCalls(int event) {
        synchronized (backend().store()) {
            return (int) backend().store().list("adMonitors").asList().stream()
                    .filter(hit -> hit.getAsJsonObject().get("event").getAsString().equals("" + event)).count();
        }
    }

    /** The tabs fail to come: a second tap on the home tab, which scrolls the page shown to the top, finds no page and does nothing. */
    @Test
    public void aSecondTapOnTheHomeTabBeforeItsTabsHaveComeScrollsNoPage() {
        backend().failNext("/app/index/tabs", 1);
        MainActivity main = openMain();
        waitUntil(() -> backend().calls().contains("/app/index/tabs") && StandInApp.noCallRunning());
        shadowOf(Looper.getMainLooper()).idle();
        DataBindingUtil.<ActivityMainBinding>findBinding(main.findViewById(R.id.view_pager)).clTab1.performClick();
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.msg.startsWith("Could not dispatch")));
    }

    /** The server lists first a section tab without its id: the bar shows one tab per page, and 最热 opens the hottest works. */
    @Test
    public void aSectionTabWithoutItsIdIsLeftOutAndEachTabOpensItsOwnPage() {
        JsonArray tabs = new JsonArray();
        tabs.add(JsonParser.parseString("{\"id\":10,\"title\":\"专题\",\"appUrl\":\"mhuashi6://index/tabs/section\"}"));
        tabs.addAll(seed.getAsJsonArray("tabs"));
        seed.add("tabs", tabs);
        backend().reseed(seed);
        WorkFragment hot = openHomeTab("最热", WorkFragment.class);
        TabLayout bar = hot.requireActivity().findViewById(R.id.table_layout);
        assertEquals(((ViewPager) hot.requireActivity().findViewById(R.id.viewpager)).getAdapter().getCount(), bar.getTabCount());
        waitUntil(() -> backend().calls().contains("/app/index/hottest/works"));
    }

    @Test
    public void hotTabListsTheMostLikedAndStopsAfterTheLastPage() {
        WorkFragment hot = openHomeTab("最热", WorkFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("云端", ((TextView) list.getChildAt(0).findViewById(R.id.status_text)).getText());
        waitUntil(() -> !DataBindingUtil.getBinding(list.getChildAt(0)).hasPendingBindings());
        assertTrue(list.getChildAt(0).findViewById(R.id.status_text).isShown()); // the title shows
        assertHasItsLayoutsSize(list.getChildAt(0).findViewById(R.id.im_head)); // the painter's avatar

        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, backend().calls().stream().filter("/app/index/hottest/works"::equals).count());
    }

    @Test
    public void anEmptyOrFailedRecommendShowsItsStateAndRetryLoads() {
        seed.add("works", new JsonArray());
        backend().reseed(seed);
        View exception = openHomeTab("推荐", RecommendFragment.class).getView().findViewById(R.id.exception);
        waitUntil(() -> backend().calls().contains("/app/index/recommend/ids"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, exception.getVisibility());
        assertEquals(View.VISIBLE, exception.findViewById(R.id.ll_no_more).getVisibility());

        backend().reseed(StandInApp.seed());
        backend().failNext("/app/index/recommend/ids", 1);
        RecommendWorksManager.INSTANCE.getCachedIds().clear();
        String[] failed = {null};
        Observer<String> failure = message -> failed[0] = message;
        RecommendWorksManager.INSTANCE.getLoadFailedEvent().observeForever(failure);
        failed[0] = null; // a failure of a test before, handed on at once
        exception.findViewById(R.id.ll_no_more).performClick();
        waitUntil(() -> failed[0] != null);
        RecommendWorksManager.INSTANCE.getLoadFailedEvent().removeObserver(failure);
        shadowOf(Looper.getMainLooper()).idle();
        // the failed list keeps its state and its retry: the net error, or the "no more" that the empty list's
        // load-more can answer in the frame right after
        assertEquals(View.VISIBLE, exception.getVisibility());
        assertTrue(RecommendWorksManager.INSTANCE.getWorksList().isEmpty());
        exception.findViewById(exception.findViewById(R.id.ll_net_error).getVisibility() == View.VISIBLE
                ? R.id.tv_net_error : R.id.ll_no_more).performClick();
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() == 20);
        assertEquals(View.GONE, exception.getVisibility());
    }

    /** A popup ad on the home tab (job 30): shown once a day (its showFrequency 2), the showing recorded in the store. */
    @Test
    public void thePopupAdShowsOnceADayAndIsRecorded() {
        assumeTrue("ObjectBox's JVM library loads on x86-64 only", DbManager.getInstance().boxStore != null);
        seed.getAsJsonObject("layouts").add("HOME_POPUP_AD", JsonParser.parseString(
                "[{\"id\":5,\"imageUrl\":\"\",\"url\":\"https://mp.artsite.example/spring\",\"showFrequency\":2}]"));
        backend().reseed(seed);
        AppSettings.getInstance().setShowHomeGuide(true); // the home guide was seen on a start before

        openMain();
        Intent[] popup = new Intent[1];
        waitUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && HstAdWindowActivity.class.getName().equals(popup[0].getComponent().getClassName()));
        BannerBean ad = (BannerBean) popup[0].getSerializableExtra(HstAdWindowActivity.AD_BEAN);
        assertEquals(5, ad.getId());
        List<PopupAdShowBean> shown = DbManager.getInstance().queryPopupAds("HOME_POPUP_AD");
        assertEquals(5, shown.get(0).getAdId());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), shown.get(0).getShowData().substring(0, 10));

        HstPopupAdManage.INSTANCE.showPopupAd(ad, "HOME_POPUP_AD"); // as the home tab does when shown again, the same day
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, DbManager.getInstance().queryPopupAds("HOME_POPUP_AD").size());
    }
}
