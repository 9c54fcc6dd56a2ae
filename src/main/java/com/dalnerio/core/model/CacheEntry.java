// Stand-in for the core of the app's own ad library (com.dalnerio.core), missing from the sources: an entry of the ad
// memory cache (com.dalnerio.cache.MemoryCache): a value with the time it was stored and how long it lives.
package com.dalnerio.core.model;

public class CacheEntry {
    private final Object value;
    private final long createTime;
    private final long expireMillis;

    /** An entry that does not expire. */
    public CacheEntry(Object value) {
        this(value, 0);
    }

    /** An entry that expires expireMillis after now (0 = never). */
    public CacheEntry(Object value, long expireMillis) {
        this.value = value;
        this.expireMillis = expireMillis;
        this.createTime = System.currentTimeMillis();
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return type.isInstance(value) ? (T) value : null;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    public boolean isExpired() {
        return expireMillis > 0 && System.currentTimeMillis() - createTime >= expireMillis;
    }
}
