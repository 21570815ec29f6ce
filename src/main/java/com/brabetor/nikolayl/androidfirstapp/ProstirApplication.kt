/*
 * Sets up process-wide singletons when the app process starts, before any activity runs: settings,
 * the web API, the database and its repository, then Firebase auth and messaging. The companion's
 * lateinit fields act as globals, so reading any of them before onCreate has set it throws
 * UninitializedPropertyAccessException. instance is assigned first, so it is already set when the
 * helpers called after it run. The database update and JSON load start inside initRepository,
 * before FirebaseApp.initializeApp is called.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.app.Application

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.brabetor.nikolayl.androidfirstapp.database.DatabaseRepository
import com.brabetor.nikolayl.androidfirstapp.database.ProstirDatabase
import com.brabetor.nikolayl.androidfirstapp.helpers.DBUpdateHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseObserversHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelperAPI
import com.brabetor.nikolayl.androidfirstapp.pushNotifications.ProstirMessagingService

class ProstirApplication : Application() {

    companion object {
        /**
         * Assigned from a new WebHelper on every onCreate; the setter stays public.
         */
        lateinit var api: WebHelperAPI
        lateinit var instance: ProstirApplication
            private set
         lateinit var db: ProstirDatabase
        lateinit var repository: DatabaseRepository
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        SettingsHelper.initSettings()


        api = WebHelper().api
        initRepository()

        FirebaseApp.initializeApp(applicationContext)

        FirebaseObserversHelper.shared.setupAuthListener()
        FirebaseMessaging.getInstance().isAutoInitEnabled = true

        ProstirMessagingService.retrieveAndSaveToken()
    }

    /**
     * The repository takes its DAOs from db, so db must be built first; the update and the JSON
     * load then run once both fields are set.
     */
    fun initRepository() {
        db = ProstirDatabase.getDatabase()
        repository = DatabaseRepository(db.ConferenceDbDao(), db.ProtocolDbDao(), db.ProtocolDbDataDao())

        DBUpdateHelper.shared.runUpdateDatabase()
        WebHelper.shared.loadJsonsData()
    }
}
