/*
 * Turns an image Uri into a file path or a decoded Bitmap, reads a file's EXIF orientation and
 * rotates a bitmap. The methods share no state. getFilePath chooses between the Uri's own path and
 * a MediaStore lookup. getBitmap opens its stream through CropImageUtils and closes it itself.
 * Failures are caught and reported as false, null or an empty string rather than thrown.
 */
package com.pellerex.hst.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import com.pellerex.hst.util.cropphoto.CropImageUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

object UriUtil {
    /**
     * 是否旋转图片
     */
    fun isRotateImage(path: String): Boolean {
        if (StringUtils.isEmpty(path)) {
            return false
        }
        try {
            val originalOrientation = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (originalOrientation) {//获取图片原始角度
                // Only ORIENTATION_ROTATE_90 gives true; 180, 270, a missing tag or an unreadable
                // file all end in false.
                ExifInterface.ORIENTATION_ROTATE_90 -> return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 旋转图片
     */
    fun rotateBitmap(mBitmap: Bitmap, rotate: Float): Bitmap? {
        val m = Matrix()
        m.setRotate(rotate)
        val w = mBitmap.width
        val h = mBitmap.height
        var bitmap: Bitmap? = null
        try {
            // With a rotation matrix the new bitmap takes the rotated bounds, so 400x300 rotated
            // by 90 becomes 300x400; an Error such as running out of memory is caught and yields
            // null.
            bitmap = Bitmap.createBitmap(mBitmap, 0, 0, w, h, m, true)
        } catch (e: Error) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun getFilePath(activity: Activity, targetUri: Uri): String {
        return try {
            // A file-scheme Uri already holds the path, and any other scheme is resolved through
            // the content resolver.
            if (targetUri.getScheme() == ContentResolver.SCHEME_FILE) targetUri.path.toString() else getRealPathFromURI(activity, targetUri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    private fun getRealPathFromURI(context: Context, contentUri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.getContentResolver().query(contentUri, proj, null, null, null)
        // With no cursor the Uri's own path is the fallback; an empty result or a missing DATA
        // column gives "".
        return if (cursor == null) contentUri.path.toString() else {
            val path: String = if (cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (column_index >= 0) cursor.getString(column_index) ?: "" else ""
            } else ""
            // The cursor is closed on every path that opened one, before the value is returned.
            cursor.close()
            path
        }
    }

    fun getBitmap(context: Context, targetUri: Uri): Bitmap? {
        var inputStream: InputStream? = null
        try {
            try {
                inputStream = CropImageUtils.openInputStream(context, targetUri)
            } catch (e: IOException) {
                e.printStackTrace()
                inputStream = null
            }
            val options = BitmapFactory.Options()
            // A sample size of 1 decodes at full resolution, with no downscaling.
            options.inSampleSize = 1
            return BitmapFactory.decodeStream(inputStream, null, options)
        } finally {
            // Errors while closing are swallowed so they cannot replace the decoded result.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                }
            }
        }
    }

}
