// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database is not
// on Maven Central).
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)
    fun onCancelled(databaseError: DatabaseError)
}
