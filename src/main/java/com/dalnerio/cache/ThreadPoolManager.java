/*
 * Creates two shared ThreadPoolExecutors once, in the private constructor, and hands the same
 * instances out from the singleton.
 */
package com.dalnerio.cache;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Keeps the core size between 2 and 4: 8 CPUs give min(7, 4) = 4, while 2 CPUs give max(2, 1)
     * = 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private ThreadPoolExecutor mainExecutor;
    private ThreadPoolExecutor workExecutor;

    private static ThreadPoolManager instance;

    private ThreadPoolManager() {
        if (null == mainExecutor) {
            // Threads above the core count start only once the bounded queue is full; when the
            // queue and the maximum threads are both taken, DiscardOldestPolicy drops the
            // longest-waiting task without an error, and spare threads exit after 20 seconds idle.
            mainExecutor = new ThreadPoolExecutor(5, 10, 20L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(32),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        if (null == workExecutor) {
            workExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                    20L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getMainExecutor() {
        return mainExecutor;
    }

    public ThreadPoolExecutor getWorkExecutor() {
        return workExecutor;
    }
}
