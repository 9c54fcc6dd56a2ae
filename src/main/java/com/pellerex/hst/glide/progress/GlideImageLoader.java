/*
 * Loads images into views with Glide and keeps a static map from image URL to progress listener,
 * which an OkHttp interceptor reads while image bytes download. A caller registers a listener
 * under a URL before the request. The interceptor wraps a matching response body so that each read
 * reports a percentage, and reportLoad finally sends 100 and drops the entry. The map is shared by
 * all callers and threads, and a URL holds at most one listener, the last one added.
 */
package com.pellerex.hst.glide.progress;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pellerex.hst.R;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 图片加载，并按图片地址登记下载进度的监听：
 * 经 {@link #getProgressInterceptor()} 的 OkHttp 请求在读取图片时通知进度，加载结束时（{@link #reportLoad}）通知 100 并移除监听
 */
public class GlideImageLoader {
    /**
     * Volatile so that the double-checked lock in getInstance hands a fully built object to other
     * threads.
     */
    private static volatile GlideImageLoader instance;
    private static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        // Skips a null context and an Activity that is finishing or destroyed, because Glide.with
        // refuses a destroyed Activity.
        if (context == null || (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_picl)
                .error(R.mipmap.icon_picl)
                .into(imageView);
    }

    public static void addListener(String url, ProgressListener listener) {
        // ConcurrentHashMap rejects null keys and values, so null arguments are dropped here
        // instead of throwing.
        if (url != null && listener != null) {
            listeners.put(url, listener);
        }
    }

    public static void addProgressListener(String url, ProgressListener listener) {
        addListener(url, listener);
    }

    public static void removeListener(String url) {
        if (url != null) {
            listeners.remove(url);
        }
    }

    /**
     * 图片加载结束（成功或失败）：通知 100 并移除监听
     */
    public static void reportLoad(String url) {
        if (url == null) return;
        // Removes the entry before calling the listener, so a second reportLoad for the same URL
        // does nothing.
        ProgressListener listener = listeners.remove(url);
        if (listener != null) {
            listener.onProgress(100);
        }
    }

    static void notifyProgress(String url, int progress) {
        ProgressListener listener = listeners.get(url);
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /**
     * 读取响应时按已读字节通知该地址的进度监听
     */
    public static Interceptor getProgressInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            String url = chain.request().url().toString();
            // Only a response whose exact request URL has a listener at this moment is wrapped. A
            // listener added later, or one under a URL that differs by any character, sees no
            // progress.
            if (response.body() == null || !listeners.containsKey(url)) {
                return response;
            }
            return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
        };
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            // Built once and reused, so the count of bytes read carries over between calls to
            // source().
            if (source == null) {
                source = Okio.buffer(progressSource(body.source()));
            }
            return source;
        }

        private Source progressSource(Source delegate) {
            return new ForwardingSource(delegate) {
                long read = 0;
                int lastProgress = -1;

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    long total = contentLength();
                    if (n > 0) read += n;
                    if (total > 0) {
                        // Progress is the share of contentLength read so far: with 500 of 2000
                        // bytes read, it is 25. End of stream (-1) reports 100, and an unknown
                        // length of -1 reports nothing at all.
                        int progress = n == -1 ? 100 : (int) (read * 100 / total);
                        // Reports only changes, so many small reads within the same percent cause
                        // a single callback.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            notifyProgress(url, progress);
                        }
                    }
                    return n;
                }
            };
        }
    }
}
