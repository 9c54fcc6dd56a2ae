/*
 * Drives CommonWebActivity end to end under Robolectric: the screen is reached the way a user
 * reaches it, and calls that the page's script would make are sent straight to the JsBridge the
 * activity registered on its WebView. A Robolectric WebView runs no script and loads nothing, so
 * the tests fetch pages themselves and trigger the page's side by hand. openAiPainting, bridge and
 * fetch are public and static so that other tests can reuse them. Each test reseeds the backend
 * first and signs out afterwards, so store assertions see only the seed plus that test's own
 * calls.
 */
package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseWebView;
import com.pellerex.hst.constant.AppConstants;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.present.JsBridge;
import com.pellerex.hst.ui.module.home.fragment.AiZoneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Web pages (job 28): CommonWebActivity showing the stand-in's pages, whose script calls the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Before
    public void seed() {
        // Runs before every test, so that counts such as the adRewards entry or the files object
        // start from the same seed.
        backend().reseed(StandInApp.seed());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    /**
     * Every lookup of the page's WebView goes through this one id.
     */
    private static WebView webViewOf(Activity screen) {
        return screen.findViewById(R.id.mWebView);
    }

    /** The screen this one started next, as the phone would open it. */
    private static Intent started(Activity screen) {
        // A one-slot array carries the intent out of the lambda, because a lambda may only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so polling here consumes the
        // start; a second call would see the following one.
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The AI zone's "AI作画" button opens the AI painting page of the config in CommonWebActivity. */
    public static CommonWebActivity openAiPainting() {
        AiZoneFragment zone = StandInApp.openHomeTab("AI专区", AiZoneFragment.class);
        // The action button is in the work fragment's view, and the URL it opens comes from the
        // config, so both must exist before the click.
        waitUntil(() -> Env.configBean != null && zone.getWorkFragment() != null && zone.getWorkFragment().getView() != null);
        zone.getWorkFragment().requireView().findViewById(R.id.action_button).performClick();
        Intent web = started(zone.requireActivity());
        // Checks the extra before opening, so a wrong URL fails here instead of showing up later
        // as a wrong page load.
        assertEquals(API.baseUrl + "/h5/ai/painting", web.getStringExtra(CommonWebActivity.COMMON_WEB_URL));
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, web);
        assertEquals(API.baseUrl + "/h5/ai/painting", shadowOf(webViewOf(page)).getLastLoadedUrl());
        return page;
    }

    /** The bridge the page's script calls as window.mhuashi6. */
    public static JsBridge bridge(CommonWebActivity page) {
        // Returns the object registered under JsBridge.name, so tests call the same instance the
        // page script would reach.
        return (JsBridge) shadowOf(webViewOf(page)).getJavascriptInterface(JsBridge.name);
    }

    /**
     * A call of the page as its WebView makes it (with the cookies the app gave the WebView): the page itself (no
     * form), or a form its script posts (fetch).
     */
    public static String fetch(String url, String form) throws java.io.IOException {
        Request.Builder request = new Request.Builder().url(url);
        // CookieManager returns null when it holds no cookie for the URL, and in that case no
        // Cookie header is sent.
        String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            request.header("Cookie", cookies);
        }
        // With a null form the request stays a GET; with a form it is posted url-encoded, matching
        // what a fetch call from the script sends.
        if (form != null) {
            request.post(okhttp3.RequestBody.create(form, okhttp3.MediaType.get("application/x-www-form-urlencoded")));
        }
        // The body is read fully into a string and the call blocks until the server answers.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    @Test
    public void theAgreementLinkOfTheFirstStartOpensTheServersAgreementPage() throws Exception {
        LaunchActivity launch = StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        PopupWindow[] window = new PopupWindow[1];
        waitUntil(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        Spanned text = (Spanned) ((TextView) window[0].getContentView().findViewById(R.id.info_text)).getText();
        // Clicks the first clickable span of the popup's text, which this test takes to be the
        // agreement link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(null);

        // The agreement opens in a new CommonWebActivity, started from the launch screen's intent.
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, started(launch));
        WebView web = webViewOf(page);
        assertEquals(AppConstants.eulaUrl, shadowOf(web).getLastLoadedUrl());

        // the WebView loads the page from the stand-in and hands on its title
        String html = new OkHttpClient().newCall(new Request.Builder().url(AppConstants.eulaUrl).build()).execute().body().string();
        // find() takes the first <title> element; the greedy group still works because the title
        // sits on one line.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find());
        // Passes the title to the activity's WebChromeClient, the same route a real page load
        // takes, and the toolbar then shows it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        assertEquals("画师通用户协议", ((TextView) page.findViewById(R.id.tv_app_com_title)).getText().toString());
    }

    @Test
    public void thePageViewsItsPicturesAndSendsAGuestToLogIn() {
        CommonWebActivity page = openAiPainting();
        // A width above one shows the icon was laid out with real dimensions, not left collapsed.
        assertTrue(page.findViewById(R.id.iv_app_com_right).getWidth() > 1); // the share icon has its size
        String first = API.baseUrl + "/img/103.png?w=600&h=800";
        String second = API.baseUrl + "/img/106.png?w=600&h=800";

        // position 1 selects the second URL, so the asserts below expect index 1 and the URL in
        // second.
        bridge(page).viewImages("{\"imgs\":[\"" + first + "\",\"" + second + "\"],\"position\":1}"); // viewExample(1)
        Intent big = started(page);
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        List<ImagesBean> images = (List<ImagesBean>) big.getSerializableExtra("images");
        assertEquals(2, images.size());
        assertEquals(second, images.get(1).getUrl());
        assertEquals(1, big.getIntExtra("position", -1));

        // A single URL still opens BigImageActivity, with a list holding one image.
        bridge(page).viewImage(first); // a reference picture tapped
        Intent one = started(page);
        assertEquals(1, ((List<ImagesBean>) one.getSerializableExtra("images")).size());

        bridge(page).openLoginReg("登录后才能上传参考图"); // pickReferences() of a guest
        Intent login = started(page);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen receives the page URL as REFERER_URL.
        assertEquals(API.baseUrl + "/h5/ai/painting", login.getStringExtra("REFERER_URL"));
    }

    /** The page's pickReferences() of a signed-in user: a picture picked in the gallery; what the app calls back on the page. */
    private static String pickAPicture(CommonWebActivity page) throws Exception {
        // The callback name given here is the function the app later evaluates in the page, as the
        // regex in the test below checks.
        bridge(page).selectImages("{\"maxCount\":3,\"tokenType\":3,\"callback\":\"onReferencesPicked\"}");
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        // The request code ties the gallery result back to the WebView's image-selection handling.
        assertEquals(BaseWebView.SELECT_IMAGES_RESULTCODE, gallery.requestCode);
        // A 40×40 drawn picture stands as the user's pick; the upload and the callback happen
        // asynchronously after this result.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(StandInApp.drawnPicture(40, 40, 0xFF3366CC)));
        WebView web = webViewOf(page);
        // Waits for evaluateJavascript to be called, then returns only the last script evaluated.
        waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void picturesPickedForThePageGoUpAndTheirUrlsBackToThePage() throws Exception {
        StandInApp.signIn("tok7");
        String callback = pickAPicture(openAiPainting());

        // Pattern.quote keeps the base URL's dots and slashes literal; the group captures the path
        // after it, which must then be a key of the files object.
        Matcher url = Pattern.compile("onReferencesPicked\\(\\{\"imgs\":\\[\"" + Pattern.quote(API.baseUrl)
                + "(/img/upload/image/3/7/[^\"]+)\"]}\\)").matcher(callback);
        assertTrue(callback, url.matches());
        assertTrue(backend().store().object("files").has(url.group(1)));
    }

    @Test
    public void aRewardVideoThePageAsksForHandsTheServersAnswerToThePage() {
        StandInApp.signIn("tok7");
        // The ad is registered under the reward position id before the page opens, so the bridge
        // call below finds it.
        TTAdSdk.putAd("YOUR_REWARD_AD_POS_ID", "画材视频");
        CommonWebActivity page = openAiPainting();
        bridge(page).showRewardvodAd("{\"objectType\":3,\"objectId\":5,\"callback\":\"onRewarded\"}");
        // The empty object in onRewarded({}) is what the page receives once the reward has been
        // recorded.
        waitUntil(() -> "onRewarded({})".equals(shadowOf(webViewOf(page)).getLastEvaluatedJavascript()));
        // objectId 5 is the value from the bridge call's JSON, stored as the first reward entry.
        assertEquals(5, backend().store().list("adRewards").get(0).getAsJsonObject().get("objectId").getAsInt());
    }

    @Test
    public void aFailedUploadIsToldAndThePageGetsNoPicture() throws Exception {
        StandInApp.signIn("tok7");
        CommonWebActivity page = openAiPainting();
        // Only the next image-token request fails, so this single pick runs into the failure.
        backend().failNext("/app/common/imageToken", 1);

        // On failure the callback still runs, with an empty imgs array, so the page is not left
        // waiting.
        assertEquals("onReferencesPicked({\"imgs\":[]})", pickAPicture(page));
        assertTrue(ShadowToast.showedToast("获取数据错误，请检查您的网络设置"));
        // No file reached the store because the upload never got a token.
        assertTrue(backend().store().object("files").entrySet().isEmpty());
    }
}
