package com.pellerex.hst.ui.module.home.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.module.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @Test
    public void aTabWithAUrlLoadsThatPageFromTheServer() {
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.table_layout);
        waitUntil(() -> tabs.getTabCount() > 5);
        tabs.getTabAt(5).select(); // 约稿, a web tab
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        WebFragment web = (WebFragment) home.getMyPageAdapter().getItem(5);
        waitUntil(() -> web.getView() != null);
        WebView page = web.requireView().findViewById(R.id.mWebView);
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(API.baseUrl + "/h5/creativity/list", shadowOf(page).getLastLoadedUrl());
    }
}
