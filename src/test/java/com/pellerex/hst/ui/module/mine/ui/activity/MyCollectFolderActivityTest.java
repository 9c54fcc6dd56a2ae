/*
 * Tests collect folders, reached through the mine tab's "我的收藏" function, against the seeded
 * backend as user 7. User 7's seed gets one default folder (id 1) holding works 101 and 102.
 * openFolders and openFirstFolder chain screens: each click only records the started intent, which
 * StandInApp.open then launches. The tests check rows, sizes and positions on screen, and the
 * backend store's favorites and collects after creating a folder through the server's page,
 * removing a work from a folder, and moving one to another folder.
 */
package com.pellerex.hst.ui.module.mine.ui.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.activity.CollectActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.present.JsBridge;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Collect folders (job 20): made on the server's page, opened and their works managed, from the mine tab's function. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectFolderActivityTest {

    @Before
    public void seed() {
        JsonObject seed = StandInApp.seed();
        // The avatar URL is built from the hst.mockUrl system property, so the image can really be
        // fetched and its drawable checked later.
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("faceUrl", System.getProperty("hst.mockUrl") + "/img/face-7.png?w=300&h=300");
        // Folder 1 is user 7's default folder (def true) with a limit of 200.
        seed.getAsJsonArray("favorites").add(JsonParser.parseString(
                "{\"id\": 1, \"userId\": 7, \"name\": \"默认收藏夹\", \"privacy\": false, \"def\": true, \"limitNum\": 200}"));
        // Both collects put objects 101 and 102, of type 1, in folder 1, so the folder counts 2.
        seed.getAsJsonArray("collects").add(JsonParser.parseString("{\"favoriteId\": 1, \"objectType\": 1, \"objectId\": 101}"));
        seed.getAsJsonArray("collects").add(JsonParser.parseString("{\"favoriteId\": 1, \"objectType\": 1, \"objectId\": 102}"));
        backend().reseed(seed);
        // The session is set before each test, since every screen here needs a signed-in user.
        StandInApp.signIn("tok7");
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** The folder list, opened by the mine tab's "我的收藏" function. */
    static MyCollectFolderActivity openFolders() {
        MainActivity main = MineFragmentTest.openMineTab();
        RecyclerView functions = main.findViewById(R.id.rv_function);
        waitUntil(() -> functions.getChildCount() > 0);
        // Function 0 is "我的收藏"; its click opens the folder list.
        functions.getChildAt(0).findViewById(R.id.root_layout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        return StandInApp.open(MyCollectFolderActivity.class, opened);
    }

    static RecyclerView folderList(MyCollectFolderActivity folders) {
        return folders.findViewById(R.id.listView);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name); // none on a loading placeholder
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The list as it shows once loaded. */
    private static void shown(RecyclerView list, String... names) {
        // The names must match in order, and loading placeholders are ignored.
        waitUntil(() -> names(list).equals(List.of(names)));
    }

    @Test
    public void aFolderMadeOnTheServersPageShowsInTheListAndItsEditOpensItsPage() throws Exception {
        MyCollectFolderActivity folders = openFolders();
        RecyclerView list = folderList(folders);
        // One row shows: the default folder, counting its two seeded collects.
        waitUntil(() -> Env.configBean != null && list.getChildCount() == 1);
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.count)).getText().toString());
        // A width over 1 px shows the icon is laid out at a real size, not collapsed.
        assertTrue(folders.findViewById(R.id.iv_add).getWidth() > 1); // the new-folder icon has its size

        folders.findViewById(R.id.iv_add).performClick();
        Intent create = shadowOf(folders).getNextStartedActivity();
        assertEquals(API.baseUrl + "/h5/favorite/create", create.getStringExtra(CommonWebActivity.COMMON_WEB_URL));
        assertEquals("新建收藏夹", create.getStringExtra(CommonWebActivity.COMMON_WEB_TITLE));
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, create);
        // The page is fetched with OkHttp and the hstud cookie, as the WebView would send it,
        // because the page's script is not run here.
        OkHttpClient http = new OkHttpClient();
        String html = http.newCall(new Request.Builder().url(API.baseUrl + "/h5/favorite/create").header("Cookie", "hstud=tok7")
                .build()).execute().body().string(); // what its WebView loads
        // The page's script posts its form to create_update_favorite.
        assertTrue(html.contains("fetch('/app/collect/create_update_favorite'"));
        // the page's save(): its form, with the page's cookies; saved, it goes back to the app
        String saved = http.newCall(new Request.Builder().url(API.baseUrl + "/app/collect/create_update_favorite")
                .header("Cookie", "hstud=tok7").post(new FormBody.Builder().add("id", "").add("name", "人物")
                        .add("description", "").build()).build()).execute().body().string();
        // The response body is used as the failure message.
        assertTrue(saved, saved.contains("\"success\":true"));
        // The page's script would call the JsBridge goBack after saving; here it is called
        // directly on the interface registered on the WebView.
        WebView web = StandInApp.find(page.getWindow().getDecorView(), WebView.class);
        ((JsBridge) shadowOf(web).getJavascriptInterface(JsBridge.name)).goBack("");
        waitUntil(page::isFinishing);
        // The page is closed and the folder list resumed, so the list reloads and shows the new
        // folder.
        StandInApp.close(page);
        StandInApp.backTo(folders);
        shown(list, "默认收藏夹", "人物");

        // The new folder 人物 is row 1; its edit icon must have a real width before it is clicked.
        assertTrue(list.getChildAt(1).findViewById(R.id.edit).getWidth() > 1); // the rename icon has its size
        list.getChildAt(1).findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(folders).getNextStartedActivity();
        // The new folder got id 2, and the edit page is opened with that id.
        assertEquals(API.baseUrl + "/h5/favorite/edit?id=2", edit.getStringExtra(CommonWebActivity.COMMON_WEB_URL));
        assertEquals("编辑收藏夹", edit.getStringExtra(CommonWebActivity.COMMON_WEB_TITLE));
    }

    /** The first folder opened from the list, its works shown. */
    private static CollectActivity openFirstFolder() {
        MyCollectFolderActivity folders = openFolders();
        RecyclerView list = folderList(folders);
        // A loading placeholder has no name view, so a non-empty names list means real rows are
        // shown.
        waitUntil(() -> !names(list).isEmpty()); // not a loading placeholder
        list.getChildAt(0).findViewById(R.id.container).performClick();
        Intent opened = shadowOf(folders).getNextStartedActivity();
        // The default folder's id is passed as the folderId extra.
        assertEquals(1L, opened.getLongExtra("folderId", 0));
        CollectActivity folder = StandInApp.open(CollectActivity.class, opened);
        waitUntil(() -> "默认收藏夹".contentEquals(((TextView) folder.findViewById(R.id.tv_name)).getText()));
        // The folder's works list sits inside its view pager and is found by type.
        RecyclerView works = StandInApp.find(folder.findViewById(R.id.viewpager), RecyclerView.class);
        waitUntil(() -> works.getChildCount() == 2);
        return folder;
    }

    @Test
    public void aFolderOpensWithItsWorksAndManagingRemovesThem() {
        CollectActivity folder = openFirstFolder();
        RecyclerView works = StandInApp.find(folder.findViewById(R.id.viewpager), RecyclerView.class);
        ImageView avatar = folder.findViewById(R.id.iv_avatar);
        // The drawable must be the loaded face image, wider than 1 px.
        waitUntil(() -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() > 1); // the owner's avatar
        assertEquals(avatar.getLayoutParams().width, avatar.getWidth()); // at its layout's size
        assertTrue(works.getChildAt(0).getLocalVisibleRect(new Rect())); // its rows show in the list
        ViewGroup seen = folder.findViewById(R.id.ll_seen);
        // Each stat is two text views, a number and a label, joined here; the work count comes
        // from the server.
        assertEquals("2个作品", ((TextView) seen.getChildAt(0)).getText() + "" + ((TextView) seen.getChildAt(1)).getText()); // counted by the server
        // Opening the folder counts one view.
        assertEquals("1次浏览", ((TextView) seen.getChildAt(2)).getText() + "" + ((TextView) seen.getChildAt(3)).getText()); // this opening

        waitUntil(() -> folder.findViewById(R.id.tv_manage).getLeft() > folder.findViewById(R.id.iv_edit).getRight()); // the toolbar no longer piles them up
        // In manage mode, tapping a row selects it instead of opening the work.
        folder.findViewById(R.id.tv_manage).performClick();
        works.getChildAt(0).findViewById(R.id.container).performClick();
        assertEquals("取消收藏", ((TextView) folder.findViewById(R.id.tv_cancel_collect)).getText().toString());
        folder.findViewById(R.id.tv_cancel_collect).performClick();
        // The dialog's right button confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        // The store drops to one collect first, then the list shows one row.
        waitUntil(() -> backend().store().list("collects").size() == 1);
        waitUntil(() -> works.getChildCount() == 1);
    }

    private static View window() {
        // The array holds the window found inside the lambda; the wait needs the window to exist
        // and to be showing.
        PopupWindow[] window = new PopupWindow[1];
        waitUntil(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0].isShowing());
        return window[0].getContentView();
    }

    @Test
    public void aManagedWorkMovesToAnotherFolder() {
        // The store is edited while holding its lock, so the edit does not interleave with other
        // code that locks the same store.
        synchronized (backend().store()) {
            // This adds a second, non-default folder 人物 (id 2), so there is a folder to move into.
            backend().store().list("favorites").add(JsonParser.parseString(
                    "{\"id\": 2, \"userId\": 7, \"name\": \"人物\", \"privacy\": false, \"limitNum\": 200}"));
        }
        CollectActivity folder = openFirstFolder();
        RecyclerView works = StandInApp.find(folder.findViewById(R.id.viewpager), RecyclerView.class);
        folder.findViewById(R.id.tv_manage).performClick();
        works.getChildAt(0).findViewById(R.id.container).performClick(); // the latest collected: 102
        folder.findViewById(R.id.tv_move).performClick();
        View window = window();
        RecyclerView choices = window.findViewById(R.id.listView);
        waitUntil(() -> choices.getChildCount() == 1); // the folders but this one
        assertTrue(choices.getChildAt(0).findViewById(R.id.iv_sel).getWidth() > 1); // the choice's mark has its size
        // The only choice is folder 2.
        choices.getChildAt(0).findViewById(R.id.container).performClick();
        window.findViewById(R.id.tv_confirm).performClick();
        // The move is confirmed by the toast "移动成功".
        waitUntil(() -> "移动成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Work 102 now belongs to folder 2, while 101 stays in folder 1.
        assertEquals("[{\"favoriteId\":1,\"objectType\":1,\"objectId\":101},{\"favoriteId\":2,\"objectType\":1,\"objectId\":102}]",
                backend().store().list("collects").toString());
    }
}
