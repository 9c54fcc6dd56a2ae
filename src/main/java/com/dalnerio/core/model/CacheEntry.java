// The app's own ad library, its core: an entry of the ad memory cache (com.dalnerio.cache.MemoryCache).
package com.dalnerio.core.model;

public class CacheEntry {
    private final Object value;

    public CacheEntry(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
