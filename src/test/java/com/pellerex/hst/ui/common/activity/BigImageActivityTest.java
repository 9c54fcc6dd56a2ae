package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.ui.common.adapter.BigImAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    @Before
    public void seed() {
        JsonObject seed = StandInApp.seed();
        JsonObject work = seed.getAsJsonArray("works").get(0).getAsJsonObject(); // 101
        JsonArray images = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject image = work.getAsJsonArray("images").get(0).getAsJsonObject().deepCopy();
            image.addProperty("id", 1010 + i);
            image.addProperty("ave", "8a9bb0");
            image.addProperty("originalPath", "/img/101-" + i + ".png?w=120&h=160");
            images.add(image);
        }
        work.add("images", images);
        work.addProperty("imageNum", 3);
        backend().reseed(seed);
    }

    @Test
    public void detailOpensBigImages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("workId", 101L);
        WorkDetailActivity detail = StandInApp.open(WorkDetailActivity.class, intent);
        List<View> pictures = new ArrayList<>();
        waitUntil(() -> {
            pictures.clear();
            find(detail.getWindow().getDecorView(), R.id.iv_work, pictures);
            return !pictures.isEmpty();
        });
        pictures.get(0).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(WorkBigImageActivity.class.getName(), big.getComponent().getClassName());
        WorkBigImageActivity bigImage = StandInApp.open(WorkBigImageActivity.class, big);
        waitUntil(() -> bigImage.findViewById(R.id.vp) != null);
        ViewPager pager = bigImage.findViewById(R.id.vp);
        TextView title = bigImage.findViewById(R.id.tv_title);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", title.getText().toString());
        assertEquals(View.VISIBLE, bigImage.findViewById(R.id.work_actions).getVisibility());
        swipe(pager, 0.9f, 0.1f);
        waitUntil(() -> "2/3".contentEquals(title.getText()));
        // the second picture in its original size (120x160)
        BigImAdapter adapter = (BigImAdapter) pager.getAdapter();
        waitUntil(() -> adapter.getPhotoView(1).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) adapter.getPhotoView(1).getDrawable()).getBitmap().getWidth() == 120);
    }

    /** A picture a web page or push opens (UrlRouter's draw/view link): saved to the album, then set as the wallpaper. */
    @Test
    public void savesPictureAndSetsWallpaper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String base = System.getProperty("hst.mockUrl");
        String data = "{\"images\":[\"" + base + "/img/a.png?w=90&h=120\",\"" + base + "/img/b.png?w=120&h=90\"],\"showIndex\":1}";
        assertTrue(UrlRouter.openUrl(main, "mhuashi6://draw/view?data=" + Uri.encode(data)));
        BigImageActivity bigImage = StandInApp.open(BigImageActivity.class, shadowOf(main).getNextStartedActivity());
        ViewPager pager = bigImage.findViewById(R.id.vp);
        TextView title = bigImage.findViewById(R.id.tv_title);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", title.getText().toString());
        BigImAdapter adapter = (BigImAdapter) pager.getAdapter();
        waitUntil(() -> adapter.getPhotoView(1) != null && adapter.getPhotoView(1).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) adapter.getPhotoView(1).getDrawable()).getBitmap().getWidth() == 120);

        bigImage.findViewById(R.id.iv_download).performClick();
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hst");
        waitUntil(() -> album.listFiles() != null && album.listFiles().length == 1);
        Bitmap saved = BitmapFactory.decodeFile(album.listFiles()[0].getPath());
        assertEquals(120, saved.getWidth());

        assertEquals("设为壁纸", ((TextView) bigImage.findViewById(R.id.tv_wallpaper)).getText().toString());
        bigImage.findViewById(R.id.tv_wallpaper).performClick();
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(bigImage));
        waitUntil(() -> wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(90, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
    }

    /** Two quick taps on rotate-right, the second while the first still turns: the picture ends upside down, square. */
    @Test
    public void twoQuickRotateTapsEndSquare() {
        MainActivity main = StandInApp.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String data = "{\"images\":[\"" + System.getProperty("hst.mockUrl") + "/img/a.png?w=90&h=120\"]}";
        assertTrue(UrlRouter.openUrl(main, "mhuashi6://draw/view?data=" + Uri.encode(data)));
        BigImageActivity bigImage = StandInApp.open(BigImageActivity.class, shadowOf(main).getNextStartedActivity());
        BigImAdapter adapter = (BigImAdapter) ((ViewPager) bigImage.findViewById(R.id.vp)).getAdapter();
        waitUntil(() -> adapter.getPhotoView(0) != null);
        ShadowChoreographer.setPaused(true); // frames come only as the clock goes on, so a turn takes its 200 ms
        bigImage.findViewById(R.id.iv_right).performClick();
        waitUntil(() -> adapter.getPhotoView(0).getRotation() > 30); // part way round
        bigImage.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(180f, adapter.getPhotoView(0).getRotation(), 0f);
    }

    /** A finger drawn across the pager, from and to these fractions of its width. */
    static void swipe(View pager, float from, float to) {
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pager.getWidth() * from, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = pager.getWidth() * (from + (to - from) * i / 10);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, pager.getWidth() * to, y, 0));
    }

    private static void find(View root, int id, List<View> found) {
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }
}
