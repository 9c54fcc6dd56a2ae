/*
 * Copies files byte for byte and computes MD5 checksums. Both stream through an 8 KB buffer, so
 * the whole file is never held in memory.
 */
package com.pellerex.hst.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File copies and checksums.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Copies the file, making the target's folder when needed; false when it could not. */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        // A missing source or a directory is rejected before anything is created.
        if (!src.isFile()) return false;
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        // Missing parent folders are created, and an existing target file is overwritten.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtils.error("FileUtils.copyFile: " + e.getMessage());
            return false;
        }
    }

    /** The file's MD5 in lower-case hex, "" when it cannot be read. */
    public static String md5(File file) {
        // A null file, a missing path and a directory all give "", the same as a read error, so
        // callers cannot tell these cases apart.
        if (file == null || !file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff stops negative bytes from sign-extending. Each byte becomes
                // two hex digits, so the result is 32 characters long.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
