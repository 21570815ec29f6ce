/*
 * Receives Firebase Cloud Messaging callbacks and copies the push token and selected data-payload
 * values into the shared SettingsHelper.settings object, persisting it with
 * SettingsHelper.saveSettings after each change. The companion fetches the current token on
 * demand, and onNewToken stores each rotated token.
 */
package com.brabetor.nikolayl.androidfirstapp.pushNotifications

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper

class ProstirMessagingService: FirebaseMessagingService() {
    companion object {
        fun retrieveAndSaveToken() {
            // The token arrives asynchronously, and only success is handled, so a failed fetch
            // leaves the stored token unchanged.
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                val settings = SettingsHelper.settings
                settings.pushToken = it
                SettingsHelper.saveSettings()
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("PUSH RECEIVED", "From: ${remoteMessage.from}")

        // Check if message contains a notification payload.
        remoteMessage.notification?.body?.let {
            Log.e("PUSH RECEIVED", "Notification Message Body: $it")
        }
        // Setting conference_id clears protocol_id to an empty string, and protocol_id does the
        // reverse. If both keys arrive, protocol_id is processed second, so it wins and the
        // conference id ends up empty.
        if (remoteMessage.data.containsKey("conference_id")) {
            remoteMessage.data["conference_id"]?.let {
                Log.e("CONFERENCE_ID", "$it")
                SettingsHelper.settings.startWithConferenceId = it
                SettingsHelper.settings.startWithProtocolId = ""
            }
        }

        if (remoteMessage.data.containsKey("protocol_id")) {
            remoteMessage.data["protocol_id"]?.let {
                Log.e("PROTOCOL_ID", "$it")
                SettingsHelper.settings.startWithProtocolId = it
                SettingsHelper.settings.startWithConferenceId = ""
            }
        }

        if (remoteMessage.data.containsKey("url")) {
            remoteMessage.data["url"]?.let {
                Log.e("URL", "$it")
                SettingsHelper.settings.url = it
            }
        }
        // Saved once after all keys are applied, even when the payload held none of them.
        SettingsHelper.saveSettings()
    }

    override fun onNewToken(token: String) {
        SettingsHelper.settings.pushToken = token
        SettingsHelper.saveSettings()
        super.onNewToken(token)
    }
}
