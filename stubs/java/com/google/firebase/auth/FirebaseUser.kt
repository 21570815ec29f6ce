// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is not on Maven Central).
package com.google.firebase.auth

class FirebaseUser(val uid: String, val phoneNumber: String?)
