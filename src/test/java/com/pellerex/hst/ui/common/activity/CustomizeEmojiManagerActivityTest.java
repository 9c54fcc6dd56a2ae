package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.widget.emoji.fragment.CustomizeEmojiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Custom emoji (job 26): from the emoji panel of a work's comment input the user adds a picture of his own, previews
 * it, sees it in the manager and the panel, and deletes it in the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeEmojiManagerActivityTest {

    /**
     * Reseeding before every test gives each one the same store, so the empty counts the flow
     * starts from, such as the manager title's "(0)", hold whatever an earlier test added.
     */
    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    /**
     * Signing out afterwards means the next test starts as a guest unless it signs in itself.
     */
    @After
    public void signOut() {
        StandInApp.signOut();
    }

    @Test
    public void aPictureOfOnesOwnIsAddedShownInTheManagerAndThePanelAndDeleted() throws Exception {
        // User 7 is the key later read from the store's userEmoticons object.
        StandInApp.signIn("tok7");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 114L));
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        // The pager binds its first holder asynchronously; the click on ivIcon7 is only made once
        // that holder and its comment adapter exist, and it is what adds the
        // CustomizeEmojiFragment looked up next.
        waitUntil(() -> pager.findViewHolderForAdapterPosition(0) != null
                && ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).commentAdapter != null);
        ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.ivIcon7.performClick();
        // findFirst().get() throws NoSuchElementException if the panel fragment was never added.
        CustomizeEmojiFragment panel = (CustomizeEmojiFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomizeEmojiFragment).findFirst().get();
        RecyclerView panelList = panel.getView().findViewById(R.id.emoji_list);
        waitUntil(() -> panelList.getChildCount() == 1); // the add button
        // Tapping the add entry starts the manager, whose Intent is popped from the detail's
        // started activities next.
        panelList.getChildAt(0).findViewById(R.id.emoji_container).performClick();

        CustomizeEmojiManagerActivity manager = StandInApp.open(CustomizeEmojiManagerActivity.class,
                shadowOf(detail).getNextStartedActivity());
        TextView title = manager.findViewById(R.id.tv_title);
        RecyclerView list = manager.findViewById(R.id.rv_list);
        // Title count 0 and a single row: the only tile is the add tile.
        waitUntil(() -> "自定义表情(0)".equals(title.getText().toString()) && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item).performClick(); // add: from the gallery
        // The moment of the add tap is noted so the later wait can also hold until more than a
        // second has passed before a tile is tapped again.
        long added = System.currentTimeMillis();
        Intent pick = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The manager's pick is answered with a 64x64 magenta picture; the manager reacts by
        // starting the preview.
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(StandInApp.drawnPicture(64, 64, Color.MAGENTA)));

        CustomizeEmojiPreviewActivity preview = StandInApp.open(CustomizeEmojiPreviewActivity.class,
                shadowOf(manager).getNextStartedActivity());
        assertEquals("添加", ((TextView) preview.findViewById(R.id.btn_confirm)).getText().toString());
        preview.findViewById(R.id.btn_confirm).performClick();
        waitUntil(preview::isFinishing);
        // Two rows are the add tile plus the new emoji, and the panel reaching two rows shows it
        // refreshed as well.
        waitUntil(() -> "自定义表情(1)".equals(title.getText().toString()) && list.getChildCount() == 2);
        waitUntil(() -> panelList.getChildCount() == 2);
        String url = backend().store().list("customizeEmoticons").get(0).getAsJsonObject().get("url").getAsString();
        assertEquals("[1]", backend().store().object("userEmoticons").get("7").toString());
        assertEquals(true, backend().store().object("files").has(Uri.parse(url).getPath()));

        // In manager mode the add tile is dropped, so one row remains.
        manager.findViewById(R.id.tv_manager).performClick();
        waitUntil(() -> list.getChildCount() == 1 && System.currentTimeMillis() - added > 1000); // a tile takes a tap a second
        list.getChildAt(0).findViewById(R.id.item).performClick(); // selected
        // The mask reaching the tile's full height marks it selected, and the delete label then
        // counts one.
        waitUntil(() -> list.getChildAt(0).findViewById(R.id.view_mask).getHeight() == list.getChildAt(0).getHeight()); // dimmed
        TextView delete = manager.findViewById(R.id.tv_delete);
        assertEquals("删除(1)", delete.getText().toString());
        delete.performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.right).performClick();
        // After the confirm dialog's right button, the title, the list, user 7's store entry and
        // the panel all return to their empty state.
        waitUntil(() -> "自定义表情(0)".equals(title.getText().toString()) && list.getChildCount() == 1);
        assertEquals("[]", backend().store().object("userEmoticons").get("7").toString());
        waitUntil(() -> panelList.getChildCount() == 1);
    }

    /** A picked picture the app can't open as a file (a provider's, not on the phone): refused, the loading view closes. */
    @Test
    public void aPictureThatCannotBeOpenedIsRefusedAndTheLoadingViewCloses() throws Exception {
        StandInApp.signIn("tok7");
        // The preview is opened directly with a content URI from a provider not present here, so
        // the picture cannot be read.
        CustomizeEmojiPreviewActivity preview = StandInApp.open(CustomizeEmojiPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomizeEmojiPreviewActivity.class)
                        .putExtra("IMAGE_URI", Uri.parse("content://com.example.photos/picture/1")));
        Thread.sleep(1000); // the loading view shows once a second at most
        preview.findViewById(R.id.btn_confirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Both the failure toast and the closed loading dialog are awaited, and the preview must
        // not finish, so the user can try again.
        waitUntil(() -> ShadowToast.showedToast("表情添加失败，重新尝试") && !loading.isShowing());
        assertFalse(preview.isFinishing());
    }
}
