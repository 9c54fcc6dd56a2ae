/*
 * Opens a work's page from CommentsTest's seed and finds the first comment row, whose replies end
 * in a link to all of them. The link's intent opens CommentDetailActivity. That activity must list
 * the comment and then its replies, newest first. A reply is then sent from the detail's input. It
 * must appear under the comment, and in the store it must name comment 1 as its parent and user 8
 * as the one replied to.
 */
package com.pellerex.hst.ui.module.comment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.databinding.ItemDynamicCommentBinding;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A comment's details and all its replies (job 25), opened from the replies under it on a work's page. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Before
    public void seed() {
        // Each test starts from the same seeded comments.
        backend().reseed(CommentsTest.seedWithComments());
    }

    @After
    public void signOut() {
        // Without this, the sign-in made in the test would carry into the next one.
        StandInApp.signOut();
    }

    @Test
    public void theRepliesOfACommentShowInItsDetailsAndTakeAReply() {
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = CommentsTest.open();
        // The comments are read from the page binding's horizontalList that CommentsTest.page
        // returns.
        RecyclerView list = CommentsTest.page(detail).binding.horizontalList;
        ItemDynamicCommentBinding row = CommentsTest.rows(list, 1).get(0);
        waitUntil(() -> row.childrenCommentList.getChildCount() == 3); // two replies and the link to all
        TextView all = row.childrenCommentList.getChildAt(2).findViewById(R.id.tv_content);
        // The link states the reply count, 2.
        assertEquals("查看全部2条回复>", all.getText().toString());
        all.performClick();
        // The tap starts the detail activity from the work's page, and the test builds it from
        // that intent.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        CommentDetailActivity details = StandInApp.open(CommentDetailActivity.class, opened);
        RecyclerView replies = details.findViewById(R.id.recycler_view);
        waitUntil(() -> replies.getChildCount() == 3); // the comment, then its replies, newest first
        assertEquals("光影真好", content(replies, 0));
        // Index 1 holds the newest reply.
        assertEquals("回复 @阿青：谢谢[微笑]", content(replies, 1));

        com.pellerex.hst.ui.widget.EmojiInputView input = details.findViewById(R.id.input_view);
        com.pellerex.hst.manager.UserManager.getInstance().setLogin(true); // the comment convention agreed to before (CommentsTest)
        input.getEdtInput().setText("不客气");
        input.getTvSend().performClick();
        // The new reply goes in at index 1, just under the comment, ahead of the older replies.
        waitUntil(() -> replies.getAdapter().getItemCount() == 4 && "不客气".equals(content(replies, 1))); // the last row is under the list's foot
        assertEquals("不客气", content(replies, 1));
        // Fourth stored comment: the reply this send adds.
        JsonObject reply = backend().store().list("comments").get(3).getAsJsonObject();
        // The parent is comment 1, the one whose details are open.
        assertEquals(1, reply.get("parentCommentId").getAsLong());
        // The reply is addressed to user 8, not to user 7 who sent it.
        assertEquals(8, reply.get("replyToUserId").getAsLong());
    }

    /**
     * i counts attached children, so it only reaches rows on screen.
     */
    private static String content(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString();
    }
}
