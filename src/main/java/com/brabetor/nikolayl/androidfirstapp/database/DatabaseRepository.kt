/*
 * Single entry point over the three DAOs, so callers never touch Room directly. Writes are suspend
 * functions passed straight through. Reads are ordinary calls that block the caller. Conferences
 * and protocols are handled per language through paired clear, insert and retag calls. The
 * protocolData table is reached only through single-item insert, update, delete and lookup.
 */
package com.brabetor.nikolayl.androidfirstapp.database

import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbDataModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel

class DatabaseRepository(
    private val conferenceDbDao: ConferenceDbDao,
    private var protocolDbDao: ProtocolDbDao,
    private var protocolDbDataDao: ProtocolDbDataDao
){

    /**
     * Empties conferences and protocols only, and protocolData rows stay in the database.
     */
    suspend fun clearDatabase() {
        conferenceDbDao.deleteAll()
        protocolDbDao.deleteAll()
    }

    suspend fun clearConferencesByLanguage(lang: String) {
        conferenceDbDao.deleteAllByLanguage(lang)
    }

    /**
     * Retags all conference rows from langFrom to langTo in one statement. It does not remove
     * existing langTo rows, which clearConferencesByLanguage(langTo) does when called beforehand.
     */
    suspend fun updateFinalConferenceLanguage(langFrom: String, langTo: String) {
        conferenceDbDao.updateFinalLanguage(langFrom, langTo)
    }

    suspend fun updateFinalProtocolLanguage(langFrom: String, langTo: String) {
        protocolDbDao.updateFinalLanguage(langFrom, langTo)
    }

    suspend fun clearProtocolsByLanguage(lang: String) {
        protocolDbDao.deleteAllByLanguage(lang)
    }

    /**
     * Because of the DAO's REPLACE strategy, a conference with an existing key overwrites the
     * stored row.
     */
    suspend fun insertConference(item: ConferenceDbModel) {
        conferenceDbDao.insert(item)
    }

    suspend fun insertProtocol(item: ProtocolDbModel) {
        protocolDbDao.insert(item)
    }

    suspend fun insertConferences(items: List<ConferenceDbModel>) {
        conferenceDbDao.insertAll(items)
    }

    suspend fun insertProtocols(items: List<ProtocolDbModel>) {
        protocolDbDao.insertAll(items)
    }

    suspend fun insertProtocolData(item: ProtocolDbDataModel) {
        protocolDbDataDao.insert(item)
    }

    /**
     * Room's update changes only a row with a matching primary key and inserts nothing when the
     * key is absent.
     */
    suspend fun updateProtocolData(item: ProtocolDbDataModel) {
        protocolDbDataDao.update(item)
    }

    suspend fun deleteProtocolData(item: ProtocolDbDataModel) {
        protocolDbDataDao.delete(item)
    }

    suspend fun updateProtocol(item: ProtocolDbModel) {
        protocolDbDao.update(item)
    }

    /**
     * Reads the cached page from protocolData by Id, not from the protocols table; null if none.
     */
    fun getProtocolById(id: Int): ProtocolDbDataModel? {
        return protocolDbDataDao.getItemById(id);
    }

    fun getConferencesByLanguage(language: String): List<ConferenceDbModel> {
        return conferenceDbDao.getAllByLanguage(language)
    }

    fun getCitiesByLanguage(language: String): List<String> {
        return conferenceDbDao.getAllCitiesByLanguage(language)
    }

    /**
     * Registry numbers are converted after numeric sorting, so [2, 10] becomes ["2", "10"] and
     * keeps numeric order rather than text order.
     */
    fun getRegistriesByLanguage(language: String): List<String> {
        return conferenceDbDao.getAllRegistriesByLanguage(language).map { it.toString() }
    }

    fun getTypeByLanguage(language: String): List<String> {
        return conferenceDbDao.getAllTypesByLanguage(language)
    }

    /**
     * Returns only the distinct medical_first values for the language.
     */
    fun getMedicalTypeByLanguage(language: String): List<String> {
        return conferenceDbDao.getAllMedicalFirstByLanguage(language)
    }

    /**
     * Lists protocols of all languages together, ordered by report_number.
     */
    fun getProtocols(): List<ProtocolDbModel> {
        return protocolDbDao.getAllItems()
    }

    fun getProtocolsByLanguage(language: String): List<ProtocolDbModel> {
        return protocolDbDao.getAllByLanguage(language)
    }

}
