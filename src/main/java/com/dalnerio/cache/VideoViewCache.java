/*
 * Keeps at most five AdVideoView instances keyed by integer, using an insertion-ordered set as the
 * recency list, so the least recently used view is released and dropped when a sixth key is added.
 * All access methods are synchronized on the single instance, and getVideoView moves a hit to the
 * end of the order.
 */
package com.dalnerio.cache;

import android.view.View;

import com.dalnerio.biz.utils.ViewUtils;
import com.dalnerio.biz.widget.AdVideoView;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class VideoViewCache {
    private Map<Integer, AdVideoView> videoViews;
    private Set<Integer> accessOrder;
    private static final int MAX_SIZE = 5;
    private static VideoViewCache instance;

    private VideoViewCache() {
        videoViews = new HashMap<>(MAX_SIZE);
        accessOrder = new LinkedHashSet<>(MAX_SIZE);
    }

    public static VideoViewCache getInstance() {
        if (instance == null) {
            synchronized (VideoViewCache.class) {
                if (instance == null) {
                    instance = new VideoViewCache();
                }
            }
        }
        return instance;
    }

    public synchronized AdVideoView getVideoView(Integer key) {
        if (null == videoViews || null == accessOrder) return null;
        AdVideoView videoView = videoViews.get(key);
        if (videoView != null) {
            // move the key to the end so it counts as most recently used
            accessOrder.remove(key);
            accessOrder.add(key);
        }
        return videoView;
    }

    public synchronized void putVideoView(Integer key, AdVideoView value) {
        if (null == videoViews || null == accessOrder) return;
        // The check runs before adding, so the map never grows past five; removeVideoView also
        // calls release on the evicted view after ViewUtils.release.
        if (videoViews.size() == MAX_SIZE) {
            // evict the least recently used view
            Integer oldestKey = accessOrder.iterator().next();
            View v = videoViews.get(oldestKey);
            ViewUtils.release(v);
            removeVideoView(oldestKey);
        }
        // Adding a key that is already in the set keeps its earlier place in the order.
        accessOrder.add(key);
        videoViews.put(key, value);
    }

    /**
     * For a key that is not present, only the lookups and removals run, with nothing released.
     */
    public synchronized void removeVideoView(Integer key) {
        if (null == videoViews || null == accessOrder) return;
        if (null != videoViews.get(key)) {
            videoViews.get(key).release();
        }
        videoViews.remove(key);
        accessOrder.remove(key);
    }
}
