/*
 * Checks the comments of collect folder 5 as CommentActivity opens them, then posts a new comment
 * that uses a custom emoji and a chosen colour. It builds on CommentsTest's seed. It adds folder 5
 * owned by user 8 with one comment, moves the first seeded comment onto that folder (resource type
 * 7, id 5), and gives user 7 one custom emoticon and two comment colours. After sending, the test
 * checks the list's new top row, the folder's comment count, and the emoticon and colour ids
 * stored on the new comment.
 */
package com.pellerex.hst.ui.module.comment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.widget.EmojiInputView;
import com.pellerex.hst.ui.widget.emoji.fragment.CustomizeEmojiFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All the comments on a collect folder, as its page opens them (CollectActivity's extras), and a new one with a custom emoji and a colour. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @After
    public void signOut() {
        // Without this, a later test would start already signed in.
        StandInApp.signOut();
    }

    @Test
    public void aFoldersCommentsShowAndTakeANewOneWithACustomEmojiAndAColour() {
        JsonObject seed = CommentsTest.seedWithComments();
        // commentNum starts at 1, so the new comment must raise it to 2.
        seed.getAsJsonArray("favorites").add(JsonParser.parseString(
                "{\"id\": 5, \"userId\": 8, \"name\": \"人物\", \"privacy\": false, \"def\": false, \"limitNum\": 200, \"commentNum\": 1}"));
        // Resource type 7 and id 5 match the extras passed below, so this is the one comment the
        // page lists.
        seed.getAsJsonArray("comments").get(0).getAsJsonObject().addProperty("resourceType", 7);
        seed.getAsJsonArray("comments").get(0).getAsJsonObject().addProperty("resourceId", 5);
        // The w and h in the query set the size of the mock image the emoji shows.
        seed.add("customizeEmoticons", JsonParser.parseString(
                "[{\"id\": 1, \"url\": \"" + System.getProperty("hst.mockUrl") + "/img/own.png?w=64&h=64\"}]"));
        // User emoticons are keyed by user id; user 7 has emoticon 1.
        seed.add("userEmoticons", JsonParser.parseString("{\"7\": [1]}"));
        // Colour 1 has a single colour, and colour 2 has two (the gradient).
        seed.add("commentColors", JsonParser.parseString(
                "[{\"id\": 1, \"colors\": [\"#FF5100\"]}, {\"id\": 2, \"colors\": [\"#3366CC\", \"#9933CC\"]}]"));
        backend().reseed(seed);
        StandInApp.signIn("tok7");
        CommentActivity comments = StandInApp.open(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("resourceId", 5L)
                        .putExtra("resourceType", 7).putExtra("authorId", 8L).putExtra("isPrivacy", false));
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        // One row must show, and it must be the moved seed comment's text.
        waitUntil(() -> list.getChildCount() == 1 && "光影真好".equals(content(list, 0)));

        EmojiInputView input = comments.findViewById(R.id.emoji_input_view);
        waitUntil(() -> Env.getTextColorList().size() == 2); // the user's colours, which the input loads
        input.getCbEmoji().setChecked(true); // the keyboard up, as a tap on the input shows it (KeyboardHeightUtils)
        input.getCbEmoji().performClick(); // the emoji button: the emoji panel, the user's own emoji under it
        // The custom emoji fragment is found among the activity's fragments, not by a tag.
        CustomizeEmojiFragment own = (CustomizeEmojiFragment) comments.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomizeEmojiFragment).findFirst().get();
        RecyclerView emoji = own.requireView().findViewById(R.id.emoji_list);
        waitUntil(() -> emoji.getChildCount() == 2); // the add button, then the one emoji
        // Index 1 is the emoji, because index 0 is the add button.
        emoji.getChildAt(1).findViewById(R.id.emoji_container).performClick();
        RecyclerView colors = input.findViewById(R.id.rv_colors);
        waitUntil(() -> colors.getChildCount() == 2 && colors.getChildAt(1).getAlpha() == 1f); // the gradient one picked at first
        // Picks colour 1, the single-colour entry.
        colors.getChildAt(0).performClick();
        // Alpha marks the choice: 1 for the picked colour and 0.3 for the other.
        waitUntil(() -> colors.getChildAt(1).getAlpha() == 0.3f && colors.getChildAt(0).getAlpha() == 1f);
        com.pellerex.hst.manager.UserManager.getInstance().setLogin(true); // the comment convention agreed to before (CommentsTest)
        input.getEdtInput().setText("同好[爱心]");
        // Sending must add a row to the list and a comment to the store.
        input.getTvSend().performClick();
        waitUntil(() -> list.getChildCount() == 2);
        // The new comment is shown at the top of the list.
        assertEquals("同好[爱心]", content(list, 0));
        assertEquals(2, backend().store().list("favorites").get(0).getAsJsonObject().get("commentNum").getAsInt());
        // Reads the fourth stored comment, the one this send adds, as the detail test does for its
        // reply.
        JsonObject stored = backend().store().list("comments").get(3).getAsJsonObject();
        assertEquals("同好[爱心]", stored.get("content").getAsString());
        assertEquals(1, stored.get("customizeEmoticonId").getAsLong());
        // The colorId is 1, from the tap on the first colour; the gradient (id 2) was the one
        // first picked.
        assertEquals(1, stored.get("colorId").getAsLong());
    }

    /**
     * Reads the i-th attached child, so i counts rows on screen, not adapter positions.
     */
    private static String content(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString();
    }
}
