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

    /**
     * REPLACE overwrites the stored row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ProtocolDbDataModel)

    @Update
    suspend fun update(item: ProtocolDbDataModel)

    @Delete
    suspend fun delete(item: ProtocolDbDataModel)

    /**
     * The return type is non-null, so callers rely on a row with this itemId existing.
     */
    @Query("SELECT * FROM items_protocol WHERE itemId = :id")
    fun getItemById(id: Int): ProtocolDbDataModel
}
