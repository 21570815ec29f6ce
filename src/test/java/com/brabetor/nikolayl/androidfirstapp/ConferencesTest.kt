/*
 * Drives the conferences screen, the language switch and tab navigation of MainActivity under
 * Robolectric, with the main looper paused. Each test first calls start, which launches the
 * activity through AppHost and waits until the conference list has rows. tearDown resets AppHost
 * after every test, so each one begins from a fresh launch. The helpers act on live views (clicks,
 * spinner selections, bottom navigation ids), then advance the main looper so that posted work
 * runs before anything is read back. Lists are read either through the adapter, which gives every
 * row, or from laid-out children, which gives only what is on screen.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.fragments.ConferencesFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.HelpFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolsFragment
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Conferences tab (calendar, filter), language switch, tabs and back. */
@RunWith(RobolectricTestRunner::class)
class ConferencesTest {
    /**
     * Set by start. Every helper reads views through this activity, so start must run first.
     */
    private lateinit var main: MainActivity

    @After
    fun tearDown() = AppHost.reset()

    private fun start() {
        main = AppHost.launch()
        // The adapter may still be null while loading, and null counts as zero rows, so the wait
        // ends only once at least one conference is bound.
        AppHost.idleUntil { (find<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        idle()
    }

    /**
     * Runs every main-looper task due within the next s seconds of simulated time. tap and tab
     * idle for one second; the day tap idles for three.
     */
    private fun idle(s: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    /**
     * The !! fails the test at once when the id is not in the current view tree.
     */
    private fun <T : View> find(id: Int): T = main.window.decorView.findViewById<T>(id)!!
    private fun text(id: Int) = find<TextView>(id).text.toString()
    private fun tap(id: Int) = find<View>(id).performClick().also { idle() }
    private fun current() = main.supportFragmentManager.findFragmentById(R.id.container)!!
    /**
     * Setting selectedItemId goes through the bottom navigation's selection handling, as a user
     * tap would, then idles so the fragment switch completes.
     */
    private fun tab(id: Int) = run { main.bindingMain.bottomNavigationView.selectedItemId = id; idle() }
    private fun tabTitles() = main.bindingMain.bottomNavigationView.menu.let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } }
    private fun items(id: Int) = find<Spinner>(id).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
    /**
     * Only moves the spinner, to the index of that entry in the order returned by items. The list
     * changes only once apply_filter is tapped.
     */
    private fun pick(id: Int, item: String) = find<Spinner>(id).setSelection(items(id).indexOf(item))

    /** What each row of the list shows in [textId], row by row (first word only when [word]). */
    @Suppress("UNCHECKED_CAST")
    private fun rows(textId: Int = R.id.conference_topic, word: Boolean = true): List<String> {
        val rv = find<RecyclerView>(R.id.recycler_view)
        val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds each position into a new holder instead of reading laid-out children, so rows
        // scrolled off screen are read as well.
        return (0 until a.itemCount).map { i ->
            val h = a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }
            // With word set, "Нові антикоагулянти в практиці сімейного лікаря" yields "Нові".
            h.itemView.findViewById<TextView>(textId)!!.text.toString().let { if (word) it.substringBefore(' ') else it }
        }
    }

    /**
     * Builds the expected year_title in the same language the app is set to.
     */
    private fun monthTitle(c: Calendar, lang: String) = SimpleDateFormat("MMM yyyy", Locale(lang)).format(c.time)

    @Test
    fun calendarMarksConferenceDaysMonthButtonsAndDayTapScrollsList() {
        start()
        assertEquals(listOf("Актуальні", "Нові", "Сучасна", "Невідкладна", "Бронхіальна"), rows())
        val cal = find<CompactCalendarView>(R.id.calendar)
        val day = SimpleDateFormat("yyyy-MM-dd")
        for (d in listOf("2027-01-21", "2027-01-28", "2027-02-10", "2027-03-04", "2027-04-15"))
            // Passing d as the message names the date that failed. Each conference date must carry
            // exactly one event.
            assertEquals(d, 1, cal.getEvents(day.parse(d)!!).size)
        // The 22nd of January, the day tapped below, has no event of its own.
        assertEquals(0, cal.getEvents(day.parse("2027-01-22")!!).size)

        val shown = Calendar.getInstance()
        assertEquals(monthTitle(shown, "uk"), text(R.id.year_title))
        // Each step taps a month button and moves the expected month the same way, so shown always
        // mirrors the calendar.
        fun step(id: Int, n: Int) = run { tap(id); shown.add(Calendar.MONTH, n); assertEquals(monthTitle(shown, "uk"), text(R.id.year_title)) }
        step(R.id.button_previous, -1)
        // year*12+month counts months, with Calendar.MONTH being zero for January, so 2027*12 is
        // January 2027. From March 2026 (2026*12+2) this loop taps next ten times; the loop after
        // it walks back from any later month.
        while (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH) < 2027 * 12) step(R.id.button_next, 1)
        while (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH) > 2027 * 12) step(R.id.button_previous, -1)

        // Tap 22 January 2027 in the calendar as drawn: the list scrolls to the 28 January conference.
        cal.draw(Canvas(Bitmap.createBitmap(cal.width, cal.height, Bitmap.Config.ARGB_8888)))
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so (x+5)%7 is the Monday-first column
        // of the 1st, and adding 21 gives the cell of the 22nd. 1 January 2027 is a Friday (6):
        // (6+5)%7 = 4, giving cell 25. This call also sets shown to the 1st.
        val cell = (shown.apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 21
        // Columns split the drawn width into seven; rows use the calendar's own day height.
        val w = cal.width / 7f
        val h = cal.heightPerDay.toFloat()
        val x = (cell % 7) * w + w / 2
        // The extra row skips the row above the first week. Cell 25 lands at x = 4.5w, y = 4.5h.
        val y = (cell / 7 + 1) * h + h / 2
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, form a tap on that day.
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Three seconds give the list time to finish scrolling to the conference.
        idle(3)
        val rv = find<RecyclerView>(R.id.recycler_view)
        // Reads only the children laid out now, that is, what the scroll brought into view.
        val visible = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.conference_topic)!!.text.toString() }
        assertTrue(visible.toString(), "Нові антикоагулянти в практиці сімейного лікаря" in visible)
    }

    @Test
    fun filterShowsMatchingConferencesAndClearBringsAllBack() {
        start()
        tap(R.id.search)
        // The search button opens the filter panel.
        assertEquals(View.VISIBLE, find<View>(R.id.filter_container).visibility)
        // City order is not checked, only the set. Registry options are checked in order.
        assertEquals(setOf("Усі міста", "Київ", "Львів", "Одеса", "Харків"), items(R.id.filter_city).toSet())
        assertEquals(listOf("Будь-яка кількість балів", "0", "5", "10", "15", "20"), items(R.id.filter_registry))

        // Filtering by type alone leaves one row.
        pick(R.id.filter_type, "Конгрес")
        tap(R.id.apply_filter)
        assertEquals(listOf("Невідкладна"), rows())
        tap(R.id.clear_filter)
        assertEquals(5, rows().size)

        tap(R.id.search)
        // A registry of "0" on its own leaves one row.
        pick(R.id.filter_registry, "0")
        tap(R.id.apply_filter)
        assertEquals(listOf("Бронхіальна"), rows())
        // Medical type matches the first or the second specialty; the registry is compared as a number.
        pick(R.id.filter_registry, "Будь-яка кількість балів")
        pick(R.id.filter_city, "Київ")
        pick(R.id.filter_medical_type, "Терапія")
        tap(R.id.apply_filter)
        assertEquals(listOf("Актуальні", "Нові"), rows())
        // Filters combine: city, specialty, registry 10 and type Конференція together keep only
        // one of the two Kyiv rows.
        pick(R.id.filter_registry, "10")
        pick(R.id.filter_type, "Конференція")
        tap(R.id.apply_filter)
        assertEquals(listOf("Актуальні"), rows())

        tap(R.id.clear_filter)
        assertEquals(listOf("Актуальні", "Нові", "Сучасна", "Невідкладна", "Бронхіальна"), rows())
        for (id in listOf(R.id.filter_type, R.id.filter_city, R.id.filter_medical_type, R.id.filter_registry))
            // Clearing also returns every filter spinner to its first, catch-all entry.
            assertEquals(0, find<Spinner>(id).selectedItemPosition)
    }

    @Test
    fun languageSwitchTurnsListsStringsAndLocale() {
        start()
        // Both tabs hold their list before the switch: each must follow a switch made on the other.
        tab(R.id.navigation_protocols)
        tab(R.id.navigation_conferences)
        tap(R.id.language_ru)
        assertEquals("Конференции", text(R.id.toolbar_title))
        assertEquals("Показать", text(R.id.apply_filter_text))
        assertEquals(monthTitle(Calendar.getInstance(), "ru"), text(R.id.year_title))
        // The switch also changes the JVM default locale, not only the texts.
        assertEquals("ru", Locale.getDefault().language)
        assertEquals(listOf("Актуальные", "Новые", "Современная", "Неотложная", "Бронхиальная"), rows())
        // With word false, the whole city_days text of the first row is compared.
        assertEquals("Киев, 2 дня", rows(R.id.city_days, false)[0])
        assertEquals("Все города", items(R.id.filter_city)[0])
        assertTrue(items(R.id.filter_city).contains("Киев"))
        // Bottom navigation titles follow the switch too.
        assertEquals(listOf("Конференции", "Протоколы", "Справка"), tabTitles())

        tab(R.id.navigation_protocols)
        assertEquals("Протоколы", text(R.id.toolbar_title))
        assertEquals("Код МКБ-10", text(R.id.protocol_header1))
        assertEquals(listOf("Артериальная", "Сахарный", "Мигрень", "Бронхиальная"), rows(R.id.protocol_title))

        // Switched back to Ukrainian while the protocols tab is shown.
        tap(R.id.language_uk)
        assertEquals("Протоколи", text(R.id.toolbar_title))
        assertEquals("Код МКХ-10", text(R.id.protocol_header1))
        assertEquals("uk", Locale.getDefault().language)
        assertEquals(listOf("Артеріальна", "Цукровий", "Мігрень", "Бронхіальна"), rows(R.id.protocol_title))
        assertEquals(listOf("Конференції", "Протоколи", "Довідка"), tabTitles())

        tab(R.id.navigation_conferences)
        assertEquals("Конференції", text(R.id.toolbar_title))
        assertEquals(listOf("Актуальні", "Нові", "Сучасна", "Невідкладна", "Бронхіальна"), rows())
    }

    @Test
    fun eachTabKeepsItsStackAndBackPopsWithinTab() {
        start()
        // The root of the conferences tab.
        val conferences = current()
        assertTrue(conferences is ConferencesFragment)
        // Clicking the first laid-out row opens a new fragment on top of this tab.
        find<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        idle()
        val conferenceTop = current()
        assertNotSame(conferences, conferenceTop)

        tab(R.id.navigation_protocols)
        val protocols = current()
        assertTrue(protocols is ProtocolsFragment)
        find<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        idle()
        val protocolTop = current()
        assertNotSame(protocols, protocolTop)

        tab(R.id.navigation_conferences)
        // Returning to a tab shows the same top fragment instance, not a new one.
        assertSame(conferenceTop, current())
        main.onBackPressed(); idle()
        assertSame(conferences, current())
        // A second back at a tab's root does nothing; the root stays shown.
        main.onBackPressed(); idle()
        assertSame(conferences, current())

        tab(R.id.navigation_protocols)
        assertSame(protocolTop, current())
        main.onBackPressed(); idle()
        assertSame(protocols, current())

        tab(R.id.navigation_help)
        val help = current()
        assertTrue(help is HelpFragment)
        // Back on help, itself a root, leaves it in place.
        main.onBackPressed(); idle()
        assertSame(help, current())
        // Each tab still shows the root it was popped back to.
        tab(R.id.navigation_conferences)
        assertSame(conferences, current())
        tab(R.id.navigation_protocols)
        assertSame(protocols, current())
    }
}
