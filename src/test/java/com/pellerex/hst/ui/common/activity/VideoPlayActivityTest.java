package com.pellerex.hst.ui.common.activity;

import static com.pellerex.hst.StandInApp.backend;
import static com.pellerex.hst.StandInApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellerex.hst.R;
import com.pellerex.hst.StandInApp;
import com.pellerex.hst.manage.DownloadManager2;
import com.pellerex.hst.util.VideoPlayController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Job 12, video play. The app opens VideoPlayActivity from UnlockedAdapter.openDownloaded: a downloaded
 * "video/mp4" advance content, its file in DownloadManager2's download folder, handed over as the extras
 * "url" (the file's path), "width" and "height". Its one caller, onPreviewClick, sends videos to
 * PreviewActivity and only other formats to openDownloaded, so no tap reaches that case: the tests open the
 * screen with the intent openDownloaded builds. The player is DKPlayer's VideoView on its default
 * AndroidMediaPlayer, i.e. android.media.MediaPlayer, which Robolectric's ShadowMediaPlayer plays from the
 * media info a test registers for the path.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    /**
     * Every MediaPlayer made during a test, in the order they were created, as gathered by the
     * create listener.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void seed() {
        backend().reseed(StandInApp.seed());
        // Set the listener before any screen opens, so that players.get(0) is the screen's first
        // player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** A downloaded video as DownloadManager2 leaves it, and the intent UnlockedAdapter opens it with. */
    private static Intent downloaded(String name) throws IOException {
        // The file must sit in DownloadManager2's download folder, as it does for openDownloaded.
        // mkdirs creates the folder if it is not there yet.
        File file = new File(DownloadManager2.getInstance().downloadDir, name);
        file.getParentFile().mkdirs();
        // The file only has to exist. What plays comes from the media info registered for its
        // path, not from these bytes.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Bundle data = new Bundle();
        data.putString("url", file.getAbsolutePath());
        // These are the width and height extras openDownloaded passes: a 1080x1920 portrait video.
        data.putInt("width", 1080);
        data.putInt("height", 1920);
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtras(data);
    }

    /** The player's controller: the VideoPlayController the screen set on it. */
    private static VideoPlayController controller(VideoPlayActivity screen) {
        // The controller is not a direct child of the VideoView. It sits in the VideoView's first
        // child, the container searched here.
        ViewGroup container = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.video_player)).getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof VideoPlayController) {
                return (VideoPlayController) container.getChildAt(i);
            }
        }
        // Failing here gives a clear message instead of a null that breaks a later line.
        throw new AssertionError("no controller on the player");
    }

    /** A part of the controller (VideoPlayController.setupControls adds them). */
    private static <T extends View> T component(VideoPlayActivity screen, Class<T> type) {
        VideoPlayController controller = controller(screen);
        for (int i = 0; i < controller.getChildCount(); i++) {
            // isInstance also matches subclasses, so the order in which setupControls adds
            // components decides which one is returned.
            if (type.isInstance(controller.getChildAt(i))) {
                return type.cast(controller.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the controller");
    }

    @Test
    public void aDownloadedVideoPlaysPausesResumesAndCompletes() throws IOException {
        Intent intent = downloaded("1700000000000.mp4");
        String path = intent.getStringExtra("url");
        // MediaInfo(2000, 100) is a 2000 ms video with a 100 ms preparation delay. It is
        // registered before the screen opens, because the player sets this path as its source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 100));

        VideoPlayActivity screen = StandInApp.open(VideoPlayActivity.class, intent);
        VideoView player = screen.findViewById(R.id.video_player);
        // Playing begins only after the 100 ms preparation, so this waits for it instead of
        // asserting at once.
        waitUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        ShadowMediaPlayer media = players.get(0);
        assertEquals(DataSource.toDataSource(path), media.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
        View play = screen.findViewById(R.id.iv_play);
        assertTrue(play.isSelected());
        ImageView pausedIcon = component(screen, ImageView.class); // VideoPlayController's own icon_play
        assertEquals(View.GONE, pausedIcon.getVisibility());

        play.performClick(); // the controller's play/pause button
        // Pause and resume are checked right after the click, with no wait.
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
        assertEquals(ShadowMediaPlayer.State.PAUSED, media.getState());
        assertFalse(play.isSelected());
        assertEquals(View.VISIBLE, pausedIcon.getVisibility());
        play.performClick();
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
        assertEquals(View.GONE, pausedIcon.getVisibility());

        // Waiting lets the scheduler run through the rest of the 2000 ms until playback completes.
        waitUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        assertEquals(View.VISIBLE, component(screen, CompleteView.class).getVisibility());
    }

    @Test
    public void noUrlClosesTheScreenAndAPlayerErrorShowsRetry() throws IOException {
        VideoPlayActivity empty = StandInApp.open(VideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class));
        // Without a "url" extra the screen finishes at once and never creates a player.
        assertTrue(empty.isFinishing());
        assertTrue(players.isEmpty());

        Intent intent = downloaded("1700000000001.mp4");
        // A 2000 ms video with no preparation delay, which raises error what=1, extra=-1004 at 500
        // ms.
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(2000, 0);
        // The event is kept so that it can be removed before the retry.
        ShadowMediaPlayer.MediaEvent glitch = broken.scheduleErrorAtOffset(500, 1 /* MEDIA_ERROR_UNKNOWN */, -1004 /* MEDIA_ERROR_IO */);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")), broken);
        VideoPlayActivity screen = StandInApp.open(VideoPlayActivity.class, intent);
        VideoView player = screen.findViewById(R.id.video_player);
        waitUntil(() -> player.getCurrentPlayState() == VideoView.STATE_ERROR);
        ErrorView error = component(screen, ErrorView.class);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Without this the retried source would fail again at 500 ms.
        broken.removeEvent(glitch); // the next try plays
        error.findViewById(R.id.status_btn).performClick(); // retry
        // The error view hides on the click itself, before the player is playing again.
        assertEquals(View.GONE, error.getVisibility());
        waitUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
    }
}
