/*
 * Robolectric tests of editing the nickname and intro. open() opens the profile settings, taps a
 * row and opens the EditNameActivity that the tap started. save() types into the content field and
 * taps the title bar's right button, idling the main looper around each step. The first test signs
 * in and follows each change through the backend's users store, Env.accountVo, the mine tab and
 * the user's info page. The second checks the guest, empty and unchanged cases, none of which
 * calls the update endpoint.
 */
package com.pellerex.hst.ui.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.UserInfoActivity;
import com.pellerex.hst.ui.common.activity.UserSettingActivity;
import com.pellerex.hst.ui.module.mine.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing one's nickname and intro (job 18), opened from the profile settings' name and intro rows; the change is
 * seen in the stand-in, on the mine tab and on the user's info page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNameActivityTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    @After
    public void signOut() {
        StandInApp.signOut();
    }

    private static EditNameActivity open(int row) {
        UserSettingActivity settings = StandInApp.open(UserSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class));
        StandInApp.tap(settings.findViewById(row)); // a finger on the row, where its name or intro shows
        // Idling runs the work queued by the tap so the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return StandInApp.open(EditNameActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    private static void save(EditNameActivity screen, String content) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        shadowOf(Looper.getMainLooper()).idle(); // a tap again takes the next frame (ButterKnife's debounce)
        screen.findViewById(R.id.tv_app_com_right).performClick();
        // Runs the click's handling, including any toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject user7() {
        // Relies on the seeded users list holding account 7 at index 0.
        return backend().store().list("users").get(0).getAsJsonObject();
    }

    @Test
    public void aNewNicknameAndIntroAreSavedAndShownOnTheUsersInfo() {
        StandInApp.signIn("tok7");
        // The mine tab opens before editing so its name view can be watched as it updates.
        TextView mineName = MineFragmentTest.openMineTab().findViewById(R.id.tv_user_name);
        waitUntil(() -> "阿青".contentEquals(mineName.getText()));
        EditNameActivity name = open(R.id.re_name);
        save(name, "青青");
        waitUntil(name::isFinishing);
        waitUntil(() -> "青青".contentEquals(mineName.getText())); // the mine tab takes the changed account
        assertEquals("青青", user7().get("name").getAsString());
        assertEquals("青青", Env.accountVo.getName());
        EditNameActivity intro = open(R.id.ln_description);
        save(intro, "爱画山水");
        waitUntil(intro::isFinishing);
        assertEquals("爱画山水", user7().get("remark").getAsString());
        // Saving the intro leaves the name set by the first save untouched.
        assertEquals("青青", user7().get("name").getAsString());

        // This only starts an intent on the application; the test then opens the activity from
        // that intent itself.
        UserInfoActivity.openUserActivity(RuntimeEnvironment.getApplication(), 7, 0);
        UserInfoActivity info = StandInApp.open(UserInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView shownName = info.findViewById(R.id.tv_name);
        waitUntil(() -> "青青".contentEquals(shownName.getText()));
        assertEquals("爱画山水", ((TextView) info.findViewById(R.id.tv_signature)).getText().toString());
    }

    @Test
    public void anEmptyOrUnchangedNicknameAndAGuestAreRefused() {
        // No signIn yet, so this save is made as a guest.
        EditNameActivity guest = open(R.id.re_name);
        save(guest, "新名字");
        assertTrue(ShadowToast.showedToast("请先登录"));
        // Besides the toast, the guest is sent to LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        StandInApp.signIn("tok7");
        EditNameActivity screen = open(R.id.re_name);
        save(screen, "");
        assertTrue(ShadowToast.showedToast("昵称不能为空"));
        // Saving the current nickname is refused just as an empty one is.
        save(screen, "阿青");
        assertTrue(ShadowToast.showedToast("已为该昵称！"));
        // Neither refusal closes the screen or reaches the update endpoint, and the stored name
        // keeps its seeded value.
        assertFalse(screen.isFinishing());
        assertFalse(backend().calls().contains("/app/user/update"));
        assertEquals("阿青", user7().get("name").getAsString());
    }
}
