/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package com.pellerex.hst.glide.progress;

/**
 * 图片下载进度（0-100）
 */
public interface ProgressListener {
    void onProgress(int progress);
}
