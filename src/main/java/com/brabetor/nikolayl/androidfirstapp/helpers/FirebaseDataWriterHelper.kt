/*
 * Writes the signed-in user's registration model to the database and, once the write succeeds,
 * sets and persists the local isDataSaved flag. The shared instance keeps one root reference.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.brabetor.nikolayl.androidfirstapp.models.UserRegistrationDataModel

class FirebaseDataWriterHelper {

    companion object {
        //singleton
        var shared: FirebaseDataWriterHelper = FirebaseDataWriterHelper()
    }

    var firebaseDatabaseReference: DatabaseReference

    init {
        firebaseDatabaseReference = Firebase.database.reference
    }

    fun saveUser(userDataModel: UserRegistrationDataModel) {
        // Without a signed-in user nothing is written. A failed write is only logged, so
        // isDataSaved keeps its earlier value.
        FirebaseAuth.getInstance().currentUser?.let { user ->
            firebaseDatabaseReference.child("users").child(user.uid).child("registrationInfo")
                    .setValue(userDataModel)
                    .addOnFailureListener {
                        Log.e("Firebase write error", "error writing user")
                    }.addOnSuccessListener {
                        SettingsHelper.settings.isDataSaved = true
                        SettingsHelper.saveSettings()
                    }
        }
    }
}
