/*
 * Room access to the protocolData table, keyed by Id. An insert overwrites the row with the same
 * key. Update and delete match on that key, and the lookup returns at most one row.
 */
package com.brabetor.nikolayl.androidfirstapp.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbDataModel

@Dao
interface ProtocolDbDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ProtocolDbDataModel)

    @Update
    suspend fun update(item: ProtocolDbDataModel)

    @Delete
    suspend fun delete(item: ProtocolDbDataModel)

    /**
     * Null when no row has this Id.
     */
    @Query("SELECT * from protocolData WHERE Id = :id")
    fun getItemById(id: Int): ProtocolDbDataModel?
}
