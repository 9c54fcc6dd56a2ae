package com.pellerex.hst.ui.module.dynamic.ui.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.ui.widget.EmojiInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dynamic's details (job 25), opened by its link as a banner or a push opens it: the dynamic, its comments, a comment posted. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsActivityTest {

    @Before
    public void seed() {
        JsonObject seed = StandInApp.seed();
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\"}"));
        // commentNum is set to 1 to match the one seeded comment, so posting a comment should
        // bring it to 2.
        seed.getAsJsonArray("dynamics").get(0).getAsJsonObject().addProperty("commentNum", 1);
        // resourceType 80 is the type this comment is stored with, the same type the posted
        // comment must carry at the end of the first test.
        seed.getAsJsonArray("comments").add(JsonParser.parseString("{\"id\": 1, \"resourceType\": 80, \"resourceId\": 201, \"userId\": 8,"
                + " \"parentCommentId\": 0, \"content\": \"颜色真透\", \"commentAt\": \"2026-12-09 21:00:00\", \"likeNum\": 0}"));
        backend().reseed(seed);
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    @Test
    public void aDynamicOpenedByItsLinkShowsItsCommentsAndTakesOne() {
        StandInApp.signIn("tok7");
        // Under Robolectric the router only records the intent it starts; the test then launches
        // the activity from that intent, so the id comes from the link's query.
        UrlRouter.openUrl(RuntimeEnvironment.getApplication(), "mhuashi6://dynamic/detail?id=201");
        DynamicDetailsActivity details = StandInApp.open(DynamicDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = details.findViewById(R.id.rv_content);
        // the dynamic, then its comment (not the empty row the comment list shows before its comments come)
        waitUntil(() -> {
            list.scrollBy(0, list.getHeight()); // the comments start below the dynamic, under the list's foot
            // Exactly two children are expected: the dynamic, and its single comment with the
            // seeded text.
            return list.getChildCount() == 2 && "颜色真透".equals(text(list.getChildAt(1), R.id.tv_content));
        });
        assertEquals("第一次画水彩", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("颜色真透", text(list.getChildAt(1), R.id.tv_content));

        EmojiInputView input = details.findViewById(R.id.input_view);
        com.pellerex.hst.manager.UserManager.getInstance().setLogin(true); // the comment convention agreed to before (CommentsTest)
        input.getEdtInput().setText("谢谢");
        input.getTvSend().performClick();
        waitUntil(() -> "谢谢".equals(text(list.getChildAt(1), R.id.tv_content))); // the newest comment first
        // The dynamic row's comment count goes from the seeded 1 to 2.
        assertEquals("2", text(list.getChildAt(0), R.id.tv_comment));
        View share = list.getChildAt(0).findViewById(R.id.tv_share), comment = list.getChildAt(0).findViewById(R.id.tv_comment);
        assertTrue(share.getRight() < comment.getLeft() && comment.getRight() < list.getChildAt(0).findViewById(R.id.tv_like).getLeft()); // apart
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_donate).getWidth() > 1); // the donate star has its size
        // The store agrees with the screen: commentNum is 2, and the new comment, second in the
        // stored list, has resource type 80.
        JsonObject dynamic = backend().store().list("dynamics").get(0).getAsJsonObject();
        assertEquals(2, dynamic.get("commentNum").getAsInt());
        assertEquals(80, backend().store().list("comments").get(1).getAsJsonObject().get("resourceType").getAsInt());
    }

    @Test
    public void aDynamicIsLikedAndGivenAGift() {
        JsonObject me = backend().store().list("users").get(0).getAsJsonObject(); // 阿青 (tok7)
        // Gives the user 100 diamonds, so a 10-diamond gift should leave 90.
        me.addProperty("diamond", 100);
        StandInApp.signIn("tok7");
        DynamicDetailsActivity details = StandInApp.open(DynamicDetailsActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("id", 201L));
        RecyclerView list = details.findViewById(R.id.rv_content);
        // Waits for the seeded like count of 3; one like should make it 4 on screen and in the
        // store.
        waitUntil(() -> list.getChildCount() > 0 && "3".equals(text(list.getChildAt(0), R.id.tv_like)));
        list.getChildAt(0).findViewById(R.id.tv_like).performClick();
        waitUntil(() -> "4".equals(text(list.getChildAt(0), R.id.tv_like)));
        JsonObject dynamic = backend().store().list("dynamics").get(0).getAsJsonObject();
        assertEquals(4, dynamic.get("likeNum").getAsInt());

        list.getChildAt(0).findViewById(R.id.cl_donate).performClick();
        // A one-element array lets the lambda hand out the dialog it finds.
        android.app.Dialog[] gifts = new android.app.Dialog[1];
        // Polls until the latest dialog exists and has inflated its gift item.
        waitUntil(() -> (gifts[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null
                && gifts[0].findViewById(R.id.parent) != null);
        gifts[0].findViewById(R.id.parent).performClick(); // 小鱼干, 10 diamonds
        // Taps the first Button found in the dialog's view tree, the send button.
        StandInApp.find(gifts[0].getWindow().getDecorView(), android.widget.Button.class).performClick(); // 赠送
        // The dialog closes once the gift goes through; after that the store shows one donation
        // and 90 diamonds.
        waitUntil(() -> !gifts[0].isShowing());
        assertEquals(1, dynamic.get("donateNum").getAsInt());
        assertEquals(90, me.get("diamond").getAsInt());
    }

    /**
     * Reads the text of a row's child by id. It throws a NullPointerException if the id is absent
     * and a ClassCastException if the view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
