// Stand-in for Aliyun SLS's Android log producer (com.aliyun.sls:aliyun-log-android-sdk, not served by a
// registry here): the client the app adds its tracking logs to. Here it keeps the logs it was given, in
// order (a test reads them with getLogs()), instead of sending them to the SLS project.
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogProducerClient {
    private final String project;
    private final String logstore;
    private final List<Log> logs = Collections.synchronizedList(new ArrayList<>());

    /**
     * The SLS client is built from a LogProducerConfig; this stub takes the project and logstore
     * directly.
     */
    public LogProducerClient(String project, String logstore) {
        this.project = project;
        this.logstore = logstore;
    }

    /** Adds a log; {@code flush} 1 asks to send it at once. Returns 0 (LogProducerOK). */
    public int addLog(Log log, int flush) {
        if (log != null) {
            logs.add(log);
        }
        return 0;
    }

    public int addLog(Log log) {
        return addLog(log, 0);
    }

    public List<Log> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    public String getProject() {
        return project;
    }

    public String getLogstore() {
        return logstore;
    }
}
