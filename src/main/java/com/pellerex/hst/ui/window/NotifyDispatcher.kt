/*
 * Posts one system notification per call, with the given text, the app label as title, and the
 * app's launch screen opened on tap. dispatch returns without posting when the text is blank,
 * there is no application context, or notifications are disabled. On Android O and later, it
 * registers the channel before building the notification. Each call takes a new id from a shared
 * counter.
 */
package com.pellerex.hst.ui.window

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pellerex.hst.base.application.HstApplication

/**
 * Shows the text a custom push message asks to notify (its `notify` field) as a system notification;
 * tapping it opens the app.
 */
object NotifyDispatcher {
    const val CHANNEL_ID = "hst_message"
    /**
     * Starts at 1000 and grows by one per post, so a new notification does not replace an earlier
     * one.
     */
    private var nextId = 1000

    fun dispatch(notify: String?) {
        if (notify.isNullOrBlank()) return
        val context: Context = HstApplication.getContext() ?: return
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // FLAG_IMMUTABLE exists only from API 23, so older devices get only
            // FLAG_UPDATE_CURRENT.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(notify)
            .setAutoCancel(true)
        // Without a launch intent the notification still shows, but tapping only clears it.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, flags))
        }
        try {
            manager.notify(nextId++, builder.build())
        } catch (e: SecurityException) {
            // no permission to post notifications
        }
    }
}
