/*
 * Tests how the profile settings change the avatar. The avatar row opens CommonWebActivity on the
 * server's avatar page. The test plays the page's part itself: it calls the JavaScript bridge to
 * pick and upload a picture, posts the profile update, and goes back. It then opens the settings
 * again and checks that the new avatar is loaded and shown.
 */
package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The profile settings (job 18/23): the avatar row opens the server's avatar page, which changes the avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
        waitUntil(() -> Env.configBean != null); // the start's config, which names the page
        // Signing in comes after the config wait, so the settings open for user 7 with the config
        // already loaded.
        StandInApp.signIn("tok7");
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    @Test
    public void theAvatarPageUploadsThePickedPictureAndTheProfileShowsIt() throws Exception {
        UserSettingActivity settings = StandInApp.open(UserSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class));
        settings.findViewById(R.id.re_head).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page URL is built from API.baseUrl, so it must match the base the backend serves.
        assertEquals(API.baseUrl + "/h5/user/avatar", web.getStringExtra(CommonWebActivity.COMMON_WEB_URL));
        CommonWebActivity page = StandInApp.open(CommonWebActivity.class, web);

        // pickAvatar(): the app picks a picture and uploads it, and calls the page back with its URL
        CommonWebActivityTest.bridge(page).selectImages("{\"maxCount\":1,\"tokenType\":1,\"callback\":\"onAvatarPicked\"}");
        // selectImages starts the gallery for a result, and the test answers it with a 40x40 drawn
        // picture.
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(StandInApp.drawnPicture(40, 40, 0xFF3366CC)));
        WebView webView = page.findViewById(R.id.mWebView);
        // The upload and the callback happen after the picture arrives, so the test waits for any
        // evaluated script before matching it.
        waitUntil(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        // The callback must pass exactly one URL on API.baseUrl under /img/upload/image/1/7/;
        // group 1 captures the whole URL.
        Matcher picked = Pattern.compile("onAvatarPicked\\(\\{\"imgs\":\\[\"(" + Pattern.quote(API.baseUrl)
                + "/img/upload/image/1/7/[^\"]+)\"]}\\)").matcher(shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(picked.matches());

        // onAvatarPicked(data): the page sets it as the avatar and goes back
        String answer = CommonWebActivityTest.fetch(API.baseUrl + "/app/user/update",
                "faceUrl=" + java.net.URLEncoder.encode(picked.group(1), "UTF-8"));
        assertTrue(answer, answer.contains("\"success\":true"));
        CommonWebActivityTest.bridge(page).goBack("");
        assertTrue(page.isFinishing());
        assertEquals(picked.group(1), backend().store().list("users").get(0).getAsJsonObject().get("faceUrl").getAsString());

        // the profile, shown again, reloads the account and shows the new avatar
        StandInApp.close(settings);
        // The backend records calls by path, so the base URL is cut off before the comparison.
        String path = picked.group(1).substring(API.baseUrl.length());
        android.widget.ImageView avatar = StandInApp.open(UserSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class)).findViewById(R.id.im_head);
        // Seeing the new path among the calls shows the screen requested the uploaded image.
        waitUntil(() -> backend().calls().contains(path));
        assertEquals(picked.group(1), Env.accountVo.getFaceUrl());
        waitUntil(() -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() > 1);
        assertEquals(avatar.getWidth(), avatar.getDrawable().getIntrinsicWidth()); // the new avatar, at the avatar's size
    }
}
