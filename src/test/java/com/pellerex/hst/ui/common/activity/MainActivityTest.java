package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    private static MainActivity open(Intent intent) {
        return StandInApp.open(MainActivity.class, intent);
    }

    @Test
    public void positionExtraOpensMineAndTheTabsSwitch() {
        // With TAB_MINE as the position extra, the test expects the pager on index 1 and the
        // ln_one group hidden.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("position", MainActivity.TAB_MINE));
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.ln_one).getVisibility());

        // Tapping the dynamic tab must move the pager back to index 0 and mark its label selected,
        // keeping the tab row and the pager in step.
        main.findViewById(R.id.ln_dynamic).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_dynamic).isSelected());
    }

    @Test
    public void jumpLinkOpensItsScreenOnce() {
        // The link's id query value, 42, must arrive as the long workId extra of the
        // WorkDetailActivity that is started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("jumpLink", "mhuashi6://works/detail?id=42");
        MainActivity main = open(intent);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(42L, opened.getLongExtra("workId", 0));
        // The extra must be gone after handling, so the link is not followed again; the null from
        // the second getNextStartedActivity confirms there was exactly one start.
        assertFalse(main.getIntent().hasExtra("jumpLink"));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void changeTabShowSlidesTheTabBarAwayAndBack() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View bar = main.findViewById(R.id.ln_tab);

        main.changeTabShow(false);
        // idleFor advances the paused main looper by 300 ms of virtual time, so the translation is
        // read only after that much of the animation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0.5f);
        // A bar of height 0 would make the check above pass as 0 equals 0, so the height must also
        // be positive.
        assertTrue(bar.getHeight() > 0);

        main.changeTabShow(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, bar.getTranslationY(), 0.5f);
    }

    @Test
    public void aFollowLinkAtAColdStartShowsTheFollowPageOnceTheTabsArrive() {
        // Stores agreeInfo as true and sets commonInitialize in the app's settings before
        // LaunchActivity starts and reads them.
        SpUtil.put("agreeInfo", true);
        AppSettings.getInstance().setCommonInitialize(true);
        // The launch link carries the real target URL-encoded in its target query parameter.
        LaunchActivity launch = StandInApp.open(LaunchActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mhuashi6://open?target=" + Uri.encode("mhuashi6://home/follow"))));
        waitUntil(launch::isFinishing);
        Intent link = shadowOf(launch).getNextStartedActivity(); // the most recent first: the link's
        // Started intents come back newest first, so this second call yields the plain
        // MainActivity start made before the link's; the activity is built by hand up to resume
        // but not yet visible.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launch).getNextStartedActivity()).create().start().postCreate(null).resume();
        MainActivity main = started.newIntent(link).visible().get(); // singleTask: the link reaches it before its first frame

        TabLayout tabs = main.findViewById(R.id.table_layout);
        waitUntil(() -> tabs.getTabCount() > 0); // the server's tabs, after the link
        // Runs what the tabs' arrival posted to the main looper, so the follow tab has been
        // selected before the selected position is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_name);
        assertEquals("关注", shown.getText().toString());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Takes the hand-built activity through the rest of its lifecycle so it does not stay
        // alive into later tests.
        started.pause().stop().destroy();
    }
}
