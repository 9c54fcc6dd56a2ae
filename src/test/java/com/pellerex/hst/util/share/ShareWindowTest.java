/*
 * Robolectric tests of sharing: a work from its detail page and its painter from the painter page,
 * both through the share popup. target waits for a showing ShareWindow and returns its row with
 * the given name, and workPage opens a work's detail by id; InformWindowTest also starts from
 * workPage. Each share the app makes is recorded in the backend's "shares" list, and its link is
 * compared with the clipboard and with the system share sheet's text.
 */
package com.pellerex.hst.util.share;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Share (job 32): a work from its detail and its painter from the painter page, through the share window. */
@RunWith(RobolectricTestRunner.class)
public class ShareWindowTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    /** The target of this name in the share window the app shows. */
    private static View target(String name) {
        // A one-element array lets the lambda hand back the row it found.
        View[] found = new View[1];
        waitUntil(() -> {
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Other popups, or a share window that is not yet showing, are skipped and the wait
            // retries.
            if (window == null || !window.isShowing() || !(window instanceof ShareWindow)) {
                return false;
            }
            RecyclerView targets = window.getContentView().findViewById(R.id.listView);
            // If several rows have the name, the last one wins.
            for (int i = 0; i < targets.getChildCount(); i++) {
                if (name.contentEquals(((TextView) targets.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                    found[0] = targets.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The detail of a work as a link to it opens it, once the work has loaded (the other window tests start here too). */
    public static WorkDetailsAdapter.WorkDetailHolder workPage(long workId) {
        // workId is passed as a long extra; the detail page shows the work in its rv_works list.
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", workId));
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        // A holder at position 0 with its messageAdapter set is taken as the sign that the work
        // has loaded.
        waitUntil(() -> pager.findViewHolderForAdapterPosition(0) != null
                && ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).messageAdapter != null);
        return (WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0);
    }

    private static JsonObject share(int index) {
        // Reads the index-th share record in the order the backend stored it; this throws if fewer
        // shares exist.
        return backend().store().list("shares").get(index).getAsJsonObject();
    }

    @Test
    public void aWorkAndItsPainterAreSharedThroughTheShareWindow() {
        WorkDetailsAdapter.WorkDetailHolder page = workPage(114);
        page.binding.ivIcon2.performClick(); // share
        target("复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        waitUntil(clipboard::hasPrimaryClip);
        // The copied text must be exactly the link that the server recorded for the first share.
        assertEquals(share(0).get("link").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Object type 1 with id 114 means the work itself was shared.
        assertEquals("1 114", share(0).get("objectType") + " " + share(0).get("objectId"));

        page.binding.ivDarkImage1.performClick(); // the painter, 白鹭
        // The painter page is started from the application context, so its intent is read from the
        // application's shadow.
        UserActivity painter = StandInApp.open(UserActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil(() -> "白鹭".contentEquals(((TextView) painter.findViewById(R.id.level_text)).getText()));
        painter.findViewById(R.id.share_icon).performClick();
        target("更多").performClick(); // the system's share sheet
        Intent sheet = shadowOf(painter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        // The chooser wraps the real send intent, and the shared text is in that inner intent.
        String text = ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("白鹭的画师主页 " + share(1).get("link").getAsString(), text);
        // Object type 2 with id 2 records the painter, the second share after the work.
        assertEquals("2 2", share(1).get("objectType") + " " + share(1).get("objectId"));
    }
}
