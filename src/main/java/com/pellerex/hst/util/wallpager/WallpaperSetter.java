package com.pellerex.hst.util.wallpager;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.pellerex.hst.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sets a downloaded picture or video as the wallpaper. A picture goes to the system's crop-and-set
 * screen (or straight to the wallpaper when there is none); a video becomes a live wallpaper played by
 * {@link VideoWallpaperService}.
 */
public final class WallpaperSetter {

    private WallpaperSetter() {
    }

    /** Sets the picture at {@code path} as the wallpaper; {@code authority} is the app's FileProvider. */
    public static void setWallpaper(Context context, String path, String authority) {
        if (context == null || path == null) return;
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showShort("图片不存在");
            return;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            Intent intent = manager.getCropAndSetWallpaperIntent(uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return;
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // no provider for the file or no crop screen: set it directly
        }
        try (InputStream in = new FileInputStream(file)) {
            manager.setStream(in);
            ToastUtils.showShort("壁纸设置成功");
        } catch (IOException | SecurityException e) {
            ToastUtils.showShort("壁纸设置失败");
        }
    }

    public static void setImageWallpaper(Context context, String path, String authority) {
        setWallpaper(context, path, authority);
    }

    /** Sets the video at {@code path} as a live wallpaper. */
    public static void setWallpaper(Context context, String path) {
        setVideoWallpaper(context, path);
    }

    public static void setVideoWallpaper(Context context, String path) {
        if (context == null || path == null || !new File(path).exists()) {
            ToastUtils.showShort("视频不存在");
            return;
        }
        VideoWallpaperService.setVideoPath(context, path);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaperService.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("当前设备不支持动态壁纸");
        }
    }
}
