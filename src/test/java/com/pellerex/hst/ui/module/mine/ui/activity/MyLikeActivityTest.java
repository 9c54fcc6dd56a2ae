/*
 * Robolectric tests that open the like, history, fans and follows screens from the mine tab and
 * check that they list what the seeded backend holds; a second test files a liked work into a
 * favorites folder. Before each test, seed() rebuilds the backend data and signs in with token
 * tok7, whose data sits under the key "7"; after each test, signOut() returns the app to a guest.
 * Clicks and loads finish asynchronously, so every check first waits with waitUntil and only then
 * asserts.
 */
package com.pellerex.hst.ui.module.mine.ui.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My likes, history (and clearing it), fans and follows (job 21), opened from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyLikeActivityTest {

    @Before
    public void seed() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("painterId", 3);
        // Adds user 8, 小白, whose avatar URL points at the host named by the hst.mockUrl system
        // property; the fans list must show this user and load this image.
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小白\", \"faceUrl\": \"" + System.getProperty("hst.mockUrl")
                + "/img/face-8.png?w=300&h=300\", \"userLevel\": {\"level\": 0}}"));
        seed.getAsJsonObject("follows").add("7", JsonParser.parseString("[1]"));
        // User 8 follows 3, the painterId given to the first user above; this is the one fan that
        // the fans count and the fans list expect.
        seed.getAsJsonObject("follows").add("8", JsonParser.parseString("[3]"));
        // User 7 likes works 101 and 102 under key "1"; the likes list expects these two rows.
        seed.getAsJsonObject("likes").add("7", JsonParser.parseString("{\"1\": [101, 102]}"));
        // User 7's three footprints make the three history rows, and clearing the history must
        // empty this array.
        seed.getAsJsonObject("footprints").add("7", JsonParser.parseString("[103, 101, 104]"));
        backend().reseed(seed);
        StandInApp.signIn("tok7");
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /**
     * Waits until the mine tab's function list has drawn more than index rows, clicks that row,
     * then opens the activity the click started as the given class. Index 1 opens likes and index
     * 2 opens history; getNextStartedActivity consumes the intent, so each click can be read only
     * once.
     */
    private static <A extends Activity> A openFunction(MainActivity main, int index, Class<A> screen) {
        RecyclerView functions = main.findViewById(R.id.rv_function);
        waitUntil(() -> functions.getChildCount() > index);
        functions.getChildAt(index).findViewById(R.id.root_layout).performClick();
        return StandInApp.open(screen, shadowOf(main).getNextStartedActivity());
    }

    /**
     * These lists sit inside a container view, so the RecyclerView is searched for beneath that
     * container instead of by its own id.
     */
    private static RecyclerView list(Activity screen, int container) {
        return StandInApp.find(screen.findViewById(container), RecyclerView.class);
    }

    /**
     * Needs at least one drawn row; otherwise getChildAt(0) gives null and this throws.
     */
    private static String firstName(Activity screen) {
        return ((TextView) list(screen, R.id.listView).getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void likesHistoryFansAndFollowsListWhatTheServerHolds() {
        MainActivity main = MineFragmentTest.openMineTab();
        MyLikeActivity likes = openFunction(main, 1, MyLikeActivity.class);
        waitUntil(() -> list(likes, R.id.fr_container).getChildCount() == 2);
        // getLocalVisibleRect is true only if part of the row is actually on screen, not merely
        // attached.
        assertTrue(list(likes, R.id.fr_container).getChildAt(0).getLocalVisibleRect(new Rect())); // shown in the list

        MyHistoryActivity history = openFunction(main, 2, MyHistoryActivity.class);
        waitUntil(() -> list(history, R.id.fr_container).getChildCount() == 3);
        history.findViewById(R.id.tv_tip).performClick();
        // Waits for the server's footprints to empty before checking the list, so the list check
        // can't pass just because it was read before the rows loaded.
        waitUntil(() -> backend().store().object("footprints").getAsJsonArray("7").isEmpty());
        // The null check tolerates a moment after clearing when the container holds no
        // RecyclerView.
        waitUntil(() -> list(history, R.id.fr_container) != null && list(history, R.id.fr_container).getChildCount() == 0);

        waitUntil(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_fans_num)).getText()));
        main.findViewById(R.id.tv_fans_num).performClick();
        Intent fans = shadowOf(main).getNextStartedActivity();
        FansAndFollowActivity fansList = StandInApp.open(FansAndFollowActivity.class, fans);
        waitUntil(() -> list(fansList, R.id.listView).getChildCount() == 1);
        assertEquals("小白", firstName(fansList));
        ImageView head = list(fansList, R.id.listView).getChildAt(0).findViewById(R.id.iv_head);
        // A drawable wider than 1 px means a real image has loaded, not just any placeholder
        // drawable.
        waitUntil(() -> head.getDrawable() != null && head.getDrawable().getIntrinsicWidth() > 1); // the fan's avatar
        // The avatar's laid-out width must equal the fixed width in its layout params; with
        // MATCH_PARENT or WRAP_CONTENT the params hold a negative constant and this would fail.
        assertEquals(head.getLayoutParams().width, head.getWidth()); // at its layout's size
        assertTrue(list(fansList, R.id.listView).getChildAt(0).findViewById(R.id.tv_name).getLeft() >= head.getRight()); // beside the avatar

        main.findViewById(R.id.tv_follow_num).performClick();
        FansAndFollowActivity follows = StandInApp.open(FansAndFollowActivity.class, shadowOf(main).getNextStartedActivity());
        waitUntil(() -> list(follows, R.id.listView).getChildCount() == 1);
        // User 7 follows only user 1, so the single follow row is 青木.
        assertEquals("青木", firstName(follows));
    }

    @Test
    public void aLikedWorkIsCollectedIntoAFolder() {
        // The store is locked while a favorites folder is added, because the backend may be
        // reading it on another thread at the same time.
        synchronized (backend().store()) {
            backend().store().list("favorites").add(JsonParser.parseString(
                    "{\"id\": 1, \"userId\": 7, \"name\": \"人物\", \"privacy\": false, \"limitNum\": 200}"));
        }
        MyLikeActivity likes = openFunction(MineFragmentTest.openMineTab(), 1, MyLikeActivity.class);
        RecyclerView works = list(likes, R.id.fr_container);
        waitUntil(() -> works.getChildCount() == 2);
        likes.findViewById(R.id.text_second).performClick(); // manage
        assertEquals("收藏到", ((TextView) likes.findViewById(R.id.text_third)).getText().toString());
        // Row 0 is 102: of the liked works 101 and 102, the later one is listed first.
        works.getChildAt(0).findViewById(R.id.container).performClick(); // the latest liked: 102
        likes.findViewById(R.id.text_third).performClick();
        // A one-element array lets the lambda below store the popup it finds, since a lambda can
        // only capture effectively final locals.
        android.widget.PopupWindow[] window = new android.widget.PopupWindow[1];
        waitUntil(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        RecyclerView folders = window[0].getContentView().findViewById(R.id.listView);
        waitUntil(() -> folders.getChildCount() == 1);
        folders.getChildAt(0).findViewById(R.id.container).performClick();
        window[0].getContentView().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> backend().store().list("collects").size() == 1);
        // The collect record joins folder 1 with work 102 of object type 1, the same type key used
        // for the seeded likes.
        assertEquals("{\"favoriteId\":1,\"objectType\":1,\"objectId\":102}", backend().store().list("collects").get(0).toString());
        assertEquals(2, backend().store().list("works").get(1).getAsJsonObject().get("collectNum").getAsInt()); // one more
    }
}
