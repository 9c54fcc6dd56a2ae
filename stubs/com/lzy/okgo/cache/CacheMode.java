// Stand-in for OkGo's cache modes (com.lzy.okgo, not served): the ones the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Only the network. */
    NO_CACHE,
    /** The network; when it fails, the last cached answer. */
    REQUEST_FAILED_READ_CACHE,
    /** The cached answer first, when there is one, then the network's. */
    FIRST_CACHE_THEN_REQUEST
}
