// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Auth is not on Maven Central):
// no SMS is sent; the code it makes is written to the log instead.
package com.google.firebase.auth

import android.app.Activity
import android.util.Log
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    /** A number that is not "+" and digits fails; otherwise a 6-digit code is "sent" (logged). */
    fun verifyPhoneNumber(phoneNumber: String, timeout: Long, unit: TimeUnit, activity: Activity,
                          callbacks: OnVerificationStateChangedCallbacks) {
        if (!phoneNumber.matches(Regex("\\+[0-9]+"))) {
            FirebaseAuth.mainHandler.post {
                callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect."))
            }
            return
        }
        val verificationId = UUID.randomUUID().toString()
        val code = (100000..999999).random().toString()
        sentCodes[verificationId] = Pair(phoneNumber, code)
        Log.i("PhoneAuthProvider", "SMS code for $phoneNumber: $code")
        println("PhoneAuthProvider: SMS code for $phoneNumber: $code")
        FirebaseAuth.mainHandler.post { callbacks.onCodeSent(verificationId, ForceResendingToken()) }
    }

    companion object {
        /** verificationId -> (phone number, code sent). */
        internal val sentCodes = mutableMapOf<String, Pair<String, String>>()
        private val instance = PhoneAuthProvider()

        @JvmStatic
        fun getInstance(): PhoneAuthProvider = instance

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
                PhoneAuthCredential(verificationId, smsCode)
    }
}
