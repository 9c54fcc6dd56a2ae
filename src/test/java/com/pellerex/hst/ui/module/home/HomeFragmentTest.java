package com.pellerex.hst.ui.module.home;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.module.home.fragment.manager.RecommendWorksManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void seed() {
        ShadowLog.stream = System.out;
        backend().reseed(StandInApp.seed());
    }

    @Test
    public void homeShowsTheServersTabsAndTheRecommendedWorks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TabLayout tabs = main.findViewById(R.id.table_layout);
        waitUntil(() -> tabs.getTabCount() == StandInApp.seed().getAsJsonArray("tabs").size());
        assertEquals("推荐", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_name)).getText());
        waitUntil(() -> RecommendWorksManager.INSTANCE.getWorksList().size() == 20);
        System.out.println(backend().calls());
    }
}
