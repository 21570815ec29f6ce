// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database is not on
// Maven Central): the value stored at a path of the in-memory FirebaseDatabase stand-in.
package com.google.firebase.database

import com.google.gson.JsonElement

class DataSnapshot internal constructor(private val value: JsonElement?) {

    /** Null when nothing is stored; properties the class lacks are ignored. */
    fun <T> getValue(valueType: Class<T>): T? = value?.let { FirebaseDatabase.gson.fromJson(it, valueType) }
}
