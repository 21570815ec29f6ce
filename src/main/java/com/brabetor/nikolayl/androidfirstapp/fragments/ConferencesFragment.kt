/*
 * Drives the conferences screen: a list of conferences, a month calendar marking their dates, a
 * slide-in filter panel, a toolbar switch between "uk" and "ru", and an occasional remote message
 * shown in a web view. The data lives in a ConferencesViewModel that treats this fragment as its
 * delegate. The list adapter reads the view model's conferences, and the calendar events and
 * filter spinners are rebuilt from the same data whenever the language or the list changes.
 * Language and last-message time are kept in SettingsHelper.settings and saved after every change,
 * and other screens are told about language changes through EventBus.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.adapters.ConferencesAdaptor
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentConferencesBinding
import com.brabetor.nikolayl.androidfirstapp.events.ConferencesUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.events.LanguageUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import com.brabetor.nikolayl.androidfirstapp.viewModels.ConferencesViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the view model's delegate, receiving list-change callbacks, and the adapter's
 * delegate, receiving item and banner taps.
 */
class ConferencesFragment : BaseFragment(), ConferencesViewModel.ConferencesViewModelDelegate, ConferencesAdaptor.ConferencesAdaptorDelegate {

    private lateinit var binding: FragmentConferencesBinding
    private var conferencesAdaptor: ConferencesAdaptor? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics;
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Built when the fragment is constructed, with this fragment as its delegate, so it outlives
     * each view recreation.
     */
    private val conferencesViewModel = ConferencesViewModel(this)
    /**
     * Kept as a fragment field so the calendar position and list scroll are restored when the view
     * is rebuilt; it starts at the current time.
     */
    private var currentSelectedDate: Date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_conferences,
            container,
            false
        )

        // The language may have been switched on another tab while this view was gone.
        conferencesViewModel.applyCurrentLanguage(SettingsHelper.settings.currentLanguage)
        // setupView runs before setupViewAdaptor, so on this first call conferencesAdaptor is
        // still null and its notifyDataSetChanged calls are skipped.
        setupView()
        setupListeners()
        setupViewAdaptor()
        setTimerForMessage()
        return binding.root
    }

    fun setupListeners() {
        binding.toolbar.languageUk.setOnClickListener {
            // Tapping the already active language does nothing, so settings are not saved again
            // and no LanguageUpdatedEvent is posted.
            if(SettingsHelper.settings.currentLanguage == "uk")
            {
                return@setOnClickListener
            }

            SettingsHelper.settings.currentLanguage = "uk"
            SettingsHelper.saveSettings()
            // setupView runs after the setting is stored so that Utils.setLocale and the getString
            // calls inside it pick up the new language before the view model is switched and other
            // screens are notified.
            setupView()
            conferencesViewModel.applyCurrentLanguage(SettingsHelper.settings.currentLanguage)
            EventBus.getDefault().post(LanguageUpdatedEvent())
        }

        binding.toolbar.languageRu.setOnClickListener {
            if(SettingsHelper.settings.currentLanguage == "ru")
            {
                return@setOnClickListener
            }

            SettingsHelper.settings.currentLanguage = "ru"
            SettingsHelper.saveSettings()
           setupView()
           conferencesViewModel.applyCurrentLanguage(SettingsHelper.settings.currentLanguage)
           EventBus.getDefault().post(LanguageUpdatedEvent())
        }


        binding.calendar.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                // The tapped day is stored so the calendar returns to it after setupView rebuilds
                // it on a language change.
                currentSelectedDate = dateClicked
                scrollToItem(dateClicked)
            }

            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                displayMonthYear(firstDayOfNewMonth)
            }

        })

        binding.buttonNext.setOnClickListener {
            binding.calendar.scrollRight()
        }

        binding.buttonPrevious.setOnClickListener {
            binding.calendar.scrollLeft()
        }

        binding.toolbar.search.setOnClickListener {
            if (binding.filterContainer.visibility == View.VISIBLE) {
                setFilteVisible(false)
            } else {
                setFilteVisible(true)
            }
        }

        binding.applyFilter.setOnClickListener {
            // Position 0 in each spinner is the "all" entry that setupFilter puts first, and it
            // becomes an empty string passed to setFilter.
            val type = if (binding.filterType.selectedItemPosition == 0) "" else binding.filterType.selectedItem as String
            val city = if (binding.filterCity.selectedItemPosition == 0) "" else binding.filterCity.selectedItem as String
            val medicalType = if (binding.filterMedicalType.selectedItemPosition == 0) "" else binding.filterMedicalType.selectedItem as String
            // filterRegistry is nullable on the binding, so a missing spinner counts as position 0
            // and yields an empty registry value.
            val registryType = if ((binding.filterRegistry?.selectedItemPosition ?: 0) == 0) "" else binding.filterRegistry?.selectedItem as String
            conferencesViewModel.setFilter(type, city, medicalType, registryType)
            setFilteVisible(false)
        }

        binding.clearFilter.setOnClickListener {
            // Clears the filter in the view model first, then puts every spinner back on its "all"
            // entry so the panel matches the cleared state.
            conferencesViewModel.setFilter("", "", "", "")
            binding.filterType.setSelection(0)
            binding.filterCity.setSelection(0)
            binding.filterMedicalType.setSelection(0)
            binding.filterRegistry?.setSelection(0)
            setFilteVisible(false)
        }

        binding.filterBackDisposeTap.setOnClickListener {
            setFilteVisible(false)
        }

        // Hides the remote message panel together with the dimming backdrop that
        // setTimerForMessage showed with it.
        binding.close?.setOnClickListener {
            AnimationUtils.applyAnimationWithFinalHide(
                binding.root.context,
                binding.messageContainer,
                R.anim.animation_menu_disappear,
                0
            )
            binding.filterBackDisposeTap.visibility = View.GONE
        }
    }

    /**
     * Animates the filter panel in or out and keeps filterBackDisposeTap visible only while the
     * panel is open, so a tap outside the panel closes it.
     */
    fun setFilteVisible(visible: Boolean) {
        if (!visible) {
            AnimationUtils.applyAnimationWithFinalHide(
                binding.root.context,
                binding.filterContainer,
                R.anim.animation_menu_disappear,
                0
            )
            binding.filterBackDisposeTap.visibility = View.GONE
        } else {
            AnimationUtils.applyAnimationWithFinalShow(
                binding.root.context,
                binding.filterContainer,
                R.anim.animation_menu_appear,
                0
            )
            binding.filterBackDisposeTap.visibility = View.VISIBLE
        }
    }

    // Shows the remote message at most once every three days, if it is available
    fun setTimerForMessage() {
        // toDays truncates, so 2 days and 23 hours since the last message gives 2 and returns
        // early. A stored time of 0 makes the gap very large and lets the message through.
        val lastMessageTime = System.currentTimeMillis() - SettingsHelper.settings.lastMsgTime
        val days = TimeUnit.MILLISECONDS.toDays(lastMessageTime)
        if (days < 3) {
            return
        }

        // The message is loaded only when WebHelper reports the string "OK" for messageUrl. Any
        // other result skips it, and lastMsgTime stays unchanged so the check runs again on the
        // next view creation.
        if (WebHelper.shared.fileExists(messageUrl) != "OK") {
            return
        }

        // Caching is turned off so every display fetches the current message page.
        binding.webview?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview?.loadUrl(messageUrl)
        val handler = Handler()
        // The panel appears 2000 ms after the load starts. lastMsgTime is written only when it is
        // actually shown, and that write starts the next three-day wait.
        handler.postDelayed({
            AnimationUtils.applyAnimationWithFinalShow(
                binding.root.context,
                binding.messageContainer,
                R.anim.animation_menu_appear,
                0
            )
            binding.filterBackDisposeTap.visibility = View.VISIBLE
            SettingsHelper.settings.lastMsgTime = System.currentTimeMillis()
            SettingsHelper.saveSettings()
    
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            firebaseAnalytics.logEvent("androidMsgView") {
                param("date", simpleDateFormat.format(Date()))
            }
        }, 2000)
    }

    /**
     * Smooth-scroll form, used for calendar day taps.
     */
    fun scrollToItem(date: Date) {
        scrollToItem(date, false)
    }

    // Scrolls to the first conference that is not earlier than the given date
    fun scrollToItem(date: Date, force: Boolean) {
        for (conference in conferencesViewModel.conferences) {
            if (conference.dateVal == null) {
                continue
            }

            // Both times are divided by 86400 with integer division before comparing. For example,
            // 172800000 ms gives 2000, so timestamps in the same 86400 ms bucket count as equal.
            // The list is scanned in stored order and the first match wins.
            if (conference.dateVal!!.time / 86400 >= date.time / 86400) {
                // The forced form jumps without animation and is used when the list is first set
                // up or refreshed. The other form animates.
                if (force) {
                    binding.recyclerView.scrollToPosition(
                        conferencesViewModel.conferences.indexOf(conference)
                    )
                } else {
                    binding.recyclerView.smoothScrollToPosition(
                        conferencesViewModel.conferences.indexOf(conference)
                    )
                }
                // Only the first matching conference is scrolled to. If none matches, the list
                // keeps its position.
                break
            }
        }
    }

    fun displayMonthYear(date: Date) {
        val simpleDateFormat = SimpleDateFormat("MMM yyyy")
        binding.yearTitle.text = simpleDateFormat.format(date)
    }

    /**
     * Reapplies everything that depends on language: toolbar label colours, locale, localized
     * texts, calendar date and events, list rows and filter spinners. Languages other than "uk" or
     * "ru" skip only the colour and locale steps.
     */
    fun setupView() {
        if (SettingsHelper.settings.currentLanguage == "uk") {
            if(activity != null) {
                // The chosen language's label gets inactiveColor and the other gets activeColor.
                // This is skipped when the fragment is not attached to an activity.
                binding.toolbar.languageUk.setTextColor(activity!!.resources.getColor(R.color.inactiveColor))
                binding.toolbar.languageRu.setTextColor(activity!!.resources.getColor(R.color.activeColor))
            }
    
            Utils.setLocale(binding.root.context)
            conferencesAdaptor?.notifyDataSetChanged()
        } else if (SettingsHelper.settings.currentLanguage == "ru") {
            if(activity != null) {
                binding.toolbar.languageUk.setTextColor(activity!!.resources.getColor(R.color.activeColor))
                binding.toolbar.languageRu.setTextColor(activity!!.resources.getColor(R.color.inactiveColor))
            }
            Utils.setLocale(binding.root.context)
    
            conferencesAdaptor?.notifyDataSetChanged()
    
        }
        
        binding.toolbar.toolbarTitle.text = getString(R.string.conferences)
        binding.applyFilterText.text = getString(R.string.show)
        binding.clearFilterText.text = getString(R.string.clear)

        // Moves the calendar back to the remembered date, because a rebuilt calendar otherwise
        // shows its own default month.
        binding.calendar.setCurrentDate(currentSelectedDate)
        displayMonthYear(currentSelectedDate)

        setupCalendarEvents()
        conferencesAdaptor?.notifyDataSetChanged()
        setupFilter()
    }

    /**
     * Rebuilds the calendar markers from scratch so markers from an earlier list or language do
     * not remain.
     */
    fun setupCalendarEvents() {
        binding.calendar.removeAllEvents()
        for (conference in conferencesViewModel.conferences) {
            conference.dateVal?.let {
                val event = Event(Color.BLUE, it.time, conference.title)
                // A conference is added as a blue event only when the calendar holds no events yet
                // for its time, so conferences sharing a time show a single marker. Conferences
                // with no dateVal are skipped.
                if (binding.calendar.getEvents(it.time).size == 0) {
                    binding.calendar.addEvent(event)
                }
            }
        }

    }

    /**
     * The adapter is given the view model's current list. Later changes reach it through setItems
     * in conferencesListUpdated.
     */
    fun setupViewAdaptor() {
        conferencesAdaptor = ConferencesAdaptor(conferencesViewModel.conferences, this)
        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = conferencesAdaptor
        scrollToItem(currentSelectedDate, true)
    }

    /**
     * setItems is called on the calling thread, while the calendar, list refresh and scroll are
     * posted to the activity's UI thread. If the fragment has no activity, that UI work is
     * skipped.
     */
    override fun conferencesListUpdated() {
        print("List updated")
        conferencesAdaptor?.setItems(conferencesViewModel.conferences)
        activity?.runOnUiThread {
            setupCalendarEvents()
            this.conferencesAdaptor?.notifyDataSetChanged()
            setupFilter()
            // After a refresh, the list jumps to the first conference on or after the first day of
            // the month the calendar is showing.
            scrollToItem(binding.calendar.firstDayOfCurrentMonth, true)
        }
    }

    /**
     * Replaces the adapters of all four filter spinners with lists for the current language, each
     * headed by its localized "all" entry. The selected positions are read first because setting a
     * new adapter resets the selection.
     */
    fun setupFilter() {
        val type = binding.filterType.selectedItemPosition
        val city = binding.filterCity.selectedItemPosition
        val medicalType = binding.filterMedicalType.selectedItemPosition
        val registryType = binding.filterRegistry?.selectedItemPosition

        // Without a context, nothing is rebuilt and the spinners keep their previous adapters.
        context?.let { context ->
            var listType = arrayOf(getString(R.string.all_conferences))
            listType += db.getTypeByLanguage(SettingsHelper.settings.currentLanguage)
            val adaptorType =
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    listType
                )

            binding.filterType.adapter = adaptorType

            var listCity = arrayOf(getString(R.string.all_cities))
            listCity += db.getCitiesByLanguage(SettingsHelper.settings.currentLanguage)
            val adaptorCity =
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    listCity
                )
            binding.filterCity.adapter = adaptorCity

            var listMedicalTypes = arrayOf(getString(R.string.all_medical_types))
            listMedicalTypes += db.getMedicalTypeByLanguage(SettingsHelper.settings.currentLanguage)
            val adaptorMedicalTypes =
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    listMedicalTypes
                )
            binding.filterMedicalType.adapter = adaptorMedicalTypes

            var listRegistryTypes = arrayOf(getString(R.string.all_registry))
            listRegistryTypes += db.getRegistriesByLanguage(SettingsHelper.settings.currentLanguage)
            val adaptorRegistryTypes =
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    listRegistryTypes
                )
            binding.filterRegistry?.adapter = adaptorRegistryTypes

            // A saved position is restored only if the new list is long enough. For example, if
            // city position 5 was selected and the new language yields three cities plus "all",
            // the count is 4 and the spinner stays at the new adapter's default.
            if(binding.filterType.count > type) {
                binding.filterType.setSelection(type)
            }

            if(binding.filterCity.count > city) {
                binding.filterCity.setSelection(city)
            }

            if(binding.filterMedicalType.count > medicalType) {
                binding.filterMedicalType.setSelection(medicalType)
            }

            if(binding.filterRegistry != null) {
                // registryType is non-null here because it was read from the same filterRegistry
                // that was just checked to be present.
                if(binding.filterRegistry!!.count > registryType!!) {
                    binding.filterRegistry!!.setSelection(registryType)
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. It asks the view model, whose delegate is this
     * fragment, to reload the conferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleConferencesUpdated(event: ConferencesUpdatedEvent) {
        conferencesViewModel.loadConferences()
    }

    /**
     * Logs the tap, then picks the destination. Signed-in or paid users see details when paid,
     * when the id is above 1000, or when the item has a non-empty imageName, and otherwise see
     * PurchaseFragment. Everyone else sees details only when the id is above 1000, and otherwise
     * sees ProtocolBlockFragment.
     */
    override fun conferenceClicked(item: ConferenceDbModel, position: Int) {
        firebaseAnalytics.logEvent("androidConferenceDetails") {
            param("id", item.id.toString())
        }

        if (FirebaseAuthHelper.shared.isUserLoggedIn() || SettingsHelper.isPaid()) {
            val paidAlias = if ((item.imageName != null) && item.imageName!!.isNotEmpty())
                "conf" else "purchase"
            // Example: a signed-in, unpaid user taps id 500 with an empty imageName, so paidAlias
            // is "purchase", freeOrPaidAlias stays "purchase" and PurchaseFragment opens.
            val freeOrPaidAlias = if (item.id > 1000) "conf" else paidAlias
            val paidOrPaidUserAlias = if (SettingsHelper.isPaid()) "conf" else freeOrPaidAlias

            if (paidOrPaidUserAlias == "conf") {
                val conferenceDetails = ConferenceDetailFragment.newInstance()
                conferenceDetails.setConference(item)
                navigateToFragment(conferenceDetails)
            } else {
                navigateToFragment(PurchaseFragment.newInstance())
            }
        } else {
            if (item.id > 1000) {
                val conferenceDetails = ConferenceDetailFragment.newInstance()
                conferenceDetails.setConference(item)
                navigateToFragment(conferenceDetails)
            } else {
                navigateToFragment(ProtocolBlockFragment.newInstance())
            }
        }
    }

    /**
     * Logs the banner tap with its image name, then opens the item's url only when both the url
     * and a context are present.
     */
    override fun bannerClicked(item: ConferenceDbModel, position: Int) {
        firebaseAnalytics.logEvent("androidBannerTap") {
            param("imageName", item.imageName.toString())
        }

        item.url?.let { context?.let { context -> Utils.invokeUrl(context, it) } }
    }

    companion object {
        /**
         * The message address is read from the "app.messageUrl" system property and falls back to
         * the built-in default when the property is not set.
         */
        val messageUrl = System.getProperty("app.messageUrl") ?: "https://messages.example/msg/msg.html"
        /**
         * Creates the fragment and sets its BaseFragment container id and an empty page title
         * before it is shown.
         */
        fun newInstance(): ConferencesFragment {
            val fragment = ConferencesFragment()
            fragment.CONTAINER_ID = 201
            fragment.PAGE_TITLE = ""
            return fragment
        }
    }
}
