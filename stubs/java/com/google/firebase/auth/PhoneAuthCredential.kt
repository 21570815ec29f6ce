// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth is not on Maven Central).
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(internal val verificationId: String, internal val smsCode: String)
