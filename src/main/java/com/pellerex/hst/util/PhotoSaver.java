/*
 * Copies an image file into a hst folder under the shared Pictures directory and reports the
 * outcome through SavePhotoListener. saveToGallery, also reachable as saveToAlbum, first checks
 * that the file exists, then asks ReadAndWritePermissionManage for storage permission. The
 * permission callback routes to onPermissionResult, which copies on grant. copyToPictures streams
 * the bytes to Pictures/hst/pictureName and broadcasts a media-scan intent for the new path. The
 * listener receives true after a copy and false for a missing file, denied permission, an empty
 * Pictures path or an exception.
 */
package com.pellerex.hst.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.pellerex.hst.manage.ReadAndWritePermissionManage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;

public class PhotoSaver {
    public static void saveToGallery(Activity activity, File file, String pictureName, SavePhotoListener savePhotoListener) {
        // A toast is shown here only when a listener is given; with no listener the call returns
        // silently.
        if (!file.exists()) {
            if (savePhotoListener != null) {
                ToastUtils.showStyled("文件不存在");
                savePhotoListener.onSavePhotoListener(false);
            }

            return;
        }

        ReadAndWritePermissionManage.INSTANCE.checkPermissionWithoutManageAccess(activity, granted -> onPermissionResult(activity, file, pictureName, savePhotoListener, granted));
    }

    /**
     * Returns Unit so the lambda passed to the permission check fits a Kotlin function type. On
     * denial the toast appears only when no listener is given, which is the reverse of the
     * missing-file case.
     */
    private static Unit onPermissionResult(Activity activity, File file, String pictureName, SavePhotoListener savePhotoListener, Boolean granted) {
        if (granted) {
            PhotoSaver.copyToPictures(activity, file, pictureName, savePhotoListener);
        } else {
            if (savePhotoListener != null) {
                savePhotoListener.onSavePhotoListener(false);
            } else {
                ToastUtils.showStyled("没有权限");
            }
        }
        return null;
    }

    /*
       存储图片到手机中
       @param activity
       @param file 要存储的文件
       @param pictureName 要存储的图片名称
       @param savePhotoListener 存储图片回调
     */
    public static void saveToAlbum(Activity activity, File file, String pictureName, SavePhotoListener savePhotoListener) {
        saveToGallery(activity, file, pictureName, savePhotoListener);
    }

    public static void copyToPictures(Activity activity, File file, String pictureName, SavePhotoListener savePhotoListener) {
        try {
            String path = file.getAbsolutePath();
            String pathPre = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            if (StringUtils2.isEmpty(pathPre)) {
                if (savePhotoListener != null) {
                    ToastUtils.showStyled("获取相册路径为空");
                    savePhotoListener.onSavePhotoListener(false);
                }
                return;
            }
            // pictureName is used as the full file name, extension included; an existing file with
            // that name is overwritten by the FileOutputStream below.
            String newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/hst/" + pictureName;
            String newPathPre = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/hst/";
            File newFile = new File(newPathPre);
            if (!newFile.exists()) {
                boolean makeOk = newFile.mkdirs();
                // If the folder cannot be created, the method returns without calling the
                // listener.
                if (!makeOk) {
                    return;
                }
            }

            File oldPath = new File(path);
            // If the source file no longer exists at this point, nothing is copied and the
            // listener is not called.
            if (oldPath.exists()) {
                InputStream inputStream = new FileInputStream(path);
                FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                byte[] buffer = new byte[2048];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }

                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + newPath)));
                if (savePhotoListener != null) {
                    savePhotoListener.onSavePhotoListener(true);
                }
                inputStream.close();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (savePhotoListener != null) {
                ToastUtils.showStyled(e.getMessage());
                savePhotoListener.onSavePhotoListener(false);
            }
        }
    }

    public interface SavePhotoListener {
        void onSavePhotoListener(boolean success);
    }
}
