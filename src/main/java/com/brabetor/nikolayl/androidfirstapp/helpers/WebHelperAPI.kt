/*
 * Declares Retrofit GET calls for conference and protocol lists, each in a ru and a uk variant.
 * Each call has an overload that sends the caller's string as the If-Modified-Since header, so the
 * server can reply 304 with no body when nothing changed.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface WebHelperAPI {
    /**
     * A returned Call does nothing until execute or enqueue is invoked on it.
     */
    @GET("/data/data.ru.json")
    fun loadConferencesRU(): Call<List<ConferenceDbModel>>

    @GET("/data/data.ru.json")
    fun loadConferencesRU(@Header("If-Modified-Since") lastModified: String): Call<List<ConferenceDbModel>>

    @GET("/data/data.uk.json")
    fun loadConferencesUK(): Call<List<ConferenceDbModel>>

    @GET("/data/data.uk.json")
    fun loadConferencesUK(@Header("If-Modified-Since") lastModified: String): Call<List<ConferenceDbModel>>

    @GET("data/protocols.ru.json")
    fun loadProtocolsRU(): Call<List<ProtocolDbModel>>

    @GET("data/protocols.ru.json")
    fun loadProtocolsRU(@Header("If-Modified-Since") lastModified: String): Call<List<ProtocolDbModel>>

    @GET("/data/protocols.uk.json")
    fun loadProtocolsUK(): Call<List<ProtocolDbModel>>

    @GET("/data/protocols.uk.json")
    fun loadProtocolsUK(@Header("If-Modified-Since") lastModified: String): Call<List<ProtocolDbModel>>
}
