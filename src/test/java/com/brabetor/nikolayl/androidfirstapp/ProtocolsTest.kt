/*
 * Drives the protocols tab of MainActivity under Robolectric: the list and its search, which
 * screen a tap opens depending on payment and login, the detail page with its PDF download, and
 * the buttons of the block screen. open launches through AppHost, waits until both languages'
 * protocols are stored, runs an optional setup, and only then selects the tab, so the list sees
 * what the setup stored. Rows are read from laid-out children after forcing a tall layout, and
 * navigation is followed through current, the fragment in the container. The download test wraps
 * WebHelper.shared.okhttp and restores it in finally.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolBlockFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolDetailFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolsFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.PurchaseFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.RegistrationFragment
import com.brabetor.nikolayl.androidfirstapp.helpers.DBUpdateHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbDataModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.Okio
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Protocols tab (list, search, access rule, mkh cut), protocol detail, protocol block screen. */
@RunWith(RobolectricTestRunner::class)
class ProtocolsTest {
    /**
     * Ukrainian titles of the four stub protocols, as the tab lists them.
     */
    private val hyp = "Артеріальна гіпертензія"
    private val dia = "Цукровий діабет 2 типу"
    private val asthma = "Бронхіальна астма"
    private val migraine = "Мігрень та інші головні болі"
    private lateinit var main: MainActivity
    /**
     * Read anew on every use, so it always gives the container's top fragment.
     */
    private val current: Fragment? get() = main.supportFragmentManager.findFragmentById(R.id.container)
    private val repo get() = ProstirApplication.repository

    @After
    fun tearDown() = AppHost.reset()

    private fun open(beforeTab: () -> Unit = {}) {
        main = AppHost.launch()
        // Both languages' protocols stored: the start's background settings saves are over.
        AppHost.idleUntil { DBUpdateHelper.shared.countProtocolsProcessed == 2 }
        // Runs after the load and before the tab is chosen, so the list and the detail screens see
        // whatever it stores.
        beforeTab()
        main.bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_protocols
        // The tab counts as ready once at least one row is laid out.
        assertTrue(AppHost.idleUntil { rows().isNotEmpty() })
    }

    private fun rows(): List<View> {
        // Returns an empty list while another fragment, or no view, is shown, so polling callers
        // simply keep waiting.
        val rv = (current as? ProtocolsFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        val root = main.window.decorView
        // A 1080×6000 px layout is tall enough for the RecyclerView to lay out a child for every
        // row. childCount counts only rows that are laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun column(id: Int) = rows().map { it.text(id) }

    private fun <T : Fragment> shows(cls: Class<T>): T {
        // Waits until current is of that class and its view exists; on failure the message names
        // what was shown instead.
        assertTrue("expected ${cls.simpleName}, got $current", AppHost.idleUntil { cls.isInstance(current) && current?.view != null })
        return cls.cast(current)!!
    }

    /** Taps the row with this title and returns the fragment it opens. */
    private fun tap(title: String): Fragment {
        rows().first { it.text(R.id.protocol_title) == title }.performClick()
        // The wait is not asserted; callers check the returned fragment themselves.
        AppHost.idleUntil { current !is ProtocolsFragment && current?.view != null }
        return current!!
    }

    private fun back(cls: Class<out Fragment> = ProtocolsFragment::class.java) {
        // Pops within the current tab, then waits for the expected fragment, which is the list by
        // default.
        main.onBackPressed()
        shows(cls)
    }

    private fun click(id: Int) = current!!.view!!.requireViewById<View>(id).performClick()

    private fun pay(until: Long) {
        // 0 counts as unpaid, a future time as paid.
        SettingsHelper.settings.paidUntil = until
        SettingsHelper.saveSettings()
    }

    /**
     * Pages are stored and loaded as Base64 text; this turns them back into HTML. Decoding
     * encodeToString of "<p>cached page</p>" gives that same text back.
     */
    private fun html(data: String) = String(Base64.decode(data, Base64.DEFAULT))

    @Test
    fun listSearchAndMkhCut() {
        open()
        // Only the current language's protocols, the one with an image first, then by mkh.
        assertEquals(listOf(hyp, dia, migraine, asthma), column(R.id.protocol_title))
        // The short number is cut at the first ",", ".", "-" or " "; the second field keeps it whole.
        assertEquals(listOf("I10", "E11", "G43", "J45"), column(R.id.protocol_number))
        // The cut stops at the earliest of those characters: "J45.0, J45.1" gives J45 at the ".",
        // "G43 G44" gives G43 at the space, and "I10-I15" gives I10 at the "-".
        assertEquals(listOf("I10-I15", "E11.9", "G43 G44", "J45.0, J45.1"), column(R.id.protocol_number_two))
        val search = current!!.requireView().requireViewById<EditText>(R.id.search_edit)
        // Title, mkh (any case), areas and version are searched.
        for ((query, expected) in listOf("астма" to listOf(asthma), "e11" to listOf(dia), "НЕВРОЛ" to listOf(migraine),
                "березень" to listOf(hyp), "xyz" to listOf(), "" to listOf(hyp, dia, migraine, asthma))) {
            // Each query replaces the previous text; the last query, the empty one, brings back
            // the full list.
            search.setText(query)
            AppHost.idleUntil { column(R.id.protocol_title) == expected }
            // The query is the failure message, naming the search that did not match.
            assertEquals(query, expected, column(R.id.protocol_title))
        }
    }

    @Test
    fun accessRule() {
        open()
        // Returns the class of the opened screen and goes back to the list, ready for the next
        // call.
        fun opens(title: String): Class<*> = tap(title).javaClass.also { back() }
        // Neither logged in nor paid: the block screen, with or without an image.
        assertEquals(ProtocolBlockFragment::class.java, opens(hyp))
        assertEquals(ProtocolBlockFragment::class.java, opens(dia))
        // Paid: every protocol opens.
        pay(System.currentTimeMillis() + 86_400_000)
        // Payment one day ahead (86_400_000 ms) opens the protocol that was blocked just before.
        assertEquals(ProtocolDetailFragment::class.java, opens(dia))
        // Payment is ended before logging in, so only the login rule applies next.
        pay(0)
        // Logged in but unpaid: only protocols with an image open, others lead to the purchase.
        AppHost.logIn(main, "380990004444")
        assertEquals(PurchaseFragment::class.java, opens(dia))
        assertEquals(ProtocolDetailFragment::class.java, opens(hyp))
    }

    @Test
    fun detailShowsHtmlFromServerOrCache() {
        open {
            // Paid, so both asthma and migraine open in detail.
            pay(System.currentTimeMillis() + 86_400_000)
            // A page for protocol 104 is cached before the tab opens.
            val cached = Base64.encodeToString("<p>cached page</p>".toByteArray(), Base64.NO_WRAP)
            runBlocking { repo.insertProtocolData(ProtocolDbDataModel(104, cached)) }
        }
        tap(asthma)
        val web = shows(ProtocolDetailFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        assertEquals(asthma, current!!.requireView().text(R.id.protocol_title))
        assertTrue(AppHost.idleUntil { shadowOf(web).lastLoadData != null })
        // The asthma page comes from the server: the decoded loadData holds its heading.
        assertTrue(html(shadowOf(web).lastLoadData.data).contains("<h2>Бронхіальна астма</h2>"))
        // The page fetched from the server is kept in the database.
        assertTrue(AppHost.idleUntil { repo.getProtocolById(103) != null })
        assertTrue(html(repo.getProtocolById(103)!!.protocolContent).contains("спірометрією"))
        // Saving a row again under its key replaces it.
        runBlocking { repo.insertProtocolData(repo.getProtocolById(103)!!.apply { protocolContent = "new" }) }
        assertEquals("new", repo.getProtocolById(103)!!.protocolContent)
        back()
        // Protocol 104 is migraine here, so its detail must show the cached page exactly.
        tap(migraine)
        val web2 = shows(ProtocolDetailFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        assertTrue(AppHost.idleUntil { shadowOf(web2).lastLoadData != null })
        assertEquals("<p>cached page</p>", html(shadowOf(web2).lastLoadData.data))
    }

    @Test
    fun downloadOpensPdfOrShowsError() {
        open {
            pay(System.currentTimeMillis() + 86_400_000)
            // An extra protocol, 105, titled "Без файлу" and pointing at absent.pdf, which the
            // server lacks. It is inserted before the tab opens, so it is listed.
            runBlocking { repo.insertProtocol(ProtocolDbModel(105, "2025-01-01", "Z00", "Без файлу", "v", "a", "false", "absent.pdf")) }
        }
        tap(asthma)
        // Earlier started activities are dropped, so the next one seen is the download's.
        shadowOf(main).clearNextStartedActivities()
        click(R.id.download_button)
        var started: Intent? = null
        assertTrue(AppHost.idleUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        val file = File(main.filesDir, "pFiles/asthma.pdf")
        // The file saved under pFiles must match the server's asthma.pdf byte for byte.
        assertArrayEquals(File("stubs/server/pdf/asthma.pdf").readBytes(), file.readBytes())
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/pdf", started!!.type)
        // The view intent points at a content URI whose authority is the package name.
        assertEquals("content://${main.packageName}/pFiles/asthma.pdf", started!!.data.toString())
        back()
        // No page and no pdf on the server: the paid user sees the download info, then the error dialog.
        tap("Без файлу")
        // Waits for the download info to appear before download is tapped.
        assertTrue(AppHost.idleUntil { current!!.requireView().requireViewById<View>(R.id.info_download).visibility == View.VISIBLE })
        click(R.id.download_button)
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text == main.getString(R.string.errorLoadingProtocol) })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing was started for the failed download.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        // The connection drops partway through a pdf: the error dialog, and no partial file is kept.
        val shown = ShadowDialog.getLatestDialog()
        back()
        // The original client, restored in finally.
        val client = WebHelper.shared.okhttp
        // Only .pdf responses are wrapped. The body claims 100000 bytes but comes from a source
        // that gives one short read and then fails.
        WebHelper.shared.okhttp = client.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request()).let { r -> if (!r.request().url().encodedPath().endsWith(".pdf")) r else
                r.newBuilder().body(ResponseBody.create(null, 100000, Okio.buffer(object : ForwardingSource(r.body()!!.source()) {
                    var read = false
                    // The first read passes at most 10 bytes and sets read; any later read throws,
                    // as a reset connection would.
                    override fun read(sink: Buffer, byteCount: Long): Long = if (read) throw IOException("connection reset") else super.read(sink, 10).also { read = true }
                }))).build() }
        }.build()
        try {
            tap(migraine)
            click(R.id.download_button)
            // Needs a dialog other than the earlier one, showing the same error message.
            assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog() !== shown && ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text == main.getString(R.string.errorLoadingProtocol) })
            assertFalse(File(main.filesDir, "pFiles/migraine.pdf").exists())
        } finally {
            // Restored even if an assertion above fails.
            WebHelper.shared.okhttp = client
        }
    }

    @Test
    fun blockScreenButtons() {
        open()
        // Neither paid nor logged in, diabetes opens the block screen.
        assertTrue(tap(dia) is ProtocolBlockFragment)
        click(R.id.button_registration_free)
        shows(RegistrationFragment::class.java)
        // Back from registration returns to the block screen, not to the list.
        back(ProtocolBlockFragment::class.java)
        click(R.id.button_subscribe)
        shows(PurchaseFragment::class.java)
        back(ProtocolBlockFragment::class.java)
        // Decline leaves the block screen for the list.
        click(R.id.button_decline)
        shows(ProtocolsFragment::class.java)
    }
}
