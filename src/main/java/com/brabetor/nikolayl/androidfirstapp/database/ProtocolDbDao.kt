/*
 * Room data-access contract for the protocols table, mirroring the conference DAO. Inserts replace
 * rows with a clashing key, and update and delete match by key. Reads filter by language or cover
 * all languages and sort by report_number. Language-wide delete and retag operate on every
 * matching row in one statement.
 */
package com.brabetor.nikolayl.androidfirstapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel

@Dao
interface ProtocolDbDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ProtocolDbModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ProtocolDbModel)

    @Update
    suspend fun update(item: ProtocolDbModel)

    @Delete
    suspend fun delete(item: ProtocolDbModel)

    @Query("SELECT * FROM protocols ORDER BY report_number ASC")
    fun getAllItems(): List<ProtocolDbModel>

    @Query("SELECT * FROM protocols WHERE language = :lang ORDER BY report_number ASC")
    fun getAllByLanguage(lang: String): List<ProtocolDbModel>

    @Query("DELETE FROM protocols")
    fun deleteAll()

    @Query("DELETE FROM protocols WHERE language = :lang")
    fun deleteAllByLanguage(lang: String)

    /**
     * Returns a list, empty when nothing matches, and binds the string id against itemId.
     */
    @Query("SELECT * FROM protocols WHERE itemId = :id")
    fun getItemById(id: String):  List<ProtocolDbModel>

    /**
     * Merges rows into langTo without clearing rows that already carry it.
     */
    @Query("UPDATE protocols SET language = :langTo where language = :langFrom")
    fun updateFinalLanguage(langFrom: String, langTo: String)
}
