package com.pellerex.hst.ui.module.comment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.databinding.ItemDynamicCommentBinding;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.util.EmojiManager;
import com.pellerex.hst.util.span.CommentTextSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Comments on a work (job 24), as its detail page shows them and takes new ones. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Runs before every test, so each one starts from the plain seed; tests that need comments
     * reseed again with their own data after this.
     */
    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    /** The start data with 小林 (user 8), his comment on 云端 (work 114) and two replies to it, one of them 阿青's. */
    static JsonObject seedWithComments() {
        JsonObject seed = StandInApp.seed();
        // Adds user 8, so the comments whose userId is 8 have an author to resolve.
        seed.getAsJsonArray("users").add(JsonParser.parseString("{\"id\": 8, \"name\": \"小林\"}"));
        // Comment 1 is top-level (parentCommentId 0) on resource type 1, id 114. Comments 2 and 3
        // name it as their parent, and their replyToUserId says whom each one answers. The page
        // therefore shows one comment row with children under it.
        seed.add("comments", JsonParser.parseString("["
                + "{\"id\": 1, \"resourceType\": 1, \"resourceId\": 114, \"userId\": 8, \"parentCommentId\": 0,"
                + " \"content\": \"光影真好\", \"commentAt\": \"2026-12-01 10:00:00\", \"likeNum\": 2},"
                + "{\"id\": 2, \"resourceType\": 1, \"resourceId\": 114, \"userId\": 7, \"parentCommentId\": 1,"
                + " \"replyToUserId\": 8, \"content\": \"同感\", \"commentAt\": \"2026-12-01 11:00:00\", \"likeNum\": 0},"
                + "{\"id\": 3, \"resourceType\": 1, \"resourceId\": 114, \"userId\": 8, \"parentCommentId\": 1,"
                + " \"replyToUserId\": 7, \"content\": \"谢谢[微笑]\", \"commentAt\": \"2026-12-01 12:00:00\", \"likeNum\": 0}]"));
        return seed;
    }

    /**
     * Signs out after every test, so a token set by signIn does not leak into a later test such as
     * the logged-out one.
     */
    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** 云端's page, as a link to it opens it. */
    static WorkDetailActivity open() {
        // Passes workId 114 as a long extra, the same id that the seeded comments use as
        // resourceId.
        return StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 114L));
    }

    /**
     * Waits until the pager's first holder is bound and its commentAdapter has been set, because
     * the comment list under it cannot be used before then. Returns that holder.
     */
    static WorkDetailsAdapter.WorkDetailHolder page(WorkDetailActivity detail) {
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        waitUntil(() -> {
            RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(0);
            return holder != null && ((WorkDetailsAdapter.WorkDetailHolder) holder).commentAdapter != null;
        });
        return (WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0);
    }

    /** The comment rows the page shows, scrolling to them until there are n. */
    static List<ItemDynamicCommentBinding> rows(RecyclerView list, int n) {
        List<ItemDynamicCommentBinding> rows = new ArrayList<>();
        waitUntil(() -> {
            // Cleared on every poll because scrolling recycles children; only the rows found in
            // the current pass count.
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
                // Keeps only comment-row bindings whose contentLayout is visible, which skips
                // other item types and comment rows that have not been filled yet.
                if (binding instanceof ItemDynamicCommentBinding
                        && ((ItemDynamicCommentBinding) binding).contentLayout.getVisibility() == android.view.View.VISIBLE) {
                    rows.add((ItemDynamicCommentBinding) binding);
                }
            }
            // Returns once at least n filled rows are on screen together, so the result can hold
            // more than n. Callers index from the top of the list.
            if (rows.size() >= n) {
                return true;
            }
            // on down, and from the foot back to the top: a row that was passed while still empty shows there later
            list.scrollBy(0, list.canScrollVertically(1) ? 200 : -list.computeVerticalScrollOffset());
            return false;
        });
        return rows;
    }

    @Test
    public void aCommentWithAnEmojiIsPostedRepliedToLikedAndDeleted() {
        // Signs in first, because posting without a login opens the login screen instead (see the
        // last test).
        StandInApp.signIn("tok7");
        WorkDetailsAdapter.WorkDetailHolder page = page(open());
        RecyclerView list = page.binding.horizontalList;
        waitUntil(() -> EmojiManager.getEmojiMap().size() == 3); // the server's emoji have come
        // A one-element array lets the lambda hand out the view it finds, since a lambda can only
        // capture effectively final locals.
        TextView[] none = {null}; // no comment yet: the row whose tap opens the input says so
        // Scrolls down 200 pixels per poll until the empty-state row is on screen.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                none[0] = list.getChildAt(i).findViewById(R.id.tv_not_data);
                if (none[0] != null && none[0].isShown()) {
                    return true;
                }
            }
            list.scrollBy(0, 200);
            return false;
        });
        assertFalse(none[0].getText().toString().isEmpty());
        page.binding.tvTitle3.performClick(); // 写评论
        // The text carries an emoji code, so the span check further down has something to find.
        page.binding.emojiInput.getEdtInput().setText("好看[微笑]");
        assertEquals("发送", page.binding.emojiInput.getTvSend().getText().toString());
        page.binding.emojiInput.getTvSend().performClick();
        PopupWindow convention = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); // before one's first comment
        assertEquals("评论公约", ((TextView) convention.getContentView().findViewById(R.id.tv_title)).getText().toString());
        // Nothing is stored while the convention popup waits for agreement.
        assertTrue(backend().store().list("comments").isEmpty());
        long read = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - read > 500); // the send button takes a tap each half second
        convention.getContentView().findViewById(R.id.tv_agreement).performClick(); // 同意: the comment goes
        long sent = System.currentTimeMillis();
        // Agreeing sends the comment that was held, so exactly one comment reaches the store.
        waitUntil(() -> backend().store().list("comments").size() == 1);
        ItemDynamicCommentBinding row = rows(list, 1).get(0);
        assertEquals("好看[微笑]", row.tvContent.getText().toString());
        // The two characters of text come first and the four-character emoji code follows, so
        // positions 2 to 6 must carry exactly one ImageSpan.
        assertEquals(1, ((Spanned) row.tvContent.getText()).getSpans(2, 6, ImageSpan.class).length); // the emoji drawn

        waitUntil(() -> System.currentTimeMillis() - sent > 500); // the send button takes a tap each half second
        // Tapping the row's comment icon makes the next send a reply to this comment instead of a
        // new top-level comment.
        row.ivComment.performClick(); // reply to it
        page.binding.emojiInput.getEdtInput().setText("谢谢");
        page.binding.emojiInput.getTvSend().performClick();
        waitUntil(() -> backend().store().list("comments").size() == 2);
        // The reply is the second stored comment, and its parentCommentId points at the first
        // comment's id, 1.
        assertEquals(1, backend().store().list("comments").get(1).getAsJsonObject().get("parentCommentId").getAsLong());
        waitUntil(() -> rows(list, 1).get(0).childrenCommentList.getChildCount() == 2); // the reply, the link to all
        // The row is looked up again because rebinding after the reply may have moved the list's
        // bindings.
        row = rows(list, 1).get(0);
        // Checked with endsWith so that any text the child row puts before the reply's content
        // still passes.
        assertTrue(((TextView) row.childrenCommentList.getChildAt(0).findViewById(R.id.tv_content)).getText().toString().endsWith("谢谢"));

        row.tvLike.performClick();
        // Polls a fresh row, since the like count is only redrawn after the backend answers; the
        // count goes from 0 to 1 on screen and in the store.
        waitUntil(() -> "1".equals(rows(list, 1).get(0).tvLike.getText().toString()));
        assertEquals(1, backend().store().list("comments").get(0).getAsJsonObject().get("likeNum").getAsInt());

        // The menu on one's own comment offers delete. Deleting the only comment empties both the
        // store and the visible rows.
        rows(list, 1).get(0).ivMore.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> backend().store().list("comments").size() == 0);
        waitUntil(() -> rows(list, 0).isEmpty());
    }

    @Test
    public void aCommentUnderADeletedOneIsTheOneReported() {
        JsonObject seed = seedWithComments(); // the list: 阿青's (5), 小林's 再来一张 (4), 小林's 光影真好 (1)
        seed.getAsJsonArray("comments").add(JsonParser.parseString("{\"id\": 4, \"resourceType\": 1, \"resourceId\": 114,"
                + " \"userId\": 8, \"parentCommentId\": 0, \"content\": \"再来一张\", \"commentAt\": \"2026-12-01 13:00:00\"}"));
        seed.getAsJsonArray("comments").add(JsonParser.parseString("{\"id\": 5, \"resourceType\": 1, \"resourceId\": 114,"
                + " \"userId\": 7, \"parentCommentId\": 0, \"content\": \"我先来\", \"commentAt\": \"2026-12-01 14:00:00\"}"));
        // commentNum starts at 5, so after the single delete the heading should read (4).
        seed.getAsJsonArray("works").get(13).getAsJsonObject().addProperty("commentNum", 5); // 114 云端's, all five
        backend().reseed(seed);
        StandInApp.signIn("tok7");
        RecyclerView list = page(open()).binding.horizontalList;
        // With three rows bound, the first is the newest comment, id 5, which belongs to the
        // signed-in user, so its menu offers delete.
        rows(list, 3).get(0).ivMore.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        long deleted = System.currentTimeMillis();
        // After the delete, the top row must be comment 4, which has moved up into the deleted
        // comment's place.
        waitUntil(() -> rows(list, 2).size() == 2 && "再来一张".equals(rows(list, 2).get(0).tvContent.getText().toString()));
        waitUntil(() -> System.currentTimeMillis() - deleted > 1000); // the row's view may be the one just tapped: a tap a second
        rows(list, 2).get(0).ivMore.performClick();
        View report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Opens the report form inside the same popup; the reason text is typed before submitting.
        report.findViewById(R.id.tv_report).performClick();
        ((TextView) report.findViewById(R.id.edt_report_input)).setText("刷屏");
        report.findViewById(R.id.tv_comfir).performClick(); // 提交
        waitUntil(() -> backend().store().list("informs").size() == 1);
        // The report names resourceId 4, the comment now shown at the top, and not comment 5,
        // whose view that row may reuse.
        assertEquals(4, backend().store().list("informs").get(0).getAsJsonObject().get("resourceId").getAsLong());
        list.scrollToPosition(0); // down to the heading, whose 评论(n) counts the deleted one off
        waitUntil(() -> {
            TextView count = list.findViewById(R.id.tv_commentCount);
            // After the jump the heading may not be laid out yet, so the list keeps scrolling
            // until it is found.
            if (count == null) {
                list.scrollBy(0, 200);
            }
            return count != null && "(4)".contentEquals(count.getText());
        });
    }

    @Test
    public void aCommentIsDrawnInItsColour() {
        JsonObject seed = seedWithComments();
        // Colour 601 lists a single colour; comment 1 takes it through colorId.
        seed.add("commentColors", JsonParser.parseString("[{\"id\": 601, \"colors\": [\"#FF5100\"]}]"));
        seed.getAsJsonArray("comments").get(0).getAsJsonObject().addProperty("colorId", 601); // 小林's
        backend().reseed(seed);
        TextView content = rows(page(open()).binding.horizontalList, 1).get(0).tvContent;
        Spanned text = (Spanned) content.getText();
        // Exactly one CommentTextSpan must cover the whole text, from 0 to its length.
        CommentTextSpan[] spans = text.getSpans(0, text.length(), CommentTextSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0])); // all of 光影真好
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        // Applying the span to a fresh paint shows the colour it draws with, which must equal the
        // parsed #FF5100.
        TextPaint paint = new TextPaint();
        spans[0].updateDrawState(paint);
        assertEquals(Color.parseColor("#FF5100"), paint.getColor());
    }

    @Test
    public void deleteIsOfferedOnlyOnOnesOwnComment() {
        // Signed in as tok7 while viewing user 8's comment, so the menu should hide delete and
        // still offer report.
        backend().reseed(seedWithComments());
        StandInApp.signIn("tok7");
        RecyclerView list = page(open()).binding.horizontalList;
        ItemDynamicCommentBinding row = rows(list, 1).get(0); // 小林's comment: his name beside his avatar, above the text
        // Layout check: the name starts to the right of the avatar and ends above the content.
        assertTrue(row.tvName.getLeft() >= row.ivHead.getRight() && row.tvName.getBottom() <= row.tvContent.getTop());
        row.ivMore.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Delete is GONE rather than INVISIBLE on another user's comment, so it takes no space in
        // the menu.
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.VISIBLE, menu.getContentView().findViewById(R.id.tv_report).getVisibility());
        assertEquals("举报", ((TextView) menu.getContentView().findViewById(R.id.tv_report)).getText().toString());
    }

    @Test
    public void postingWhileLoggedOutOpensTheLogin() {
        // No signIn here, so the page opens logged out.
        WorkDetailActivity detail = open();
        WorkDetailsAdapter.WorkDetailHolder page = page(detail);
        page.binding.tvTitle3.performClick(); // 写评论
        // Both the write-comment tap and the send tap must start the login activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        page.binding.emojiInput.getEdtInput().setText("好看");
        page.binding.emojiInput.getTvSend().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("好看", page.binding.emojiInput.getEdtInput().getText().toString()); // kept for after the login
        // The backend recorded no call to the add endpoint, so nothing was posted.
        assertFalse(backend().calls().contains("/app/comment/security_add"));
    }
}
