// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth is not on Maven Central).
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
