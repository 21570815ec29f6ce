package com.brabetor.nikolayl.androidfirstapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.activities.SplashActivity
import com.brabetor.nikolayl.androidfirstapp.database.ProstirDatabase
import com.brabetor.nikolayl.androidfirstapp.helpers.DBUpdateHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseDataWriterHelper
import com.brabetor.nikolayl.androidfirstapp.models.UserRegistrationDataModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Test host: starts the app the way the launcher does and runs its main looper. */
object AppHost {
    /** Runs the main looper until [done] holds or [ms] pass; background threads go on meanwhile. */
    fun idleUntil(ms: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Taps the launcher icon, waits for the splash to open MainActivity, and shows it. */
    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        val splash = controller.get()
        var next: Intent? = null
        check(idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }) { "splash did not move on" }
        // The system destroys the finished splash, which leaves the event bus; Robolectric does not.
        check(idleUntil { splash.isFinishing })
        controller.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Phone sign-in through the app's helper with the code the stand-in logs, then registration data saved. */
    fun logIn(activity: Activity, phone: String) {
        FirebaseAuthHelper.shared.verifyPhone(phone, activity)
        val code = { ShadowLog.getLogsForTag("PhoneAuthProvider").lastOrNull()?.msg?.substringAfterLast(": ") }
        check(idleUntil { code() != null })
        FirebaseAuthHelper.shared.setAuthCredential(code()!!)
        FirebaseAuthHelper.shared.signInWithPhoneAuthCredential()
        check(idleUntil { FirebaseAuth.getInstance().currentUser != null })
        FirebaseDataWriterHelper.shared.saveUser(UserRegistrationDataModel())
        check(idleUntil { FirebaseAuthHelper.shared.isUserLoggedIn() })
    }

    /**
     * For @After: lets the test's data update finish, then drops the app's process-wide singletons
     * (event bus, database, update state, the signed-in user and the in-memory Firebase data), so
     * that the next test starts like a new process.
     */
    fun reset() {
        idleUntil { !DBUpdateHelper.shared.dbUpdateInProgress }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        ProstirDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        DBUpdateHelper.shared = DBUpdateHelper()
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
        field(FirebaseAuth.getInstance(), "currentUser").set(FirebaseAuth.getInstance(), null)
        FirebaseDatabase.getInstance().let { db -> listOf("values", "listeners").forEach { (field(db, it).get(db) as MutableMap<*, *>).clear() } }
        field(FirebaseAuthHelper.shared, "isListenersConnected").setBoolean(FirebaseAuthHelper.shared, false)
    }
}
