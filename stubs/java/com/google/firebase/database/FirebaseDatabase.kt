// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database is not
// on Maven Central): a small in-memory database that lives as long as the process.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement

class FirebaseDatabase private constructor() {

    /** path ("a/b/c") -> stored value, kept as JSON so readers get their own copy. */
    internal val values = mutableMapOf<String, JsonElement>()
    internal val listeners = mutableMapOf<String, MutableList<ValueEventListener>>()

    val reference: DatabaseReference
        get() = DatabaseReference(this, "")

    companion object {
        internal val gson = Gson()
        internal val mainHandler = Handler(Looper.getMainLooper())
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
