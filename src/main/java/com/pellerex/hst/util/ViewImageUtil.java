/*
 * Renders a view into a bitmap and either hands it to a callback or, after a storage permission
 * check, saves it as a PNG in a hst folder under the public Pictures directory and asks the media
 * scanner to index it. The drawing cache is destroyed only on the permission path.
 */
package com.pellerex.hst.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pellerex.hst.R;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.manage.ReadAndWritePermissionManage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import kotlin.Unit;

/**
 * 将view转化为bitmap
 */
public class ViewImageUtil {

    public static void saveViewAsImage(View view, boolean showToast, ImageCallback imageCallback) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(ContextCompat.getColor(HstApplication.getCurrentContext(), R.color.white2));
        Bitmap bitmap = createViewBitmap(view);
        if (bitmap == null) {
            return;
        }
        if (imageCallback != null) {
            imageCallback.onResult(true, bitmap);
        } else {
            // Without a callback, the save waits for the permission result, and the drawing cache
            // is destroyed whether or not permission is granted.
            ReadAndWritePermissionManage.INSTANCE.checkPermissionWithoutManageAccess(view.getContext(), isOk ->
                    onPermissionResult(bitmap, showToast, view, isOk)
            );
        }

    }

    private static Unit onPermissionResult(Bitmap bitmap, boolean showToast, View view,Boolean isOk) {
        if (isOk) {
            saveBitmap(bitmap, showToast, null);
        }
        view.destroyDrawingCache();
        // Null stands for the Unit that the Kotlin function type expects.
        return null;
    }

    public static Bitmap createViewBitmap(View view) {
        // Uses the view's current size, so the view must already be measured; a zero width or
        // height makes Bitmap.createBitmap throw. RGB_565 has no alpha, so the white2 fill shows
        // wherever the view draws nothing.
        int h = view.getHeight();
        int w = view.getWidth();
        Bitmap obm = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(obm);
        canvas.drawColor(ContextCompat.getColor(HstApplication.getCurrentContext(), R.color.white2));
        // Lays the view out at the origin with its own size so draw paints from the bitmap's
        // top-left corner.
        view.layout(0, 0, w, h);
        view.draw(canvas);
        return obm;
    }

    public static void saveBitmap(Bitmap bitmap, boolean showToast, ImageCallback imageCallback) {
        LogUtils.verbose("SaveToImage");
        if (bitmap == null) {
            return;
        }
        String imagePath = "";
        try {
            File storeDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "hst");
            // Returns with no toast or callback when the folder is missing and cannot be created.
            if ((!storeDir.exists()) && (!storeDir.mkdirs())) {
                return;
            }
            String saveTime = "";
            Calendar today = Calendar.getInstance();
            long timestamp = today.getTimeInMillis();
            // The name is the epoch milliseconds plus .png, e.g. 123456789 ms gives 123456789.png.
            saveTime = timestamp + ".png";
            File file = new File(storeDir, saveTime);
            FileOutputStream fOut = new FileOutputStream(file);
            imagePath = file.getAbsolutePath();
            // PNG is lossless, so the quality of 80 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
            HstApplication.getCurrentContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
            if (showToast) {
                ToastUtils.showShort("图片已保存到相册");
            }
            if (imageCallback != null) {
                imageCallback.onResult(true, imagePath);
            }
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            // Any failure after the folder check, including opening the file, shows a failure
            // toast and reports false with a null path.
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
            if (imageCallback != null) {
                imageCallback.onResult(false, (String)null);
            }
        }
        LogUtils.error("imagePath=" + imagePath);
    }

    public interface ImageCallback {
        void onResult(boolean isOk, Bitmap bitmap);

        void onResult(boolean isOk, String path);
    }
}
