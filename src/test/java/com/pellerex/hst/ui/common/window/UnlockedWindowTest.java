package com.pellerex.hst.ui.common.window;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.ui.common.present.JsBridge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Unlocking a work's advance content (job 22) from its detail: the price, the order page and its payment, and nothing paid. */
@RunWith(RobolectricTestRunner.class)
public class UnlockedWindowTest {
    private static final String ORDER = "/h5/advance/order?id={id}";

    @Before
    public void seed() {
        String base = System.getProperty("hst.mockUrl");
        JsonObject seed = StandInApp.seed();
        JsonObject work = seed.getAsJsonArray("works").get(0).getAsJsonObject(); // 101 晨光
        work.addProperty("advanceContentCount", 2);
        work.addProperty("userNotUnlockContentCount", 2);
        seed.getAsJsonObject("config").getAsJsonObject("url").addProperty("worksAdvanceContentOrderUrl", base + ORDER);
        seed.getAsJsonObject("advanceContents").add("101", JsonParser.parseString("{\"enablePackage\":true,"
                + "\"packageDiscount\":0.8,\"totalPrice\":9.6,\"originPrice\":12,\"packageText\":\" 解锁全部\",\"contents\":["
                + content(501, "晨光 原图", base) + "," + content(502, "晨光 线稿", base) + "]}"));
        backend().reseed(seed);
        waitUntil(() -> Env.configBean != null); // the start's config, then this seed's
        HstApplication.fetchConfig();
        waitUntil(() -> Env.configBean.getUrl().getWorksAdvanceContentOrderUrl() != null);
    }

    private static String content(long id, String name, String base) {
        return "{\"id\":" + id + ",\"type\":1,\"name\":\"" + name + "\",\"worksId\":101,\"canPackage\":true,"
                + "\"unlockText\":\"￥6 解锁\",\"file\":{\"id\":" + id + "0,\"format\":\"image/png\",\"width\":2560,"
                + "\"height\":1440,\"fileSize\":1048576,\"path\":\"" + base + "/img/" + id + ".png?w=256&h=144\"}}";
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /** The detail's unlock button (shown once the work is loaded) opens the window; its first content's row once the server's list is in. */
    private static View firstContent(WorkDetailActivity detail) {
        RecyclerView pager = detail.findViewById(R.id.rv_works);
        waitUntil(() -> pager.findViewHolderForAdapterPosition(0) != null
                && ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.ivIcon15.getVisibility() == View.VISIBLE);
        long asked = prices();
        ((WorkDetailsAdapter.WorkDetailHolder) pager.findViewHolderForAdapterPosition(0)).binding.ivIcon15.performClick();
        PopupWindow[] window = new PopupWindow[1];
        waitUntil(() -> prices() > asked && (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0].isShowing()
                && ((RecyclerView) window[0].getContentView().findViewById(R.id.rv_unlock_list)).getChildCount() >= 2);
        assertEquals("￥9.6 解锁全部", ((TextView) window[0].getContentView().findViewById(R.id.tv_package_text)).getText().toString());
        return ((RecyclerView) window[0].getContentView().findViewById(R.id.rv_unlock_list)).getChildAt(0);
    }

    private static long prices() {
        return backend().calls().stream().filter("/app/works/advance/collection"::equals).count();
    }

    @Test
    public void anUnpaidUnlockOpensTheOrderPageAndStaysLocked() throws Exception {
        StandInApp.signIn("tok7");
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 101L));
        View row = firstContent(detail);
        assertEquals("￥6 解锁", ((TextView) row.findViewById(R.id.btn_download)).getText().toString());

        row.findViewById(R.id.btn_download).performClick(); // it can go in the package: the package is offered first
        Dialog[] dialog = new Dialog[1];
        waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        assertEquals("现解锁全部进阶内容\n限时8折只需¥9.6\n原价¥12",
                ((TextView) dialog[0].findViewById(R.id.message)).getText().toString());
        dialog[0].findViewById(R.id.left).performClick(); // 继续解锁: this content alone
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(System.getProperty("hst.mockUrl") + "/h5/advance/order?id=501",
                order.getStringExtra(CommonWebActivity.COMMON_WEB_URL));

        // the order page pays with Alipay through the JS bridge; the payment answers unpaid
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, order);
        String html = new OkHttpClient().newCall(new Request.Builder().url(order.getStringExtra(CommonWebActivity.COMMON_WEB_URL))
                .build()).execute().body().string(); // what its WebView loads
        Matcher orderId = Pattern.compile("orderId: (\\d+)").matcher(html);
        assertTrue(orderId.find());
        WebView web = StandInApp.find(page.getWindow().getDecorView(), WebView.class);
        ((JsBridge) shadowOf(web).getJavascriptInterface(JsBridge.name))
                .webPay("{\"orderId\":" + orderId.group(1) + ",\"channels\":\"alipay_app\"}"); // pay('alipay_app')
        waitUntil(() -> backend().calls().contains("/app/pay/charge"));
        StandInApp.close(page);

        // nothing paid: the order stays unpaid, the server holds no unlock and the window, opened again, still offers it locked
        JsonObject charged = backend().store().list("orders").get(0).getAsJsonObject();
        waitUntil(() -> charged.has("channel"));
        assertEquals("unpaid", charged.get("status").getAsString());
        assertEquals(7, charged.get("userId").getAsLong());
        assertFalse(backend().store().object("unlocks").has("7"));
        View again = firstContent(detail);
        assertEquals("￥6 解锁", ((TextView) again.findViewById(R.id.btn_download)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_is_unlocked).getVisibility());
    }
}
