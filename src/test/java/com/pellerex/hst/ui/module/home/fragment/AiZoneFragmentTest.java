/*
 * Robolectric tests of the home screen's AI zone tab and of the AI work info window. Each test
 * reseeds the shared backend, opens the zone through openHomeTab, and waits for the zone's inner
 * work fragment before reading views, since that fragment and its pager are filled later. The
 * helpers reach the first page of that pager, lay out a popup's content by hand, and dispatch a
 * drag gesture straight to a view. The tests check the category tabs and the style list, filtering
 * by style, a pull-to-refresh that swaps the work fragment for a new one, the filter window's
 * empty result, and the info window opened by a work id.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.fragment.BaseAiWorkFragment;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.common.window.AIWorkInfoDetailWindow;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiZoneFragmentTest {

    @Before
    public void seed() {
        // backend() is reached statically, so its data outlives a single test; reseeding it from
        // StandInApp.seed() before each test gives every test the same starting data.
        backend().reseed(StandInApp.seed());
    }

    /** Main screen -> home tab -> the AI zone tab (the one whose appUrl is ""). */
    private AiZoneFragment openAiZone() {
        AiZoneFragment zone = openHomeTab("AI专区", AiZoneFragment.class);
        // Both the work fragment and its view must exist, because newestWorks looks up the pager
        // inside that view; returning earlier would hand it a null.
        waitUntil(() -> zone.getWorkFragment() != null && zone.getWorkFragment().getView() != null);
        return zone;
    }

    /** The AI zone's "最新作品" list. */
    private static RecyclerView newestWorks(AiZoneFragment zone) {
        ViewPager pages = zone.getWorkFragment().getView().findViewById(R.id.view_pager);
        // Page 0 is cast to WorkFragment, and its binding is read directly, so the wait covers
        // both the adapter being set and that page having bound its views.
        waitUntil(() -> pages.getAdapter() != null
                && ((WorkFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0)).binding != null);
        return ((WorkFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0)).binding.listView;
    }

    /** Robolectric shows no popup window on screen: lay its content out as the window would. */
    private static void layOut(View content) {
        // The width is exact and the height is capped at 1920, so the content fills a 1080-wide
        // window and is as tall as it needs up to the cap; layout at (0,0) then gives the inner
        // RecyclerViews their rows, which findViewHolderForAdapterPosition needs.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    /** A finger pulls the view down from its middle and lets go (given to the view itself: Robolectric draws no frame to end the home pager's scroll to it). */
    private static void pullDown(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Fifteen moves 16 ms apart, each 30 px lower: the last move is at +240 ms and 450 px
        // below the start, and the release at +256 ms lands at the same 450 px.
        for (int i = 1; i <= 15; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 256, MotionEvent.ACTION_UP, x, y + 450, 0));
    }

    private static String title(RecyclerView list, int position) {
        // The list is not scrolled here, so the position must already be among the laid-out rows
        // for this wait to end.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void aiZoneShowsTheStylesAndTheAiWorks_aStyleShowsOnlyItsWorks() {
        AiZoneFragment zone = openAiZone();
        TabLayout categories = zone.getView().findViewById(R.id.tab_layout);
        RecyclerView styles = zone.getView().findViewById(R.id.style_list);
        // The seed gives three categories and five styles; both counts are awaited because they
        // load separately.
        waitUntil(() -> categories.getTabCount() == 3 && styles.getAdapter().getItemCount() == 5);
        assertEquals("写实", ((TextView) categories.getTabAt(2).getCustomView().findViewById(R.id.tab_name)).getText());

        RecyclerView works = newestWorks(zone);
        waitUntil(() -> works.getAdapter().getItemCount() == 7); // painter 3's AI works, newest first
        assertEquals("花信", title(works, 0));

        waitUntil(() -> styles.findViewHolderForAdapterPosition(1) != null);
        View cyberpunk = styles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("赛博朋克", ((TextView) cyberpunk.findViewById(R.id.tv_name)).getText());
        cyberpunk.performClick();
        // The title check is waited on as well, so the assertion below reads the rows bound after
        // the filter, not only a matching count.
        waitUntil(() -> works.getAdapter().getItemCount() == 2 && "孤岛".equals(title(works, 0)));
        assertEquals("灯火", title(works, 1));

        // Keeping the filtered fragment lets the wait below tell when the refresh has put a new
        // one in its place.
        BaseAiWorkFragment filtered = zone.getWorkFragment();
        pullDown(zone.getView()); // pull to refresh: the styles and the work list anew
        waitUntil(() -> zone.getWorkFragment() != filtered && zone.getWorkFragment().getView() != null);
        // Exactly one BaseAiWorkFragment remains after the refresh, so the old one is removed, not
        // left beside the new one.
        assertEquals(1, zone.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof BaseAiWorkFragment).count());
    }

    @Test
    public void filterWindowStyleWithoutWorksShowsTheEmptyState() {
        AiZoneFragment zone = openAiZone();
        TabLayout categories = zone.getView().findViewById(R.id.tab_layout);
        RecyclerView works = newestWorks(zone);
        waitUntil(() -> categories.getTabCount() == 3 && works.getAdapter().getItemCount() == 7);

        zone.getView().findViewById(R.id.filter_image).performClick();
        // getLatestPopupWindow returns the popup most recently shown, which is the filter window
        // opened by the click just above.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        ViewGroup content = (ViewGroup) window.getContentView();
        // The window's first child is read as the category list and its second child as the style
        // list; the casts fail if the content's order changes.
        RecyclerView windowCategories = (RecyclerView) content.getChildAt(0);
        RecyclerView windowStyles = (RecyclerView) content.getChildAt(1);
        // Scrolling alone binds no row until a layout pass, so layOut follows before position 2's
        // holder is read.
        windowCategories.scrollToPosition(2); // the user swipes the categories to 写实
        layOut(content);
        windowCategories.findViewHolderForAdapterPosition(2).itemView.performClick();
        // A second layout is needed because the click loads the chosen category's styles into the
        // style list.
        layOut(content);
        assertEquals(3, windowStyles.getAdapter().getItemCount());
        View pixel = windowStyles.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("像素", ((TextView) pixel.findViewById(R.id.tv_name)).getText());
        pixel.performClick();

        // Choosing a style closes the window and moves the zone's own category bar to the same
        // category, index 2.
        assertFalse(window.isShowing());
        assertEquals(2, categories.getSelectedTabPosition());
        // The empty state view is found on the list's grandparent, not inside the list itself.
        View exceptionView = ((View) works.getParent().getParent()).findViewById(R.id.exception_view);
        // 像素 has no works in the seed, so the list empties and the exception view shows its "no
        // more" row.
        waitUntil(() -> works.getAdapter().getItemCount() == 0 && exceptionView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, exceptionView.findViewById(R.id.ll_no_more).getVisibility());
    }

    @Test
    public void aiInfoWindowShowsTheWorksCreationInfo() {
        // opened as the work detail's AI record opens it (DetailWorkMessageAdapter.onAiRecordClick)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIWorkInfoDetailWindow.class).putExtra("id", 118L);
        // The window is an activity opened with only the work id 118 as its extra.
        AIWorkInfoDetailWindow window = StandInApp.open(AIWorkInfoDetailWindow.class, intent);
        RecyclerView infos = window.findViewById(R.id.rv);
        waitUntil(() -> infos.getAdapter().getItemCount() == 2);
        assertEquals("孤岛", ((TextView) window.findViewById(R.id.tv_title)).getText());
        // The cost line is checked as the exact text, including its full-width brackets.
        assertEquals("（支付20灵力值）", ((TextView) window.findViewById(R.id.tv_draw_same_consume_count)).getText());
        assertEquals("我也要创作", ((TextView) window.findViewById(R.id.tv_go_work)).getText().toString());
        waitUntil(() -> infos.findViewHolderForAdapterPosition(0) != null);
        assertEquals("孤岛灯塔，油画与霓虹", ((TextView) infos.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_content)).getText());
    }
}
