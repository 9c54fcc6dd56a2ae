package com.pellerex.hst.ui.module.comment;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.databinding.ItemDynamicCommentBinding;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;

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

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    private static WorkDetailsAdapter.WorkDetailHolder page(WorkDetailActivity detail) {
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        waitUntil(() -> {
            RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(0);
            return holder != null && ((WorkDetailsAdapter.WorkDetailHolder) holder).commentAdapter != null;
        });
        return (WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0);
    }

    /** The comment rows the page shows, scrolling down to them until there are n. */
    private static List<ItemDynamicCommentBinding> rows(RecyclerView list, int n) {
        List<ItemDynamicCommentBinding> rows = new ArrayList<>();
        waitUntil(() -> {
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
                if (binding instanceof ItemDynamicCommentBinding
                        && ((ItemDynamicCommentBinding) binding).contentLayout.getVisibility() == android.view.View.VISIBLE) {
                    rows.add((ItemDynamicCommentBinding) binding);
                }
            }
            if (rows.size() >= n) {
                return true;
            }
            list.scrollBy(0, 200);
            return false;
        });
        return rows;
    }

    @Test
    public void aCommentWithAnEmojiIsPostedRepliedToLikedAndDeleted() {
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 114L));
        WorkDetailsAdapter.WorkDetailHolder page = page(detail);
        RecyclerView list = page.binding.horizontalList;
        page.binding.tvTitle3.performClick(); // 写评论
        page.binding.emojiInput.getEdtInput().setText("好看[微笑]");
        page.binding.emojiInput.getTvSend().performClick();
        waitUntil(() -> backend().store().list("comments").size() == 1);
        ItemDynamicCommentBinding row = rows(list, 1).get(0);
        assertEquals("好看[微笑]", row.tvContent.getText().toString());
        assertEquals(1, ((Spanned) row.tvContent.getText()).getSpans(2, 6, ImageSpan.class).length); // the emoji drawn

        row.ivComment.performClick(); // reply to it
        page.binding.emojiInput.getEdtInput().setText("谢谢");
        page.binding.emojiInput.getTvSend().performClick();
        waitUntil(() -> backend().store().list("comments").size() == 2);
        assertEquals(1, backend().store().list("comments").get(1).getAsJsonObject().get("parentCommentId").getAsLong());
        waitUntil(() -> rows(list, 1).get(0).childrenCommentList.getChildCount() == 2); // the reply, the link to all
        row = rows(list, 1).get(0);
        System.out.println("REPLY " + ((android.widget.TextView) row.childrenCommentList.getChildAt(0).findViewById(R.id.tv_content)).getText());

        row.tvLike.performClick();
        waitUntil(() -> "1".equals(rows(list, 1).get(0).tvLike.getText().toString()));
        assertEquals(1, backend().store().list("comments").get(0).getAsJsonObject().get("likeNum").getAsInt());

        rows(list, 1).get(0).ivMore.performClick();
        android.widget.PopupWindow[] menu = new android.widget.PopupWindow[1];
        waitUntil(() -> (menu[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        menu[0].getContentView().findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> backend().store().list("comments").size() == 0);
        waitUntil(() -> rows(list, 0).isEmpty());
        System.out.println("COUNT " + page.binding.tvTitle2.getText());
    }
}
