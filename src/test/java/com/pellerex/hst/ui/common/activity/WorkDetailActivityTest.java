/*
 * Robolectric tests that drive the work detail screen against the in-process backend. Each test
 * adjusts the backend's store and may sign in. It then opens the detail activity, either from a
 * home tab's list or by an intent carrying a long workId, and polls with waitUntil until views and
 * data have arrived. Clicks, taps or synthetic swipes follow, and the checks cover both the shown
 * text and the records the backend stored. The helpers page, row, guessLike and find locate
 * holders and data-bound rows, scrolling the page's inner list until the wanted binding is
 * attached. JUnit runs seed before each test and signOut after it, so each test starts from the
 * same seed plus two favorite folders.
 */
package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.tap;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.databinding.ItemCommonWorkBinding;
import com.pellerex.hst.databinding.ItemDetailWorkBinding;
import com.pellerex.hst.databinding.ItemDonateBinding;
import com.pellerex.hst.databinding.ItemDynamicCommentBinding;
import com.pellerex.hst.databinding.ItemRecommendWorkBinding;
import com.pellerex.hst.databinding.ItemUserWorkBinding;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.common.window.CloseAdHintDialog;
import com.pellerex.hst.ui.module.home.fragment.RecommendFragment;
import com.pellerex.hst.ui.module.home.fragment.manager.RecommendWorksManager;
import com.pellerex.hst.util.EmojiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The work detail (job 9), opened as a user opens it: from a list of the home tab or by its deep link. The
 * signed-in user is the stand-in's session of the hstud cookie, put in the app's cookie jar as a login does.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest {

    @Before
    public void seed() {
        // The folders are added to the seed object before reseed hands it to the backend. The
        // collect test relies on their order, because it expects the private folder (id 2) to be
        // the second row of the folder popup.
        JsonObject seed = StandInApp.seed();
        // Folder id 1 belongs to user 7 and is marked as the default (def true); folder id 2 has
        // privacy true. Both hold at most 200 items.
        seed.getAsJsonArray("favorites").add(JsonParser.parseString(
                "{\"id\": 1, \"userId\": 7, \"name\": \"默认收藏夹\", \"privacy\": false, \"def\": true, \"limitNum\": 200}"));
        seed.getAsJsonArray("favorites").add(JsonParser.parseString(
                "{\"id\": 2, \"userId\": 7, \"name\": \"人物\", \"privacy\": true, \"def\": false, \"limitNum\": 200}"));
        backend().reseed(seed);
    }

    @After
    public void signOut() {
        StandInApp.signOut();
        // Ads put with putAd are cleared so that an ad test leaves nothing queued for the tests
        // after it.
        TTAdSdk.clearAds();
    }

    /** The detail page of the work at this place of the screen's pager, once its work has loaded. */
    private static WorkDetailsAdapter.WorkDetailHolder page(WorkDetailActivity detail, int position) {
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        // A holder that exists is not enough: a non-null messageAdapter is taken as the sign that
        // the page has bound its work, so the caller never sees a half-built page.
        waitUntil(() -> {
            RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(position);
            return holder != null && ((WorkDetailsAdapter.WorkDetailHolder) holder).messageAdapter != null;
        });
        // The holder is looked up again because the polling lambda can only return a boolean. The
        // cast assumes that every holder in rv_works is a WorkDetailHolder.
        return (WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(position);
    }

    /** The first row of the page's list bound to this binding, scrolling down to it. */
    private static <B extends ViewDataBinding> B row(RecyclerView list, Class<B> type) {
        // A one-slot array carries the match out of the lambda, since a lambda may only capture
        // effectively final locals.
        Object[] found = new Object[1];
        waitUntil(() -> {
            // Only attached children are checked. Rows further down do not exist until the list
            // has scrolled, so each failed poll scrolls 200 pixels and the next poll looks again.
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
                if (type.isInstance(binding)) {
                    found[0] = binding;
                    return true;
                }
            }
            list.scrollBy(0, 200);
            return false;
        });
        return type.cast(found[0]);
    }

    /** The guess-like tiles the page shows (once the list has come), scrolling down to them. */
    private static List<View> guessLike(RecyclerView list) {
        // The list is refilled from scratch on each poll, so it holds only the tiles attached at
        // that moment and none left over from earlier polls.
        List<View> tiles = new ArrayList<>();
        waitUntil(() -> {
            tiles.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View tile = list.getChildAt(i);
                // A row counts as a tile only if it has cl_work and both its parent and cl_work
                // are visible. Rows of this layout can be attached with those parts hidden, and
                // such rows are skipped.
                if (tile.findViewById(R.id.cl_work) != null && tile.findViewById(R.id.parent).getVisibility() == View.VISIBLE
                        && tile.findViewById(R.id.cl_work).getVisibility() == View.VISIBLE) {
                    tiles.add(tile);
                }
            }
            // The list scrolls even on the poll that succeeds. The collected views stay valid, but
            // the list has moved on by 200 pixels when they are returned.
            list.scrollBy(0, 200);
            return tiles.size() >= 2;
        });
        return tiles;
    }

    private static String name(View tile) {
        return ((TextView) tile.findViewById(R.id.tv_name)).getText().toString();
    }

    private static WorkDetailActivity openFromHotTab() {
        WorkFragment hot = StandInApp.openHomeTab("最热", WorkFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.list_view);
        // Twenty items plus at least one attached child means the first page of the hot list has
        // been bound, so child 0 can be read safely.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        ItemCommonWorkBinding first = DataBindingUtil.getBinding(list.getChildAt(0));
        // The top row of the hot tab is the most liked work, which the rest of the test treats as
        // work 114.
        assertEquals("云端", first.statusText.getText().toString()); // the most liked
        first.containerLayout.performClick();
        // getNextStartedActivity returns the intent that the row click started; StandInApp.open
        // then launches the activity from that intent.
        return StandInApp.open(WorkDetailActivity.class, shadowOf(hot.requireActivity()).getNextStartedActivity());
    }

    /** The detail of one work, as a link to it opens it. */
    private static WorkDetailActivity open(long workId) {
        // The long extra uses the workId key, the same key that a guess-like tile puts on the
        // intent it starts.
        return StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", workId));
    }

    private static JsonObject work(long id) {
        // A linear scan by id over the store's works list. Tests edit the returned object in
        // place, as with images and commentNum further down.
        for (com.google.gson.JsonElement work : backend().store().list("works")) {
            if (work.getAsJsonObject().get("id").getAsLong() == id) {
                return work.getAsJsonObject();
            }
        }
        // An unknown id fails the test with the id in the message instead of returning null.
        throw new AssertionError("no work " + id);
    }

    @Test
    public void aWorkOpenedFromTheHotTabShowsItsPartsAndTakesLikeCollectAndFollow() {
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = openFromHotTab();
        WorkDetailsAdapter.WorkDetailHolder page = page(detail, 0);
        RecyclerView list = page.binding.horizontalList;
        assertEquals(1, page.workAdapter.getItemCount()); // its picture
        assertEquals("白鹭", page.binding.levelColorText.getText().toString());
        // Laid out to the right means the level text's left edge is at or past the avatar's right
        // edge.
        assertTrue(page.binding.levelColorText.getLeft() >= page.binding.ivDarkImage1.getRight()); // beside the avatar
        ItemUserWorkBinding info = row(list, ItemUserWorkBinding.class);
        assertEquals("云端", info.textView25.getText().toString());
        assertEquals("#人物  ", info.textView24.getText().toString());
        assertEquals("粉丝 45", info.textView14.getText().toString());
        assertEquals("22 喜欢", info.textView16.getText().toString());
        assertEquals(3, info.recyclerView.getAdapter().getItemCount()); // 白鹭's other works, three of them

        // A like takes the count from 22 to 23, both on screen and in the stored likeNum.
        page.binding.lottieView.performClick(); // like
        waitUntil(() -> "23 喜欢".equals(info.textView16.getText().toString()));
        assertEquals(23, work(114).get("likeNum").getAsInt());
        // Likes are stored under user 7, then key 1, as a list of work ids.
        assertEquals("[114]", backend().store().object("likes").getAsJsonObject("7").get("1").toString());

        info.followLayout.performClick();
        // Following raises the follower count from 45 to 46 and stores followed user id 2 under
        // user 7.
        waitUntil(() -> "已关注".equals(info.textView20.getText().toString()));
        assertEquals("粉丝 46", info.textView14.getText().toString());
        assertEquals("[2]", backend().store().object("follows").get("7").toString());

        page.binding.ivIcon4.performLongClick(); // collect into a folder of one's choice
        PopupWindow[] window = new PopupWindow[1];
        waitUntil(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && ((RecyclerView) window[0].getContentView().findViewById(R.id.listView)).getChildCount() == 2);
        View folder = ((RecyclerView) window[0].getContentView().findViewById(R.id.listView)).getChildAt(1);
        assertEquals("人物", ((TextView) folder.findViewById(R.id.tv_name)).getText().toString());
        // Clicking the row's container selects the folder, and tv_confirm then sends the collect.
        folder.findViewById(R.id.container).performClick();
        window[0].getContentView().findViewById(R.id.tv_confirm).performClick();
        // The popup must close and the collect count must read 4 before the stored record is
        // checked; otherwise the check could run ahead of the request.
        waitUntil(() -> !window[0].isShowing() && "4".equals(page.binding.tvTitle1.getText().toString()));
        assertEquals(R.mipmap.icon_detail_collect_h, shadowOf(page.binding.ivIcon4.getDrawable()).getCreatedFromResId());
        // The record names folder 2, object type 1 and work 114, and the stored collectNum rises
        // to 4.
        assertEquals("[{\"favoriteId\":2,\"objectType\":1,\"objectId\":114}]", backend().store().list("collects").toString());
        assertEquals(4, work(114).get("collectNum").getAsInt());
        assertTrue(backend().calls().contains("/app/works/advance/collection")); // its unlock window asked, and
        assertFalse(ShadowToast.showedToast("该作品没有进阶内容")); // 云端 has nothing to unlock: nothing is said

        List<View> guessLike = guessLike(list); // below: works sharing its tag, the most liked first
        assertEquals("秋声", name(guessLike.get(0)));
        assertEquals("月下", name(guessLike.get(1)));
        guessLike.get(0).findViewById(R.id.iv_work).performClick();
        // Tapping the first tile's picture starts another detail with that tile's work id, 117,
        // read back as a long.
        assertEquals(117L, shadowOf(detail).getNextStartedActivity().getLongExtra("workId", 0));
    }

    /** Expanding a work whose very tall pictures come before a normal one and scrolling down to it, the user sees it at the list's full width. */
    @Test
    public void aNormalPictureBelowVeryTallOnesShowsAtFullWidth() {
        JsonArray images = new JsonArray();
        // Six images replace work 101's list before the page opens, so the page builds from them.
        for (int i = 0; i < 6; i++) { // a normal picture, four ten times taller than wide, a normal one
            // Indexes 1 to 4 are tall (40 by 400), while indexes 0 and 5 are normal (600 by 800).
            // Their ids run from 1010 to 1015.
            boolean tall = i > 0 && i < 5;
            JsonObject image = work(101).getAsJsonArray("images").get(0).getAsJsonObject().deepCopy();
            image.addProperty("id", 1010 + i);
            image.addProperty("path", tall ? "/img/101.png?w=40&h=400" : "/img/101.png?w=600&h=800");
            image.addProperty("width", tall ? 40 : 600);
            image.addProperty("height", tall ? 400 : 800);
            images.add(image);
        }
        work(101).add("images", images);
        RecyclerView list = page(open(101), 0).binding.horizontalList;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Scrolling goes 100 pixels at a time until position 1 is attached, because its
        // shadowImage is the control that expands the rest.
        waitUntil(() -> { // down to the second picture, cut short
            list.scrollBy(0, 100);
            return (row[0] = list.findViewHolderForAdapterPosition(1)) != null;
        });
        ((ItemDetailWorkBinding) DataBindingUtil.getBinding(row[0].itemView)).shadowImage.performClick(); // 展开剩余5张
        // After the list expands, scrolling continues until position 5, the last normal picture,
        // has a holder.
        waitUntil(() -> { // on down past the tall ones to the last
            list.scrollBy(0, 200);
            return (row[0] = list.findViewHolderForAdapterPosition(5)) != null;
        });
        ItemDetailWorkBinding last = DataBindingUtil.getBinding(row[0].itemView);
        assertEquals(list.getWidth(), last.workImage.getWidth()); // not narrowed as the tall ones above it are
    }

    @Test
    public void theCommentInputsEmojiPanelListsTheServersEmoji() {
        StandInApp.signIn("tok7");
        WorkDetailsAdapter.WorkDetailHolder page = page(open(114), 0);
        // The emoji list is filled after the page's input view is built, so the test waits for it
        // before opening the panel.
        waitUntil(() -> !EmojiUtil.INSTANCE.getDataList().isEmpty()); // they came after the page's input was made
        page.binding.ivIcon7.performClick(); // comment: the input opens on its emoji panel
        RecyclerView emoji = page.binding.emojiInput.getRvEmoji();
        // The server supplies three emoji, so three attached cells mean the whole panel has bound.
        waitUntil(() -> emoji.getChildCount() == 3);
        assertEquals("[微笑]", emoji.getChildAt(0).findViewById(R.id.iv_emoji).getContentDescription());
        ImageView first = emoji.getChildAt(0).findViewById(R.id.iv_emoji);
        // The size is compared only after the drawable has loaded and no layout is pending,
        // because until then the heights can still change.
        waitUntil(() -> first.getDrawable() != null && !emoji.isLayoutRequested()); // its picture loaded
        assertTrue(first.getHeight() < emoji.getHeight()); // an emoji's size, within the panel
    }

    @Test
    public void likingTwiceUndoesTheLike() {
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = open(114);
        WorkDetailsAdapter.WorkDetailHolder page = page(detail, 0);
        ItemUserWorkBinding info = row(page.binding.horizontalList, ItemUserWorkBinding.class);
        // The guide covers the page on a first visit, so it is dismissed first; otherwise the taps
        // below would land on it.
        tap(detail.findViewById(R.id.guide_view)); // the first visit's guide goes first

        tap(page.binding.lottieView); // by finger, where the like shows
        waitUntil(() -> "23 喜欢".equals(info.textView16.getText().toString()));
        tap(page.binding.lottieView);
        // A second tap on the like view takes the count back from 23 to 22.
        waitUntil(() -> "22 喜欢".equals(info.textView16.getText().toString()));
        assertEquals(22, work(114).get("likeNum").getAsInt());
        // After the unlike, user 7's list under key 1 is empty and the stored likeNum is back to
        // 22.
        assertEquals("[]", backend().store().object("likes").getAsJsonObject("7").get("1").toString());
    }

    /** Before the app's config has come, 复制链接作品 in a picture's long-press menu says to try again and asks for it anew. */
    @Test
    public void copyingTheLinkBeforeTheConfigHasComeSaysToTryAgain() {
        // No user is signed in. The page loads first, and the config is cleared only afterwards,
        // so the loading runs with the config present.
        ItemDetailWorkBinding picture = row(page(open(114), 0).binding.horizontalList, ItemDetailWorkBinding.class);
        Env.configBean = null; // as when the config the app asks for as it starts did not come
        picture.workImage.performLongClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        // The long-press menu has four rows; row 1 holds the copy-link entry.
        waitUntil(() -> menu.getChildCount() == 4);
        TextView copy = menu.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("复制链接作品", copy.getText().toString());
        copy.performClick();
        assertTrue(ShadowToast.showedToast("配置错误,请重试"));
        // A non-null configBean afterwards shows that the failed copy asked for the config again.
        waitUntil(() -> Env.configBean != null);
    }

    @Test
    public void theFirstVisitsGuideGoesAwayOnATapAndTheBackIconLeaves() {
        WorkDetailActivity detail = open(114);
        WorkDetailsAdapter.WorkDetailHolder page = page(detail, 0);
        View guide = detail.findViewById(R.id.guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility()); // it covers the page
        // A tap anywhere on the window hides the guide: the test taps the decor view, not the
        // guide itself.
        tap(detail.getWindow().getDecorView());
        assertEquals(View.GONE, guide.getVisibility());
        tap(page.binding.ivIcon1);
        // The page's ivIcon1 closes the activity, seen here as isFinishing becoming true.
        waitUntil(detail::isFinishing);
    }

    @Test
    public void aGiftIsAnsweredUnpaidAndNothingIsGiven() {
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = open(114); // 云端 takes gifts
        ItemUserWorkBinding info = row(page(detail, 0).binding.horizontalList, ItemUserWorkBinding.class);
        // While no gift has been given, the user row shows its default prompt text.
        assertEquals("认可+鼓励+赞美=投喂", info.textView12.getText().toString());

        info.constraintLayout4.performClick();
        Dialog[] dialog = new Dialog[1];
        List<ItemDonateBinding> gifts = new ArrayList<>();
        // The list overload clears and refills gifts on each poll, so the size check sees only the
        // latest dialog's rows.
        waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
                && find(dialog[0].getWindow().getDecorView(), ItemDonateBinding.class, gifts).size() == 2);
        // A gift's name text holds its name and its price on two lines.
        assertEquals("小鱼干\n10", gifts.get(0).nameText.getText().toString());
        gifts.get(0).parentLayout.performClick();
        // The first Button found in the dialog's view tree is taken as the give button.
        Button give = (Button) find(dialog[0].getWindow().getDecorView(), v -> v instanceof Button);
        give.performClick();
        // The give button must also be enabled again, so the failed request has fully finished
        // before the dialog and the store are checked.
        waitUntil(() -> ShadowToast.showedToast("钻石余额不足，请先充值") && give.isEnabled());
        assertTrue(dialog[0].isShowing());
        // After the failed gift the dialog is still open, no donation is stored and the prompt
        // text is unchanged.
        assertEquals(0, backend().store().list("donations").size());
        assertEquals("认可+鼓励+赞美=投喂", info.textView12.getText().toString());
    }

    /** The server's config turns on the JG SSP banner and feed ads (adsBanner, adsInfoFlow 2); ads are put for their slots. */
    private static void adsOn() {
        // The ad switches are edited in the store's config, and fetchConfig asks for it again. The
        // wait only passes once the app's copy shows adsBanner 2.
        JsonObject ads = backend().store().object("config").getAsJsonObject("adsConfigAndroid");
        ads.addProperty("adsBanner", 2);
        ads.addProperty("adsInfoFlow", 2);
        HstApplication.fetchConfig();
        waitUntil(() -> Env.configBean != null && Env.configBean.getAdsConfigAndroid().getAdsBanner() == 2);
        // Each putAd queues content for one slot id, so the ad SDK can hand it out when the app
        // asks for that slot.
        TTAdSdk.putAd("YOUR_BANNER_AD_ID", "画材店");
        TTAdSdk.putAd("YOUR_AD_POS_ID", "画册新品");
    }

    @Test
    public void theBannerAndAFeedAdComeThroughTheToutiaoAdapterAndClosingTheBannerOffersCplus() {
        adsOn();
        RecyclerView list = page(open(114), 0).binding.horizontalList;
        ItemUserWorkBinding info = row(list, ItemUserWorkBinding.class);
        // The banner is loaded into frameLayout2 later on, so the test waits for a TextView to
        // appear inside it.
        waitUntil(() -> StandInApp.find(info.frameLayout2, TextView.class) != null);
        assertEquals("画材店", StandInApp.find(info.frameLayout2, TextView.class).getText().toString());
        View[] feedAd = new View[1];
        waitUntil(() -> { // the feed ad among the guess-like works
            list.scrollBy(0, 200);
            // isShown is required because a feed-ad layout can be attached while hidden; scrolling
            // continues until one is actually shown.
            return (feedAd[0] = find(list, v -> v.getId() == R.id.fl_ad && v.isShown())) != null;
        });
        assertEquals("画册新品", ((TextView) feedAd[0].findViewById(R.id.tv_ad_title)).getText().toString());

        // The banner's close control is found by its content description, dislike, within
        // frameLayout2.
        find(info.frameLayout2, v -> "dislike".contentEquals(String.valueOf(v.getContentDescription()))).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CloseAdHintDialog);
        // Closing the banner hides its frame and brings up CloseAdHintDialog.
        assertEquals(View.GONE, info.frameLayout2.getVisibility());
    }

    @Test
    public void aMemberWhoClosedAdsIsAskedNoAd() {
        // User 0 in the store is given closeAd before signing in, so the session starts with ads
        // closed.
        backend().store().list("users").get(0).getAsJsonObject().addProperty("closeAd", true); // C+ closing ads
        StandInApp.signIn("tok7");
        adsOn();
        RecyclerView list = page(open(114), 0).binding.horizontalList;
        ItemUserWorkBinding info = row(list, ItemUserWorkBinding.class);
        // Scrolling to the guess-like tiles brings the part of the list with feed-ad slots on
        // screen before the checks run.
        guessLike(list);
        // The queued ads are still present, which shows that neither slot was ever asked for.
        assertTrue(TTAdSdk.hasAd("YOUR_BANNER_AD_ID"));
        assertTrue(TTAdSdk.hasAd("YOUR_AD_POS_ID"));
        assertEquals(View.GONE, info.frameLayout2.getVisibility());
    }

    /**
     * The predicate always returns false, so the search walks the entire tree and gathers every
     * root view bound with the given type.
     */
    private static <B extends ViewDataBinding> List<B> find(View root, Class<B> type, List<B> found) {
        // found is cleared first, so a list passed in again holds only this pass's results.
        found.clear();
        find(root, v -> {
            if (type.isInstance(DataBindingUtil.getBinding(v))) {
                found.add(type.cast(DataBindingUtil.getBinding(v)));
            }
            return false;
        });
        return found;
    }

    /** The first view under root that passes the test, or null. */
    private static View find(View root, java.util.function.Predicate<View> test) {
        // The walk is depth-first and pre-order: root is tested before its children, and the first
        // match in child order wins.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWorkTheServerSaysIsGoneIsToldAndDroppedFromTheRecommendPages() {
        RecommendFragment recommend = StandInApp.openHomeTab("推荐", RecommendFragment.class);
        RecyclerView list = recommend.getView().findViewById(R.id.list_view);
        // The recommended list must hold 20 works and show a bound row; then work 101 can be
        // deleted after being listed.
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() == 20 && first(list) != null);
        backend().store().list("works").remove(work(101)); // 晨光 is deleted after the list showed it

        // Opened by its deep link, the work has a single page; when the server answers that the
        // work is gone, the page stays without its data.
        UrlRouter.openUrl(recommend.requireActivity(), "mhuashi6://works/detail?id=101"); // alone: its page stays empty
        WorkDetailActivity alone = StandInApp.open(WorkDetailActivity.class,
                shadowOf(recommend.requireActivity()).getNextStartedActivity());
        RecyclerView pages = alone.findViewById(R.id.rv_works);
        waitUntil(() -> ShadowToast.showedToast("作品不存在或已删除"));
        assertEquals(1, pages.getAdapter().getItemCount());
        // An empty level text shows that the page never bound the work.
        assertEquals("", ((WorkDetailsAdapter.WorkDetailHolder) pages.findViewHolderForAdapterPosition(0))
                .binding.levelColorText.getText().toString());

        first(list).cvItem.performClick(); // among the recommended: its page is dropped
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                shadowOf(recommend.requireActivity()).getNextStartedActivity());
        RecyclerView recommended = detail.findViewById(R.id.rv_works);
        // Opened from the recommended list, the pager starts with 20 works and drops the deleted
        // one, leaving 19.
        waitUntil(() -> recommended.getAdapter().getItemCount() == 19); // of the 20 it opened with
    }

    /** Swiping on through the recommended works to a page whose view showed another before, deleting one's comment there counts it off. */
    @Test
    public void deletingACommentOnAPageSwipedToCountsItOffTheWorkShown() {
        // Works 102 to 115 are 14 works with two comments each, 28 in all. The ids are id times 10
        // plus i, so work 102 gets comments 1020 and 1021.
        for (long id = 102; id <= 115; id++) { // two of 阿青's comments on each of these works
            for (int i = 0; i < 2; i++) {
                backend().store().list("comments").add(JsonParser.parseString("{\"id\": " + (id * 10 + i) + ", \"resourceType\": 1,"
                        + " \"resourceId\": " + id + ", \"userId\": 7, \"parentCommentId\": 0, \"content\": \"好看\","
                        + " \"commentAt\": \"2026-12-01 1" + i + ":00:00\"}"));
            }
            // commentNum is set to 2 to match the comments added for each work.
            work(id).addProperty("commentNum", 2);
        }
        StandInApp.signIn("tok7");
        RecommendFragment recommend = StandInApp.openHomeTab("推荐", RecommendFragment.class);
        RecyclerView list = recommend.getView().findViewById(R.id.list_view);
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() == 20 && first(list) != null);
        first(list).cvItem.performClick();
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                shadowOf(recommend.requireActivity()).getNextStartedActivity());
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        WorkDetailsAdapter.WorkDetailHolder page = page(detail, 0);
        tap(detail.findViewById(R.id.guide_view)); // the first visit's guide goes first
        Set<RecyclerView.ViewHolder> shown = new HashSet<>();
        // HashSet.add returns false once a holder is met again, so the loop stops on the first
        // page whose holder was recycled from an earlier work.
        for (int i = 1; shown.add(page); i++) { // on until a page's view is one that showed an earlier work
            // Each swipe waits for the pager to be idle, so a new gesture never starts while the
            // previous scroll is still settling.
            waitUntil(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            swipe(pager, page.binding.clFooter);
            page = page(detail, i);
        }
        RecyclerView works = page.binding.horizontalList;
        ItemDynamicCommentBinding[] comment = new ItemDynamicCommentBinding[1];
        // The comment row is polled until its content is visible, since the row can be attached
        // before its comment is bound.
        waitUntil(() -> (comment[0] = row(works, ItemDynamicCommentBinding.class)).contentLayout.getVisibility() == View.VISIBLE);
        comment[0].ivMore.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        // The store count of 27 marks the deletion as done on the backend's side.
        waitUntil(() -> backend().store().list("comments").size() == 27);
        works.scrollToPosition(0);
        // Back at the top, the user row's comment count must read one, so the deletion is counted
        // off the work this recycled page now shows.
        waitUntil(() -> "(1)".equals(row(works, ItemUserWorkBinding.class).textView8.getText().toString()));
    }

    /** A finger drawn leftwards across the pager, along this view of the page (the page's list keeps the others). */
    private static void swipe(View pager, View along) {
        int[] at = new int[2];
        along.getLocationInWindow(at);
        // y is the vertical center of the along view in window coordinates, so the gesture runs
        // through that view and not through the page's inner list.
        float y = at[1] + along.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View root = pager.getRootView();
        // Events go to the root view so that they are dispatched through the window the way a real
        // touch would be.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, walk x from 90% of the pager's width to 10%: i = 1 gives
            // 0.82 of the width and i = 10 gives 0.1.
            float x = pager.getWidth() * (0.9f - 0.8f * i / 10);
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at 110 ms at the final x, which ends the leftward fling.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
    }

    /**
     * Returns the first attached child bound as a recommended-work row, or null while none is
     * bound. Waits use this as their sign that the list has rows.
     */
    private static ItemRecommendWorkBinding first(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof ItemRecommendWorkBinding) {
                return (ItemRecommendWorkBinding) binding;
            }
        }
        return null;
    }
}
