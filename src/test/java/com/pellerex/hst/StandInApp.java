package com.pellerex.hst;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellerex.backend.Backend;
import com.lzy.okgo.OkGo;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.manage.DbManager;
import com.pellerex.hst.util.EmojiUtil;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.module.home.HomeFragment;
import com.pellerex.hst.ui.module.home.fragment.manager.RecommendWorksManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * HstApplication as the tests and the start command run it (robolectric.properties names it): before the
 * app starts, the backend stand-in runs on loopback, seeded from stubs/backend/seed.json, and the
 * hst.env / hst.mockUrl settings point API at it.
 */
public class StandInApp extends HstApplication {
    private static Backend backend;
    private static String url;
    /** The screens a test opened; they close when its app ends (onTerminate), so none of them takes the next test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    public void onCreate() {
        endCallsOfTheTestBefore();
        // a new test is a new start of the app: what the app keeps in static fields starts empty again
        RecommendWorksManager.INSTANCE.getWorksList().clear();
        RecommendWorksManager.INSTANCE.getIdList().clear();
        RecommendWorksManager.INSTANCE.getCachedIds().clear();
        RecommendWorksManager.INSTANCE.setLoadIndex(0);
        RecommendWorksManager.INSTANCE.setLastAdIndex(0);
        com.pellerex.hst.manage.ADManage.INSTANCE.getAdBeans().clear(); // the ads the ad exchange handed out before
        forgetEmoji();
        closeStore();
        forget(com.pellerex.hst.util.ActivityStackManager.class, "instance"); // no screen yet, as after the app was killed
        forget(com.pellerex.hst.manage.DownloadManager2.class, "instance"); // no download yet, into this app's folder
        startAs(Env.class, "textColorsing", false); // no colour request under way: the test before may have ended before its answer was handled
        startAs(butterknife.internal.DebouncingOnClickListener.class, "enabled", true); // taps are taken: the test before may have ended before ButterKnife let them in again
        Env.accountVo = null;
        com.pellerex.hst.manager.UserManager.getInstance().setLogin(false); // the comment convention not yet agreed to
        Utils.init(this); // utilcode's app and its list of open screens: this app's, not the last test's
        backend();
        super.onCreate();
    }

    /** Robolectric ends each test's app here: its screens close, so no frame of theirs is drawn in the next test's start. */
    @Override
    public void onTerminate() {
        for (ActivityController<?> screen : opened) {
            for (Runnable step : new Runnable[] {screen::pause, screen::stop, screen::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException alreadyPast) {
                    // closed by its own test, or already past this step: the next steps still run
                }
            }
        }
        opened.clear();
        super.onTerminate();
    }

    /**
     * The calls the test before left running end first, and their answers reach its closed screens on the main
     * looper here, not this test's screens (the server is the same one for every test).
     */
    private static void endCallsOfTheTestBefore() {
        long end = System.currentTimeMillis() + 5_000;
        while (!noCallRunning() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException onAClosedScreen) {
            // the answer's screen is gone
        }
    }

    /** Whether no call of the app is running: each answer has been handed to the main looper. */
    public static boolean noCallRunning() {
        okhttp3.OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        return client == null || client.dispatcher().runningCallsCount() == 0;
    }

    /** The server's emoji, which a screen of the test before may have left half loaded (an emoji input): this app loads them anew. */
    private static void forgetEmoji() {
        EmojiUtil.INSTANCE.setEmojiList(new java.util.LinkedHashMap<>());
        EmojiUtil.INSTANCE.setDataList(new ArrayList<>());
        startAs(EmojiUtil.class, "getEmojiing", false);
    }

    /** The ObjectBox store of the app before is closed: this app's DbManager opens its own when first used. */
    private static void closeStore() {
        try {
            java.lang.reflect.Field instance = DbManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            DbManager before = (DbManager) instance.get(null);
            if (before != null && before.boxStore != null) {
                before.boxStore.close();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> owner, String staticField) {
        startAs(owner, staticField, null);
    }

    /** A static field set to the value it has when the app's process starts. */
    private static void startAs(Class<?> owner, String staticField, Object value) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a screen as the phone does (created, started, resumed, visible). */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Closes a screen that open opened (paused, stopped, destroyed), as leaving it for good does. */
    public static void close(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
                opened.remove(controller);
                return;
            }
        }
    }

    /** A screen opened over this one hid it and has closed: it shows again (paused and stopped, then restarted and resumed). */
    public static void backTo(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().resume();
                return;
            }
        }
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            backend = new Backend(seed());
            try {
                url = backend.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("hst.env", "mock");
        }
        System.setProperty("hst.mockUrl", url); // this sandbox's server (a test in another graphics mode runs its own)
        return backend;
    }

    /** The start data of stubs/backend/seed.json, to change and hand to {@link Backend#reseed}. */
    public static JsonObject seed() {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/seed.json"))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As a login does: the server's session cookie (seed "sessions") lands in the cookie jar, the app reloads the account. */
    public static void signIn(String token) {
        setCookie("hstud=" + token + "; Path=/");
        Env.refreshEnv(false);
        waitUntil(() -> !Env.noLogin());
    }

    /** The session cookie expires and the account (a static field) is forgotten. */
    public static void signOut() {
        setCookie("hstud=; Max-Age=0; Path=/");
        Env.accountVo = null;
    }

    private static void setCookie(String setCookie) {
        HttpUrl url = HttpUrl.get(API.baseUrl);
        OkGo.getInstance().getCookieJar().saveFromResponse(url, List.of(Cookie.parse(url, setCookie)));
    }

    /** A picture the user made (a PNG of one colour), as the gallery hands it back. */
    public static android.net.Uri drawnPicture(int width, int height, int color) throws IOException {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "drawn.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** The first view of this type in the tree (the root itself included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the main screen on its home tab of this title (the tabs come from the server) and returns the tab's page. */
    public static <T extends Fragment> T openHomeTab(String title, Class<T> page) {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.table_layout);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        int[] index = {-1};
        waitUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
                if (title.contentEquals(name.getText())) {
                    index[0] = i;
                }
            }
            return index[0] >= 0;
        });
        tabs.getTabAt(index[0]).select();
        T shown = page.cast(home.getMyPageAdapter().getItem(index[0]));
        waitUntil(() -> shown.getView() != null);
        return shown;
    }

    /** A finger's tap on the middle of the view, given to the screen it is on (not performClick: it must be there to be hit). */
    public static void tap(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        long at = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Runs the main looper, as the phone would, until the condition holds (calls answer on other threads).
     * The condition is read while the server answers no call, so what it sees of the store is each call whole.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the clock goes on: frames draw
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        synchronized (backend().store()) {
            return condition.getAsBoolean();
        }
    }
}
