package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.ui.common.bean.AdvanceContentsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The previews of a work's advance content and of its gift, as the detail's unlock window opens them. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Before
    public void seed() {
        JsonObject seed = StandInApp.seed();
        // work 101's picture with its average colour (the detail's placeholder)
        seed.getAsJsonArray("works").get(0).getAsJsonObject().getAsJsonArray("images").get(0).getAsJsonObject()
                .addProperty("ave", "8a9bb0");
        // Edits to the seed object take effect only through reseed, so the property is added
        // before this call.
        backend().reseed(seed);
    }

    /** An advance content of work 101, as the server lists it for the detail's unlock window (locked, an image, with a gift). */
    private static AdvanceContentsBean content() {
        String base = System.getProperty("hst.mockUrl");
        // Gson maps this JSON straight onto AdvanceContentsBean; the file is 2560 by 1440 and the
        // gift's file 90 by 160.
        return new Gson().fromJson("{\"id\":501,\"type\":1,\"name\":\"晨光 原图\",\"worksId\":101,\"userUnlocked\":false,"
                + "\"unlockText\":\"￥6 解锁\",\"file\":{\"id\":5010,\"format\":\"image/png\",\"width\":2560,\"height\":1440,"
                + "\"smallFilePath\":\"" + base + "/img/501.png?w=256&h=144\"},"
                + "\"gift\":{\"name\":\"晨光 壁纸\",\"file\":{\"id\":5011,\"format\":\"image/jpeg\",\"width\":90,\"height\":160,"
                + "\"smallFilePath\":\"" + base + "/img/511.png?w=90&h=160\"}}}", AdvanceContentsBean.class);
    }

    @Test
    public void previewAndGiftPreviewShowTheirContent() {
        WorkDetailActivity from = StandInApp.open(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 101L));
        AdvanceContentsBean content = content();
        ArrayList<AdvanceContentsBean> contents = new ArrayList<>();
        contents.add(content);

        // the unlock window's preview click (UnlockedAdapter.onViewClick)
        PreviewActivity.Companion.startMyActivity(from, content, null, contents, 101, false);
        // startMyActivity only records the start on from; the preview is opened here from that
        // recorded intent.
        PreviewActivity preview = StandInApp.open(PreviewActivity.class, shadowOf(from).getNextStartedActivity());
        assertEquals("晨光 原图", ((TextView) preview.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥6 解锁", ((TextView) preview.findViewById(R.id.button)).getText().toString());
        // For this 2560 by 1440 file, the definition label must read 2K高清 and the size label must
        // show both dimensions joined by x.
        assertEquals("2K高清", ((TextView) preview.findViewById(R.id.tv_definition)).getText().toString());
        assertEquals("尺寸 2560x1440", ((TextView) preview.findViewById(R.id.tv_size)).getText().toString());
        // The hint is visible for this content, which is locked.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_hint).getVisibility());
        ImageView photo = preview.findViewById(R.id.iv_photo);
        // The picture loads asynchronously, so the test polls until a drawable is set.
        waitUntil(() -> photo.getDrawable() != null);

        // not signed in: unlocking asks to sign in and leaves the preview
        preview.findViewById(R.id.button).performClick();
        // No session is signed in, so the click must finish the preview, and login is started from
        // the application context.
        waitUntil(preview::isFinishing);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // its gift cover's click (UnlockedAdapter.onGiftClick)
        GiftPreviewActivity.Companion.startMyActivity(from, content, false);
        GiftPreviewActivity gift = StandInApp.open(GiftPreviewActivity.class, shadowOf(from).getNextStartedActivity());
        assertEquals("晨光 壁纸", ((TextView) gift.findViewById(R.id.tv_name)).getText().toString());
        // The gift JSON has no unlockText, yet its button shows the parent content's ￥6 解锁.
        assertEquals("￥6 解锁", ((TextView) gift.findViewById(R.id.button)).getText().toString());
        ImageView giftPhoto = gift.findViewById(R.id.iv_photo);
        waitUntil(() -> giftPhoto.getDrawable() != null);
        assertTrue(giftPhoto.getVisibility() == View.VISIBLE);
    }
}
