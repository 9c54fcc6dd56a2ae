// Stand-in for Aliyun SLS's Android log producer (com.aliyun.sls:aliyun-log-android-sdk, not served by a
// registry here): one log entry, its contents by key, as BuriedPointUtil fills it.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> contents = new LinkedHashMap<>();
    private long logTime = System.currentTimeMillis() / 1000;

    public void putContent(String key, String value) {
        if (key != null) {
            contents.put(key, value == null ? "" : value);
        }
    }

    public Map<String, String> getContent() {
        return contents;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getLogTime() {
        return logTime;
    }
}
