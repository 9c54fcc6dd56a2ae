/*
 * Tests the section home tab "精选" (section 1) and the SectionActivity opened from one of its child
 * sections. The list is a vlayout DelegateAdapter made of sub-adapters. works() picks out its
 * RecommendWorkAdapter to count works, and texts() gathers every non-empty text in the laid-out
 * views to find headers and titles. Paging is checked from a first page of 20 works, to 22 after
 * the next cursor page, and then to no more data.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.SectionActivity;
import com.pellerex.hst.ui.module.home.adapter.RecommendWorkAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Sections: the home tab whose appUrl names a section, and SectionActivity opened from its child sections. */
@RunWith(RobolectricTestRunner.class)
public class SectionFragmentTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @Test
    public void sectionTabShowsTheSectionsDetailChildrenAndWorks() {
        View section = openSectionTab();
        RecyclerView children = children(section);
        // The child sections show in this order.
        assertEquals(List.of("风景", "人物", "AI"), texts(children));
        RecyclerView list = section.findViewById(R.id.listView);
        // This text is the section's detail description, shown inside the same list as the works.
        assertTrue(texts(list).contains("风景、人物与 AI 的精选作品"));
        assertTrue(texts(list).contains("月下")); // the newest of its children's 22 works comes first
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageByCursorUntilNoMoreData() {
        View section = openSectionTab();
        RecyclerView list = section.findViewById(R.id.listView);
        // Scrolling to the last item triggers loading the next page by cursor, which brings the
        // total to 22.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> works(list).getItemCount() == 22);
        // texts() only sees laid-out rows, so the list is scrolled to the end again before looking
        // for the last work.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> texts(list).contains("晨光")); // the oldest work, last on the second page
        assertEquals(22, works(list).getItemCount());
        // autoLoadMore returns false here: it starts no load because the layout has already been
        // told there is no more data.
        assertFalse(((SmartRefreshLayout) section.findViewById(R.id.load)).autoLoadMore()); // no more data
    }

    @Test
    public void aChildSectionOpensSectionActivityWithItsOwnWorks() {
        View section = openSectionTab();
        RecyclerView children = children(section);
        // Child 0 is 风景.
        children.getChildAt(0).performClick();
        // The fragment's view context is its hosting activity, which the shadow asks for the
        // intent that was started.
        Intent opened = shadowOf((android.app.Activity) section.getContext()).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), opened.getComponent().getClassName());

        SectionActivity activity = StandInApp.open(SectionActivity.class, opened);
        // The activity's title is the child section's name.
        assertEquals("风景", ((TextView) activity.findViewById(R.id.tv_app_com_title)).getText().toString());
        // The SectionFragment may sit in a child fragment manager, so the whole fragment tree is
        // searched.
        View child = waitForSection(activity);
        RecyclerView list = child.findViewById(R.id.listView);
        // The child section has eight works, and its own description shows in its list.
        waitUntil(() -> list.getAdapter() instanceof DelegateAdapter && works(list).getItemCount() == 8
                && texts(list).contains("山水与城市"));
        // This section has no children of its own, so its child-section row is hidden.
        assertEquals(View.GONE, child.findViewById(R.id.children_view).getVisibility());
    }

    /** MainActivity's home tab, its "精选" tab (section 1), once the first page of works shows. */
    private static View openSectionTab() {
        View section = openHomeTab("精选", SectionFragment.class).requireView();
        RecyclerView list = section.findViewById(R.id.listView);
        // works() casts the adapter, so the DelegateAdapter must be installed before it is called;
        // 20 works are the first page.
        waitUntil(() -> list.getAdapter() instanceof DelegateAdapter && works(list).getItemCount() == 20);
        return section;
    }

    /** The section's child sections, once its three show. */
    private static RecyclerView children(View section) {
        RecyclerView children = section.findViewById(R.id.children_view);
        // texts() counts the names that show in the row, three once the child sections have
        // loaded.
        waitUntil(() -> texts(children).size() == 3);
        return children;
    }

    private static RecommendWorkAdapter works(RecyclerView list) {
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        // The sub-adapters are scanned in index order and the first RecommendWorkAdapter is
        // returned.
        for (int i = 0; i < adapter.getAdaptersCount(); i++) {
            if (adapter.findAdapterByIndex(i) instanceof RecommendWorkAdapter) {
                return (RecommendWorkAdapter) adapter.findAdapterByIndex(i);
            }
        }
        // If there is no works adapter, this AssertionError fails the test.
        throw new AssertionError("no works in the list");
    }

    private static View waitForSection(FragmentActivity activity) {
        // The array holds the result because a lambda can only capture effectively final locals.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments())) != null);
        return found[0];
    }

    private static View find(List<Fragment> fragments) {
        // The search is depth-first: a fragment is checked before its children, and the first
        // SectionFragment with a view wins.
        for (Fragment fragment : fragments) {
            if (fragment instanceof SectionFragment && fragment.getView() != null) {
                return fragment.getView();
            }
            View inner = find(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The non-empty texts shown in a view and its children. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty texts are skipped, so blank labels do not affect sizes or equality.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Only current children are visited, so RecyclerView rows that are scrolled off and
        // recycled are not included.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
