/*
 * Tests unlocking the advance content of work 101 from its detail page. The seed gives the work
 * two locked image contents and a package (12 at 0.8, so 9.6), points the config's order URLs at
 * the mock server, and fetches the config again. Each test opens WorkDetailActivity and goes
 * through firstContent, which taps the unlock icon, waits for a fresh collection request and the
 * popup's list, and checks the package line. The unpaid tests follow the order page and pay
 * through JsBridge.webPay, then check the backend's order record while the contents stay locked.
 * The held-content tests first run unlockBoth, then check the download of an original into
 * DownloadManager2's folder, the video preview, and the unlocked list.
 */
package com.pellerex.hst.ui.common.window;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.ui.common.activity.BigImageActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivityTest;
import com.pellerex.hst.ui.common.activity.GiftPreviewActivity;
import com.pellerex.hst.ui.common.activity.PreviewActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.common.present.JsBridge;
import com.pellerex.hst.ui.module.mine.ui.activity.UnlockContentActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Unlocking a work's advance content (job 22) from its detail: the price, the order pages (a content, the package) and
 * their payment, and nothing paid; contents the user holds download, preview and list.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockedWindowTest {
    /**
     * {id} is filled in by the app: a single content's order becomes order?id=501.
     */
    private static final String ORDER = "/h5/advance/order?id={id}";
    /**
     * For the package, {id} is the work's id, so the order URL ends in collection/order?id=101.
     */
    private static final String PACKAGE_ORDER = "/h5/advance/collection/order?id={id}";

    @Before
    public void seed() {
        // The mock server's base URL, used to make every seeded path absolute.
        String base = System.getProperty("hst.mockUrl");
        JsonObject seed = StandInApp.seed();
        JsonObject work = seed.getAsJsonArray("works").get(0).getAsJsonObject(); // 101 晨光
        // Both counts are set to 2, so the work shows two advance contents and neither is unlocked
        // for the user.
        work.addProperty("advanceContentCount", 2);
        work.addProperty("userNotUnlockContentCount", 2);
        // The order URLs go into the config as absolute mock-server URLs, and the app reads them
        // from Env.configBean.
        seed.getAsJsonObject("config").getAsJsonObject("url").addProperty("worksAdvanceContentOrderUrl", base + ORDER);
        seed.getAsJsonObject("config").getAsJsonObject("url").addProperty("worksAdvanceCollectionOrderUrl", base + PACKAGE_ORDER);
        // The package numbers agree: two contents at 6 each give the 12 original price, and 12 ×
        // 0.8 gives the 9.6 total. The leading space in packageText is what separates "￥9.6" from
        // its text in the window.
        seed.getAsJsonObject("advanceContents").add("101", JsonParser.parseString("{\"enablePackage\":true,"
                + "\"packageDiscount\":0.8,\"totalPrice\":9.6,\"originPrice\":12,\"packageText\":\" 解锁全部\",\"contents\":["
                + content(501, "晨光 原图", base) + "," + content(502, "晨光 线稿", base) + "]}"));
        backend().reseed(seed);
        waitUntil(() -> Env.configBean != null); // the start's config, then this seed's
        // The config seen at start predates this seed's order URLs, so it is fetched again, and
        // the next line waits until the new URL is in.
        HstApplication.fetchConfig();
        waitUntil(() -> Env.configBean.getUrl().getWorksAdvanceContentOrderUrl() != null);
    }

    /**
     * Builds one content's JSON. The file id is the content id followed by 0 (501 gives 5010).
     * path is an absolute preview sized 256×144, and originalPath is a relative original sized
     * 640×360. The download tests assert the width 640 to prove the original was fetched.
     */
    private static String content(long id, String name, String base) {
        return "{\"id\":" + id + ",\"type\":1,\"name\":\"" + name + "\",\"worksId\":101,\"canPackage\":true,"
                + "\"unlockText\":\"￥6 解锁\",\"file\":{\"id\":" + id + "0,\"format\":\"image/png\",\"width\":2560,"
                + "\"height\":1440,\"fileSize\":1048576,\"path\":\"" + base + "/img/" + id + ".png?w=256&h=144\","
                + "\"originalPath\":\"/img/" + id + "-original.png?w=640&h=360\"}}";
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** The detail's unlock button (shown once the work is loaded) opens the window; its first content's row once the server's list is in. */
    private static View firstContent(WorkDetailActivity detail) {
        // Row 0 is the only holder this helper reads; waiting for ivIcon15 to be visible means the
        // work has loaded.
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        waitUntil(() -> pager.findViewHolderForAdapterPosition(0) != null
                && ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.ivIcon15.getVisibility() == View.VISIBLE);
        // Collection requests are counted before the tap, so the wait below needs a new request.
        // Without it, a second call in the same test could pass on the previous popup's list.
        long asked = prices();
        ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.ivIcon15.performClick();
        // A one-element array lets the lambda store the popup it found, since captured locals must
        // be effectively final.
        PopupWindow[] window = new PopupWindow[1];
        waitUntil(() -> prices() > asked && (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0].isShowing()
                && ((RecyclerView) window[0].getContentView().findViewById(R.id.rv_unlock_list)).getChildCount() >= 2);
        // "￥" plus totalPrice 9.6 plus packageText " 解锁全部" gives exactly this string.
        assertEquals("￥9.6 解锁全部", ((TextView) window[0].getContentView().findViewById(R.id.tv_package_text)).getText().toString());
        // Both labels' on-screen rectangles are taken, so overlap is checked in window
        // coordinates.
        Rect price = new Rect(), discount = new Rect();
        window[0].getContentView().findViewById(R.id.tv_package_text).getGlobalVisibleRect(price);
        window[0].getContentView().findViewById(R.id.tv_package_discount).getGlobalVisibleRect(discount);
        assertFalse(Rect.intersects(price, discount)); // 8折 not drawn over the price
        // Child 0 of the list is the first content's row, 501.
        return ((RecyclerView) window[0].getContentView().findViewById(R.id.rv_unlock_list)).getChildAt(0);
    }

    private static long prices() {
        // Counts how many times the backend's call log holds the collection path, one per price
        // request.
        return backend().calls().stream().filter("/app/works/advance/collection"::equals).count();
    }

    @Test
    public void anUnpaidUnlockOpensTheOrderPageAndStaysLocked() throws Exception {
        // The gift is added to the live store after the reseed, so only this test's content 501
        // shows a gift cover.
        backend().store().object("advanceContents").getAsJsonObject("101").getAsJsonArray("contents").get(0).getAsJsonObject()
                .add("gift", JsonParser.parseString("{\"name\":\"晨光 壁纸\",\"file\":{\"id\":5011,\"format\":\"image/png\"}}"));
        StandInApp.signIn("tok7");
        // The workId extra is put as a long (101L).
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 101L));
        View row = firstContent(detail);
        assertTrue(row.getRootView().findViewById(R.id.iv_close).getWidth() > 1); // the close icon has its size
        assertEquals("￥6 解锁", ((TextView) row.findViewById(R.id.btn_download)).getText().toString());
        assertTrue(row.findViewById(R.id.iv_freebie_cover).isShown()); // its gift's cover opens the gift's preview
        row.findViewById(R.id.iv_freebie_cover).performClick();
        // Tapping the gift cover starts GiftPreviewActivity from the detail activity.
        assertEquals(GiftPreviewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.btn_download).performClick(); // it can go in the package: the package is offered first
        Dialog[] dialog = new Dialog[1];
        // The dialog is taken from the latest one shown, so it is looked up only once it is
        // showing.
        waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        // Every number in the message comes from the seeded package: the 8 from 0.8, 9.6 and 12.
        assertEquals("现解锁全部进阶内容\n限时8折只需¥9.6\n原价¥12",
                ((TextView) dialog[0].findViewById(R.id.message)).getText().toString());
        dialog[0].findViewById(R.id.left).performClick(); // 继续解锁: this content alone
        // The order intent is read from the application's shadow, not the detail activity's.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), order.getComponent().getClassName());
        // {id} in the template became the content id 501.
        assertEquals(System.getProperty("hst.mockUrl") + "/h5/advance/order?id=501",
                order.getStringExtra(CommonWebActivity.COMMON_WEB_URL));

        // the order page pays with Alipay through the JS bridge; the payment answers unpaid
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, order);
        // The order page is fetched directly so the test can read the order id the server wrote
        // into it.
        String html = new OkHttpClient().newCall(new Request.Builder().url(order.getStringExtra(CommonWebActivity.COMMON_WEB_URL))
                .build()).execute().body().string(); // what its WebView loads
        // Captures the digits after "orderId: " in the page script.
        Matcher orderId = Pattern.compile("orderId: (\\d+)").matcher(html);
        assertTrue(orderId.find());
        // The bridge registered under JsBridge.name on the page's WebView is called just as the
        // page's script would call it.
        WebView web = StandInApp.find(page.getWindow().getDecorView(), WebView.class);
        ((JsBridge) shadowOf(web).getJavascriptInterface(JsBridge.name))
                .webPay("{\"orderId\":" + orderId.group(1) + ",\"channels\":\"alipay_app\"}"); // pay('alipay_app')
        // The charge request reaching the backend means the payment was asked for, though it is
        // never completed.
        waitUntil(() -> backend().calls().contains("/app/pay/charge"));
        StandInApp.close(page);

        // nothing paid: the window, opened again, still offers it locked
        JsonObject charged = backend().store().list("orders").get(0).getAsJsonObject();
        // The order gets its channel field when it is charged; user 7 is the one that tok7 signed
        // in.
        waitUntil(() -> charged.has("channel"));
        assertEquals(7, charged.get("userId").getAsLong());
        // Opening the window again triggers a new collection request (see prices), so this checks
        // the server's current state after the charge.
        View again = firstContent(detail);
        assertEquals("￥6 解锁", ((TextView) again.findViewById(R.id.btn_download)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_is_unlocked).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.progress_bar).getVisibility()); // shown only while downloading
        again.findViewById(R.id.iv_content).performClick(); // locked, with no preview: the app asks to unlock it
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("此内容需要先解锁才可查看，是否立即前往解锁?", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        assertEquals("取消", ((TextView) ask.findViewById(R.id.left)).getText().toString());
        assertEquals("确认", ((TextView) ask.findViewById(R.id.right)).getText().toString());
    }

    /** The user holds both contents (as a paid order would leave them: the seed's unlocks); the second is a video. */
    private static void unlockBoth() {
        // Holds one unlock record per content for user "7". The later unlockAt belongs to 802
        // (content 502), which is why the unlocked list shows 502 first.
        backend().store().object("unlocks").add("7", JsonParser.parseString("[{\"id\":801,\"contentId\":501,"
                + "\"unlockAt\":\"2026-12-01 10:00\"},{\"id\":802,\"contentId\":502,\"unlockAt\":\"2026-12-02 10:00\"}]"));
        // The second content's file becomes a video whose original is /img/502.mp4 on the mock
        // server.
        JsonObject video = backend().store().object("advanceContents").getAsJsonObject("101").getAsJsonArray("contents")
                .get(1).getAsJsonObject().getAsJsonObject("file");
        video.addProperty("format", "video/mp4");
        video.addProperty("originalPath", "/img/502.mp4");
        // The storage permissions are granted before any download writes into DownloadManager2's
        // folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The sign-in comes after the store changes, so the account loads with both unlocks
        // present.
        StandInApp.signIn("tok7");
    }

    /** The pictures in DownloadManager2's folder. */
    private static List<String> pictures() {
        // If the folder does not exist, list returns null, and the helper then returns an empty
        // list.
        String[] names = new File(DownloadManager2.getInstance().downloadDir).list((dir, name) -> name.endsWith(".png"));
        return names == null ? List.of() : Arrays.asList(names);
    }

    /** The picture a download adds to the folder, once it is there. */
    private static File downloaded(List<String> before) {
        String[] added = new String[1];
        // Polls until a .png name appears that was not in before, and keeps the first such name.
        waitUntil(() -> (added[0] = pictures().stream().filter(name -> !before.contains(name)).findFirst().orElse(null)) != null);
        return new File(DownloadManager2.getInstance().downloadDir, added[0]);
    }

    @Test
    public void anUnlockedContentDownloadsItsFileAndAnUnlockedVideoPlaysInItsPreview() throws Exception {
        unlockBoth();
        // The gift on content 501 makes its row show the unlock-again tap checked below.
        backend().store().object("advanceContents").getAsJsonObject("101").getAsJsonArray("contents").get(0).getAsJsonObject()
                .add("gift", JsonParser.parseString("{\"name\":\"晨光 壁纸\",\"file\":{\"id\":5011,\"format\":\"image/png\"}}"));
        String video = System.getProperty("hst.mockUrl") + "/img/502.mp4";
        // Registers the video URL with Robolectric's media player shadow as a 2000 ms clip that
        // prepares after 100 ms, so the preview's player can reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 100));
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 101L));
        View row = firstContent(detail);
        // The row's parent is the popup's list, which is kept so rows can be fetched again after
        // they rebind.
        RecyclerView list = (RecyclerView) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_is_unlocked).getVisibility());
        assertEquals("已解锁", ((TextView) row.findViewById(R.id.tv_is_unlocked)).getText().toString());
        assertEquals("下载到本地", ((TextView) row.findViewById(R.id.btn_download)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_unlock_again).isShown()); // its gift: the tap to unlock it again
        assertFalse(((TextView) row.findViewById(R.id.tv_unlock_again)).getText().toString().isEmpty());

        // The file names are taken before the tap, so downloaded() returns only the picture this
        // download adds.
        List<String> before = pictures();
        row.findViewById(R.id.btn_download).performClick(); // the server hands the file's URL to DownloadManager2
        // The row is looked up again on each poll, because the list may rebind it once the
        // download ends.
        waitUntil(() -> "已下载".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.btn_download)).getText()));
        // The width is 640, from originalPath's w=640; the preview path would give 256.
        assertEquals(640, ImageIO.read(downloaded(before)).getWidth()); // the content's original, not its preview

        list.getChildAt(1).findViewById(R.id.iv_content).performClick(); // a video: its preview plays it from the server's URL
        // The preview is built from the intent that the detail activity started.
        PreviewActivity preview = StandInApp.open(PreviewActivity.class, shadowOf(detail).getNextStartedActivity());
        VideoView player = preview.findViewById(R.id.video_player);
        // The player's state is polled until it plays, which needs the media info registered
        // above.
        waitUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals("【已解锁】晨光 线稿", ((TextView) preview.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theUnlockedListShowsTheUsersContentsAndDownloadsOne() throws Exception {
        unlockBoth();
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 101L));
        // The first content's parent is the popup's list.
        RecyclerView window = (RecyclerView) firstContent(detail).getParent();
        // Three rows: the two contents and a third that holds the unlocked-contents card.
        waitUntil(() -> window.getChildCount() == 3);
        window.getChildAt(2).findViewById(R.id.card_view_second).performClick(); // 已解锁内容
        UnlockContentActivity unlocked = StandInApp.open(UnlockContentActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView list = unlocked.findViewById(R.id.rv);
        // Both of user 7's unlocks are listed.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("晨光 线稿", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()); // the latest first
        // The time shown is the unlock record's unlockAt, as the server gave it.
        assertEquals("2026-12-02 10:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("晨光 原图", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_head).getWidth() > 1); // the content's picture has its size
        assertFalse(((TextView) list.getChildAt(1).findViewById(R.id.tv_go_work)).getText().toString().isEmpty()); // the link to the work

        List<String> before = pictures();
        list.getChildAt(1).findViewById(R.id.btn_download).performClick(); // by the user's unlock (801)
        // The unlocked list downloads the original as well, so the picture is 640 wide.
        assertEquals(640, ImageIO.read(downloaded(before)).getWidth());
        waitUntil(() -> "已下载".contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.tv_download_hit)).getText()));
        // After the download, the same button's label changes from downloading to opening the
        // file.
        assertEquals("打开文件", ((TextView) list.getChildAt(1).findViewById(R.id.btn_download)).getText().toString());
        list.getChildAt(1).findViewById(R.id.btn_download).performClick(); // the file opens in the big image
        assertEquals(BigImageActivity.class.getName(), shadowOf(unlocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePackageOrderPageOrdersTheLockedContentsAndStaysUnpaid() throws Exception {
        // No unlocks are seeded here, so both contents are locked when the package is ordered.
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 101L));
        firstContent(detail);
        // rl_package in the popup that firstContent opened starts the package order.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_package).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String url = order.getStringExtra(CommonWebActivity.COMMON_WEB_URL);
        // The package URL carries the work id 101, not a content id.
        assertEquals(System.getProperty("hst.mockUrl") + "/h5/advance/collection/order?id=101", url);

        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, order);
        // Passing null fetches the page as it is, the same way the WebView would load it.
        String html = CommonWebActivityTest.fetch(url, null);
        // The page lists both locked contents in order and repeats the window's package line.
        assertTrue(html, html.contains("<li>晨光 原图</li><li>晨光 线稿</li>") && html.contains("￥9.6 解锁全部"));
        Matcher orderId = Pattern.compile("orderId: (\\d+)").matcher(html);
        assertTrue(orderId.find());
        // The wx_app channel is used this time, through the helper's bridge.
        CommonWebActivityTest.bridge(page).webPay("{\"orderId\":" + orderId.group(1) + ",\"channels\":\"wx_app\"}");
        waitUntil(() -> backend().calls().contains("/app/pay/charge"));

        JsonObject charged = backend().store().list("orders").get(0).getAsJsonObject();
        waitUntil(() -> charged.has("channel"));
        assertEquals(101, charged.get("worksId").getAsLong());
        // The order covers the work and both of its contents, 501 and 502.
        assertEquals(JsonParser.parseString("[501,502]"), charged.get("contentIds"));
        assertEquals(7, charged.get("userId").getAsLong());
        StandInApp.close(page);
        assertEquals("￥6 解锁", ((TextView) firstContent(detail).findViewById(R.id.btn_download)).getText().toString()); // still locked
    }
}
