/*
 * Room data-access contract for the conferences table, with language as the filter and the sort
 * key for most reads. Inserts replace any row whose primary key already exists. Update and delete
 * match rows by that key. The DISTINCT queries return one entry per value found among rows of one
 * language, in whatever order SQLite yields. Write methods suspend, while reads and bulk deletes
 * are plain calls that block the calling thread.
 */
package com.brabetor.nikolayl.androidfirstapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel

@Dao
interface ConferenceDbDao {

    /**
     * REPLACE deletes a clashing row and inserts the new one, so reinserting a fetched list
     * overwrites rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(item: List<ConferenceDbModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ConferenceDbModel)

    @Update
    suspend fun update(item: ConferenceDbModel)

    @Delete
    suspend fun delete(item: ConferenceDbModel)

    @Query("SELECT * FROM conferences WHERE language = :lang ORDER BY registry_number ASC")
    fun getAllByLanguage(lang: String): List<ConferenceDbModel>

    @Query("SELECT DISTINCT city_table FROM conferences WHERE language = :lang")
    fun getAllCitiesByLanguage(lang: String): List<String>

    @Query("SELECT DISTINCT type FROM conferences WHERE language = :lang")
    fun getAllTypesByLanguage(lang: String): List<String>

    @Query("SELECT DISTINCT medical_first FROM conferences WHERE language = :lang")
    fun getAllMedicalFirstByLanguage(lang: String): List<String>

    @Query("SELECT DISTINCT medical_second FROM conferences WHERE language = :lang")
    fun getAllMedicalSecondByLanguage(lang: String): List<String>

    /**
     * Values come back as integers sorted numerically, so 2 precedes 10, and duplicates collapse
     * to one entry.
     */
    @Query("SELECT DISTINCT registry_number FROM conferences WHERE language = :lang ORDER BY registry_number ASC")
    fun getAllRegistriesByLanguage(lang: String): List<Int>

    @Query("SELECT * FROM conferences ORDER BY registry_number ASC")
    fun getAllItems(): List<ConferenceDbModel>

    @Query("DELETE FROM conferences")
    fun deleteAll()

    @Query("DELETE FROM conferences WHERE language = :lang")
    fun deleteAllByLanguage(lang: String)

    /**
     * Returns a list, empty when no row matches, since the query does not limit itself to a single
     * row.
     */
    @Query("SELECT * FROM conferences WHERE reg_number = :id")
    fun getItemById(id: String):  List<ConferenceDbModel>

    /**
     * Every row tagged langFrom is retagged, and rows already tagged langTo stay, so both sets end
     * up sharing langTo.
     */
    @Query("UPDATE conferences SET language = :langTo where language = :langFrom")
    fun updateFinalLanguage(langFrom: String, langTo: String)
}
