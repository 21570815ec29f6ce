/*
 * Refreshes the local conference and protocol tables from four remote feeds, one per kind and
 * language (uk and ru). updateDatabase enqueues the four requests, each built with the stored
 * Last-Modified value when there is one. Each callback either hands the list to the single-thread
 * executor or counts the feed as finished. The executor launches a main-thread coroutine that
 * swaps that language's rows. The shared counters countConferencesProcessed and
 * countProtocolsProcessed reach 2 once both languages of a kind are finished, and at that point an
 * EventBus event is posted. dbUpdateInProgress blocks a new run until both conference feeds
 * finish.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.events.ConferencesUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.events.ProtocolsUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the state of one update run; the fields are plain vars with no synchronization, shared
 * between the Retrofit callbacks and the coroutine completion handlers.
 */
class DBUpdateHelper {

    companion object {
        /**
         * Instance used by runUpdateDatabase. It is a var, so it can be replaced, and a
         * replacement starts with fresh counters and its own executor.
         */
        var shared = DBUpdateHelper()
    }

    /**
     * Single worker thread, so the calls that launch per-language processing run one after
     * another, in the order the responses were handed over.
     */
    var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Number of conference feeds finished in the current run, whether processed, unchanged or
     * failed. Reaching 2 means both uk and ru are done.
     */
    var countConferencesProcessed = 0
    /**
     * Same counting for the two protocol feeds. Reaching 2 only posts ProtocolsUpdatedEvent.
     */
    var countProtocolsProcessed = 0
    /**
     * Set at the start of updateDatabase and cleared only when the conference count reaches 2.
     * Protocol completion never clears it, so a new run can start while protocol rows are still
     * being replaced.
     */
    var dbUpdateInProgress = false

    /**
     * Reads the app's versionName, then on an AsyncTask background thread starts the update and
     * stores that version as databaseLoadedVersion.
     */
    fun runUpdateDatabase() {
        try {
            val pInfo: PackageInfo = ProstirApplication.instance.applicationContext.packageManager.getPackageInfo(
                ProstirApplication.instance.packageName,
                0
            )
            val version = pInfo.versionName

            AsyncTask.execute(Runnable {
                DBUpdateHelper.shared.updateDatabase()
                // updateDatabase returns as soon as the requests are enqueued, so this version is
                // saved before any response arrives. It is also saved when updateDatabase returned
                // early because a run was already in progress.
                SettingsHelper.settings.databaseLoadedVersion = version!!
                SettingsHelper.saveSettings()
            })
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, nothing is enqueued and no version is saved.
            e.printStackTrace()
        }
    }

    /**
     * Enqueues the uk and ru requests for conferences and then for protocols, and returns without
     * waiting; all results arrive later through the callbacks below.
     */
    fun updateDatabase() {
        // A call during a run does nothing; the running update still posts its own events.
        if (dbUpdateInProgress)
            return
        dbUpdateInProgress = true

        val api = ProstirApplication.api
        // Reset before any request is enqueued, so this run's callbacks count from zero.
        countProtocolsProcessed = 0
        countConferencesProcessed = 0

        // load conferences
        var conferenceUKCall: Call<List<ConferenceDbModel>>? = api.loadConferencesUK()
        // With a stored Last-Modified value for this feed, the call is rebuilt through the
        // overload that takes it; without one, the plain call is used.
        var lastModified = SettingsHelper.settings.lastModified["conferenceUK"]
        if (lastModified != null) {
            conferenceUKCall = api.loadConferencesUK(lastModified)
        }
        if (conferenceUKCall != null) {
            conferenceUKCall.enqueue(object : Callback<List<ConferenceDbModel>> {
                override fun onResponse(
                    call: Call<List<ConferenceDbModel>>,
                    response: Response<List<ConferenceDbModel>>
                ) {
                    // isSuccessful covers codes 200 to 299. Any other code counts this feed as
                    // finished and leaves its rows untouched.
                    if (response != null && response.isSuccessful()) {
                        val rawResponse = response.raw().networkResponse()
                        // The list is processed in three cases: networkResponse is null (the
                        // response came from OkHttp's cache without the network), the network
                        // answered anything but 304, or databaseFirstLoaded is still false. Only a
                        // server 304 after the first load skips processing. Example: a cached copy
                        // revalidated with 304 while databaseFirstLoaded is true goes to the else
                        // branch.
                        if (rawResponse == null || rawResponse.code() != 304 || !SettingsHelper.settings.databaseFirstLoaded) {
                            // The header is stored under this feed's key for the next run's
                            // request, and it is saved before the rows are replaced.
                            val newLastModified: String? = response.raw().header("Last-Modified")
                            if (newLastModified != null) {
                                SettingsHelper.settings.lastModified["conferenceUK"] = newLastModified
                                SettingsHelper.saveSettings()
                            }

                            val list = response.body()

                            // A null body counts as done, as a failure does, and keeps the rows.
                            if (list != null) {
                                // processConferences only launches a coroutine and returns; the
                                // feed is counted when that coroutine completes, not here.
                                executor.execute(Runnable {
                                    processConferences(list, "uk")
                                })
                            } else {
                                // Routing through this callback's own onFailure keeps the counting
                                // in one place.
                                onFailure(call, Throwable("empty body"))
                            }
                        } else {
                            // Unchanged on the server: the feed is counted as finished and the
                            // existing rows are kept. Whichever conference feed finishes second
                            // posts the event and ends the run.
                            countConferencesProcessed++
                            if (countConferencesProcessed == 2) {
                                EventBus.getDefault().post(ConferencesUpdatedEvent())
                                dbUpdateInProgress = false
                            }
                        }
                    } else {
                        countConferencesProcessed++
                        if (countConferencesProcessed == 2) {
                            EventBus.getDefault().post(ConferencesUpdatedEvent())
                            dbUpdateInProgress = false
                        }
                    }
                }

                override fun onFailure(call: Call<List<ConferenceDbModel>>, t: Throwable) {
                    System.out.print("Error on downloading")

                    // A network error or a null body ends here and counts the same as a finished
                    // feed.
                    countConferencesProcessed++
                    if (countConferencesProcessed == 2) {
                        EventBus.getDefault().post(ConferencesUpdatedEvent())
                        dbUpdateInProgress = false
                    }
                }

            })
        }

        // Same handling for the ru conference feed under the key conferenceRU. It shares
        // countConferencesProcessed with the uk feed, and either may finish first.
        var conferenceRUCall: Call<List<ConferenceDbModel>>? = api.loadConferencesRU()
        lastModified = SettingsHelper.settings.lastModified["conferenceRU"]
        if (lastModified != null) {
            conferenceRUCall = api.loadConferencesRU(lastModified)
        }
        if (conferenceRUCall != null) {
            conferenceRUCall.enqueue(object : Callback<List<ConferenceDbModel>> {
                override fun onResponse(
                    call: Call<List<ConferenceDbModel>>,
                    response: Response<List<ConferenceDbModel>>
                ) {
                    if (response != null && response.isSuccessful()) {
                        val rawResponse = response.raw().networkResponse()
                        if (rawResponse == null || rawResponse.code() != 304 || !SettingsHelper.settings.databaseFirstLoaded) {
                            val newLastModified: String? = response.raw().header("Last-Modified")
                            if (newLastModified != null) {
                                SettingsHelper.settings.lastModified["conferenceRU"] = newLastModified
                                SettingsHelper.saveSettings()
                            }

                            val list = response.body()

                            if (list != null) {
                                executor.execute(Runnable {
                                    processConferences(list, "ru")
                                })
                            } else {
                                onFailure(call, Throwable("empty body"))
                            }
                        } else {
                            countConferencesProcessed++
                            if (countConferencesProcessed == 2) {
                                EventBus.getDefault().post(ConferencesUpdatedEvent())
                                dbUpdateInProgress = false
                            }
                        }
                    } else {
                        countConferencesProcessed++
                        if (countConferencesProcessed == 2) {
                            EventBus.getDefault().post(ConferencesUpdatedEvent())
                            dbUpdateInProgress = false
                        }
                    }
                }

                override fun onFailure(call: Call<List<ConferenceDbModel>>, t: Throwable) {
                    System.out.print("Error on downloading")

                    countConferencesProcessed++
                    if (countConferencesProcessed == 2) {
                        EventBus.getDefault().post(ConferencesUpdatedEvent())
                        dbUpdateInProgress = false
                    }
                }

            })
        }

        // load protocols
        var protocolUKCall: Call<List<ProtocolDbModel>>? = api.loadProtocolsUK()
        // The protocol feeds follow the same steps but count on countProtocolsProcessed. Reaching
        // 2 posts ProtocolsUpdatedEvent without touching dbUpdateInProgress or lastDataUpdateTime.
        lastModified = SettingsHelper.settings.lastModified["protocolUK"]
        if (lastModified != null) {
            protocolUKCall = api.loadProtocolsUK(lastModified)
        }
        if (protocolUKCall != null) {
            protocolUKCall.enqueue(object : Callback<List<ProtocolDbModel>> {
                override fun onResponse(
                    call: Call<List<ProtocolDbModel>>,
                    response: Response<List<ProtocolDbModel>>
                ) {
                    if (response != null && response.isSuccessful()) {
                        val rawResponse = response.raw().networkResponse()
                        if (rawResponse == null || rawResponse.code() != 304 || !SettingsHelper.settings.databaseFirstLoaded) {
                            val newLastModified: String? = response.raw().header("Last-Modified")
                            if (newLastModified != null) {
                                SettingsHelper.settings.lastModified["protocolUK"] = newLastModified
                                SettingsHelper.saveSettings()
                            }

                            val list = response.body()

                            if (list != null) {
                                executor.execute(Runnable {
                                    processProtocols(list, "uk")
                                })
                            } else {
                                onFailure(call, Throwable("empty body"))
                            }
                        } else {
                            countProtocolsProcessed++
                            if (countProtocolsProcessed == 2) {
                                EventBus.getDefault().post(ProtocolsUpdatedEvent())

                            }
                        }
                    } else {
                        countProtocolsProcessed++
                        if (countProtocolsProcessed == 2) {
                            EventBus.getDefault().post(ProtocolsUpdatedEvent())
                        }
                    }
                }

                override fun onFailure(call: Call<List<ProtocolDbModel>>, t: Throwable) {
                    System.out.print("Error on downloading")

                    countProtocolsProcessed++
                    if (countProtocolsProcessed == 2) {
                        EventBus.getDefault().post(ProtocolsUpdatedEvent())
                    }
                }

            })
        }

        // ru protocol feed, stored under the key protocolRU.
        var protocolRUCall: Call<List<ProtocolDbModel>>? = api.loadProtocolsRU()
        lastModified = SettingsHelper.settings.lastModified["protocolRU"]
        if (lastModified != null) {
            protocolRUCall = api.loadProtocolsRU(lastModified)
        }
        if (protocolRUCall != null) {
            protocolRUCall.enqueue(object : Callback<List<ProtocolDbModel>> {
                override fun onResponse(
                    call: Call<List<ProtocolDbModel>>,
                    response: Response<List<ProtocolDbModel>>
                ) {
                    if (response != null && response.isSuccessful()) {
                        val rawResponse = response.raw().networkResponse()
                        if (rawResponse == null || rawResponse.code() != 304 || !SettingsHelper.settings.databaseFirstLoaded) {
                            val newLastModified: String? = response.raw().header("Last-Modified")
                            if (newLastModified != null) {
                                SettingsHelper.settings.lastModified["protocolRU"] = newLastModified
                                SettingsHelper.saveSettings()
                            }

                            val list = response.body()

                            if (list != null) {
                                executor.execute(Runnable {
                                    processProtocols(list, "ru")
                                })
                            } else {
                                onFailure(call, Throwable("empty body"))
                            }
                        } else {
                            countProtocolsProcessed++
                            if (countProtocolsProcessed == 2) {
                                EventBus.getDefault().post(ProtocolsUpdatedEvent())
                            }
                        }
                    } else {
                        countProtocolsProcessed++
                        if (countProtocolsProcessed == 2) {
                            EventBus.getDefault().post(ProtocolsUpdatedEvent())
                        }

                    }
                }

                override fun onFailure(call: Call<List<ProtocolDbModel>>, t: Throwable) {
                    System.out.print("Error on downloading")

                    countProtocolsProcessed++
                    if (countProtocolsProcessed == 2) {
                        EventBus.getDefault().post(ProtocolsUpdatedEvent())
                    }
                }

            })
        }
    }

    /**
     * Replaces every conference row of one language with the given list, dropping null entries,
     * and counts the feed as finished once the replacement coroutine completes.
     */
    fun processConferences(conferences: List<ConferenceDbModel?>, language: String) {
        val db = ProstirApplication.repository
        // The coroutine runs on the main thread, as the feed callbacks do, so the two languages'
        // completions cannot race on the counters; this method returns right after launching it.
        GlobalScope.launch(Dispatchers.Main) {
            // insert under a temporary language, then swap it in for the old rows
            val conf = ArrayList<ConferenceDbModel>()
            for (c in conferences) {
                // The model objects are changed in place, so the caller's list ends up tagged too.
                // Example: language "ru" tags each entry "temp_ru".
                c?.let { c.language = "temp_$language" }
                c?.let{conf.add(it)}
            }

            // The new rows carry the temp tag while the old "ru" rows are deleted, so the clear
            // does not remove them; the rename then makes them "ru". With an empty list, the old
            // rows are deleted and nothing replaces them.
            db.insertConferences(conf)
            db.clearConferencesByLanguage(language)
            db.updateFinalConferenceLanguage("temp_$language", language)

        }.invokeOnCompletion {
            // The completion handler runs whether the coroutine ends normally or with an
            // exception, so the feed is counted in both cases.
            countConferencesProcessed++
            if (countConferencesProcessed == 2) {
                // The update time is stored only when the second conference feed to finish is a
                // processed list. If the second feed was unchanged or failed, the count reaches 2
                // in its callback instead and the time stays as it was. Example: uk processed
                // (count 1), then ru fails (count 2 in onFailure): the event is posted, but the
                // time is not updated.
                SettingsHelper.settings.lastDataUpdateTime = System.currentTimeMillis()
                SettingsHelper.saveSettings()
                EventBus.getDefault().post(ConferencesUpdatedEvent())
                dbUpdateInProgress = false
            }

        }
    }

    /**
     * Same temporary-tag swap for protocol rows of one language, changing the ProtocolDbModel
     * objects in place the same way.
     */
    fun processProtocols(protocols: List<ProtocolDbModel?>, language: String) {
        val db = ProstirApplication.repository
        GlobalScope.launch(Dispatchers.Main) {
            // insert under a temporary language, then swap it in for the old rows
            val protocolList = ArrayList<ProtocolDbModel>()
            for (c in protocols) {
                c?.let{c.language = "temp_$language"}
                c?.let{protocolList.add(c)}
            }

            db.insertProtocols(protocolList)
            db.clearProtocolsByLanguage(language)
            db.updateFinalProtocolLanguage("temp_$language", language)
        }.invokeOnCompletion {
            // Reaching 2 here only posts ProtocolsUpdatedEvent; no settings are written and
            // dbUpdateInProgress is left as it is.
            countProtocolsProcessed++;
            if (countProtocolsProcessed == 2) {

                EventBus.getDefault().post(ProtocolsUpdatedEvent())
            }
        }

    }


}
