package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/**
 * Search by image (job 15): on the home tab the user taps the picture button, picks a picture from the gallery,
 * confirms it on the preview; it goes up to the stand-in (upload token, then Qiniu's form upload), which compares
 * it with the works' pictures. The search shows in the image history, reached from the search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPicturePreviewActivityTest {
    private JsonObject seed;

    @Before
    public void seed() {
        seed = StandInApp.seed();
        backend().reseed(seed);
        // on a phone utilcode's own provider (its manifest, not merged here) hands it each start's Application;
        // without it ActivityUtils keeps the first test's app and its started screens go nowhere
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** Signs user 7 in and opens the main screen (home tab). */
    private static MainActivity signedInHome() {
        StandInApp.signIn("tok7");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return StandInApp.open(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** The stand-in's picture of a work, saved by the user as a PNG file. */
    private static File savedPicture(String path) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (InputStream in = new URL(System.getProperty("hst.mockUrl") + path).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    /** The picture button, "from the gallery", the gallery answers with the file; the preview shows it. */
    private static SearchPicturePreviewActivity preview(MainActivity main, File picture) {
        main.findViewById(R.id.iv_search_picture).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = window.getContentView().findViewById(R.id.listView);
        waitUntil(() -> options.getChildCount() == 3);
        TextView fromGallery = options.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("从相册选择图片", fromGallery.getText().toString());
        fromGallery.performClick();

        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        SearchPicturePreviewActivity preview = StandInApp.open(SearchPicturePreviewActivity.class,
                shadowOf(main).getNextStartedActivity());
        View crop = preview.findViewById(R.id.crop_image_view);
        waitUntil(() -> crop.getWidth() > 0);
        View screen = preview.getWindow().getDecorView(); // the display draws the screen: the crop frame is laid on the picture
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return preview;
    }

    /** The preview of the picture is confirmed. Returns the result screen once it has its answer. */
    private static SearchPictureResultActivity searchBy(MainActivity main, File picture) {
        SearchPicturePreviewActivity preview = preview(main, picture);
        preview.findViewById(R.id.btn_confirm).performClick();

        Intent[] toResult = new Intent[1];
        waitUntil(() -> (toResult[0] = shadowOf(preview).getNextStartedActivity()) != null);
        SearchPictureResultActivity result = StandInApp.open(SearchPictureResultActivity.class, toResult[0]);
        waitUntil(() -> !texts(result.getWindow().getDecorView()).contains("正在搜索"));
        return result;
    }

    /** The texts the view shows, in order, each followed by "|". */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void aPictureOfAWorkFindsThatWorkAndTheImageHistoryShowsTheSearch() throws Exception {
        MainActivity main = signedInHome();
        SearchPictureResultActivity result = searchBy(main, savedPicture("/img/105.png?w=300&h=400"));
        assertEquals("返回|找到1个相似作品|星河|", texts(result.getWindow().getDecorView()));
        JsonObject search = backend().store().list("imageSearches").get(0).getAsJsonObject();
        assertEquals(105, search.getAsJsonArray("workIds").get(0).getAsLong());
        assertTrue(backend().store().object("files").has(Uri.parse(search.get("imageUrl").getAsString()).getPath()));
        RecyclerView works = StandInApp.find(result.getWindow().getDecorView(), RecyclerView.class);
        works.getChildAt(0).performClick();
        assertEquals(105L, shadowOf(result).getNextStartedActivity().getLongExtra("workId", 0));

        main.findViewById(R.id.rl_search).performClick();
        SearchActivity searchScreen = StandInApp.open(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        searchScreen.findViewById(R.id.search_img_layout).performClick();
        SearchImgHistoryActivity history = StandInApp.open(SearchImgHistoryActivity.class,
                shadowOf(searchScreen).getNextStartedActivity());
        RecyclerView list = history.findViewById(R.id.shimmer_list);
        TextView count = history.findViewById(R.id.count_text);
        waitUntil(() -> list.getAdapter() == history.getAdapter() && history.getAdapter().getItemCount() == 1
                && count.getText().length() > 0);
        assertEquals("2", count.getText().toString()); // 3 free a day, one used
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("今天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_img).performClick(); // an earlier search shown again costs nothing
        SearchPictureResultActivity again = StandInApp.open(SearchPictureResultActivity.class,
                shadowOf(history).getNextStartedActivity());
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("星河"));
        assertEquals(1, backend().store().list("imageSearches").size());
    }

    @Test
    public void withNoFreeSearchLeftTheSearchIsRefusedAndNotKept() throws Exception {
        seed.getAsJsonObject("imageSearch").addProperty("freePerDay", 1);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        seed.getAsJsonArray("imageSearches").add(JsonParser.parseString("{\"id\": 1, \"userId\": 7, \"imageUrl\": \"\","
                + " \"deduct\": true, \"createAt\": \"" + now + "\", \"workIds\": []}"));
        backend().reseed(seed);
        SearchPictureResultActivity result = searchBy(signedInHome(), savedPicture("/img/105.png"));
        assertEquals("返回|今日免费识图次数已用完，开通C+无限识图|", texts(result.getWindow().getDecorView()));
        assertEquals(1, backend().store().list("imageSearches").size());
    }

    /** The upload fails (its token is not given): the loading view closes and the preview stays for another try. */
    @Test
    public void aFailedUploadClosesTheLoadingViewAndKeepsThePreview() throws Exception {
        SearchPicturePreviewActivity preview = preview(signedInHome(), savedPicture("/img/105.png"));
        Thread.sleep(1000); // the loading view shows once a second at most
        backend().failNext("/app/user/img_search/token", 1);
        preview.findViewById(R.id.btn_confirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> backend().calls().contains("/app/user/img_search/token") && !loading.isShowing());
        assertFalse(preview.isFinishing());
    }
}
