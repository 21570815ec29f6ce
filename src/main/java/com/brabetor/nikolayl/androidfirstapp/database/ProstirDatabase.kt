/*
 * Declares the Room database over three entity tables at schema version 5 and provides one lazily
 * built instance per process. The instance is created from the application context with
 * allowMainThreadQueries, so the DAOs' non-suspend reads may run on the UI thread without Room
 * rejecting them. Double-checked locking around a volatile field keeps concurrent first callers
 * from building two databases.
 */
package com.brabetor.nikolayl.androidfirstapp.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbDataModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel

@Database(entities = [ConferenceDbModel::class, ProtocolDbModel::class, ProtocolDbDataModel::class], version = 5, exportSchema = false)
abstract class ProstirDatabase: RoomDatabase() {
    abstract fun ConferenceDbDao(): ConferenceDbDao
    abstract fun ProtocolDbDao(): ProtocolDbDao
    abstract fun ProtocolDbDataDao(): ProtocolDbDataDao

    companion object {

        /**
         * Volatile makes a completed assignment visible to other threads' unlocked read on the
         * fast path.
         */
        @Volatile
        private var INSTANCE: ProstirDatabase? = null

        fun getDatabase(): ProstirDatabase {
            // Fast path: once the database exists, callers return without taking the lock.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // Without allowMainThreadQueries, Room throws when a query runs on the main
                // thread.
                val instance = Room.databaseBuilder(
                    ProstirApplication.instance.applicationContext,
                    ProstirDatabase::class.java,
                    "prostir_database"
                ).allowMainThreadQueries().build()
                INSTANCE = instance
                return instance
            }
        }

    }
}
