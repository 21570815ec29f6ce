// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database is not on
// Maven Central); the in-memory stand-in never fails, so nothing makes one.
package com.google.firebase.database

class DatabaseError private constructor()
