package com.pellerex.hst;

import static com.pellerex.hst.StandInApp.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.databinding.ActivityMainBinding;
import com.pellerex.hst.ui.common.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the app starts under Robolectric from its launcher, LaunchActivity, as a phone
 * starts it the first time, against the backend stand-in seeded from stubs/backend/seed.json. The agreement
 * window is agreed to, and the screen the app goes on to is left under target/start/ as a PNG and its visible
 * texts, and so is each page of the main screen's tabs, tapped in turn. Not part of the tests: run it with
 * -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        // Relative to the working directory, so a run from the project root writes to
        // target/start. createDirectories does not fail if the folder is already there.
        Path out = Paths.get("target", "start");
        Files.createDirectories(out);
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a launcher tap sends. setup() takes the
        // activity through create, start and resume.
        Activity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        // A one-element array lets the lambda hand back what it found, because a lambda can only
        // capture effectively final locals.
        PopupWindow[] agreement = new PopupWindow[1];
        waitUntil(() -> (agreement[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        // Captured before the box is checked, so the image shows the window as it first appears.
        leave(agreement[0].getContentView(), out, "1-agreement");
        ((CheckBox) agreement[0].getContentView().findViewById(R.id.check_box)).setChecked(true);
        // The box is checked first, as a user does before tapping agree.
        agreement[0].getContentView().findViewById(R.id.agree_text).performClick();

        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue. Robolectric does not start it, so
        // the next line builds the screen itself.
        waitUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        Activity screen = Robolectric.buildActivity(classOf(next[0]), next[0]).setup().get();
        settle(3000);
        leave(screen.getWindow().getDecorView(), out, "2-" + screen.getClass().getSimpleName());

        // the main screen's tabs: each page of the home tab, then the mine tab
        TabLayout tabs = screen.findViewById(R.id.table_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            settle(2000);
            // Every tab must have a custom view holding tab_name. A tab without one throws here.
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            leave(screen.getWindow().getDecorView(), out, "3-home-" + i + "-" + name.getText());
        }
        // The first child of android.R.id.content is the root of the data-bound layout. getBinding
        // returns null if that root was not bound.
        ActivityMainBinding main = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        main.clTab2.performClick();
        settle(2000);
        leave(screen.getWindow().getDecorView(), out, "4-mine");
    }

    /**
     * Strictly later than the end, so at least millis of wall-clock time pass.
     */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * The cast is unchecked: a component that is not an Activity fails later, not here.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent must name its component. An implicit intent has none and throws here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes what shows of the view: name.png and name.txt (its visible texts, one a line). */
    private static void leave(View view, Path out, String name) throws IOException {
        // The root view, so the whole window is drawn. For a popup this is the popup's own window.
        View root = view.getRootView();
        // At least 1, because createBitmap rejects zero sizes. A view that is not laid out gives a
        // 1×1 white image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background, so transparent areas do not come out transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream png = new FileOutputStream(out.resolve(name + ".png").toFile())) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // Overwrites the file from an earlier run.
        Files.write(out.resolve(name + ".txt"), texts, StandardCharsets.UTF_8);
        System.out.println("start: " + name + " -> " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The order is depth-first, as the views nest.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
