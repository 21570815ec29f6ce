// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not on Maven Central):
// a plain in-process phone sign-in; the signed-in user lives only as long as the process.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    interface AuthStateListener {
        fun onAuthStateChanged(firebaseAuth: FirebaseAuth)
    }

    var currentUser: FirebaseUser? = null
        private set

    private val authStateListeners = mutableListOf<AuthStateListener>()

    /** Told at once (on the main thread) and again on each sign-in. */
    fun addAuthStateListener(listener: AuthStateListener) {
        authStateListeners.add(listener)
        mainHandler.post { listener.onAuthStateChanged(this) }
    }

    /** Succeeds when the code is the one sent for the credential's verificationId. */
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val phone = PhoneAuthProvider.sentCodes[credential.verificationId]
                ?.takeIf { it.second == credential.smsCode }?.first
                ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException(
                        "The sms verification code used to create the phone auth credential is invalid."))
        // The same phone number always gets the same uid, so its stored data is found again.
        val user = FirebaseUser("user" + phone.removePrefix("+"), phone)
        currentUser = user
        authStateListeners.toList().forEach { listener -> mainHandler.post { listener.onAuthStateChanged(this) } }
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        internal val mainHandler = Handler(Looper.getMainLooper())
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
