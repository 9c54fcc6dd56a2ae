package com.pellerex.hst.manage;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.common.window.ScoreActivityWindow;
import com.pellerex.hst.util.share.ShareWindowTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The score window (job 33): at the fifth like, collect or comment, then again only 13 + 5^n days after the n-th time. */
@RunWith(RobolectricTestRunner.class)
public class ScoreWindowManageTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** A tap on the like button, and the screen the app opens in the 3 s after (null: none). */
    private static Intent likeAndWait(WorkDetailsAdapter.WorkDetailHolder page) {
        // The count makes the wait require the like's own request to reach the backend.
        int calls = backend().calls().size();
        page.binding.lottieView.performClick();
        // 3.5 s, so the wait covers the 3 s in which a window would open.
        long end = System.currentTimeMillis() + 3_500;
        waitUntil(() -> backend().calls().size() > calls && System.currentTimeMillis() > end);
        // Taking the intent off the queue means a later call sees only newer starts.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theFifthLikeShowsTheScoreWindowAndItComesBackOnlyDaysLater() {
        StandInApp.signIn("tok7");
        // With a count of 3, the next two likes are the fourth and the fifth.
        AppSettings.getInstance().setScoreBuriedPointCount(3); // the user liked or commented three times before
        WorkDetailsAdapter.WorkDetailHolder page = ShareWindowTest.workPage(114);

        assertNull(likeAndWait(page)); // the fourth
        Intent score = likeAndWait(page);
        assertEquals(ScoreActivityWindow.class.getName(), score.getComponent().getClassName());
        ScoreActivityWindow window = StandInApp.open(ScoreActivityWindow.class, score);
        window.findViewById(R.id.tv_cancel).performClick(); // 下次再说
        waitUntil(window::isFinishing);
        // With one showing, the gap is 13 + 5^1 = 18 days.
        assertEquals(1, AppSettings.getInstance().getScoreWindowShowCount());

        assertNull(likeAndWait(page)); // shown today: not again for 13 + 5 days
        // 19 days back is past the 18-day gap. The pattern and locale must match what the app
        // stores.
        AppSettings.getInstance().setScoreWindowShowDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 19L * 24 * 3600 * 1000)));
        assertTrue(likeAndWait(page).getComponent().getClassName().endsWith("ScoreActivityWindow"));
    }
}
