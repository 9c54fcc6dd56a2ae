/*
 * Holds CacheEntry values in a process-wide map keyed by image URL, with no size limit or expiry
 * in this code, so entries stay until they are removed or overwritten by a later put.
 */
package com.dalnerio.cache;

import com.dalnerio.core.model.CacheEntry;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache {

    private static MemoryCache instance;

    private Map<String, CacheEntry> entries = new HashMap<>();

    public static MemoryCache getInstance() {
        if (instance == null) {
            synchronized (MemoryCache.class) {
                if (instance == null) {
                    instance = new MemoryCache();
                }
            }
        }
        return instance;
    }

    public void put(String imageUrl, CacheEntry value) {
        if(null == entries) {
            entries = new HashMap<>();
        }
        entries.put(imageUrl, value);
    }
    
    /**
     * Returns null both when the key is absent and when it was stored with a null value.
     */
    public CacheEntry get(String imageUrl) {
        if (null != entries && entries.containsKey(imageUrl)) {
            return entries.get(imageUrl);
        }
        return null;
    }

    public void remove(String imageUrl) {
        if (null != entries) {
            entries.remove(imageUrl);
        }
    }
}
