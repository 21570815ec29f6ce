/*
 * Exercises the conference list and detail screens through Robolectric. Tests launch the app with
 * AppHost, wait until the list has items, and lay out the window at a fixed 1080x1920 so the
 * RecyclerView creates its rows; a row is found by the title of its conference in the repository
 * and then clicked. Assertions read the fragment in R.id.container, the intents recorded by the
 * activity's shadow, the content resolver's inserts and the toasts. Which screen a conference
 * opens depends on SettingsHelper.settings.paidUntil and on the login state, and the tests change
 * both between steps; AppHost.reset after each test restores the shared state.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.Manifest.permission.INTERNET
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.fragments.ConferenceDetailFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolBlockFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.PurchaseFragment
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Conference detail and its access rule, the message panel; Utils.daysText's forms. */
@RunWith(RobolectricTestRunner::class)
class ConferenceDetailTest {
    /**
     * One day in milliseconds.
     */
    private val day = 86400000L

    @After
    fun tearDown() = AppHost.reset()

    private fun View.v(id: Int): View = findViewById(id)!!
    private fun View.t(id: Int) = (v(id) as TextView).text.toString()

    /**
     * idleFor moves the looper clock forward by s seconds and runs the delayed tasks that fall
     * due, so idle(3) lets work posted up to 3 s ahead run; the default 0 runs only the tasks due
     * now.
     */
    private fun idle(s: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    /**
     * Without a measure and layout pass the RecyclerView has no child views, and row() would find
     * nothing.
     */
    private fun layout(main: MainActivity): View = main.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun start(): MainActivity = AppHost.launch().also { main ->
        AppHost.idleUntil { (main.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
    }

    /**
     * first throws if the Ukrainian list has no conference with this id.
     */
    private fun title(id: Int) = ProstirApplication.repository.getConferencesByLanguage("uk").first { it.id == id }.title

    /** The list row of the conference [id]. */
    private fun row(main: MainActivity, id: Int): View {
        val rv = layout(main).v(R.id.recycler_view) as RecyclerView
        // Only rows laid out as children within the 1920 px height are searched; a conference
        // further down is not found.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.t(R.id.conference_topic) == title(id) }
    }

    private fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Taps the row of [id] and returns the screen it opens, which is then left by back. */
    private fun open(main: MainActivity, id: Int): Fragment? {
        row(main, id).performClick()
        idle()
        // The screen is captured before back is pressed, and back returns to the list so the next
        // row lookup works.
        return current(main).also { main.onBackPressed(); idle() }
    }

    /**
     * paid(0) makes the user unpaid; the setting is saved as well as changed.
     */
    private fun paid(until: Long) { SettingsHelper.settings.paidUntil = until; SettingsHelper.saveSettings() }

    /**
     * Returns the next started intent, which is consumed by reading it, or null when the click
     * started none.
     */
    private fun started(main: MainActivity, v: View): Intent? { v.performClick(); idle(); return shadowOf(main).nextStartedActivity }

    @Test
    fun accessRuleOpensDetailPurchaseOrBlock() {
        val main = start()
        // neither logged in nor paid: only ids above 1000 open
        assertTrue(open(main, 301) is ProtocolBlockFragment)
        assertTrue(open(main, 1005) is ConferenceDetailFragment)
        // paid: every conference opens, and a row banner opens its url
        paid(System.currentTimeMillis() + day)
        assertTrue(open(main, 301) is ConferenceDetailFragment)
        // The banner belongs to the row of conference 303, not to its detail screen.
        assertEquals("https://neuro.example.org/registration", started(main, row(main, 303).v(R.id.banner))?.dataString)
        // logged in, unpaid: ids above 1000 and conferences with an image open, others go to purchase
        paid(0)
        AppHost.logIn(main, "380507770303")
        // Once logged in but unpaid, a blocked conference leads to the purchase screen instead of
        // the block screen.
        assertTrue(open(main, 301) is PurchaseFragment)
        assertTrue(open(main, 303) is ConferenceDetailFragment)
        assertTrue(open(main, 1005) is ConferenceDetailFragment)
    }

    @Test
    fun detailShowsConferenceAndItsActions() {
        // notifications allowed earlier, so that the start asks for no permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS, INTERNET)
        val main = start()
        paid(System.currentTimeMillis() + day)
        row(main, 303).performClick()
        idle()
        val v = current(main)!!.requireView()
        // The expected values are in the same order as the view ids below; the date is in
        // Ukrainian.
        assertEquals(listOf("четвер, 04 березня 2027", title(303), "Одеса", "+380485550345", "Південне товариство неврологів",
            "https://neuro.example.org", "https://neuro.example.org/congress-2027", "800", "Україна, Польща, Молдова", "Французький бульвар, 10", "20"),
            listOf(R.id.date, R.id.conference_topic, R.id.location_city, R.id.phone_number, R.id.organization_value,
                R.id.link1, R.id.link2, R.id.users_number, R.id.countries, R.id.address, R.id.rate).map { v.t(it) })
        // The same geo URI form as Utils.invokeMap builds from the encoded address.
        assertEquals("geo:0,0?q=" + Uri.encode("Французький бульвар, 10"), started(main, v.v(R.id.button_map))?.dataString)
        started(main, v.v(R.id.button_phone))!!.let { assertEquals(Intent.ACTION_DIAL to "tel:+380485550345", it.action to it.dataString) }
        assertEquals("https://neuro.example.org", started(main, v.v(R.id.link1))?.dataString)
        assertEquals("https://neuro.example.org/congress-2027", started(main, v.v(R.id.link2))?.dataString)
        assertEquals(View.VISIBLE, v.v(R.id.banner).visibility)
        assertEquals("https://neuro.example.org/registration", started(main, v.v(R.id.banner))?.dataString)

        // add to calendar: the permission request first, the event once both are granted
        v.v(R.id.button_calendar).performClick()
        // Robolectric records the permission request, and the test delivers the result itself.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(READ_CALENDAR, WRITE_CALENDAR), request.requestedPermissions.toList())
        shadowOf(main.application).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        // 0 is PackageManager.PERMISSION_GRANTED for both permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        idle()
        // single() requires that exactly one event was inserted.
        val insert = shadowOf(main.contentResolver).insertStatements.single()
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.uri)
        val values = insert.contentValues
        // For conference 303 the event lasts 3 days minus one minute: 259200000 - 60000 =
        // 259140000 ms.
        assertEquals(title(303) to 3 * day - 60000, values.getAsString("title") to values.getAsLong("dtend") - values.getAsLong("dtstart"))
        assertEquals(main.getString(R.string.eventAdded), ShadowToast.getTextOfLatestToast())
        // A calendar that adds nothing (the device has no calendar 1): no success toast.
        Robolectric.setupContentProvider(NoCalendar::class.java, CalendarContract.AUTHORITY)
        // Counts the toasts shown so far; the count must stay the same after the tap.
        val toasts = ShadowToast.shownToastCount()
        v.v(R.id.button_calendar).performClick()
        idle()
        assertEquals(toasts, ShadowToast.shownToastCount())

        // share with links: the popup; "share" sends the text, Facebook opens its share dialog
        // the SDK's own background calls to Facebook's servers are not run: no network in tests
        FacebookSdk.setExecutor {}
        // App events are then sent only by an explicit flush.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
        // Runs the SDK's init provider, so the share dialog can start.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // Opens the share popup and clicks the view the popup's adapter gives for the item, which
        // returns the activity that the choice started.
        fun choose(item: Int): Intent? {
            v.v(R.id.button_share).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow
            popup.listView!!.let { it.adapter.getView(item, null, it).performClick() }
            idle()
            return shadowOf(main).nextStartedActivity
        }
        // Item 0 starts a chooser that wraps the send intent; its text holds the title, city with
        // phone, the congress link and the address.
        val text = choose(0)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, listOf(title(303), "Одеса, +380485550345", "https://neuro.example.org/congress-2027", "Французький бульвар, 10").all { it in text })
        // Item 1 starts the Facebook activity.
        assertEquals(FacebookActivity::class.java.name, choose(1)?.component?.className)

        // no links: plain text at once; no address: its rows hidden
        main.onBackPressed()
        idle()
        row(main, 302).performClick()
        idle()
        val v2 = current(main)!!.requireView()
        // Conference 302 has no links, so share starts the chooser at once without a popup.
        val send = started(main, v2.v(R.id.button_share))!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(title(302)))
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.address, R.id.address_title, R.id.link1, R.id.link2).map { v2.v(it).visibility })
    }

    @Test
    fun messagePanelAtMostEveryThreeDays() {
        val main = start()
        // The panel appears after a delay, which the three simulated seconds cover.
        idle(3)
        var root = layout(main)
        assertEquals(View.VISIBLE, root.v(R.id.message_container).visibility)
        assertEquals(System.getProperty("app.messageUrl"), shadowOf(root.v(R.id.webview) as WebView).lastLoadedUrl)
        root.v(R.id.close).performClick()
        idle(1)
        assertEquals(View.GONE, root.v(R.id.message_container).visibility)
        // shown less than 3 days ago: a new conferences view shows none
        SettingsHelper.settings.lastMsgTime -= 3 * day - 3600000
        SettingsHelper.saveSettings()
        // Switching to help and back rebuilds the conferences view, which checks the time again.
        main.bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_help
        idle()
        main.bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_conferences
        idle(3)
        root = layout(main)
        assertEquals(View.GONE, root.v(R.id.message_container).visibility)
    }

    @Test
    fun daysTextForms() {
        val main = start()
        // The day counts come from the conferences' data.
        assertEquals(listOf("Київ, 2 дні", "Київ, 1 день", "Одеса, 3 дні"),
            listOf(301, 1005, 303).map { row(main, it).t(R.id.city_days) })
        // The three forms are for 1, for 2 to 4, and for the rest; the language is changed only in
        // memory, and daysText reads it from the settings on each call.
        for ((language, forms) in mapOf("uk" to listOf("день", "дні", "днів"), "ru" to listOf("день", "дня", "дней"))) {
            SettingsHelper.settings.currentLanguage = language
            // Traced: 21 has 21 % 10 = 1 and 21 % 100 = 21, so form 0; 11 has 11 % 100 = 11, so
            // form 2; 12 and 14 have % 10 in 2..4 but % 100 in 12..14, so form 2; 22 is form 1.
            assertEquals(listOf(1, 21, 2, 4, 22, 24, 5, 11, 12, 14, 20, 25, 30).map { Utils.daysText(it) },
                listOf(0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2).map { forms[it] })
        }
    }
}

/** The calendar provider of a device without the calendar the event names: it inserts nothing. */
class NoCalendar : ContentProvider() {
    /**
     * Every operation does nothing: insert returns null, query returns null, update and delete
     * report 0 rows.
     */
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
