package com.pellerex.hst.ui.module.recent;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.fragment.WorkFragment;
import com.pellerex.hst.ui.module.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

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
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.table_layout);
        waitUntil(() -> tabs.getTabCount() > 6);
        tabs.getTabAt(6).select(); // 最新
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        RecentFragment recent = (RecentFragment) home.getMyPageAdapter().getItem(6);
        waitUntil(() -> recent.getView() != null && recent.getChildFragmentManager().getFragments().size() == 2);

        RecyclerView original = listOf(recent, "最新/最新原创");
        waitUntil(() -> original.getAdapter() != null && original.getAdapter().getItemCount() == 20);
        ((ViewPager) recent.requireView().findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView shared = listOf(recent, "最新/最新分享");
        waitUntil(() -> shared.getAdapter() != null && shared.getAdapter().getItemCount() == 1);
    }
}
