/*
 * Shows one conference's details and lets the user share it, open its links, map its location,
 * dial its phone and add it to the device calendar. The conference is passed in through
 * setConference after newInstance and before the view is built. onCreateView inflates the binding,
 * then setupView fills the fields and setupListeners wires the buttons and banner. Adding to the
 * calendar goes through checkCalendarPermissions; when permission is missing, the answer arrives
 * in onRequestPermissionsResult, which calls addEvent. onCreate also opens, once, a link left in
 * SettingsHelper.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.adapters.PopupCustomArrayAdapter
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentConferenceDetailBinding
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.MessagesHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.models.ConferenceDbModel
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils
import com.brabetor.nikolayl.androidfirstapp.utils.ShareHelper
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class ConferenceDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; setupView, setupListeners and every click handler read it, so none
     * of them may run before that.
     */
    private lateinit var binding: FragmentConferenceDetailBinding
    /**
     * Set in onCreate and used to log the settings link and the banner tap events.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        // A link stored in the settings is opened once and then cleared
        val url = SettingsHelper.settings.url
        // A null url also passes this check, so it is cleared and saved too, but only a non-null
        // one is opened by the let below.
        if (url != "" ) {
            SettingsHelper.settings.url = ""
            SettingsHelper.saveSettings()
            firebaseAnalytics.logEvent("androidUrl") {
                param("url", url)
            }
            url?.let { openLink(it) }
        }
    }


    companion object {

        /**
         * Matched in onRequestPermissionsResult to pick out the answer to the calendar request.
         */
        const val REQUEST_PERMISSIONS_CODE = 3

        /**
         * Sets the inherited CONTAINER_ID and an empty PAGE_TITLE on each new instance;
         * setConference must still be called before the view is built.
         */
        fun newInstance(): ConferenceDetailFragment {
            val fragment = ConferenceDetailFragment()
            fragment.CONTAINER_ID = 204
            fragment.PAGE_TITLE = ""

            return fragment
        }


    }

    /**
     * Kept per instance, so a screen left in the back stack still shows its own conference. It
     * must be set before onCreateView, because setupView reads it there.
     */
    var conferenceModel: ConferenceDbModel? = null

    fun setConference(conference: ConferenceDbModel) {
        conferenceModel = conference
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.fragment_conference_detail,
            container,
            false
        )

        binding.toolbar.toolbarTitle.text = getString(R.string.conferenceDetailTitle)

        // Both calls need binding, so they come after the inflate.
        setupView()
        setupListeners()

        return binding.root
    }

    fun setupView() {
        // The pattern gives the full weekday, a two-digit day, the full month name and a
        // four-digit year, in the device's default locale.
        val simpleDateFormat = SimpleDateFormat("EEEE, dd MMMM yyyy")

        conferenceModel?.dateVal?.let { binding.date.text = simpleDateFormat.format(it) }
        binding.conferenceTopic.text = conferenceModel?.title
        binding.locationCity.text = conferenceModel?.city
        binding.phoneNumber.text = conferenceModel?.phone
        binding.organizationValue.text = conferenceModel?.description

        binding.link1.text = conferenceModel?.site
        binding.link2.text = conferenceModel?.page

        // Comparing with true hides a link only when its string is non-null and empty; a null site
        // or page leaves the view visible.
        if (conferenceModel?.site?.isEmpty() == true) {
            binding.link1.visibility = View.GONE
        }
        if (conferenceModel?.page?.isEmpty() == true) {
            binding.link2.visibility = View.GONE
        }
        // Concatenation turns the number into text; with no conference set it shows "null".
        binding.usersNumber.text = "" + conferenceModel?.amount
        binding.countries.text = conferenceModel?.countries

        // A null address also differs from "", so the address rows stay visible with empty text;
        // only an empty string hides both.
        if (conferenceModel?.address != "") {
            binding.address.text = conferenceModel?.address
        } else {
            binding.address.visibility = View.GONE
            binding.addressTitle.visibility = View.GONE
        }

        // With registry 3 the rate row shows "3"; zero or a negative value hides both the title
        // and the value.
        conferenceModel?.let {
            if (it.registry > 0) {
                binding.rateTitle.visibility = View.VISIBLE
                binding.rate.visibility = View.VISIBLE
                binding.rate.text = "" + it.registry

            } else {
                binding.rateTitle.visibility = View.GONE
                binding.rate.visibility = View.GONE
            }
        }

    }

    /**
     * Builds blank-line-separated sections: the date if known, title, city and phone, the
     * organization heading and description, then site, page, user count, countries, address and
     * rate. Site, page and address are added only when non-empty, and count and rate only above
     * zero, while countries always appear. Nothing is shared without both an activity and a
     * conference.
     */
    fun shareWithText() {
        activity?.let { currentActivity ->
            conferenceModel?.let {
                val simpleDateFormat = SimpleDateFormat("EEEE, dd MMMM yyyy")

                var message = ""
                conferenceModel?.dateVal?.let { date -> message += simpleDateFormat.format(date) + "\n" }
                message += it.title + "\n\n"
                message += it.city + ", " + it.phone + "\n\n"
                message += getString(R.string.organization) + "\n"
                message += it.description + "\n\n"

                if (it.site.length > 0) {
                    message += "${it.site}\n\n"
                }

                if (it.page.length > 0) {
                    message += "${it.page}\n\n"
                }

                if (it.amount > 0) {
                    val usersCount = getString(R.string.usersCount)
                    message += "$usersCount: " + it.amount + "\n\n"
                }

                val countries = getString(R.string.countries)
                message += "$countries: " + it.countries + "\n\n"

                if (it.address != "" ) {
                    val addressTitle = getString(R.string.address)
                    message += "$addressTitle: " + it.address + "\n\n"
                }

                if (it.registry > 0) {
                    val countRate = getString(R.string.count_rate)
                    message += "$countRate: " + it.registry + "\n\n"
                }

                val shareString = getString(R.string.share)

                ShareHelper.shareConference(message, shareString, currentActivity)
            }
        }
    }

    fun setupListeners() {
        binding.buttonShare.setOnClickListener {
            // True only when a conference is set and has neither page nor site, so there is
            // nothing for the Facebook option and the text is shared at once; with no conference
            // set the popup still shows.
            val isOnePage = (conferenceModel != null && conferenceModel!!.page.length == 0 && conferenceModel!!.site.length == 0)

            if (isOnePage) {
                shareWithText()
            } else {
                context?.let {
                    ShareHelper.showListPopup(it, binding.buttonShare, arrayOf(getString(R.string.share), getString(R.string.share_with_facebook)),
                        object : PopupCustomArrayAdapter.ClickListener {
                            override fun itemListClick(view: View, position: Int, title: String) {
                                // Items are told apart by their localized titles, so the two
                                // strings must differ.
                                if (title == getString(R.string.share)) {
                                    shareWithText()
                                } else if (title == getString(R.string.share_with_facebook)) {
                                    // The Facebook share uses the page when it is present, else
                                    // the site; with both empty nothing happens.
                                    activity?.let { currentActivity ->
                                        conferenceModel?.let { conferenceModel ->
                                            if (conferenceModel.page.length > 0) {
                                                ShareHelper.shareConferenceWithFacebook(conferenceModel.page, currentActivity)
                                            } else if (conferenceModel.site.length > 0) {
                                                ShareHelper.shareConferenceWithFacebook(conferenceModel.site, currentActivity)
                                            }
                                        }
                                    }
                                } }
                            override fun dismiss() {} })
                }
            }
        }

        binding.link1.setOnClickListener {
            conferenceModel?.let {
                openLink(it.site)
            }
        }
        binding.link2.setOnClickListener {
            conferenceModel?.let {
                openLink(it.page)
            }
        }

        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.buttonMap.setOnClickListener {
            context?.let {
                // The map query is the address when there is one; when description equals "self",
                // ignoring case, it is only the city; otherwise it is "description, city", so
                // "Hall A" and "Oslo" give "Hall A, Oslo".
                if (conferenceModel?.address != "" ) {
                    if (conferenceModel != null) Utils.invokeMap(it, conferenceModel!!.address) }
                else if (conferenceModel?.description.equals("self", true)) {
                    if (conferenceModel != null) Utils.invokeMap(it, conferenceModel!!.city) }
                else {
                    if (conferenceModel != null) Utils.invokeMap(
                        it,
                        conferenceModel!!.description + ", " + conferenceModel!!.city
                    )
                }
            }
        }

        binding.buttonPhone.setOnClickListener {
            conferenceModel?.let {
                // ACTION_DIAL only fills the dialer with the "tel:" number, so no call permission
                // is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.phone}")))
            }
        }

        binding.buttonCalendar.setOnClickListener {
            // When permission is missing, checkCalendarPermissions starts a request and returns
            // false; addEvent then runs from onRequestPermissionsResult instead.
            if (checkCalendarPermissions())
                addEvent()
        }

        // The banner starts hidden and is shown by the animation only after its image loads, and
        // only for a non-empty imageName when the user is logged in or has paid.
        binding.banner.visibility = View.GONE
        conferenceModel?.let {
            if (it.imageName != null && it.imageName!!.isNotEmpty() && (FirebaseAuthHelper.shared.isUserLoggedIn() || SettingsHelper.isPaid())) {
                WebHelper.shared.loadImage(it.imageName!!, binding.banner) {
                    AnimationUtils.applyAnimationWithFinalShow(binding.banner.context, binding.banner, R.anim.animation_appear_from_half, 0)
                }

                conferenceModel?.url?.let { url ->
                    if (url.isNotEmpty()) {
                        // A tap handler is set only for a non-empty url; each tap opens it and
                        // logs the banner's imageName.
                        binding.banner.setOnClickListener {
                            context?.let { currenContext ->
                                Utils.invokeUrl(currenContext, url)
                                firebaseAnalytics.logEvent("androidBannerTap") {
                                    param("imageName", conferenceModel?.imageName.toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun openLink(url: String) {
        try {
            var checkUrl = url
            if (!url.startsWith("http")) {
                checkUrl = "http://$url"
            }
            // Any exception from starting the activity, such as when no app can open the uri, is
            // caught and ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(checkUrl)))
        } catch (e: Exception) {
        }
    }

    fun checkCalendarPermissions(): Boolean {
        context?.let {
            // Only READ_CALENDAR is checked, but both read and write are requested; the method
            // returns true only when that check passes, and false when the request was started or
            // there is no context.
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf<String>(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                    REQUEST_PERMISSIONS_CODE
                )
            } else {
                return true
            }
        }

        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // The results come through a map, not in the order used in checkCalendarPermissions,
            // so each is found by name; both permissions must be granted before the event is added.
            if (grantResults[permissions.indexOf(Manifest.permission.READ_CALENDAR)] == PackageManager.PERMISSION_GRANTED &&
                grantResults[permissions.indexOf(Manifest.permission.WRITE_CALENDAR)] == PackageManager.PERMISSION_GRANTED) {
                addEvent()
            } else {
                // A denial of either permission shows the error message and adds nothing.
                context?.let { MessagesHelper.errorMessage(it, getString(R.string.calendarPermissionError)) }
            }
        }
    }

    fun addEvent() {
        var eventStartDate = 0L
        var eventEndDate = 0L

        // For a two-day conference starting at T milliseconds, the end is T + 172800000 - 60000 =
        // T + 172740000. Without a date the method returns and nothing is inserted.
        conferenceModel?.let { conference ->
            conference.dateVal?.let { date ->
                eventStartDate = date.time
                // The event ends one minute before its last day is over
                eventEndDate = date.time + conference.days * 24 * 60 * 60 * 1000 - 60000
            } ?: return

            conferenceModel?.let {
                // With no activity the resolver is null, so insert is skipped and no toast
                // appears.
                val cur: ContentResolver? = activity?.contentResolver
                val calVal = ContentValues()
                // The keys are the calendar provider's event column names; calendar_id 1 always
                // picks the same calendar.
                calVal.put("dtstart", eventStartDate)
                calVal.put("dtend", eventEndDate)

                calVal.put("title", it.title)
                // The description column holds the city, and eventLocation holds "city,
                // description".
                calVal.put("description", it.city)
                calVal.put("calendar_id", 1)
                calVal.put("eventTimezone", TimeZone.getDefault().id)
                calVal.put("eventLocation", it.city + ", " + it.description)
                calVal.put("hasAlarm", 1)
                // Putting eventTimezone again replaces the value from the earlier put, so the
                // stored zone is the one from Calendar.getInstance().
                calVal.put("eventTimezone", Calendar.getInstance().timeZone.id)

                // The toast is shown only when the calendar returned the new event's uri.
                if (cur?.insert(CalendarContract.Events.CONTENT_URI, calVal) != null)
                    showToast(getString(R.string.eventAdded))
            }
        }
    }
}
