// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database is not
// on Maven Central): paths and values of the in-memory FirebaseDatabase stand-in.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {

    fun child(pathString: String): DatabaseReference =
            DatabaseReference(database, (path.split("/") + pathString.split("/")).filter { it.isNotEmpty() }.joinToString("/"))

    /** Stores the value (null removes it) and tells this path's listeners on the main thread. */
    fun setValue(value: Any?): Task<Void> {
        if (value == null) database.values.remove(path) else database.values[path] = FirebaseDatabase.gson.toJsonTree(value)
        val snapshot = DataSnapshot(database.values[path])
        database.listeners[path]?.toList()?.forEach { listener ->
            FirebaseDatabase.mainHandler.post { listener.onDataChange(snapshot) }
        }
        return Tasks.forResult(null)
    }

    /** Told at once with what is stored, then on each change. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listeners.getOrPut(path) { mutableListOf() }.add(listener)
        FirebaseDatabase.mainHandler.post { listener.onDataChange(DataSnapshot(database.values[path])) }
        return listener
    }
}
