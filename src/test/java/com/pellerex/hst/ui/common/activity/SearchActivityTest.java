package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.fragment.FiltersWorkFragment;
import com.pellerex.hst.ui.common.fragment.ObservePainterFragment;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.module.home.fragment.RecommendFragment;
import com.pellerex.hst.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Search (job 14): opened from the home tab's search bar; hot words, the history the app keeps in its settings
 * ("searchHistory"), suggestions while typing, works and painters found by the stand-in, a tag's works.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
        // Clears ads queued with putAd, so one left unused by a failing test cannot play in
        // another.
        TTAdSdk.clearAds();
    }

    /** The search screen as the home tab's search bar opens it. */
    private static SearchActivity openFromHome(MainActivity main) {
        // 1100 ms is one second plus a margin, measured in wall-clock time; without the wait, the
        // second opening's tap would be ignored.
        long throttled = System.currentTimeMillis() + 1100; // the bar takes one tap a second
        waitUntil(() -> System.currentTimeMillis() > throttled);
        main.findViewById(R.id.rl_search).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        return StandInApp.open(SearchActivity.class, opened);
    }

    /**
     * The works list sits one level down, in the WorkFragment at index 0 of the
     * FiltersWorkFragment's child manager; get() throws if no FiltersWorkFragment has been added
     * yet.
     */
    private static WorkFragment works(SearchActivity search) {
        return (WorkFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FiltersWorkFragment).findFirst().get()
                .getChildFragmentManager().getFragments().get(0);
    }

    private static ObservePainterFragment painters(SearchActivity search) {
        return (ObservePainterFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ObservePainterFragment).findFirst().get();
    }

    /**
     * Reads tv_name of the row at the given position; findViewHolderForAdapterPosition is null
     * until that row is laid out, so callers wait for it first.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void searchFromTheHomeTabShowsHotWordsSuggestionsWorksPaintersAndTheHistory() {
        MainActivity main = (MainActivity) openHomeTab("推荐", RecommendFragment.class).requireActivity();
        SearchActivity search = openFromHome(main);
        RecyclerView hot = search.findViewById(R.id.hot_list);
        // Six hot words are expected from the seed; history_container stays hidden because nothing
        // has been searched yet.
        waitUntil(() -> hot.getAdapter().getItemCount() == 6 && hot.findViewHolderForAdapterPosition(0) != null);
        assertEquals("#风景#", text(hot, 0));
        assertEquals(View.GONE, search.findViewById(R.id.history_container).getVisibility());

        EditText input = search.findViewById(R.id.search_input);
        input.setText("风");
        RecyclerView suggestions = search.findViewById(R.id.result_list);
        // Typing 风 alone must bring one suggestion, the tag 风景, marked with the 标签 label.
        waitUntil(() -> suggestions.getAdapter().getItemCount() == 1 && suggestions.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals("风景", text(suggestions, 0));
        assertEquals("标签", ((TextView) suggestions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag)).getText().toString());

        input.setText("风景");
        // The IME search action runs the search: eight works, one related search, the result pager
        // shown and the history hidden.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView workList = works(search).requireView().findViewById(R.id.list_view);
        waitUntil(() -> workList.getAdapter().getItemCount() == 8);
        RecyclerView relevant = search.findViewById(R.id.relevant_search_list);
        waitUntil(() -> relevant.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.view_pager).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.history_layout).getVisibility());
        // Cancel closes this screen; by then the searched word must already be saved to the
        // history.
        search.findViewById(R.id.cancel_button).performClick();

        // opened again: the word searched is in the history; a hot word searches the painter of that name, no works
        SearchActivity again = openFromHome(main);
        RecyclerView history = again.findViewById(R.id.history_list);
        waitUntil(() -> history.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_container).getVisibility());
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("风景", text(history, 0));
        RecyclerView hotAgain = again.findViewById(R.id.hot_list);
        waitUntil(() -> hotAgain.findViewHolderForAdapterPosition(5) != null);
        // Tapping the sixth hot word's image fills the input with 青木 and searches at once.
        hotAgain.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_work).performClick();
        assertEquals("青木", ((EditText) again.findViewById(R.id.search_input)).getText().toString());
        View empty = works(again).requireView().findViewById(R.id.exception_view);
        RecyclerView noWorks = works(again).requireView().findViewById(R.id.list_view);
        // An empty list is also the state before any answer arrives, so the wait also needs the
        // second works call to have been made.
        waitUntil(() -> backend().calls().stream().filter("/app/search/works/page"::equals).count() == 2
                && noWorks.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_no_more).getVisibility());
        assertEquals("没有找到“青木”相关的作品", ((TextView) empty.findViewById(R.id.tv_empty_txt)).getText().toString());

        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView painterList = painters(again).requireView().findViewById(R.id.list_view);
        waitUntil(() -> painterList.getAdapter().getItemCount() == 1 && painterList.getChildCount() == 1);
        assertEquals("青木", ((TextView) painterList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The newest word comes first, so 青木 precedes 风景 in the stored array.
        assertEquals("[\"青木\",\"风景\"]", SpUtil.get("searchHistory", ""));
    }

    @Test
    public void aTagAmongTheSuggestionsOpensItsWorksNewestFirst() {
        // Opened directly from an intent, with no home tab behind it.
        SearchActivity search = StandInApp.open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((EditText) search.findViewById(R.id.search_input)).setText("人");
        RecyclerView suggestions = search.findViewById(R.id.result_list);
        waitUntil(() -> suggestions.getAdapter().getItemCount() == 1 && suggestions.findViewHolderForAdapterPosition(0) != null);
        // Clicking a tag suggestion starts CommonWorkActivity for that tag instead of running a
        // search.
        suggestions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item).performClick();

        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(CommonWorkActivity.class.getName(), opened.getComponent().getClassName());
        CommonWorkActivity tag = StandInApp.open(CommonWorkActivity.class, opened);
        RecyclerView list = tag.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7 && list.findViewHolderForAdapterPosition(0) != null);
        // Newest first puts 月下 at the top of the tag's seven works, fetched from the tag's own
        // endpoint.
        assertEquals("月下", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status_text)).getText().toString());
        assertTrue(backend().calls().contains("/app/works/tag/page"));
    }

    @Test
    public void anEmptyQuerySearchesNothingAndTheHistoryEmptiesWhenCleared() {
        // Two words are stored before the screen opens, so the screen reads them as its history on
        // start.
        SpUtil.put("searchHistory", "[\"星河\",\"月下\"]");
        SearchActivity search = StandInApp.open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        RecyclerView history = search.findViewById(R.id.history_list);
        waitUntil(() -> history.findViewHolderForAdapterPosition(1) != null);
        assertEquals("月下", text(history, 1));

        ((EditText) search.findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> backend().calls().contains("/app/search/hottest_word_ext"));
        assertEquals(View.INVISIBLE, search.findViewById(R.id.view_pager).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.history_layout).getVisibility());
        assertFalse(backend().calls().contains("/app/search/works/page"));
        assertEquals(2, history.getAdapter().getItemCount());

        // Clearing takes two taps: the icon reveals the 清空 button, which then empties the list.
        search.findViewById(R.id.clear_history_icon).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_button).getVisibility());
        assertEquals("清空", ((TextView) search.findViewById(R.id.empty_button)).getText().toString());
        search.findViewById(R.id.empty_button).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.history_container).getVisibility());
        assertEquals(0, history.getAdapter().getItemCount());
        // Clearing writes an empty string under the key rather than removing it, since the default
        // x is not returned.
        assertEquals("", SpUtil.get("searchHistory", "x"));
    }

    /** A reward video (job 30) from the image search's options: watched to its end, the server gives a search more. */
    @Test
    public void aRewardVideoWatchedForAnImageSearchGivesOneMoreSearch() {
        // The reward needs a signed-in user; the stored reward's userId of 7 shows it was given to
        // the account of the tok7 session.
        StandInApp.signIn("tok7");
        // Queues a reward ad under the position id the app asks for, titled 画材视频.
        TTAdSdk.putAd("YOUR_REWARD_AD_POS_ID", "画材视频");
        SearchActivity search = StandInApp.open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        search.findViewById(R.id.search_picture_icon).performClick();
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = StandInApp.find(options.getContentView(), RecyclerView.class);
        // The options popup must show three rows; the third one offers the video.
        waitUntil(() -> items.getChildCount() == 3);
        TextView watch = items.getChildAt(2).findViewById(R.id.tv_title);
        assertEquals("看视频免费识图一次", watch.getText().toString());
        watch.performClick();

        waitUntil(() -> ShadowToast.showedToast("识图次数 +1"));
        // Watching to the end must leave one entry in adRewards, for user 7 with objectType 2, and
        // must consume the queued ad.
        JsonObject reward = backend().store().list("adRewards").get(0).getAsJsonObject();
        assertEquals(7, reward.get("userId").getAsInt());
        assertEquals(2, reward.get("objectType").getAsInt());
        assertFalse(TTAdSdk.hasAd("YOUR_REWARD_AD_POS_ID"));
    }
}
