/*
 * Shows the picture from the image_uri extra in a CropImageView and, on confirm, writes the
 * cropped bitmap as a JPEG into CropImageUtils' folder and returns its file uri. The picture is
 * read twice through CropImageUtils.openInputStream, once for its size and once to decode it
 * down-sampled. Cancel, a missing uri or an unreadable picture end the screen with
 * RESULT_CANCELED, while a failed save only shows a toast and leaves it open.
 */
package com.pellerex.hst.util.cropphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.CropImageView;
import com.pellerex.hst.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops a picture to a square (the avatar). Extras: {@code image_uri} (Uri of the picture), {@code name}
 * (file name of the result, without extension). Result: {@code crop_image_uri}, the cropped file's uri.
 */
public class CropActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_URI = "image_uri";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CROP_IMAGE_URI = "crop_image_uri";
    /** Size of the crop frame, in dp. */
    private static final int CROP_SIZE_DP = 300;
    /**
     * Longest side in pixels the decoded bitmap may keep.
     */
    private static final int MAX_DECODE_SIZE = 2048;

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropImageView = findViewById(R.id.crop_image_view);
        findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.tv_crop_confirm).setOnClickListener(v -> confirm());

        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        Bitmap bitmap = decode(uri);
        // decode returns null for a null uri, an I/O failure or a stream that is not a picture.
        if (bitmap == null) {
            ToastUtils.showShort("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setDrawable(new BitmapDrawable(getResources(), bitmap), CROP_SIZE_DP, CROP_SIZE_DP);
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) return null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The bounds-only pass reads width and height without allocating pixels; the stream is
            // consumed by it, so the second pass opens a new one.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = CropImageUtils.openInputStream(this, uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side divided by it is at most 2048: a 5000
            // px side gives 5000 and 2500 above the limit, then 1250, so inSampleSize is 4.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = CropImageUtils.openInputStream(this, uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private void confirm() {
        File dir = CropImageUtils.getImageDir();
        if (dir == null) {
            ToastUtils.showShort("裁剪失败");
            return;
        }
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // A missing or empty name extra falls back to crop_image.jpg, and a file already there
        // under that name is overwritten.
        File file = new File(dir, (name == null || name.isEmpty() ? "crop_image" : name) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap cropped = cropImageView.getCropImage();
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            ToastUtils.showShort("裁剪失败");
            return;
        }
        Intent data = new Intent();
        // The result is a file uri, not a content uri.
        data.putExtra(EXTRA_CROP_IMAGE_URI, Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }
}
