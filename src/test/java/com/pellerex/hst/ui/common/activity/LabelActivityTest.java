/*
 * Checks LabelActivity as reached from the first home banner: a seeded tag for user 7 shows as
 * selected, a tag found by search is added, and leaving the screen saves both. The banner tap is
 * the entry point, so the assertion on the started intent shows the banner's app link routes to
 * this screen. Saving happens when the screen pauses, which the test drives by hand.
 */
package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.openHomeTab;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.module.home.fragment.RecommendFragment;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/**
 * The preferred tags (LabelActivity), opened as the app's link "mhuashi6://user/modifyLabels" opens it (here from
 * a home banner) for a signed-in user: the user's tags, the groups' tags, a tag found by name; leaving saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelActivityTest {

    @Before
    public void seed() {
        // User 7 starts with one preferred tag, and the first banner entry carries the link that
        // opens the tag screen.
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonObject("preferences").add("7", JsonParser.parseString("[\"风景\"]"));
        seed.getAsJsonObject("layouts").add("INDEX_RECOMMEND_BANNER", JsonParser.parseString(
                "[{\"id\":1,\"title\":\"偏好\",\"imageUrl\":\"\",\"appUrl\":\"mhuashi6://user/modifyLabels\"},"
                        + "{\"id\":2,\"title\":\"新作\",\"imageUrl\":\"\",\"appUrl\":\"mhuashi6://works/detail?id=105\"}]"));
        backend().reseed(seed);
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /**
     * Each child is cast to TextView, so this helper only works on lists whose items are plain
     * text views.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theUsersTagsShowAndATagFoundByNameIsSavedOnLeaving() {
        StandInApp.signIn("tok7");
        RecommendFragment home = openHomeTab("推荐", RecommendFragment.class);
        RecyclerView feed = home.requireView().findViewById(R.id.list_view);
        // The banner and its ViewPager appear asynchronously, so the test waits until a page view
        // exists before tapping the first child.
        waitUntil(() -> StandInApp.find(feed, XBanner.class) != null && StandInApp.find(StandInApp.find(feed, XBanner.class), ViewPager.class).getChildCount() > 0);
        StandInApp.find(StandInApp.find(feed, XBanner.class), ViewPager.class).getChildAt(0).performClick();
        Intent opened = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), opened.getComponent().getClassName());

        LabelActivity labels = StandInApp.open(LabelActivity.class, opened);
        RecyclerView selected = labels.findViewById(R.id.rv_selected);
        RecyclerView all = labels.findViewById(R.id.rv_labels);
        TextView count = labels.findViewById(R.id.tv_selected_num);
        // the lists and the server's count (3; 5 until it answers) come in their own calls
        waitUntil(() -> selected.getChildCount() == 1 && all.getChildCount() == 6 && "1/3".contentEquals(count.getText()));
        assertEquals(List.of("风景"), texts(selected));
        // The ✓ prefix marks a tag the user has already chosen in the full list.
        assertEquals("✓ 风景", texts(all).get(0));

        ((EditText) labels.findViewById(R.id.edt_search)).setText("动");
        RecyclerView found = labels.findViewById(R.id.rv_search);
        waitUntil(() -> found.getChildCount() == 1);
        assertEquals("动物", texts(found).get(0));
        found.getChildAt(0).performClick();
        // Tapping the match adds it to the selected list, which grows to two.
        waitUntil(() -> selected.getChildCount() == 2);

        labels.findViewById(R.id.iv_return).performClick();
        // Tapping return only finishes the screen; nothing has been saved yet.
        assertTrue(labels.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(labels); // as the phone does with a screen that finishes
        // The save is asynchronous after the pause, so the test waits for the stored list to reach
        // two entries.
        waitUntil(() -> backend().store().object("preferences").getAsJsonArray("7").size() == 2);
        // Stored order follows selection order: the seeded tag first, then the one found by
        // search.
        assertEquals("[\"风景\",\"动物\"]", backend().store().object("preferences").get("7").toString());
    }
}
