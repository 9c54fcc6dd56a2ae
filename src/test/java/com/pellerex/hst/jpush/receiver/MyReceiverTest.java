/*
 * Robolectric tests of a tapped push notification. tapPush() builds JPush's notification-opened
 * broadcast for the app's own package, attaches the JSON extras and sends it. It then idles the
 * main looper so the manifest's receivers run before the test reads which activities the
 * application started. In one test MainActivity is already open, and the linked work opens and
 * shows its painter's name. In the other the extras carry no link, and only MainActivity starts,
 * with the raw extras passed on.
 */
package com.pellerex.hst.jpush.receiver;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages (job 31): a tapped notification as JPush broadcasts it to the app, its link opened through UrlRouter. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
    }

    /** JPush's broadcast of a tapped notification, with these custom fields, delivered to the receivers the manifest declares. */
    private static Application tapPush(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's own receivers.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        push.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(push);
        // sendBroadcast only queues delivery; idling the main looper runs the receivers before
        // tapPush returns.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    @Test
    public void aTappedPushOpensTheWorkItLinksTo() {
        StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)); // the app is open
        Application app = tapPush("{\"link\": \"mhuashi6://works/detail?id=114\"}");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent is opened as the real screen so the work loads from the backend.
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class, opened);
        // Passes only once the seeded painter name for work 114 has loaded into level_color_text.
        waitUntil(() -> {
            TextView painter = detail.findViewById(R.id.level_color_text);
            return painter != null && "白鹭".contentEquals(painter.getText());
        });
    }

    @Test
    public void aPushWithNoTargetOpensTheAppOnly() {
        Application app = tapPush("{}"); // the app was not running

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The extras string reaches MainActivity unchanged.
        assertEquals("{}", opened.getStringExtra(JPushInterface.EXTRA_EXTRA));
        // Exactly one activity was started; nothing follows MainActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
