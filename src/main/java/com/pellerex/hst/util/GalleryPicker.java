package com.pellerex.hst.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Opens the system gallery to pick a picture, or the camera to take one; the screen gets the result in
 * {@code onActivityResult} with the request code it gave (the picked picture as the result's data).
 */
public final class GalleryPicker {

    private GalleryPicker() {
    }

    /** Picks a picture from the gallery. */
    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(content, requestCode);
            } catch (ActivityNotFoundException none) {
                ToastUtils.showShort("没有可用的相册");
            }
        }
    }

    public static void pick(Activity activity, int requestCode) {
        openGallery(activity, requestCode);
    }

    public static void pickImage(Activity activity, int requestCode) {
        openGallery(activity, requestCode);
    }

    /** Takes a picture with the camera, written to {@code output}. */
    public static void openCamera(Activity activity, int requestCode, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可用的相机");
        }
    }
}
