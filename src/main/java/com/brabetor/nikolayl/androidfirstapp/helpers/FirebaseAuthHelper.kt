/*
 * Runs phone-number sign-in with Firebase and reports each outcome to the UI through EventBus
 * events. verifyPhone starts verification, and phoneVerificationCallback either signs in at once
 * or stores verificationId and posts a code-requested event. The UI then calls setAuthCredential
 * with the typed code and then signInWithPhoneAuthCredential, which posts a complete or failed
 * event. The same shared instance also checks login state against the locally saved data flag and
 * attaches the database listener for the signed-in user.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.app.Activity

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.events.UserAuthCodeRequestedEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserAuthCompleteEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserAuthFailedEvent

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class FirebaseAuthHelper {
    companion object {
        /**
         * Single shared instance, so the verificationId stored by one screen is still there when
         * another screen submits the code.
         */
        val shared: FirebaseAuthHelper = FirebaseAuthHelper()
    }

    var appContext = ProstirApplication.instance.applicationContext
    private var auth: FirebaseAuth
    private lateinit var phoneAuthCredential: PhoneAuthCredential
    private lateinit var verificationId: String
    private var token: PhoneAuthProvider.ForceResendingToken? = null
    lateinit var firebaseDatabaseReference: DatabaseReference
    lateinit var firbaseUser: FirebaseUser
    /**
     * Guards connectDatabaseListeners so the users listener is attached at most once per instance.
     */
    private var isListenersConnected: Boolean = false

    init {
        auth = Firebase.auth
    }

    var phoneVerificationCallback =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Called when the provider verifies the number without the user typing a code, so
                // sign-in starts at once.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    phoneAuthCredential =  credential
                    signInWithPhoneAuthCredential()
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    // Every failure, such as a network error, posts a failure event, so the waiting
                    // screen learns of it.
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        EventBus.getDefault().post(UserAuthFailedEvent(appContext.getString(R.string.cannotVerifyCode)))
                    } else if (e is FirebaseTooManyRequestsException) {
                        EventBus.getDefault().post(UserAuthFailedEvent(appContext.getString(R.string.cannotVerifyCode)))
                    } else {
                        EventBus.getDefault().post(UserAuthFailedEvent(appContext.getString(R.string.cannotVerifyCode)))
                    }
                }

                override fun onCodeSent(
                        verificationId: String,
                        token: PhoneAuthProvider.ForceResendingToken
                ) {
                    // Kept for setAuthCredential; because the field is lateinit, calling that
                    // method before this callback has run throws.
                    this@FirebaseAuthHelper.verificationId = verificationId
                    this@FirebaseAuthHelper.token = token
                    EventBus.getDefault().post(UserAuthCodeRequestedEvent())
                }
            }

    /**
     * Only builds the credential; signInWithPhoneAuthCredential must be called afterwards to use
     * it.
     */
    fun setAuthCredential(code:String) {
        phoneAuthCredential = PhoneAuthProvider
                .getCredential(verificationId, code)
    }

    public fun signInWithPhoneAuthCredential() {
        auth.signInWithCredential(phoneAuthCredential)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A successful task that carries no user posts no event.
                        task.result?.user?.let {
                            firbaseUser = it
                            EventBus.getDefault().post(UserAuthCompleteEvent())
                        }
                    } else {
                        // Failures of any other exception type, such as a network error, post the
                        // same event, so the waiting screen learns of them.
                        if (task.exception is FirebaseAuthInvalidCredentialsException) {
                            EventBus.getDefault().post(UserAuthFailedEvent(appContext.getString(R.string.cannotVerifyCode)))
                        } else {
                            EventBus.getDefault().post(UserAuthFailedEvent(appContext.getString(R.string.cannotVerifyCode)))
                        }
                    }
                }
    }

    /**
     * Gives true only when the saved flag says user data exists and a Firebase user is signed in;
     * in that case the user is also cached in firbaseUser.
     */
    fun isUserLoggedIn(): Boolean {
         if (FirebaseObserversHelper.shared.isUserDataAvailable()) {
                auth.currentUser?.let { user ->
                    firbaseUser = user
                    return true
                }
                return false
            }
            return false
    }

    /**
     * Gives true for a signed-in user whose saved flag is false; with no signed-in user it gives
     * false, whatever the flag holds.
     */
    fun isMissedUserData(): Boolean {
                auth.currentUser?.let { user ->
                   firbaseUser = user
                   if (!FirebaseObserversHelper.shared.isUserDataAvailable()) {
                       return true
                }
            }
            return false
    }

    /**
     * Listens on users/<uid>/registrationInfo, the node that saveUser writes. The flag is set only
     * when a user exists, so a call made before sign-in just refreshes the reference and can be
     * repeated later.
     */
    fun connectDatabaseListeners() {
        if (!isListenersConnected) {
            firebaseDatabaseReference = Firebase.database.reference
            auth.currentUser?.let { user ->
                isListenersConnected = true
                firebaseDatabaseReference.child("users").child(user.uid).child("registrationInfo").addValueEventListener(FirebaseObserversHelper.shared.usersListener)
            }
        }
    }

     fun verifyPhone(phone: String, activity: Activity) {
        // Prepends "+", so the number is passed without it, e.g. "15551234567" becomes
        // "+15551234567". Auto-retrieval is given 60 seconds, and results arrive in
        // phoneVerificationCallback, tied to the activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+" + phone,
                60,
                TimeUnit.SECONDS,
                activity,
                phoneVerificationCallback

        )
    }
}
