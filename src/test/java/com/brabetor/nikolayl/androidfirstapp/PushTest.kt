/*
 * Drives the messaging service with built messages and token calls, then fakes a trip to the
 * background so MainActivity's resume handling runs, and reads which detail fragment the container
 * holds. Each test calls launch() first, so the pushed ids refer to loaded data. It then drains
 * links started earlier with opened(main) before checking any. AppHost is reset after each test.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.fragments.ConferenceDetailFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolDetailFragment
import com.brabetor.nikolayl.androidfirstapp.helpers.DBUpdateHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.pushNotifications.ProstirMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages store their target, MainActivity opens it on resume, a stored url opens once. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @After
    fun tearDown() = AppHost.reset()

    /**
     * Created on first use, which in both tests comes after launch().
     */
    private val service by lazy { Robolectric.setupService(ProstirMessagingService::class.java) }

    /**
     * Builds a data-only message, one data entry per pair, and delivers it synchronously on the
     * test thread.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** The app from its launcher, once its data update has finished. */
    private fun launch() = AppHost.launch().also {
        // Waits until the helper's protocol counter reaches 2 and no update is running, so pushed
        // ids can be looked up.
        AppHost.idleUntil { DBUpdateHelper.shared.run { countProtocolsProcessed >= 2 && !dbUpdateInProgress } } }

    /** The app goes to the background and comes back; returns the title shown in the container. */
    private fun resume(main: MainActivity): String? {
        // Pause comes before resume because the stored target is only opened on resume.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        // Runs posted work, such as fragment transactions, before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val f = main.supportFragmentManager.findFragmentById(R.id.container)
        // Any other fragment, or none, gives null, which the protocol test reads as nothing
        // opened.
        val id = when (f) { is ConferenceDetailFragment -> R.id.conference_topic; is ProtocolDetailFragment -> R.id.protocol_title; else -> return null }
        return f.requireView().findViewById<TextView>(id)!!.text.toString()
    }

    /** Links started since the last call. */
    private fun opened(main: MainActivity) =
        generateSequence { shadowOf(main).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString }.toList()

    @Test
    fun conferencePushOpensConferenceOnResumeAndItsUrlOnce() {
        val main = launch()
        // Drops links started during launch, so later checks see only those a push caused.
        opened(main)
        push("conference_id" to "303", "url" to "https://news.example/a")
        service.onNewToken("token-1")
        // The token is already saved, with no resume in between.
        assertEquals("token-1", SettingsHelper.getBaseSettings().pushToken)
        assertEquals("Невідкладна допомога при інсульті", resume(main))
        assertEquals(listOf("https://news.example/a"), opened(main))
        push("conference_id" to "301")
        assertEquals("Актуальні питання артеріальної гіпертензії", resume(main))
        // The first push's url was already used and this push has none, so nothing opens.
        assertEquals(listOf<String>(), opened(main))
        // back: the first detail still shows its own conference
        main.onBackPressed()
        assertEquals("Невідкладна допомога при інсульті", resume(main))
        // an id with no conference is dropped and does not take over the tab on later resumes
        push("conference_id" to "999")
        resume(main)
        // A tab chosen by hand must survive the next resume.
        main.bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_protocols
        resume(main)
        assertEquals(MainActivity.TAB_PROTOCOLS, main.mainViewModel.currentTab)
    }

    @Test
    fun protocolPushOpensOnlyForLoggedInUserWithPaidOrImage() {
        val main = launch()
        opened(main)
        fun open(id: String, loggedIn: Boolean, paid: Boolean, vararg more: Pair<String, String>): String? {
            SettingsHelper.settings.isLoggedIn = loggedIn
            // Paid means paidUntil one minute ahead and unpaid means 0, saved before the push so
            // its handling reads them.
            SettingsHelper.settings.paidUntil = if (paid) System.currentTimeMillis() + 60000 else 0
            SettingsHelper.saveSettings()
            push("protocol_id" to id, *more)
            return resume(main)
        }
        assertEquals(null, open("101", loggedIn = false, paid = true))
        assertEquals(null, open("102", loggedIn = true, paid = false))
        // both ids: the protocol wins
        assertEquals("Артеріальна гіпертензія", open("101", true, false, "conference_id" to "303", "url" to "https://news.example/p"))
        assertEquals(listOf("https://news.example/p"), opened(main))
        assertEquals("Цукровий діабет 2 типу", open("102", loggedIn = true, paid = true))
        assertEquals(listOf<String>(), opened(main))
        main.onBackPressed()
        // Back leaves 102 and returns to the 101 detail opened earlier.
        assertEquals("Артеріальна гіпертензія", resume(main))
    }
}
