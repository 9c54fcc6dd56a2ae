package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.databinding.ActivityUserBinding;
import com.pellerex.hst.databinding.ItemCommonWorkBinding;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.fragment.UserBaseFragment;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.util.binding.BindingAdapters;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.ui.module.home.fragment.ObserverFragment;
import com.pellerex.hst.ui.module.painter.ui.fragment.AllWorksFragment;
import com.pellerex.hst.ui.module.painter.ui.fragment.ShowcaseFragment;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The painter page (job 16) and the user page (job 17), as the app opens them: a painter from a work's detail
 * or the follow tab, a user by the page's own intent (comments and the mine tab build it).
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    /**
     * Every test starts from a fresh copy of the seed, and several tests first add users,
     * dynamics, favorites or shares to it before reseeding.
     */
    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    /**
     * Signing out keeps one test's user from carrying into the next, which matters because the
     * follow-tab test relies on starting as a guest.
     */
    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** The painter page a click on the painter of a work's detail opens. */
    private static UserActivity openPainterFromWork(long workId) {
        // The detail pager binds its first holder asynchronously, so the click waits for that
        // holder and its message adapter. The painter page's Intent is taken from the
        // application's started activities rather than from the detail's.
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", workId));
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        waitUntil(() -> pager.findViewHolderForAdapterPosition(0) != null
                && ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).messageAdapter != null);
        ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.ivDarkImage1.performClick();
        return StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * DataBindingUtil.getBinding returns the binding attached to the content view's first child,
     * or null if that root was not inflated through data binding.
     */
    private static ActivityUserBinding binding(UserActivity page) {
        return DataBindingUtil.getBinding(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aPainterOpenedFromAWorkShowsItsInfoAllItsWorksAndItsShowcase() {
        UserActivity page = openPainterFromWork(114); // 云端 by 白鹭
        ActivityUserBinding b = binding(page);
        // The page is loaded once the painter's name is in levelText and both tabs exist. The
        // second tab is the commission tab checked below, and followCountText here carries the
        // painter's text line rather than a number.
        waitUntil(() -> "白鹭".equals(text(b.levelText)) && b.tabLayout.getTabCount() == 2);
        assertEquals("人物与光", text(b.followCountText));
        assertEquals("45", text(b.fansCountText));
        assertEquals("关注", text(b.actionText));
        assertEquals("找我约稿", text(b.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_name)));

        // pageOf waits until the adapter can serve the position; the outer pager's first page
        // holds all works, with two tags.
        AllWorksFragment all = (AllWorksFragment) pageOf(b.viewPager, 0);
        waitUntil(() -> all.getView() != null && all.tags.size() == 2); // all of them, and its tag
        // The inner pager's first page lists every work of the painter: seven in the seed.
        WorkFragment allWorks = (WorkFragment) pageOf(all.getView().findViewById(R.id.view_pager), 0);
        waitUntil(() -> allWorks.getView() != null
                && ((RecyclerView) allWorks.getView().findViewById(R.id.list_view)).getAdapter().getItemCount() == 7);

        b.tabLayout.getTabAt(1).select();
        ShowcaseFragment showcase = (ShowcaseFragment) pageOf(b.viewPager, 1);
        // Selecting the second tab lets the showcase page load; the seed gives it one item, priced
        // as a range.
        waitUntil(() -> showcase.getView() != null && showcase.showcases.size() == 1);
        RecyclerView items = showcase.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> items.getChildCount() == 1);
        assertEquals("半身头像约稿", text(items.getChildAt(0).findViewById(R.id.tv_name)));
        assertEquals("¥ 100-300", text(items.getChildAt(0).findViewById(R.id.tv_price)));
        // The FAQ text's bottom edge must not be below the list's top, so it is laid out above the
        // showcase items.
        assertTrue(showcase.getView().findViewById(R.id.manager_text).getBottom() <= items.getTop()); // 常见问题, above the list
    }

    @Test
    public void aPainterOpenedFromTheFollowTabIsFollowedOnceSignedInAndUnfollowed() {
        ObserverFragment follow = StandInApp.openHomeTab("关注", ObserverFragment.class);
        RecyclerView painters = follow.getView().findViewById(R.id.painter_list);
        // The follow tab lists three painters; rows must also be laid out before any can be
        // scrolled to.
        waitUntil(() -> follow.getPainterAdapterOf().getItemCount() == 3 && painters.getChildCount() > 0);
        int at = 0;
        // Finds the adapter position of 青木; the loop throws IndexOutOfBoundsException if that name
        // is not among the items.
        while (!"青木".equals(follow.getPainterAdapterOf().getItems().get(at).getName())) {
            at++;
        }
        painters.scrollToPosition(at);
        // The position is copied to a final local so the lambda passed to waitUntil can capture
        // it.
        int row = at;
        waitUntil(() -> painters.findViewHolderForAdapterPosition(row) != null);
        painters.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.root_layout).performClick();
        UserActivity page = StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityUserBinding b = binding(page);
        waitUntil(() -> "青木".equals(text(b.levelText)));
        assertEquals("120", text(b.fansCountText));

        // As a guest, tapping follow starts LoginActivity instead of following.
        b.followLayout.performClick(); // a guest is sent to log in
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        StandInApp.signIn("tok7");
        // the page reloads for the signed-in user (its painter, then its tabs): the follow is tapped on the reloaded page
        waitUntil(() -> backend().calls().stream().filter("/app/painter/home/tabs"::equals).count() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BindingAdapters.CLICK_INTERVAL_MS)); // a tap again, a moment later
        b.followLayout.performClick();
        // Following raises the shown fans from 120 to 121 and stores painter 1 under user 7;
        // unfollowing brings both back, and the stored painter's fansNum returns to 120.
        waitUntil(() -> "已关注".equals(text(b.actionText)));
        assertEquals("121", text(b.fansCountText));
        assertEquals("[1]", backend().store().object("follows").get("7").toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BindingAdapters.CLICK_INTERVAL_MS));
        b.followLayout.performClick();
        waitUntil(() -> "关注".equals(text(b.actionText)));
        assertEquals("120", text(b.fansCountText));
        assertEquals("[]", backend().store().object("follows").get("7").toString());
        assertEquals(120, backend().store().list("painters").get(0).getAsJsonObject().get("fansNum").getAsInt());
    }

    @Test
    public void aUserPageShowsTheUserWhoIsFollowed() {
        JsonObject seed = StandInApp.seed();
        // User 8 exists only in this test's seed and starts with three fans, the count the page
        // must show.
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\", \"remark\": \"喜欢画猫\", \"fansNum\": 3}"));
        backend().reseed(seed);
        StandInApp.signIn("tok7");
        // The Companion starter is how the page is opened without a detail or a tab; the started
        // Intent is then read from the application.
        UserActivity.Companion.startUserActivity(8);
        UserActivity page = StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityUserBinding b = binding(page);
        waitUntil(() -> "小林".equals(text(b.levelText)));
        assertEquals("喜欢画猫", text(b.followCountText));
        assertEquals("3", text(b.fansCountText));
        assertTrue(b.shareIcon.getWidth() > 1); // the share icon has a finger's size

        b.followLayout.performClick();
        waitUntil(() -> "已关注".equals(text(b.actionText)));
        assertEquals("4", text(b.fansCountText));
        // After following, userFollows maps user 7 to the followed id 8 and the fans shown go from
        // 3 to 4.
        assertEquals("{\"7\":[8]}", backend().store().object("userFollows").toString());

        UserInfoActivity.openUserActivity(page, 8, 0); // the user's info page: unfollowing asks first
        UserInfoActivity info = StandInApp.open(UserInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil(() -> "已关注".equals(text(info.findViewById(R.id.tv_follow))));
        info.findViewById(R.id.follow_button).performClick();
        // A one-element array lets the lambda assign the dialog it finds.
        Dialog[] ask = new Dialog[1];
        waitUntil(() -> (ask[0] = ShadowDialog.getLatestDialog()) != null && ask[0].isShowing());
        assertEquals("确认不再关注吗？", text(ask[0].findViewById(R.id.message)));
        ask[0].findViewById(R.id.right).performClick();
        waitUntil(() -> "关注".equals(text(info.findViewById(R.id.tv_follow))));
        // Confirming the dialog clears user 7's follow list, and the stored fan count goes back to
        // 3.
        assertEquals("{\"7\":[]}", backend().store().object("userFollows").toString());
        assertEquals(3, backend().store().list("users").get(1).getAsJsonObject().get("fansNum").getAsInt());
        info.findViewById(R.id.back_icon).performClick(); // the back icon leaves the info page
        assertTrue(info.isFinishing());
    }

    @Test
    public void aUserPageShowsTheUsersDynamicsFoldersAndSharedWorksAndAFolderIsSubscribedTo() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\"}"));
        // Moving the seed's second dynamic to user 8 gives the dynamics tab exactly one row.
        seed.getAsJsonArray("dynamics").get(1).getAsJsonObject().addProperty("userId", 8);
        // Of the two folders only the non-private one, 猫, may show on another user's page.
        seed.add("favorites", JsonParser.parseString("[{\"id\": 1, \"userId\": 8, \"name\": \"猫\", \"limitNum\": 50},"
                + " {\"id\": 2, \"userId\": 8, \"name\": \"私藏\", \"privacy\": true, \"limitNum\": 50}]"));
        // One share of objectType 1 with objectId 101 fills the shared tab with a single work.
        seed.add("shares", JsonParser.parseString("[{\"objectType\": 1, \"objectId\": 101, \"userId\": 8}]"));
        backend().reseed(seed);
        StandInApp.signIn("tok7");
        UserActivity.Companion.startUserActivity(8);
        UserActivity page = StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityUserBinding b = binding(page);

        Fragment dynamics = pageOf(b.viewPager, 0); // ta的动态
        waitUntil(() -> dynamics.getView() != null && rows(dynamics).getChildCount() == 1);
        assertEquals("练习速写", text(rows(dynamics).getChildAt(0).findViewById(R.id.tv_title)));
        b.tabLayout.getTabAt(1).select(); // ta的收藏: the folders others may see
        Fragment folders = pageOf(b.viewPager, 1);
        waitUntil(() -> folders.getView() != null && rows(folders).getChildCount() == 1);
        assertEquals("猫", text(rows(folders).getChildAt(0).findViewById(R.id.name)));
        rows(folders).getChildAt(0).findViewById(R.id.container).performClick();
        // The folder page is started by the user page itself, so its Intent is read from the page,
        // not from the application.
        CollectActivity folder = StandInApp.open(CollectActivity.class, shadowOf(page).getNextStartedActivity());
        TextView subscribe = folder.findViewById(R.id.tv_subscribe);
        waitUntil(() -> "订阅".contentEquals(subscribe.getText()));
        assertTrue(folder.findViewById(R.id.tv_user_name).isShown()); // another's folder shows its owner
        subscribe.performClick();
        waitUntil(() -> "已订阅".contentEquals(subscribe.getText()));
        // Subscribing stores folder 1 under user 7.
        assertEquals("{\"7\":[1]}", backend().store().object("subscriptions").toString());
        b.tabLayout.getTabAt(2).select(); // ta的分享
        Fragment shared = pageOf(b.viewPager, 2);
        waitUntil(() -> shared.getView() != null && rows(shared).getAdapter().getItemCount() == 1);
        b.viewPager.setCurrentItem(0); // swiped back to the first page: its tab is the one selected
        assertEquals(0, b.tabLayout.getSelectedTabPosition());
    }

    /** From a user's shared works, a work by a painter opens; tapping its painter opens that painter's page. */
    @Test
    public void thePainterOfAWorkSharedOnAUserPageOpensThatPaintersPage() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\"}"));
        seed.add("shares", JsonParser.parseString("[{\"objectType\": 1, \"objectId\": 101, \"userId\": 8}]"));
        backend().reseed(seed);
        UserActivity.Companion.startUserActivity(8);
        UserActivity page = StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityUserBinding b = binding(page);
        // A user page has three tabs; the shared works are on the third.
        waitUntil(() -> b.tabLayout.getTabCount() == 3);
        b.tabLayout.getTabAt(2).select(); // ta的分享
        Fragment shared = pageOf(b.viewPager, 2);
        waitUntil(() -> shared.getView() != null && rows(shared).getChildCount() == 1);
        ((ItemCommonWorkBinding) DataBindingUtil.getBinding(rows(shared).getChildAt(0))).containerLayout.performClick(); // 晨光 by 青木
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        waitUntil(() -> pager.findViewHolderForAdapterPosition(0) != null && "青木".equals(text(
                ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.levelColorText))); // the work has come
        ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.ivDarkImage1.performClick();
        assertFalse(detail.isFinishing()); // the page below is a user's, not this painter's
        // The painter's page is opened from the Intent the detail started, and its name must match
        // the work's painter.
        ActivityUserBinding painter = binding(StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        waitUntil(() -> "青木".equals(text(painter.levelText)));
    }

    /** On a user's page, a dynamic's tag searches it; among the users found, a painter's row opens that painter's page. */
    @Test
    public void aPainterFoundByTheTagOfADynamicOnAUserPageOpensThatPaintersPage() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\"}"));
        // User 1001's name contains the tag's text and its painterId points to painter 1, so the
        // user search finds one row that leads to that painter's page.
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 1001, \"name\": \"水彩青木\", \"painterId\": 1}"));
        seed.getAsJsonArray("dynamics").get(0).getAsJsonObject().addProperty("userId", 8); // tagged 水彩
        backend().reseed(seed);
        StandInApp.signIn("tok7");
        UserActivity.Companion.startUserActivity(8);
        UserActivity page = StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Fragment dynamics = pageOf(binding(page).viewPager, 0);
        waitUntil(() -> dynamics.getView() != null && rows(dynamics).getChildCount() == 1);
        TextView tags = rows(dynamics).getChildAt(0).findViewById(R.id.tv_tags);
        ((Spanned) tags.getText()).getSpans(0, tags.length(), ClickableSpan.class)[0].onClick(tags); // #水彩
        SearchActivity search = StandInApp.open(SearchActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(3).select(); // 用户
        Fragment users = search.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserBaseFragment).findFirst().get();
        waitUntil(() -> users.getView() != null && rows(users).getChildCount() == 1);
        rows(users).getChildAt(0).performClick();
        assertFalse(search.isFinishing()); // the page below is a user's, not this painter's
        ActivityUserBinding painter = binding(StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        waitUntil(() -> "青木".equals(text(painter.levelText)));
    }

    /** Scrolled down a user's dynamics past an article and back up, the long one on top still shows its text, cut short. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the long text takes its lines and is cut
    public void aLongDynamicKeepsItsTextAfterScrollingPastAnArticleAndBack() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\"}"));
        JsonArray dynamics = new JsonArray();
        // Ten dynamics with ids 300 to 309. Index 0 has the long text repeated eight times and the
        // others are short, and the publish day falls as i rises, so the list is ordered newest
        // first.
        for (int i = 0; i < 10; i++) { // newest first: a long one, short ones, and an article 7 rows below it
            JsonObject dynamic = JsonParser.parseString("{\"userId\": 8, \"likeNum\": 0, \"shareNum\": 0, \"commentNum\": 0}")
                    .getAsJsonObject();
            dynamic.addProperty("id", 300 + i);
            dynamic.addProperty("title", "动态" + i);
            dynamic.addProperty("content", i == 0 ? "今天画了一张很长的速写练习，".repeat(8) : "每天十分钟");
            dynamic.addProperty("publishAt", "2026-12-" + (20 - i) + " 08:00:00");
            if (i == 7) {
                // objectType 6 with objectId 1 turns the dynamic at index 7 into an article.
                dynamic.addProperty("objectType", 6);
                dynamic.addProperty("objectId", 1);
            }
            dynamics.add(dynamic);
        }
        seed.add("dynamics", dynamics);
        backend().reseed(seed);
        StandInApp.signIn("tok7");
        UserActivity.Companion.startUserActivity(8);
        UserActivity page = StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Fragment shown = pageOf(binding(page).viewPager, 0); // ta的动态
        waitUntil(() -> shown.getView() != null && rows(shown).getChildCount() > 0);
        RecyclerView list = rows(shown);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_content);
        // The long text is only checked after it has been cut and ends with the read-more marker.
        waitUntil(() -> text(first).endsWith("... 查看全文"));

        // Ten steps of 150 px go down 1500 px, then ten steps back up. The 50 ms idle after each
        // step lets layout and view recycling run, so the top row is rebound on the way back.
        for (int dy : new int[] {150, -150}) { // down to the end, then back up to the top
            for (int i = 0; i < 10; i++) {
                list.scrollBy(0, dy);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }
        // The holder is looked up again by adapter position because the row first read may have
        // been recycled while scrolling.
        TextView top = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertTrue(text(top).startsWith("今天画了一张很长的速写练习，"));
    }

    private static RecyclerView rows(Fragment page) {
        // StandInApp.find returns the fragment view's RecyclerView; the tests call this only after
        // the view exists.
        return StandInApp.find(page.getView(), RecyclerView.class);
    }

    @Test
    public void theAvatarAndCoverShowAndTappingTheAvatarOpensItsBigImage() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\", \"largeFaceUrl\": \"/img/face-8.png\", "
                + "\"wapHomepageImageUrl\": \"" + System.getProperty("hst.mockUrl") + "/img/cover-8.png?w=90&h=40\"}"));
        backend().reseed(seed);
        UserActivity.Companion.startUserActivity(8);
        ActivityUserBinding b = binding(StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        waitUntil(() -> "小林".equals(text(b.levelText)) && b.giftIcon.getDrawable() != null); // the cover, from the server
        android.graphics.Rect cover = new android.graphics.Rect();
        // getLocalVisibleRect returns true and a rect of full height only when no part of the
        // cover is clipped.
        assertTrue(b.giftIcon.getLocalVisibleRect(cover) && cover.height() == b.giftIcon.getHeight()); // shown whole, atop the page
        assertTrue(b.levelHead.findViewById(R.id.my_iv_head).getWidth() > 0); // the avatar has its size
        b.levelHead.performClick();
        Intent big = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        // The images extra is cast to a list unchecked; its first entry must carry the avatar's
        // original path.
        assertEquals("/img/face-8.png", ((java.util.List<ImagesBean>) big.getSerializableExtra("images")).get(0).getOriginalPath());
    }

    private static Fragment pageOf(ViewPager pager, int position) {
        // The wait covers an adapter set late or still short of the position; the cast throws if
        // the pager's adapter is not a FragmentPagerAdapter.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > position);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }
}
