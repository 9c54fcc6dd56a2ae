/*
 * Covers the two profile screens: ImprovePersonalInfoActivity, taken through the gallery pick,
 * crop, nickname and sex, and CollectInfoActivity2, taken through sex and preferred tags. Activity
 * results are passed by hand between the screens via ShadowActivity, and saves are checked in the
 * backend's store and in Env.accountVo. The backend is reseeded before each test and the user is
 * signed out after.
 */
package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.util.cropphoto.CropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

/**
 * Improving one's personal info (job 18): an avatar picked from the gallery and cropped, a nickname and a sex;
 * the avatar goes up to the upload host the stand-in's token names and the profile keeps its URL; then the sex and
 * preferred tags (CollectInfoActivity2).
 */
@RunWith(RobolectricTestRunner.class)
public class ImprovePersonalInfoActivityTest {

    @Before
    public void seed() {
        // Each test starts from the same seed, so user 7 is the first entry of the users list read
        // below.
        backend().reseed(StandInApp.seed());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    @Test
    public void aCroppedAvatarANicknameAndASexAreSaved() throws IOException {
        StandInApp.signIn("tok7");
        // Storage permissions are granted first, so tapping the avatar goes straight to the
        // gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImprovePersonalInfoActivity screen = StandInApp.open(ImprovePersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImprovePersonalInfoActivity.class));
        ShadowActivity shown = shadowOf(screen);

        screen.findViewById(R.id.iv_avatar).performClick();
        ShadowActivity.IntentForResult gallery = shown.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A 400×300 red picture is returned as the gallery's result.
        shown.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(StandInApp.drawnPicture(400, 300, Color.RED)));
        // The crop screen is started after the gallery result is handled and not during the call,
        // so the test waits for its intent.
        waitUntil(() -> shown.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shown.getNextStartedActivityForResult();
        CropActivity cropper = StandInApp.open(CropActivity.class, crop.intent);
        View frame = cropper.findViewById(R.id.crop_image_view);
        // The crop view needs a laid-out size before it is drawn onto an offscreen bitmap of the
        // same dimensions.
        waitUntil(() -> frame.getWidth() > 0);
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888))); // the frame shows
        cropper.findViewById(R.id.tv_crop_confirm).performClick();
        // The cropper's result code and intent are passed to the profile screen as the result of
        // the crop request it made.
        shown.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ((EditText) screen.findViewById(R.id.edt_name)).setText("青青");
        screen.findViewById(R.id.rb_girl).performClick();
        // Confirm is only clicked once it becomes enabled, after the nickname and sex are set.
        waitUntil(() -> screen.findViewById(R.id.btn_confirm).isEnabled());
        screen.findViewById(R.id.btn_confirm).performClick();

        JsonObject user = backend().store().list("users").get(0).getAsJsonObject();
        // The save is asynchronous, so the test waits for faceUrl before reading the other fields.
        waitUntil(() -> user.has("faceUrl"));
        assertEquals("青青", user.get("name").getAsString());
        // sex 2 follows from the rb_girl tap above.
        assertEquals(2, user.get("sex").getAsInt());
        String face = user.get("faceUrl").getAsString();
        // The avatar URL must start with the host in the hst.mockUrl system property followed by
        // the upload path.
        assertTrue(face, face.startsWith(System.getProperty("hst.mockUrl") + "/img/upload/image/1/7/"));
        // Stripping that host leaves the path, which must be a key of the files object.
        assertTrue(backend().store().object("files").has(face.substring(System.getProperty("hst.mockUrl").length())));
        waitUntil(() -> "青青".equals(Env.accountVo.getName()) && screen.isFinishing()); // no preferred tags yet: on to choosing them
        assertEquals(face, Env.accountVo.getFaceUrl()); // the mine tab's avatar is the uploaded picture
        assertEquals(CollectInfoActivity2.class.getName(), shown.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenSexAndPreferredTagsAreSaved() {
        StandInApp.signIn("tok7");
        CollectInfoActivity2 screen = StandInApp.open(CollectInfoActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectInfoActivity2.class));
        RecyclerView groups = screen.findViewById(R.id.rv_preference);
        // The preference list has two groups once the server answers.
        waitUntil(() -> groups.getChildCount() == 2); // 题材, 风格
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gender_layout).getVisibility()); // the sex is not known yet
        screen.findViewById(R.id.tv_boy_select).performClick();
        RecyclerView options = groups.getChildAt(0).findViewById(R.id.rv);
        // The first group shows three options once its list is laid out.
        waitUntil(() -> options.getChildCount() == 3);
        options.getChildAt(0).findViewById(R.id.check_box).performClick(); // 风景
        // Confirm is enabled after a sex and one tag have been chosen.
        assertTrue(screen.findViewById(R.id.tv_comfirm).isEnabled());
        screen.findViewById(R.id.tv_comfirm).performClick();

        waitUntil(() -> backend().store().object("preferences").has("7"));
        assertEquals("[\"风景\"]", backend().store().object("preferences").get("7").toString());
        // sex 1 follows from the tv_boy_select tap above.
        assertEquals(1, backend().store().list("users").get(0).getAsJsonObject().get("sex").getAsInt());
    }
}
