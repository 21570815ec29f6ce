package com.brabetor.nikolayl.androidfirstapp.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.database.DatabaseRepository
import com.brabetor.nikolayl.androidfirstapp.databinding.ActivitySplashBinding
import com.brabetor.nikolayl.androidfirstapp.events.ConferencesUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.helpers.DBUpdateHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.MessagesHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.models.ButtonModel
import com.brabetor.nikolayl.androidfirstapp.utils.NetworkUtil
import com.brabetor.nikolayl.androidfirstapp.utils.ProgressUtils
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Entry screen that records deep-link ids from the launch extras and waits for the database update
 * before opening MainActivity.
 */
class SplashActivity : BaseActivity() {
    lateinit var bindingSplash: ActivitySplashBinding
    var db: DatabaseRepository = ProstirApplication.repository
    var timer = Timer()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingSplash = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Sets the locale before any strings are shown.
        Utils.setLocale(bindingSplash.root.context)

        ProgressUtils.showLoadingProgress(this, true)

        // An update is started here when none is running, so the splash still gets its event when
        // the application's update ended before this activity registered.
        intent?.extras?.let {

            it.getString("conference_id")?.let { conference_id ->
                SettingsHelper.settings.startWithConferenceId = conference_id
            }

            it.getString("protocol_id")?.let { protocol_id ->
                SettingsHelper.settings.startWithProtocolId = protocol_id
            }

            it.getString("url")?.let { urlParam ->
                SettingsHelper.settings.url = urlParam
            }

            // Persisted so that MainActivity.onResume can read the ids after this activity has
            // finished.
            SettingsHelper.saveSettings()
        }

        if (!DBUpdateHelper.shared.dbUpdateInProgress) {
            invokeDataUpdate()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleConferencesUpdated(event: ConferencesUpdatedEvent) {
        //        UI Updates are run on the UI thread.
        ProgressUtils.hideLoadingProgress(this)
        // Moves on once at least two conference batches have been processed and the current
        // language has conferences. Otherwise it moves on if an earlier load succeeded, and only a
        // first launch with no data shows the error.
        if (DBUpdateHelper.shared.countConferencesProcessed >= 2 &&
                db.getConferencesByLanguage(SettingsHelper.settings.currentLanguage)
                        .isNotEmpty()) {
            SettingsHelper.settings.databaseFirstLoaded = true
            SettingsHelper.saveSettings()
            followToNext()
        } else if (SettingsHelper.settings.databaseFirstLoaded) {
            followToNext()
        } else {
            MessagesHelper.showMessage(bindingSplash.mainLayout.context, getString(R.string.error),
                    getString(R.string.need_connection), arrayOf(ButtonModel(getString(R.string.retry), R.color.activeColor) {
                        ProgressUtils.showLoadingProgress(this, true)
                        DBUpdateHelper.shared.runUpdateDatabase()
                    })
            )
            // A cancelled Timer cannot schedule again, so start a fresh one
            timer.cancel()
            timer = Timer()
            // Polls every 3000 ms, starting after 3000 ms, while the connectivity status is
            // non-zero. invokeDataUpdate cancels this timer, so each failure starts at most one
            // automatic retry.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (NetworkUtil.getConnectivityStatus() != NetworkUtil.NETWORK_STATUS_NOT_CONNECTED) {
                        invokeDataUpdate()
                    }
                }
            }, 3000, 3000)
        }
    }

    fun invokeDataUpdate() {
        // This can run on the Timer thread, so the progress UI is posted to the main thread.
        runOnUiThread(Runnable {
            ProgressUtils.showLoadingProgress(this, true)
        });
        // Cancelled before the update starts, so a quick failure's new retry timer is not the one
        // cancelled here.
        timer.cancel()
        DBUpdateHelper.shared.runUpdateDatabase()
    }

    fun followToNext() {
        // Runs after 300 ms on the Timer thread. finish() removes the splash screen so that back
        // does not return to it. The field's timer is used, so onDestroy ends its thread.
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                navigateWithNewTop(MainActivity::class.java)
                finish()
            }
        },300)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }
}
