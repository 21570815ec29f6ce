/*
 * Holds the Firebase listeners that keep the local settings in step with the server. authListener
 * records the login state and, on sign-in, asks FirebaseAuthHelper to attach usersListener.
 * usersListener then posts a present or not-present event and persists isDataSaved.
 * setupAuthListener must be called for either listener to run.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.brabetor.nikolayl.androidfirstapp.events.UserDataNotPresentEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserDataPresentEvent
import com.brabetor.nikolayl.androidfirstapp.models.UserRegistrationDataModel

import org.greenrobot.eventbus.EventBus

class FirebaseObserversHelper() {


    companion object {
        //singleton
        val shared: FirebaseObserversHelper = FirebaseObserversHelper()
    }

    var userData: UserRegistrationDataModel? = null

    var usersListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // getValue gives null when the registrationInfo node is absent, which leads to the
            // not-present branch.
            userData = dataSnapshot.getValue(UserRegistrationDataModel::class.java)
            if (userData != null) {
                EventBus.getDefault().post(UserDataPresentEvent())
                SettingsHelper.settings.isDataSaved = true
                SettingsHelper.saveSettings()

            } else {
                EventBus.getDefault().post(UserDataNotPresentEvent())
                SettingsHelper.settings.isDataSaved = false
                SettingsHelper.saveSettings()
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            Log.w("Firebase Database", "error reading user")
        }
    }

    var authListener: FirebaseAuth.AuthStateListener = object : FirebaseAuth.AuthStateListener {
        override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
            val user = firebaseAuth.currentUser
            if (user != null) {
                // User is signed in
                Log.e("FIREBASE", "User signed in")
                SettingsHelper.settings.isLoggedIn = true;
                // Auth state can fire repeatedly, but the guard in connectDatabaseListeners keeps
                // the users listener attached only once.
                FirebaseAuthHelper.shared.connectDatabaseListeners()
            } else {
                // User is signed out
                SettingsHelper.settings.isLoggedIn = false;
                Log.e("FIREBASE", "User signed out")
            }
            SettingsHelper.saveSettings()
        }
    }

    fun setupAuthListener() {
        FirebaseAuth.getInstance().addAuthStateListener(authListener)
    }

    fun isUserDataAvailable():Boolean{
        // Reads the locally persisted flag rather than the database, so it may be stale until
        // usersListener fires.
        return SettingsHelper.settings.isDataSaved
    }
}
