/*
 * Acts as one shared networking and reference-data holder: one OkHttp client, and a Retrofit API
 * built on top of it, serve every request. loadJsonsData reads bundled JSON assets through
 * loadData, tags each entry with its language and merges them. The ByLanguage getters then filter
 * that merged data by the current setting, so they return empty lists until loadJsonsData has run.
 * Protocol downloads report back through the two delegate interfaces: HTML is wrapped and
 * Base64-encoded by decorateProtocol, and PDFs are streamed into app storage. fileExists blocks
 * its caller by polling a status that a worker thread sets.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.models.AreaModel
import com.brabetor.nikolayl.androidfirstapp.models.CityModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import com.brabetor.nikolayl.androidfirstapp.models.SpecialtieModel
import com.brabetor.nikolayl.androidfirstapp.utils.NetworkUtil
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Okio
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WebHelper {

    companion object {
        /**
         * Every URL below is built from this value, so the paths that follow begin with their own
         * slash.
         */
        val baseUrl = System.getProperty("app.baseUrl") ?: "http://protocols.example"
        /**
         * Ends in a slash, so callers pass a bare file name or relative path.
         */
        val baseImages = baseUrl + "/images/"
        val basePdfs   = baseUrl + "/pdf/"
        // Made after the addresses above, which its init reads.
        var shared = WebHelper()
        const val cacheSize = (100 * 1024 * 1024).toLong() // 100 MB = 104857600 bytes

    }

    var okhttp: OkHttpClient
    var api: WebHelperAPI

    init {
        // the maximum number of requests to execute concurrently
        val dispatcher = Dispatcher(Executors.newFixedThreadPool(2))
        // Enqueued calls to baseUrl's host run one at a time; the synchronous execute() in
        // fileExists is not held back by these limits.
        dispatcher.maxRequests = 3
        dispatcher.maxRequestsPerHost = 1 // < default value

        // create OkHttp client instance
        // ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit)
        okhttp = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectionPool(ConnectionPool(2,30, TimeUnit.SECONDS))
            .build()

        // The feeds go through this client too, so its dispatcher limits them as well.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(okhttp).addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
        // Uses a lenient Gson, so the API accepts loosely formed JSON.
        api = retrofit.create(WebHelperAPI::class.java)
    }

    /**
     * Stay empty until loadJsonsData replaces them; the lists are swapped whole, never changed in
     * place.
     */
    var areas: List<AreaModel> = ArrayList()
    var cities: List<CityModel> = ArrayList()
    var specialties: List<SpecialtieModel> = ArrayList()

    /**
     * Glide loads asynchronously, so the runnable runs as soon as the request is queued, not when
     * the image appears.
     */
    fun loadImage(from: String, to: ImageView, runnable: Runnable) {
        Glide.with(to.context)
            .load(Uri.parse(baseImages+from))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(to)
        runnable.run()
    }

    fun loadJsonsData() {

        var gson = Gson()
        // If an asset is missing, loadData returns an empty string, fromJson gives null, and this
        // cast throws.
        var areasRu = gson.fromJson(loadData("jsons/areas_ru.json"), object : TypeToken<List<AreaModel>>() {}.type) as MutableList<AreaModel>
        var areasUk = gson.fromJson(loadData("jsons/areas_uk.json"), object : TypeToken<List<AreaModel>>() {}.type) as MutableList<AreaModel>
        var citiesUk = gson.fromJson(loadData("jsons/cities_uk.json"), object : TypeToken<List<CityModel>>() {}.type) as MutableList<CityModel>
        var citiesRu = gson.fromJson(loadData("jsons/cities_ru.json"), object : TypeToken<List<CityModel>>() {}.type) as MutableList<CityModel>
        var specialtiesRu = gson.fromJson(loadData("jsons/specialties_ru.json"), object : TypeToken<List<SpecialtieModel>>() {}.type) as MutableList<SpecialtieModel>
        var specialtiesUk = gson.fromJson(loadData("jsons/specialties_uk.json"), object : TypeToken<List<SpecialtieModel>>() {}.type) as MutableList<SpecialtieModel>

        // set language property
        areasRu.forEach { a -> run { a.language = "ru" } }
        // Each entry is tagged by the file it came from; the getters filter on this tag.
        areasUk.forEach { a -> run { a.language = "uk" } }
        citiesRu.forEach { c -> run { c.language = "ru" } }
        citiesUk.forEach { c -> run { c.language = "uk" } }
        specialtiesRu.forEach { s -> run { s.language = "ru" } }
        specialtiesUk.forEach { s -> run { s.language = "uk" } }

        // combine data
        areas = areasUk + areasRu
        cities = citiesUk + citiesRu
        specialties = specialtiesUk + specialtiesRu
    }

    fun getAreasByLanguage(): List<AreaModel> {
        // The setting is read on every call, so a language switch applies on the next call without
        // reloading.
        return areas.filter { l -> l.language == SettingsHelper.settings.currentLanguage  }.sortedBy { it.name }
    }

    fun getCitiesByLanguage(): List<CityModel> {
        return cities.filter { l -> l.language == SettingsHelper.settings.currentLanguage  }.sortedBy { it.name }
    }

    fun getSpecialtiesByLanguage(): List<SpecialtieModel> {
        // Sorted by id rather than by name, unlike the other two getters.
        return specialties.filter { l -> l.language == SettingsHelper.settings.currentLanguage  }.sortedBy { it.id }
    }

    fun decorateProtocol(dataString: String): String {
        // Links site.css from baseUrl and caps element widths at 100% so wide images and tables
        // fit the view.
        val _stylePart = "<html><head><link href=\"" + baseUrl + "/Content/site.css\" rel=\"stylesheet\"><style type=\"text/css\">\nhtml, body {\nmargin: 0px;\npadding: 0px; padding-top: 0px;\n}\n</style><style type='text/css'>\n       img {max-width: 100%;height:initial;} div,p,span,a,table {max-width: 100%;}\n       </style></head><body >"
        val _stylePart2 = dataString + "</body></html>"

        val data = (_stylePart + _stylePart2).toByteArray()
        // NO_PADDING drops the trailing '=', so 4 bytes encode to 6 characters rather than 8;
        // without NO_WRAP, Android still inserts line breaks every 76 characters.
        return Base64.encodeToString(data, Base64.NO_PADDING)
    }

    /**
     * Both interfaces are called on OkHttp's background thread, so UI work must be posted to the
     * main thread.
     */
    interface ProtocolDeliveryDelegate {
        fun protocolDataReady(protocolHtml: String)
        fun protocolLoadError()
    }

    interface ProtocolFileDeliveryDelegate {
        fun protocolFileReady(protocolFile: File)
        fun protocolFileLoadError()
    }

    fun downloadParsedProtocol(protocolId: String, delegate: WebHelper.ProtocolDeliveryDelegate?) {
        val req = Request.Builder().url("$baseUrl/html/$protocolId.html").build()

        // Only OkHttp drives this object, through onFailure and onResponse.
        okhttp.newCall(req).enqueue(object : Callback, com.squareup.picasso.Callback {
            override fun onSuccess() { }

            override fun onError() {
                delegate?.protocolLoadError()
            }

            override fun onFailure(call: Call, e: IOException) {
                delegate?.protocolLoadError()
            }

            override fun onResponse(call: Call?, response: Response?) {
                // A null response returns without telling the delegate anything.
                if (response == null) {
                    return
                }

                if (!response.isSuccessful) {
                    delegate?.protocolLoadError()
                    return
                }

                // Reads the whole body into memory; a null body ends the call with no callback.
                val data = response.body()?.string()

                if (data != null) {
                     // The delegate receives the Base64-encoded document from decorateProtocol,
                     // not the raw HTML.
                     delegate?.protocolDataReady(decorateProtocol(data))
                }
            }
        })
    }

    fun downloadProtocolFile(protocolPdf: ProtocolDbModel, delegate: ProtocolFileDeliveryDelegate?) {
        // The pdf field serves both as the URL path and, below, as the saved file name.
        val req = Request.Builder().url(basePdfs + protocolPdf.pdf).build()

        okhttp.newCall(req).enqueue(object : Callback, com.squareup.picasso.Callback {
            override fun onSuccess() { }

            override fun onError() {
                delegate?.protocolFileLoadError()
            }

            override fun onFailure(call: Call, e: IOException) {
                delegate?.protocolFileLoadError()
            }

            override fun onResponse(call: Call?, response: Response?) {
                if (response == null) {
                    return
                }

                if (!response.isSuccessful) {
                    delegate?.protocolFileLoadError()
                    return
                }

                val responseStream = response.body()?.source()

                if (responseStream != null) {

                    // Files live in a pFiles folder under internal storage, created on first
                    // download.
                    val dir = File(ProstirApplication.instance.applicationContext.filesDir, "pFiles")

                    if (!dir.exists())
                        dir.mkdirs()

                    // A later download with the same name overwrites this file.
                    val fileToSave = File(dir, protocolPdf.pdf)

                    val sink = Okio.buffer(Okio.sink(fileToSave))
                    // Reads go straight into the sink's own buffer, so no extra copy is made.
                    val sinkBuff = sink.buffer()

                    // A read that fails partway closes both ends, drops the partial file (which
                    // would later open as if complete) and reports the error.
                    try {
                        // Each read moves at most 8192 bytes and returns -1 at end of stream; emit
                        // writes out the buffered bytes each round, so memory stays bounded.
                        while (responseStream.read(sinkBuff, 8 * 1024.toLong()) != -1L) {
                            sink.emit()
                        }

                        // Pushes any bytes still buffered before the close.
                        sink.flush()
                    } catch (e: IOException) {
                        sink.close()
                        responseStream.close()
                        fileToSave.delete()
                        delegate?.protocolFileLoadError()
                        return
                    }
                    sink.close()
                    responseStream.close()

                    delegate?.protocolFileReady(protocolFile = fileToSave)
                }
            }
        })
    }

    /**
     * Reads the asset in one read, sized by available(). Any IOException yields an empty string.
     */
    fun loadData(inFile: String): String {
        var tContents = ""
        try {
            val stream = ProstirApplication.instance.applicationContext.assets.open(inFile)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            // Decodes with the platform default charset, which is UTF-8 on Android.
            tContents = String(buffer)
        } catch (e: IOException) {
        }
        return tContents
    }

    // Blocks the calling thread until the background request has set a status
    fun fileExists(url: String): String {

        // Stays "initial" while the request is pending; it ends as "OK", "error" or "exception".
        // When the device is offline, "initial" is returned at once.
        var status = "initial"

        try {
            if (NetworkUtil.getConnectivityStatus() == NetworkUtil.NETWORK_STATUS_NOT_CONNECTED) {
                return status
            }

            thread {
                try {
                    val request = Request.Builder()
                        .url(url)
                        .build()
                    // A synchronous call on the worker thread; a non-2xx reply sets "error", and a
                    // thrown exception sets "exception".
                    val response = okhttp.newCall(request).execute()

                    if (response.isSuccessful) {
                        status = "OK"
                    }
                    else {
                        status = "error"
                    }
                } catch (e: Exception) {
                    status = "exception"
                }
            }

        } catch (e: Exception) {
            status = "exception"
            return status
        }

        // Polls every 500 ms, so the result can arrive up to half a second after the request ends;
        // the only time limit is the client's timeouts.
        while (status == "initial") {
            Thread.sleep(500)
        }
        return status
    }
}
