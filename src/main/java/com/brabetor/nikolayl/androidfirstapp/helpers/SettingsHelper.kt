/*
 * Keeps a cached SettingsModel in the companion and persists it as JSON under "settings" in the
 * private "ProstirKey" preferences. initSettings must run first, because getBaseSettings
 * dereferences mContext with !!. saveSettings commits synchronously and then reloads, so the cache
 * matches what was stored.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.models.SettingsModel
import java.util.UUID

class SettingsHelper {
    companion object {
        private var mContext: Context? = null
        private const val KEY = "ProstirKey"

        var settings: SettingsModel = SettingsModel()

        fun initSettings() {
            mContext = ProstirApplication.instance
            settings = getBaseSettings()
            // On the first run no appId is stored, so a random UUID is generated and saved once.
            if (settings.appId == "") {
                settings.appId = UUID.randomUUID().toString()
                saveSettings()
            }
        }

        fun saveSettings() {
            if (settings == null) {
                settings = SettingsModel()
            }
            mContext = ProstirApplication.instance
            val sp: SharedPreferences? = mContext?.getSharedPreferences(KEY, Context.MODE_PRIVATE)
            val spe = sp!!.edit()
            Log.e("JSON STRING", JsonHelper.toJson(settings))
            spe.putString("settings", JsonHelper.toJson(settings))
            spe.commit()
            settings = getBaseSettings()
        }

        fun getBaseSettings(): SettingsModel {
            val sp = mContext!!.getSharedPreferences(KEY, Context.MODE_PRIVATE)
            try {
                // A missing entry reads as "{}". A null parse keeps the current cache, and a parse
                // exception resets it to a fresh SettingsModel.
                val settings: String? = sp.getString("settings", "{}")
                if (settings != null) {
                    JsonHelper.fromJson<SettingsModel>(settings)?.let {
                        Companion.settings = it
                    }
                }
            } catch (e: Exception) {
                settings = SettingsModel()
            }
            return settings
        }

        fun isPaid(): Boolean {
            // Compares paidUntil with epoch milliseconds; an equal value counts as not paid.
            return settings.paidUntil > System.currentTimeMillis()
        }
    }
}
