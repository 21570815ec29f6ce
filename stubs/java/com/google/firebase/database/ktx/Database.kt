// Stand-in for the firebase-database-ktx extension (not on Maven Central): Firebase.database on
// the real com.google.firebase.ktx.Firebase.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
