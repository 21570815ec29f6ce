/*
 * Checks the data load beyond the first start: the update cycles of DBUpdateHelper, settings kept
 * across a reload, and the retry dialog of SplashActivity when there is neither data nor a
 * connection. Cycles run either against the content server or through api, whose OkHttp
 * interceptor can drop every call or answer chosen paths itself. settle then waits on the update
 * counters. Tests swap shared state such as ProstirApplication.api, SettingsHelper.settings and
 * the active network, so the order of steps inside each test matters, and AppHost.reset runs after
 * every test.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.activities.SplashActivity
import com.brabetor.nikolayl.androidfirstapp.helpers.DBUpdateHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelperAPI
import com.brabetor.nikolayl.androidfirstapp.models.SettingsModel
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The data load beyond the plain start, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class LoadTest {
    @After
    fun tearDown() = AppHost.reset()

    /**
     * Getters, so each use reads the instance current at that moment rather than one captured
     * before a reset.
     */
    private val db get() = ProstirApplication.repository
    private val upd get() = DBUpdateHelper.shared

    /** Waits until the running update cycle has counted both languages of both feeds. */
    private fun settle() = assertTrue(AppHost.idleUntil {
        // dbUpdateInProgress must also be false, so a cycle that has counted its answers but is
        // still running is not taken as finished.
        upd.countConferencesProcessed >= 2 && upd.countProtocolsProcessed >= 2 && !upd.dbUpdateInProgress })

    /**
     * The api is swapped before updateDatabase, so the whole cycle uses it.
     */
    private fun cycle(api: WebHelperAPI) { ProstirApplication.api = api; upd.updateDatabase(); settle() }

    /**
     * The order is uk conferences, uk protocols, ru conferences, ru protocols. The stub data gives
     * [5, 4, 5, 4].
     */
    private fun counts() = listOf("uk", "ru").flatMap { listOf(db.getConferencesByLanguage(it).size, db.getProtocolsByLanguage(it).size) }

    /** The content server's api, with callbacks on the main thread as on a device; [fail] drops the
     *  connection, [bodies] answer files whose path ends so (a null body: 204). */
    private fun api(fail: Boolean = false, vararg bodies: Pair<String, String?>): WebHelperAPI {
        // With fail set, the interceptor throws before any request leaves, so every call of the
        // cycle fails as a lost connection. Otherwise the first pair whose suffix ends the encoded
        // path answers, and paths with no match go on to the content server.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (fail) throw IOException("no connection")
            val hit = bodies.firstOrNull { chain.request().url().encodedPath().endsWith(it.first) }
                ?: return@addInterceptor chain.proceed(chain.request())
            // A null second value gives 204 with an empty body; any text gives 200 with that text.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                .code(if (hit.second == null) 204 else 200).body(ResponseBody.create(null, hit.second ?: "")).build()
        }.build()
        // Callbacks are posted to the main looper, so they run only while the test idles it.
        return Retrofit.Builder().baseUrl(WebHelper.baseUrl).client(client).callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create()).build().create(WebHelperAPI::class.java)
    }

    /**
     * The !! fails the test if the package has no launcher activity.
     */
    private fun launcher(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    /**
     * Collects TextViews depth first, in child order.
     */
    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    private fun dialogShowing(text: String, other: Dialog? = null): Dialog {
        var d: Dialog? = null
        // Polls until the latest dialog is showing, is not other, and holds a TextView with
        // exactly this text; d keeps that dialog.
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it !== other && it.isShowing }
            ?.takeIf { x -> texts(x.window!!.decorView).any { it.text == text } }.also { d = it } != null })
        return d!!
    }

    @Test
    fun launchExtrasAreStoredForMainActivity() {
        // Lets the update cycle begun at start finish before the splash is built.
        settle()
        val intent = launcher().putExtra("conference_id", "302").putExtra("protocol_id", "102").putExtra("url", "https://news.example/a")
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val stored = SettingsHelper.getBaseSettings()
        // The three extras end up in the base settings as conference id, protocol id and url.
        assertEquals(listOf("302", "102", "https://news.example/a"), listOf(stored.startWithConferenceId, stored.startWithProtocolId, stored.url))
    }

    @Test
    fun noConnectionAndNoDataShowsRetryDialogThenRetriesEvery3s() {
        settle()
        // Kept so the working api can be restored once the retry has been seen.
        val server = ProstirApplication.api
        ProstirApplication.api = api(fail = true)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null) // offline: the timer waits for a network, Retry loads at once
        // The store is emptied and empty lastModified stamps are saved; databaseFirstLoaded must
        // then be false, the no-data case.
        runBlocking { db.clearDatabase() }
        SettingsHelper.settings.lastModified.clear()
        SettingsHelper.saveSettings()
        assertFalse(SettingsHelper.settings.databaseFirstLoaded)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher()).setup().get()
        val first = dialogShowing(splash.getString(R.string.need_connection))
        assertTrue(texts(first.window!!.decorView).any { it.text == splash.getString(R.string.error) })
        val retry = texts(first.window!!.decorView).first { it.text == splash.getString(R.string.retry) }
        // The click listener may sit on a parent of the Retry text, so the walk climbs to the
        // first view that has one.
        generateSequence<View>(retry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Retry loads at once and, still failing, shows a new dialog rather than the first one.
        dialogShowing(splash.getString(R.string.need_connection), first)
        // Network and api are restored only after the second dialog, so the next load comes from
        // the timer.
        shadowOf(cm).setActiveNetworkInfo(network)
        ProstirApplication.api = server
        val start = System.currentTimeMillis()
        var next: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        // More than 2.5 s between the restore and the next activity shows the load waited for the
        // 3 s timer rather than firing at once.
        assertTrue(System.currentTimeMillis() - start > 2500)
        // A successful load moves on to MainActivity.
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun updateCountsEveryAnswerAndKeepsRowsOn304FailureAndEmptyBody() {
        AppHost.launch()
        settle()
        val stamp = SettingsHelper.settings.lastDataUpdateTime
        // The first load sets the update time.
        assertTrue(stamp > 0)
        assertEquals(listOf(5, 4, 5, 4), counts())
        AppHost.launch() // second start: If-Modified-Since gets 304 for each file
        settle()
        // With every file answered 304, the update time is left unchanged.
        assertEquals(stamp, SettingsHelper.settings.lastDataUpdateTime)
        assertEquals(listOf(5, 4, 5, 4), counts())
        // A dropped connection keeps every row.
        cycle(api(fail = true))
        assertEquals(listOf(5, 4, 5, 4), counts())
        // an empty body counts as done and keeps the rows
        cycle(api(false, "data.uk.json" to null))
        assertEquals(listOf(5, 4, 5, 4), counts())
    }

    @Test
    fun secondLoadSwapsRowsPerLanguageWithoutDuplicates() {
        settle()
        // Russian titles before the cycle, used to show they are left alone.
        val ru = db.getConferencesByLanguage("ru").map { it.title }
        // Clearing the stamps makes the cycle ask for every file again instead of getting 304.
        SettingsHelper.settings.lastModified.clear()
        // Only the Ukrainian conferences file is answered here, with a single conference; every
        // other file comes from the content server.
        cycle(api(false, "data.uk.json" to """[{"id":401,"date":"2027-05-05","title":"Нова школа","city":"Київ"}]"""))
        assertEquals(listOf("Нова школа"), db.getConferencesByLanguage("uk").map { it.title })
        assertEquals(ru, db.getConferencesByLanguage("ru").map { it.title })
        // Only the uk conference count changes: [1, 4, 5, 4].
        assertEquals(listOf(1, 4, 5, 4), counts())
        // No rows remain under the language keys temp_uk and temp_ru once the cycle is over.
        assertEquals(listOf(0, 0), listOf("temp_uk", "temp_ru").map { db.getConferencesByLanguage(it).size + db.getProtocolsByLanguage(it).size })
        assertEquals("Артеріальна гіпертензія", db.getProtocolsByLanguage("uk").first { it.id == 101 }.title)
        // Protocols keep their titles in each language: id 101 in uk, 201 in ru.
        assertEquals("Артериальная гипертензия", db.getProtocolsByLanguage("ru").first { it.id == 201 }.title)
    }

    @Test
    fun settingsSurviveReloadAndPaidNeedsFutureDate() {
        settle()
        val id = SettingsHelper.settings.appId
        // A language, a lastModified stamp and a paid time one minute ahead are saved.
        SettingsHelper.settings.apply { currentLanguage = "ru"; lastModified["protocolRU"] = "Mon, 05 Jan 2026 10:00:00 GMT"; paidUntil = System.currentTimeMillis() + 60000 }
        SettingsHelper.saveSettings()
        // A fresh model replaces the current one, so everything checked next must come from
        // storage, appId included.
        SettingsHelper.settings = SettingsModel()
        SettingsHelper.initSettings() // as the next start does
        SettingsHelper.settings.run { assertEquals(listOf(id, "ru", "Mon, 05 Jan 2026 10:00:00 GMT"), listOf(this.appId, currentLanguage, lastModified["protocolRU"])) }
        // A paidUntil in the future counts as paid; one millisecond in the past, or 0, does not.
        assertTrue(SettingsHelper.isPaid())
        SettingsHelper.settings.paidUntil = System.currentTimeMillis() - 1
        assertFalse(SettingsHelper.isPaid())
        SettingsHelper.settings.paidUntil = 0
        assertFalse(SettingsHelper.isPaid())
        // Writes unparsable text under the settings key of the ProstirKey preferences.
        // getBaseSettings still answers, with "uk" as the language.
        RuntimeEnvironment.getApplication().getSharedPreferences("ProstirKey", 0).edit().putString("settings", "not json").commit()
        assertEquals("uk", SettingsHelper.getBaseSettings().currentLanguage)
    }
}
