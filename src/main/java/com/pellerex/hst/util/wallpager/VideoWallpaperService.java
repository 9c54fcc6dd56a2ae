/*
 * Plays a video file as a muted, looping live wallpaper. WallpaperSetter stores the path through
 * setVideoPath before asking the system for this service. Each engine reads the path when its
 * surface is created, drives a MediaPlayer on that surface, pauses and resumes it with visibility,
 * and releases it when the surface goes away.
 */
package com.pellerex.hst.util.wallpager;

import android.content.Context;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** The live wallpaper that loops the video chosen with {@link WallpaperSetter#setVideoWallpaper}. */
public class VideoWallpaperService extends WallpaperService {
    /**
     * Preferences outlast the process, so an engine the system creates later still finds the path.
     */
    private static final String PREFS = "video_wallpaper";
    private static final String KEY_PATH = "path";

    static void setVideoPath(Context context, String path) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PATH, path).apply();
    }

    static String getVideoPath(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_PATH, null);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private class VideoEngine extends Engine {
        private MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            String path = getVideoPath(VideoWallpaperService.this);
            // With no stored path the surface stays blank and player stays null.
            if (path == null) return;
            try {
                player = new MediaPlayer();
                player.setSurface(holder.getSurface());
                player.setDataSource(path);
                player.setLooping(true);
                player.setVolume(0f, 0f);
                // prepare() is synchronous, so the file is opened here before start.
                player.prepare();
                player.start();
            } catch (Exception e) {
                // Any failure, such as a bad path or an unplayable file, releases the half-built
                // player and leaves player null.
                release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // player is null after a failure or release, which makes this a no-op.
            if (player == null) return;
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            release();
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
