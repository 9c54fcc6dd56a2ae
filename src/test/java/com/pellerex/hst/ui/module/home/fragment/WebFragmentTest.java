/*
 * Opens the home tab "约稿", a web tab, and checks that its WebView loads the server's creativity
 * list page under API.baseUrl.
 */
package com.pellerex.hst.ui.module.home.fragment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @Test
    public void aTabWithAUrlLoadsThatPageFromTheServer() {
        WebFragment web = openHomeTab("约稿", WebFragment.class); // a web tab
        WebView page = web.requireView().findViewById(R.id.mWebView);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, which stays null
        // until the fragment has started loading.
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(API.baseUrl + "/h5/creativity/list", shadowOf(page).getLastLoadedUrl());
    }
}
