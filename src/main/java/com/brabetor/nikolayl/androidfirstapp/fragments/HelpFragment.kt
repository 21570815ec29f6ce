/*
 * Help screen that shows HTML help text in a WebView, the subscription status, the last data
 * update time, and toolbar buttons leading to registration or purchase. setupView first sets
 * toolbar visibility from the login state, and onResume then adjusts it from the paid-until time.
 * Both are refreshed when EventBus delivers user-data or conference updates to the handlers that
 * the base class registers.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentHelpBinding
import com.brabetor.nikolayl.androidfirstapp.events.ConferencesUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserDataPresentEvent
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HelpFragment : BaseFragment() {
    companion object {
        fun newInstance(): HelpFragment {
            return HelpFragment().apply {
                // Replaces the base default of 200.
                CONTAINER_ID = 202
                PAGE_TITLE = ""
            }
        }
    }

    private lateinit var binding: FragmentHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned before setupView and setupListeners, since both read it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_help, container, false)
        setupView()
        setupListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val formatter = SimpleDateFormat("dd.MM.yyyy, HH:mm")

        // paidUntil is compared with Date().time, so it holds epoch milliseconds; 0 or any past
        // value falls to the no-subscription branch.
        if(SettingsHelper.settings.paidUntil > 0 && SettingsHelper.settings.paidUntil > Date().time) {
            binding.buttonNoSubscription.text = String.format(getString(R.string.subscriptionStatus), formatter.format(SettingsHelper.settings.paidUntil))
            binding.toolbar.subscribe.visibility = View.GONE
        } else {
            binding.buttonNoSubscription.text = getString(R.string.noSubscriptionTapToSubscribe)

            if(FirebaseAuthHelper.shared.isUserLoggedIn()) {
                // When logged out, the subscribe button keeps the visibility setupView gave it.
                binding.toolbar.subscribe.visibility = View.VISIBLE
            }
        }
    }

    fun setupView() {
        binding.toolbar.toolbarTitle.text = getString(R.string.help)

        // The help string is rendered as HTML markup, not shown as plain text.
        binding.webView.loadData(getString(R.string.helpText), "text/html", "utf-8")

        if(FirebaseAuthHelper.shared.isUserLoggedIn()) {
            binding.toolbar.subscribe.visibility = View.VISIBLE
            binding.toolbar.register.visibility = View.GONE
        } else {
            binding.toolbar.register.visibility = View.VISIBLE
            binding.toolbar.subscribe.visibility = View.GONE
        }

        setupDataVersion()
    }

    fun setupDataVersion() {
        val calendar = Calendar.getInstance()
        // A stored value of 0 formats as the start of 1970 in the device's time zone.
        calendar.timeInMillis = SettingsHelper.settings.lastDataUpdateTime
        val formatter = SimpleDateFormat("dd.MM.yyyy, HH:mm")

        binding.lastDataUpdate.text = getString(R.string.lastDataUpdate) + "\n" + formatter.format(calendar.time)
    }

    fun setupListeners() {
        binding.toolbar.register.setOnClickListener {
            val frag = RegistrationFragment.newInstance()
            frag.cameFromHelp = true
            navigateToFragment(frag)
        }

        // isFromHelp and cameFromHelp tell the next screen that it was opened from Help.
        binding.toolbar.subscribe.setOnClickListener {
            val f = PurchaseFragment.newInstance()
            f.isFromHelp = true
            navigateToFragment(f)
        }

        // Same paid check as onResume, made once when the view is built; an active subscription
        // gets an empty click listener, so the status button does nothing.
        if(SettingsHelper.settings.paidUntil > 0 && SettingsHelper.settings.paidUntil > Date().time) {
            binding.buttonNoSubscription.setOnClickListener {}
        } else {
            binding.buttonNoSubscription.setOnClickListener {
                val f = PurchaseFragment.newInstance()
                f.isFromHelp = true
                navigateToFragment(f)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdated(event: UserDataPresentEvent) {
        setupView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdated(event: ConferencesUpdatedEvent) {
        setupDataVersion()
    }
}
