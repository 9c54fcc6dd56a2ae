/*
 * Each test opens work 101's detail and taps iv_download once it is shown. It then waits for a
 * DownloadPictureWindow showing its two bound options. download clicks an option by its text and
 * waits for the window to close. Results are read from the toast, the file under the external
 * picture folder and the backend's downloads list. DbManager's records are checked only where
 * storeLoads succeeds.
 */
package com.pellerex.hst.ui.common.window;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.manage.DbManager;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.bean.DownloadedPictureBean;
import com.pellerex.hst.util.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;


/**
 * Downloading a work's picture (job 11): from the picture's download button on the work's detail, the
 * window offers the options of the stand-in for the user's level; the chosen one is written to a file
 * and, where ObjectBox's native library loads (x86-64 Linux, not Arm), recorded in the app's store.
 * The signed-in user (level 1: two downloads of originals a day) is the stand-in's session of the hstud
 * cookie, put in the app's cookie jar as a login does; storage permissions are granted as on a phone
 * that granted them before.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPictureWindowTest {
    @Before
    public void signIn() {
        JsonObject seed = StandInApp.seed();
        backend().reseed(seed);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandInApp.signIn("tok7");
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    private static WorkDetailActivity openWork(long id) {
        return StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", id));
    }

    /** Taps the download button of the work's first picture. */
    private static void tapDownload(WorkDetailActivity detail) {
        View[] button = {null};
        // The assignment in the condition keeps the found view. isShown requires the button and
        // all its parents to be visible before the click.
        waitUntil(() -> (button[0] = detail.findViewById(R.id.iv_download)) != null && button[0].isShown());
        button[0].performClick();
    }

    /** The download window now showing, once its options have come. */
    private static PopupWindow downloadWindow() {
        PopupWindow[] window = {null};
        waitUntil(() -> {
            window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The latest popup must be a DownloadPictureWindow, showing, with two bound options.
            // An older popup still reported as latest fails the instanceof and is polled past.
            return window[0] instanceof DownloadPictureWindow && window[0].isShowing()
                    && options(window[0]).size() == 2;
        });
        return window[0];
    }

    private static List<TextView> options(PopupWindow window) {
        RecyclerView list = window.getContentView().findViewById(R.id.download_list);
        List<TextView> options = new ArrayList<>();
        // Reads only bound children, so the list holds the options that are laid out, not the
        // adapter's item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            options.add(list.getChildAt(i).findViewById(R.id.btn_download));
        }
        return options;
    }

    private static String text(PopupWindow window, int id) {
        return ((TextView) window.getContentView().findViewById(id)).getText().toString();
    }

    /** Taps the option of this text and waits for the download to end (the window closes). */
    private static void download(PopupWindow window, String option) {
        // Clicks every option whose text matches, with no break; with distinct texts that is one
        // click. If none matches, nothing is clicked and the window stays open.
        for (TextView button : options(window)) {
            if (option.contentEquals(button.getText())) {
                button.performClick();
            }
        }
        waitUntil(() -> !window.isShowing());
    }

    private static List<JsonObject> downloads() {
        List<JsonObject> downloads = new ArrayList<>();
        for (JsonElement download : backend().store().list("downloads")) {
            downloads.add(download.getAsJsonObject());
        }
        return downloads;
    }

    /**
     * ensureLoaded throws a LinkageError, such as UnsatisfiedLinkError, where the native library
     * cannot load. It is caught so the test reports false instead of failing.
     */
    private static boolean storeLoads() {
        try {
            io.objectbox.internal.NativeLibraryLoader.ensureLoaded();
            return true;
        } catch (LinkageError e) {
            return false;
        }
    }

    /**
     * The window shows level 1 with 2/2 downloads left. Choosing the original gives a toast with
     * the day's count of 1 and writes one file, named with the CID101_ prefix, that decodes at
     * 1200×1600. The backend records user 7, image 1010 and quality 2.
     */
    @Test
    public void thePictureDownloadsInTheChosenQualityToAFile() throws IOException {
        WorkDetailActivity detail = openWork(101);
        tapDownload(detail);
        PopupWindow window = downloadWindow();
        assertEquals("您的当前等级：Lv1 画友", text(window, R.id.title_text));
        assertEquals("今日可用下载次数：2/2", text(window, R.id.current_level_text));
        assertEquals("高清图", options(window).get(0).getText().toString());
        assertEquals("原图", options(window).get(1).getText().toString());

        download(window, "原图");
        assertEquals("根据您的用户等级，为您下载了“原图”图片。您今天已下载1次", ShadowToast.getTextOfLatestToast());
        // The file lands in a picture folder under StorageUtils' external path for the activity.
        // Exactly one file there means nothing else was written.
        File[] files = new File(StorageUtils.getExternalPath(detail), "picture").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("CID101_"));
        BufferedImage picture = ImageIO.read(files[0]); // the original: the stand-in's picture at 1200x1600
        assertEquals(1200, picture.getWidth());
        assertEquals(1600, picture.getHeight());
        assertEquals(1, downloads().size());
        assertEquals(7, downloads().get(0).get("userId").getAsLong());
        assertEquals(1010, downloads().get(0).get("imageId").getAsLong());
        assertEquals(2, downloads().get(0).get("quality").getAsInt());
    }

    @Test
    public void withTheDaysDownloadsUsedAnOriginalShowsTheLimitDialog() {
        // Adds two quality-2 downloads of user 7 dated today straight to the store, which uses up
        // level 1's daily two. The window then shows 0/2, and choosing the original opens the
        // limit dialog instead of downloading.
        for (int i = 0; i < 2; i++) {
            backend().store().list("downloads").add(com.google.gson.JsonParser.parseString("{\"userId\":7,\"workId\":101,"
                    + "\"imageId\":1010,\"quality\":2,\"day\":\"" + java.time.LocalDate.now() + "\"}"));
        }
        tapDownload(openWork(101));
        PopupWindow window = downloadWindow();
        assertEquals("今日可用下载次数：0/2", text(window, R.id.current_level_text));
        download(window, "原图");
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        assertEquals("今日可用下载次数已用完，开通会员可获得更多下载次数", ((TextView) limit.findViewById(R.id.content)).getText().toString());
        assertEquals("开通会员", ((TextView) limit.findViewById(R.id.btn_go)).getText().toString());
        waitUntil(() -> limit.findViewById(R.id.iv_close).getWidth() > 0); // its close icon shows, and closes it
        limit.findViewById(R.id.iv_close).performClick();
        assertFalse(limit.isShowing());
    }

    @Test
    public void theDownloadIsRecordedAndDownloadingItAgainAsksFirst() {
        // assumeTrue skips the test, rather than failing it, where ObjectBox cannot load, since
        // the test reads DbManager's records.
        assumeTrue("ObjectBox's native library does not load here", storeLoads());
        WorkDetailActivity detail = openWork(101);
        tapDownload(detail);
        download(downloadWindow(), "高清图");
        List<DownloadedPictureBean> recorded = DbManager.getInstance().queryDownloadedPictures(1010);
        assertEquals(1, recorded.size());
        // Image 1010 has one record with one quality entry: quality 1, the HD option. Its url
        // points to a file that exists.
        assertEquals(1, recorded.get(0).getDownloadQualitys().size());
        assertEquals(1, recorded.get(0).getDownloadQualitys().get(0).getQuality());
        assertTrue(new File(recorded.get(0).getDownloadQualitys().get(0).getUrl()).isFile());

        tapDownload(detail); // already downloaded: the app asks before it opens the window again
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && "您已经下载过此作品图\n是否继续下载？".contentEquals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText()));
        Dialog ask = ShadowDialog.getLatestDialog();
        // R.id.right is the ask dialog's confirming button. After it, the download window opens as
        // on the first download.
        ask.findViewById(R.id.right).performClick();
        PopupWindow window = downloadWindow();
        assertEquals("今日可用下载次数：2/2", text(window, R.id.current_level_text)); // the picture as shown uses none
        download(window, "高清图");
        recorded = DbManager.getInstance().queryDownloadedPictures(1010);
        // The same quality downloaded again leaves a single entry, while the backend's downloads
        // list grows to 2.
        assertEquals(1, recorded.get(0).getDownloadQualitys().size()); // the record of that quality, updated
        assertTrue(new File(recorded.get(0).getDownloadQualitys().get(0).getUrl()).isFile());
        assertEquals(2, downloads().size());
    }
}
