/*
 * A Robolectric test of the 最新 home tab: the first seeded work is marked with creativeType 5, then
 * the test checks that the tab's two pages list original works and shared works separately. listOf
 * finds a page's list by its page name among the tab's child fragments.
 */
package com.pellerex.hst.ui.module.recent;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.fragment.WorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

    /**
     * findFirst().get() throws NoSuchElementException if no page of this name exists, so it may
     * only be called after the pages are created.
     */
    private static RecyclerView listOf(RecentFragment recent, String pageName) {
        WorkFragment page = (WorkFragment) recent.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkFragment && pageName.equals(((WorkFragment) f).getPageName()))
                .findFirst().get();
        return page.requireView().findViewById(R.id.list_view);
    }

    @Test
    public void newestTabShowsTheOriginalWorksAndTheSharedOnes() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("works").get(0).getAsJsonObject().addProperty("creativeType", 5); // a shared work
        backend().reseed(seed);
        RecentFragment recent = openHomeTab("最新", RecentFragment.class);
        // Waits for both child pages, original and shared, before looking either one up.
        waitUntil(() -> recent.getChildFragmentManager().getFragments().size() == 2);

        RecyclerView original = listOf(recent, "最新/最新原创");
        // The adapter's item count is checked, not the drawn rows, because 20 works may not all
        // fit on screen.
        waitUntil(() -> original.getAdapter() != null && original.getAdapter().getItemCount() == 20);
        assertTrue(original.getHeight() > 0); // the works show under the tabs' strip
        ((ViewPager) recent.requireView().findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView shared = listOf(recent, "最新/最新分享");
        // Only the one work marked as shared appears on the second page.
        waitUntil(() -> shared.getAdapter() != null && shared.getAdapter().getItemCount() == 1);
    }
}
