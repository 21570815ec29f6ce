/*
 * Shows a searchable, bilingual list of protocols and routes taps on its rows. onCreateView
 * inflates the data-binding layout and hands the saved language to the view model. It then runs
 * setupView, setupListeners and setupViewAdaptor in that order. On a first creation the adaptor is
 * still null during setupView, so its refresh calls do nothing there. The view model reports list
 * changes through protocolsListUpdated, and an EventBus ProtocolsUpdatedEvent asks it to reload.
 * Language taps save the setting, relabel the screen and post LanguageUpdatedEvent, while protocol
 * taps log an analytics event and open a detail, purchase or block screen.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.adapters.ProtocolsAdaptor
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentProtocolsBinding
import com.brabetor.nikolayl.androidfirstapp.events.LanguageUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.events.ProtocolsUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import com.brabetor.nikolayl.androidfirstapp.viewModels.ProtocolsViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProtocolsFragment : BaseFragment(), ProtocolsViewModel.ProtocolsViewModelDelegate, ProtocolsAdaptor.ProtocolsAdaptorDelegate {

    private lateinit var binding: FragmentProtocolsBinding
    /**
     * Built once with the fragment as its delegate, so it belongs to the fragment instance and
     * outlives each view made in onCreateView.
     */
    private var protocolsViewModel: ProtocolsViewModel =
            ProtocolsViewModel(this)
    /**
     * Stays null until setupViewAdaptor runs; every use goes through a safe call, so refreshes
     * before then are skipped.
     */
    private var protocolsAdaptor: ProtocolsAdaptor? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before any view exists, so the click handlers below can always use it.
        firebaseAnalytics = Firebase.analytics
    }

    companion object {
        fun newInstance(): ProtocolsFragment {
            val fragment = ProtocolsFragment()
            fragment.CONTAINER_ID = 203
            fragment.PAGE_TITLE = ""
            return fragment
        }
    }

    /**
     * Whether the search bar is open; the toolbar search button flips it and the cancel button
     * forces it to false.
     */
    private var isSearchDisplayed: Boolean = false

    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_protocols,
                container,
                false
        )
        // The language may have been switched on another tab while this view was gone.
        protocolsViewModel.applyCurrentLanguage(SettingsHelper.settings.currentLanguage)
        setupView()
        setupListeners()
        setupViewAdaptor()
        return binding.root
    }

    @SuppressLint("ResourceAsColor")
    fun setupView() {
        // Only "uk" and "ru" are handled. With "uk", the uk button is drawn in inactiveColor and
        // ru in activeColor, and the reverse for "ru". Any other value leaves the colours and
        // locale untouched, but the texts below are still reset.
        if (SettingsHelper.settings.currentLanguage == "uk") {
            this.activity?.let { activity ->
                binding.toolbar.languageUk.setTextColor(activity.resources.getColor(R.color.inactiveColor))
                binding.toolbar.languageRu.setTextColor(activity.resources.getColor(R.color.activeColor))
            }
            // Runs before the getString calls below, so they resolve in the chosen language.
            Utils.setLocale(binding.root.context)
            protocolsAdaptor?.notifyDataSetChanged()
        } else if (SettingsHelper.settings.currentLanguage == "ru") {
            this.activity?.let { activity ->
                binding.toolbar.languageUk.setTextColor(activity.resources.getColor(R.color.activeColor))
                binding.toolbar.languageRu.setTextColor(activity.resources.getColor(R.color.inactiveColor))
            }
            Utils.setLocale(binding.root.context)
            protocolsAdaptor?.notifyDataSetChanged()
        }
        // Text resolved at inflation does not follow a later locale change, so each visible label
        // is set again here.
        binding.protocolHeader1.text = getString(R.string.protocol_header1)
        binding.protocolHeader2.text = getString(R.string.protocol_header2)
        binding.toolbar.toolbarTitle.text = getString(R.string.protocols)
        binding.searchEdit.hint = getString(R.string.search)
        binding.searchCancel.text = getString(R.string.cancel)
        protocolsAdaptor?.notifyDataSetChanged()
    }

    fun setupListeners() {
        binding.toolbar.languageUk.setOnClickListener {
            // Tapping the language already in use returns at once, so nothing is saved, redrawn or
            // posted.
            if (SettingsHelper.settings.currentLanguage == "uk") return@setOnClickListener

            // The setting is stored and saved first, so that setupView and the view model read the
            // new value. Only after that are other screens told through LanguageUpdatedEvent.
            SettingsHelper.settings.currentLanguage = "uk"
            SettingsHelper.saveSettings()
            setupView()
            protocolsViewModel.applyCurrentLanguage(SettingsHelper.settings.currentLanguage)
            EventBus.getDefault().post(LanguageUpdatedEvent())
        }
        binding.toolbar.languageRu.setOnClickListener {
            if (SettingsHelper.settings.currentLanguage == "ru") return@setOnClickListener

            SettingsHelper.settings.currentLanguage = "ru"
            SettingsHelper.saveSettings()
            setupView()
            protocolsViewModel.applyCurrentLanguage(SettingsHelper.settings.currentLanguage)
            EventBus.getDefault().post(LanguageUpdatedEvent())
        }
        binding.toolbar.search.setOnClickListener {
            // 'false' becomes 'true' and the bar opens; a second tap closes it.
            isSearchDisplayed = !isSearchDisplayed
            if (isSearchDisplayed) {
                binding.searchContainer.visibility = View.VISIBLE
                AnimationUtils.applyAnimationWithRunnable(this.context, binding.searchContainer, R.anim.animation_menu_appear, 0) {
                    // Focus is requested from the runnable given to the appear animation helper.
                    binding.searchEdit.requestFocus()
                }
            } else {
                // Clearing the text fires afterTextChanged, which resets the view model filter to
                // an empty string before the bar hides.
                binding.searchEdit.setText("")
                AnimationUtils.applyAnimationWithRunnable(this.context, binding.searchContainer, R.anim.animation_menu_disappear, 0) {
                    // Hiding and closing the keyboard go through the activity's UI thread. If the
                    // fragment has no activity by then, both are skipped and the container keeps
                    // its visibility.
                    activity?.let { activity ->
                        activity.runOnUiThread {
                            binding.searchContainer.visibility = View.GONE
                            Utils.hideSoftKeyboard(activity)
                        }
                    }
                }
            }
        }
        // Same closing path as the search toggle, but it sets the flag to false directly, so the
        // next search tap opens the bar again.
        binding.searchCancel.setOnClickListener {
            binding.searchEdit.setText("")
            isSearchDisplayed = false
            AnimationUtils.applyAnimationWithRunnable(this.context, binding.searchContainer, R.anim.animation_menu_disappear, 0) {
                activity?.let { activity ->
                    activity.runOnUiThread {
                        binding.searchContainer.visibility = View.GONE
                        Utils.hideSoftKeyboard(activity)
                    }
                }
            }
        }

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            // Every edit, including the programmatic clears, refilters using the full current
            // text.
            override fun afterTextChanged(s: Editable) {
                setupFilter()
            }

            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun setupViewAdaptor() {
        // The adaptor starts from the view model's current protocols; later changes arrive through
        // setItems in protocolsListUpdated.
        protocolsAdaptor = ProtocolsAdaptor(protocolsViewModel.protocols, this)
        layoutManager = LinearLayoutManager(context)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = protocolsAdaptor
    }

    fun setupFilter() {
        // Results are not applied here; the view model reports them back through
        // protocolsListUpdated.
        protocolsViewModel.setFilter(binding.searchEdit.editableText.toString())
    }

    /**
     * ThreadMode.MAIN delivers the reload request on the main thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleProtocolsUpdated(event: ProtocolsUpdatedEvent) {
        protocolsViewModel.getProtocols()
    }

    override fun protocolsListUpdated() {
        print("List updated")
        // setItems runs on the caller's thread; only the redraw is moved to the UI thread, and it
        // is skipped when there is no activity.
        protocolsAdaptor?.setItems(protocolsViewModel.protocols)
        activity?.runOnUiThread {
            protocolsAdaptor?.notifyDataSetChanged()
        }
    }

    override fun protocolClicked(item: ProtocolDbModel, position: Int) {
        Log.i("PROTOCOL", "Protocol clicked")
        val paramsBundle = ParametersBuilder().apply {
            param("id", item.id.toString())
        }
        firebaseAnalytics.logEvent("androidProtocolDetails", paramsBundle.bundle)
        // Kept in a static field of the view model so other screens can read the last tapped
        // protocol.
        ProtocolsViewModel.lastProtocolClicked = item
        // Users who are neither logged in nor paid get ProtocolBlockFragment. Paid users always
        // get the detail screen. Logged-in unpaid users get the detail screen when the image is
        // non-empty, and PurchaseFragment when it is null or empty.
        if (FirebaseAuthHelper.shared.isUserLoggedIn() || SettingsHelper.isPaid()) {
            // Without payment, only protocols that carry an image can be opened
            val imageViewType = if (!item.image.isNullOrEmpty()) "protocol" else "purchase"
            val viewType = if (SettingsHelper.isPaid()) "protocol" else imageViewType
            when (viewType) {
                "protocol" -> {
                    val fragment = ProtocolDetailFragment.newInstance()
                    fragment.setProtocol(item)
                    navigateToFragment(fragment)
                }
                else -> {
                    navigateToFragment(PurchaseFragment.newInstance())
                }
            }
        } else {
            navigateToFragment(ProtocolBlockFragment.newInstance())
        }
    }

    override fun bannerClicked(item: ProtocolDbModel, position: Int) {
        val paramsBundle = ParametersBuilder().apply {
            // For a null image, toString produces the text "null" rather than failing.
            param("imageName", item.image.toString())
        }
        firebaseAnalytics.logEvent("androidBannerTap", paramsBundle.bundle)
        // A banner without a url only logs the analytics event, and the url is also skipped when
        // there is no context.
        item.url?.let { url ->
            context?.let {
                Utils.invokeUrl(it, url)
            }
        }
    }
}
