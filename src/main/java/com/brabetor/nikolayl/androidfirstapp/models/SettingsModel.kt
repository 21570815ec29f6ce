/*
 * Plain mutable holder of app settings with defaults, open for subclassing and without logic of
 * its own.
 */
package com.brabetor.nikolayl.androidfirstapp.models

import java.util.HashMap

open class SettingsModel {
    var isDataSaved: Boolean = false
    var isLoggedIn: Boolean = false
    var appId: String = ""
    var pushToken: String = ""
    var paidUntil: Long = 0
    var lastDataUpdateTime: Long = 0
    var lastMsgTime: Long = 0
    var databaseLoadedVersion: String = ""
    var currentLanguage: String = "uk"
    var startWithProtocolId: String = ""
    var startWithConferenceId: String = ""
    var databaseFirstLoaded: Boolean = false
    /**
     * Each instance gets its own new empty map, so instances never share one.
     */
    var lastModified: HashMap<String, String> = hashMapOf<String, String>()
    var url: String = ""
}
