/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications. onMessageReceived
 * reads the data payload's ids, names, title and text, or falls back to the plain notification
 * payload when no data is present, and hands them to sendNotification. sendNotification builds the
 * notification and, when all ids and the content type are present, asks getIntent for a
 * PendingIntent that opens MainActivity or LoginActivity with those values as extras. The
 * companion's constants name the payload keys and intent extras, and cancelAllNotifications clears
 * the app's posted notifications.
 */
package com.garlavan.staffapp.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.login.LoginActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class FCMMessagingService : FirebaseMessagingService() {

    /**
     * Launcher icon bitmap, decoded on the first data message and reused for later ones while this
     * service instance lives.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Every notification is posted in this one group, so the system can bundle them.
     */
    private val GROUP_KEY_MESSAGES = "com.garlavan.staffapp.MESSAGES"
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token itself is a credential and is kept out of the log.
        Log.w(TAG, "FCM NEW TOKEN received")
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
            if (largeIcon == null) {
                largeIcon = BitmapFactory.decodeResource(
                    resources, R.mipmap.ic_launcher
                )
            }

            val data = remoteMessage.data
            val message = data["message"]

            val contentType = data["contentType"]
            // Ids default to "-1" when their key is absent, so they reach sendNotification
            // non-null and a missing id does not by itself remove the tap action; contentType has
            // no default, and without it the notification gets no tap action.
            var facilityId: String? = "-1"
            var residentId: String? = "-1"
            var conversationId: String? = "-1"
            var contentId: String? = "-1"
            // Names default to empty, not null, and are passed on to the intent extras as they
            // are.
            var residentName: String? = ""
            var facilityName: String? = ""

            if (data.containsKey(INTENT_EXTRA_FACILITY_ID)) {
                facilityId = data[INTENT_EXTRA_FACILITY_ID]
            }

            if (data.containsKey(INTENT_EXTRA_RESIDENT_ID)) {
                residentId = data[INTENT_EXTRA_RESIDENT_ID]
            }

            if (data.containsKey(CONVERSATION_ID)) {
                conversationId = data[CONVERSATION_ID]
            }

            if (data.containsKey("contentId")) {
                contentId = data["contentId"]
            }

            if (data.containsKey("resident")) {
                // "resident" holds a JSON object as a string. Only fullName is read from it, and
                // residentName stays empty when that field is missing or the string is not JSON.
                try {
                    val resident = data["resident"] ?: throw IllegalStateException("")
                    val residentJson = JSONObject(resident)
                    if (residentJson.has("fullName"))
                        residentName = residentJson.getString("fullName")
                } catch (e: JSONException) {
                    Log.d(TAG, e.toString())
                }

            }

            // Same parsing as "resident": only "name" is read, and facilityName stays empty when
            // that field is missing or the text is not JSON.
            if (data.containsKey("facility")) {
                try {
                    val facility = data["facility"] ?: throw IllegalStateException("")
                    val facilityJson = JSONObject(facility)
                    if (facilityJson.has("name"))
                        facilityName = facilityJson.getString("name")
                } catch (e: JSONException) {
                    Log.d(TAG, e.toString())
                }

            }

            val title: String

            // The "title" value only chooses between two fixed titles: "new" in any case, e.g.
            // "NEW", gives "New Message", and any other value, or no key, gives "New Reply".
            if (data.containsKey("title")) {
                title = if (data["title"].equals("new", ignoreCase = true)) {
                    "New Message"
                } else {
                    "New Reply"
                }
            } else {
                title = "New Reply"
            }


            // Message received! So create a notification with the received info!
            if (!message.isNullOrEmpty()) {
                sendNotification(
                    title,
                    message,
                    facilityId,
                    facilityName,
                    residentId,
                    residentName,
                    conversationId,
                    contentId,
                    contentType
                )
            }
        } else {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                Log.d(TAG, "Message Notification Body: ${it.body}")
                // Notification-only payloads pass null ids, so the notification gets no tap
                // action. One without a body shows an empty text.
                sendNotification("Push Notification", it.body ?: "", null, "", null, "", null, null, null)
            }
        }
    }


    private fun sendNotification(
        title: String,
        messageBody: String,
        facilityId: String?,
        facilityName: String?,
        residentId: String?,
        residentName: String?,
        conversationId: String?,
        messageId: String?,
        contentType: String?
    ) {
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder

        // Auto-cancel removes the notification when it is tapped, and the big text style shows the
        // whole body instead of one line.
        notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.messages)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setGroup(GROUP_KEY_MESSAGES)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))

        // Seconds since the epoch, kept below Int.MAX_VALUE: 5_000_000_123 ms gives 5_000_000. Two
        // messages in the same second share an id, so the later one replaces the earlier
        // notification, and the id is also the PendingIntent request code.
        val notificationId =
            (Date().time / 1000L % Int.MAX_VALUE).toInt()

        // All five values must be non-null for a tap action; otherwise the notification only shows
        // text.
        if (facilityId != null && residentId != null && conversationId != null && messageId != null && contentType != null) {
            val intent =
                getIntent(
                    notificationId,
                    facilityId,
                    facilityName,
                    residentId,
                    residentName,
                    conversationId,
                    messageId,
                    contentType
                )
            notificationBuilder.setContentIntent(intent)
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed and does not change its
            // importance, so this runs on every notification.
            val channel = NotificationChannel(
                channelId,
                "StaffApplication",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun getIntent(
        requestCode: Int,
        facilityId: String,
        facilityName: String?,
        residentId: String,
        residentName: String?,
        conversationId: String,
        contentId: String,
        contentType: String
    ): PendingIntent {
        // The target is chosen when the notification is built, from the login state at that
        // moment, not when it is tapped.
        val intent =
            if (AuthManager.isUserLoggedIn()) Intent(
                this,
                MainActivity::class.java
            ) else Intent(this, LoginActivity::class.java)
        // Extras use the companion's constants as keys, so the payload's "contentId" travels as
        // INTENT_EXTRA_CONTENT_ID and contentType as INTENT_EXTRA_NOTIFICATION_TYPE.
        intent.putExtra(CONVERSATION_ID, conversationId)
        intent.putExtra(INTENT_EXTRA_CONTENT_ID, contentId)
        intent.putExtra(INTENT_EXTRA_FACILITY_ID, facilityId)
        intent.putExtra(INTENT_EXTRA_RESIDENT_ID, residentId)
        intent.putExtra(INTENT_EXTRA_NOTIFICATION_TYPE, contentType)
        intent.putExtra(INTENT_EXTRA_RESIDENT_NAME, residentName)
        intent.putExtra(INTENT_EXTRA_FACILITY_NAME, facilityName)

        // Start in a new task, clearing any task that is already running.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // FLAG_IMMUTABLE exists only from API 23. The notification id as the request code gives
        // each notification its own PendingIntent, so a later message keeps its extras off it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code, which happens when two notifications get the same second-based id.
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        else
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        private const val NOTIFICATION_ID_MESSAGES_LARGE = 1

        /**
         * Removes every notification this app has posted, on any channel; it needs only a Context,
         * not a running service.
         */
        fun cancelAllNotifications(context: Context) {
            val notificationManager = context
                .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        }

        /**
         * INTENT_EXTRA_FACILITY_ID, INTENT_EXTRA_RESIDENT_ID and CONVERSATION_ID serve twice, as
         * payload keys read in onMessageReceived and as extra names in getIntent, so changing one
         * changes both sides.
         */
        const val INTENT_EXTRA_NOTIFICATION_TYPE = "notification_type"
        const val INTENT_EXTRA_FACILITY_ID = "facilityId"
        const val INTENT_EXTRA_FACILITY_NAME = "facilityName"
        const val INTENT_EXTRA_RESIDENT_ID = "residentId"
        const val INTENT_EXTRA_CONTENT_ID = "contentId"
        const val INTENT_EXTRA_RESIDENT_NAME = "residentName"
        const val CONVERSATION_ID = "conversationId"
        const val FAMILY_CHAT_ID = "family_chats"
    }
}
