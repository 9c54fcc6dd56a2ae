package com.pellerex.hst.aspectj;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.aliyun.sls.android.producer.Log;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.activity.LaunchActivity;
import com.pellerex.hst.ui.common.adapter.WorkDetailsAdapter;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.SpUtil;
import com.pellerex.hst.util.share.ShareWindow;
import com.pellerex.hst.util.share.ShareWindowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Page tracing (job 34): once the user has agreed and the app has initialized, a screen's enter and leave and a
 * click of a ButterKnife @OnClick method (the woven advice of TraceTagAspectj) go to the log client (the SLS stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class TraceTagAspectjTest {

    @Test
    public void aScreensEnterAndLeaveAndAClickAreTraced() {
        // Each run starts from the seed data, whatever earlier tests changed.
        backend().reseed(StandInApp.seed());
        SpUtil.put("agreeInfo", true); // agreed at an earlier start
        StandInApp.open(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        // logClient stays null until the SDK is initialized, so both conditions are awaited.
        waitUntil(() -> AppSettings.getInstance().isCommonInitialize() && AppSdkInitializer.logClient != null);
        // Only logs added after this count are checked. subList(before, …) drops those from the
        // start-up.
        int before = AppSdkInitializer.logClient.getLogs().size();

        WorkDetailsAdapter.WorkDetailHolder page = ShareWindowTest.workPage(114);
        page.binding.ivIcon2.performClick(); // share
        PopupWindow[] window = new PopupWindow[1];
        // Waits for a ShareWindow in particular, not just any popup.
        waitUntil(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof ShareWindow);
        long pace = System.currentTimeMillis() + 300; // a user's pace: clicks closer than 100 ms are traced as one
        waitUntil(() -> System.currentTimeMillis() > pace);
        window[0].getContentView().findViewById(R.id.tv_cacel).performClick(); // ShareWindow.onViewClicked, an @OnClick
        // Closing the work's screen is what logs its exit_page.
        StandInApp.close((Activity) page.itemView.getContext());

        // The page name as the log records it, without the leading package parts.
        String screen = "common.activity.WorkDetailActivity";
        List<Map<String, String>> logs = new java.util.ArrayList<>();
        // The list is rebuilt on each poll while logs keep arriving. The wait ends only once both
        // the leave and the click are there.
        waitUntil(() -> {
            logs.clear();
            logs.addAll(AppSdkInitializer.logClient.getLogs().subList(before, AppSdkInitializer.logClient.getLogs().size())
                    .stream().map(Log::getContent).filter(log -> screen.equals(log.get("page"))).collect(Collectors.toList()));
            return logs.stream().anyMatch(log -> "exit_page".equals(log.get("event")))
                    && logs.stream().anyMatch(log -> log.get("extraData").endsWith("\"text\":\"取消\"}"));
        });
        // The first log for the screen after the count must be its enter.
        assertEquals("enter_page", logs.get(0).get("event"));
        // The click is found by the button text that ends its extraData.
        assertEquals("interact click", logs.stream().filter(log -> log.get("extraData").endsWith("\"text\":\"取消\"}"))
                .map(log -> log.get("eventCategory") + " " + log.get("event")).findFirst().get());
        // the leave, with its stay (the click is logged from a thread of its own, so it may come after it)
        assertTrue(logs.stream().filter(log -> "exit_page".equals(log.get("event"))).findFirst().get()
                .get("extraData").startsWith("{\"stayTime\":"));
    }
}
