// Stand-in for the New Relic Android agent's NewRelic entry class (the agent is not served by a registry).
// It keeps the session's attributes, events, breadcrumbs and handled errors in memory and writes them to the log.
package com.newrelic.agent.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NewRelic {
    private static final String TAG = "NewRelic";
    private static final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<>());
    private static final List<String> records = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean started;

    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    /**
     * Unlike the real agent, this stub ignores the context and reports nothing to New Relic:
     * starting only checks that the token is not null or empty, which alone decides what isStarted
     * returns.
     */
    public void start(Context context) {
        started = applicationToken != null && !applicationToken.isEmpty();
        Log.i(TAG, started ? "agent started" : "no application token, agent not started");
    }

    public static boolean isStarted() {
        return started;
    }

    public static boolean setAttribute(String name, String value) {
        return putAttribute(name, value);
    }

    public static boolean setAttribute(String name, double value) {
        return putAttribute(name, value);
    }

    public static boolean setAttribute(String name, boolean value) {
        return putAttribute(name, value);
    }

    private static boolean putAttribute(String name, Object value) {
        if (name == null || name.isEmpty()) return false;
        attributes.put(name, value);
        return true;
    }

    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> eventAttributes) {
        return record("event " + eventType + "/" + eventName + " " + eventAttributes);
    }

    public static boolean recordBreadcrumb(String name, Map<String, Object> breadcrumbAttributes) {
        return record("breadcrumb " + name + " " + breadcrumbAttributes);
    }

    public static boolean recordHandledException(Throwable exception) {
        return recordHandledException(exception, null);
    }

    public static boolean recordHandledException(Throwable exception, Map<String, Object> exceptionAttributes) {
        if (exception == null) return false;
        return record("handled " + exception + " " + exceptionAttributes);
    }

    public static void noticeHttpTransaction(String url, String httpMethod, int statusCode, long startTimeMs,
                                             long endTimeMs, long bytesSent, long bytesReceived, String responseBody) {
        record("http " + httpMethod + " " + url + " " + statusCode + " " + (endTimeMs - startTimeMs) + "ms "
                + bytesSent + "/" + bytesReceived + " bytes");
    }

    private static boolean record(String line) {
        records.add(line);
        Log.d(TAG, line);
        return true;
    }
}
