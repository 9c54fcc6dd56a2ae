/*
 * Records a named analytics event through Umeng's MobclickAgent, sending its attributes only when
 * there are any.
 */
package com.pellerex.hst.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Counts a user action in the statistics (Umeng).
 */
public final class EventUtils {

    private EventUtils() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        // A null context drops the event without recording it.
        if (context == null) return;
        if (attributes == null || attributes.isEmpty()) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, attributes);
        }
    }
}
