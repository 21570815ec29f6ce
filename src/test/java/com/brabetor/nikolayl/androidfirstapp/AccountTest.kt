/*
 * Drives the app through Robolectric the way a user would. Each test launches MainActivity with
 * AppHost.launch, switches tabs on the bottom navigation, then taps and types into the views of
 * whichever fragment currently sits in R.id.container, and asserts on texts, visibility and stored
 * data. Phone verification codes are read back from log lines tagged PhoneAuthProvider, and saved
 * registration data from the Firebase database path users/<uid>/registrationInfo. Every action
 * idles the main looper before the next assertion, and AppHost.reset after each test keeps the
 * tests independent of their order.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.fragments.HelpFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.PurchaseFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.RegistrationFragment
import com.brabetor.nikolayl.androidfirstapp.helpers.BillingHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.models.UserRegistrationDataModel
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Registration and sign-in by phone, the subscription screen, the help tab. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Assigned by openHelp, which each test that uses it calls first; reading it earlier throws.
     */
    private lateinit var main: MainActivity

    /** Signs the stand-in user out and empties the in-memory database, which outlive the test's app. */
    @After
    fun tearDown() = AppHost.reset()

    /**
     * Runs only the main-looper tasks that are already due and does not wait for background
     * threads; AppHost.idleUntil is used where a result comes from elsewhere.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun current() = main.supportFragmentManager.findFragmentById(R.id.container)
    /**
     * Searches only the current fragment's view; both !! make a missing fragment or view fail the
     * test at once instead of in a later null assertion.
     */
    private fun <T : View> v(id: Int): T = current()!!.requireView().findViewById<T>(id)!!
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun shown(id: Int) = v<View>(id).visibility == View.VISIBLE
    private fun str(id: Int) = main.getString(id)
    /**
     * The idle after the click lets the work the click handler posts run before anything is
     * asserted.
     */
    private fun tap(id: Int) { v<View>(id).performClick(); idle() }
    private fun type(id: Int, s: String) { v<EditText>(id).setText(s); idle() }
    /**
     * Keeps the messages that contain "<phone>:" and takes the text after the last ": " (for
     * example "... +380501112233: 123456" gives "123456"); it returns a list, so callers can use
     * single() to require exactly one code sent to that phone.
     */
    private fun codeSent(phone: String) = ShadowLog.getLogsForTag("PhoneAuthProvider").filter { it.msg.contains("$phone:") }.map { it.msg.substringAfterLast(": ") }
    /**
     * Null when no dialog has been shown or it has no R.id.message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString()
    /**
     * The Boolean from idleUntil is ignored, so a tab that never appears fails only at the
     * caller's next assertion.
     */
    private fun open(tab: Int, done: () -> Boolean) { main.bindingMain.bottomNavigationView.selectedItemId = tab; AppHost.idleUntil(done = done) }

    /**
     * Starts a new launch each time, so main always refers to the activity of the current test.
     */
    private fun openHelp() {
        main = AppHost.launch()
        open(R.id.navigation_help) { current() is HelpFragment }
    }

    private fun openRegistration() {
        openHelp()
        tap(R.id.register)
        // Fails early if the register button did not open the registration screen.
        assertTrue(current() is RegistrationFragment)
    }

    /** Opens the search spinner's dialog, searches it and takes the first match. */
    private fun pick(id: Int, search: String) {
        // The tap opens the spinner's search dialog, which the next lines drive directly.
        tap(id)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.search_edit)!!.setText(search)
        // The list is filtered by the search text, so position 0 is the first match; the view
        // passed in is null and the id is 0.
        dialog.findViewById<ListView>(R.id.listItems)!!.performItemClick(null, 0, 0)
        idle()
    }

    /**
     * Returns null when nothing is stored at the path or when the listener has not fired within
     * the single idle; the listener is never removed here, and AppHost.reset clears the database's
     * listeners.
     */
    private fun stored(uid: String): UserRegistrationDataModel? {
        var data: UserRegistrationDataModel? = null
        FirebaseDatabase.getInstance().reference.child("users/$uid/registrationInfo").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) { data = dataSnapshot.getValue(UserRegistrationDataModel::class.java) }
            override fun onCancelled(databaseError: DatabaseError) {}
        })
        idle()
        return data
    }

    private fun sendCode(code: String) { type(R.id.editCode, code); tap(R.id.button_send_code) }

    @Test
    fun registersByPhoneWithTheCodeFromTheLog() {
        openRegistration()
        assertEquals(str(R.string.register), text(R.id.toolbar_title))
        pick(R.id.spinner_city, "льв")
        pick(R.id.spinner_specialty, "кардіо")
        assertEquals(listOf("Львів", "Кардіолог"), listOf(text(R.id.spinner_city), text(R.id.spinner_specialty)))
        // opened again, the dialog lists every city, not the last search's matches
        tap(R.id.spinner_city)
        assertEquals(WebHelper.shared.getCitiesByLanguage().size, ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listItems)!!.adapter.count)
        ShadowDialog.getLatestDialog().dismiss()
        // Typed without "+"; the code log is then searched for "+380501112233", so the number is
        // expected to reach verification with the prefix.
        type(R.id.editPhone, "380501112233")
        // Checks the personal-data consent, without which the register button stays disabled.
        tap(R.id.personalData)
        tap(R.id.button_register)
        assertTrue(AppHost.idleUntil { shown(R.id.code_form) })
        assertEquals(str(R.string.verifyPhoneNumber), text(R.id.toolbar_title))
        // single() also asserts that exactly one code was sent for this phone.
        sendCode(codeSent("+380501112233").single())
        assertTrue(AppHost.idleUntil { shown(R.id.registration_complete) })
        assertEquals(str(R.string.registrationComplete), text(R.id.toolbar_title))
        assertEquals(str(R.string.thankYouForRegisteringProtocol), text(R.id.info_text11))
        // The uid is expected to be "user" followed by the phone digits.
        val saved = stored("user380501112233")!!
        // The ids are compared as strings, in the order cityId, areaId, specialtyId, phoneNumber.
        assertEquals(listOf("3", "2", "2", "+380501112233"), listOf(saved.cityId, saved.areaId, saved.specialtyId, saved.phoneNumber))
        assertTrue(SettingsHelper.settings.isDataSaved && SettingsHelper.settings.isLoggedIn)
    }

    @Test
    fun signInAsksForMissingDataThenHelpOffersSubscription() {
        openRegistration()
        // Switches the screen from the registration form to the sign-in form.
        tap(R.id.button_sign_in)
        assertTrue(shown(R.id.login_form) && !shown(R.id.registration_form))
        assertEquals(str(R.string.signIn), text(R.id.toolbar_title))
        // The sign-in button starts out disabled while the phone field is empty.
        assertFalse(v<View>(R.id.button_sign_in_login).isEnabled)
        type(R.id.editPhoneLogin, "380507778899")
        tap(R.id.button_sign_in_login)
        assertTrue(AppHost.idleUntil { shown(R.id.code_form) })
        sendCode(codeSent("+380507778899").single())
        // Signed in, but nothing is stored for this user: the additional-data form, without the phone.
        assertTrue(AppHost.idleUntil { shown(R.id.registration_form) })
        assertFalse(shown(R.id.phone_container) || shown(R.id.additional_signin) || shown(R.id.login_form))
        // The phone used to sign in is carried into the form with its "+" prefix, while the phone
        // field itself stays hidden.
        assertEquals("+380507778899", text(R.id.editPhone))
        assertNull(stored("user380507778899"))
        // Only the city is picked here, so the check below leaves out specialtyId.
        pick(R.id.spinner_city, "одес")
        tap(R.id.personalData)
        tap(R.id.button_register)
        assertTrue(AppHost.idleUntil { shown(R.id.registration_complete) })
        val saved = stored("user380507778899")!!
        assertEquals(listOf("6", "4", "+380507778899"), listOf(saved.cityId, saved.areaId, saved.phoneNumber))
        // Back on the help tab, the registered user is offered the subscription instead of registration.
        tap(R.id.button_no_purchase)
        assertTrue(current() is HelpFragment)
        assertTrue(shown(R.id.subscribe) && !shown(R.id.register))
        tap(R.id.subscribe)
        assertTrue(current() is PurchaseFragment)
    }

    @Test
    fun registrationFormChecksAndErrors() {
        openRegistration()
        // Counts the PhoneAuthProvider log lines before and after a tap on register, so it is true
        // only when a verification request was logged.
        fun sends(): Boolean {
            val before = ShadowLog.getLogsForTag("PhoneAuthProvider").size
            tap(R.id.button_register)
            return ShadowLog.getLogsForTag("PhoneAuthProvider").size > before
        }
        // A network failure of the verification: the error dialog too.
        FirebaseAuthHelper.shared.phoneVerificationCallback.onVerificationFailed(FirebaseNetworkException("offline"))
        idle()
        assertEquals(str(R.string.cannotRegisterUser), dialogMessage())
        // Clears the recorded dialogs, so the later dialogMessage calls see only dialogs shown
        // after this point.
        ShadowDialog.reset()
        // Nothing is sent without the phone, nor without the consent.
        assertFalse(v<View>(R.id.button_register).isEnabled || sends())
        type(R.id.editPhone, "380931234567")
        assertFalse(v<View>(R.id.button_register).isEnabled || sends())
        tap(R.id.personalData)
        // With the consent checked, an empty phone still disables the button.
        type(R.id.editPhone, "")
        assertFalse(v<View>(R.id.button_register).isEnabled || sends())
        // A phone the verification rejects: the error dialog, still on the form.
        type(R.id.editPhone, "38093abc")
        assertTrue(v<View>(R.id.button_register).isEnabled)
        assertFalse(sends())
        assertEquals(str(R.string.cannotRegisterUser), dialogMessage())
        assertTrue(shown(R.id.registration_form))
        type(R.id.editPhone, "380931234567")
        assertTrue(sends())
        assertTrue(AppHost.idleUntil { shown(R.id.code_form) })
        // The send-code button stays disabled until a code is typed.
        assertFalse(v<View>(R.id.button_send_code).isEnabled)
        // A wrong code (sent codes have six digits from 100000): the error, no sign-in, nothing stored.
        sendCode("000000")
        assertEquals(str(R.string.cannotVerifyCode), dialogMessage())
        assertTrue(shown(R.id.code_form) && !shown(R.id.registration_complete))
        // The wrong code signed no one in.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(stored("user380931234567"))
    }

    @Test
    fun subscriptionScreenWithoutPlayStoreStaysUnpaid() {
        openHelp()
        // While unpaid, the status button opens the purchase screen.
        tap(R.id.button_no_subscription)
        val purchase = current() as PurchaseFragment
        assertEquals(str(R.string.subscription), text(R.id.toolbar_title))
        // Billing answers unavailable: no products.
        assertEquals(0, v<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // 86400000 ms is one day, so this is 30 days from now.
        val paid = System.currentTimeMillis() + 86400000L * 30
        SettingsHelper.settings.paidUntil = paid
        tap(R.id.restore_subscriptions)
        // Restoring while billing is unavailable clears the paid-until time to 0.
        assertEquals(0L, SettingsHelper.settings.paidUntil)
        // Identity check: the restore did not navigate away or replace the fragment.
        assertTrue(current() === purchase)
        // A purchase (what a product row's tap hands on) gets the billing error answer: unpaid.
        SettingsHelper.settings.paidUntil = paid
        // A SkuDetails built from JSON stands for the product row; 0 is the index argument a row
        // tap passes.
        purchase.purchaseClicked(SkuDetails("""{"productId":"mca_monthly","type":"subs","subscriptionPeriod":"P1M"}"""), 0)
        idle()
        assertFalse(SettingsHelper.isPaid())
        for ((id, link) in listOf(R.id.privacy_policy to R.string.link_privacy, R.id.terms to R.string.link_terms)) {
            tap(id)
            val intent = shadowOf(main).nextStartedActivity
            // Action and URI are compared as one pair, so a failure shows both values.
            assertEquals(Intent.ACTION_VIEW to str(link), intent.action to intent.dataString)
        }
    }

    @Test
    fun renewalDateStepsByEachPeriod() {
        val helper = BillingHelper()
        // The purchase time is 75 days in the past.
        val start = System.currentTimeMillis() - 75 * 86400000L
        fun sku(period: String, id: String = "mca") = listOf(SkuDetails("""{"productId":"$id","type":"subs","subscriptionPeriod":"$period"}"""))
        // Adds amount to field times times, one step at a time, from start; month steps can clamp
        // the day, for example Jan 31 plus one month gives Feb 28 and another gives Mar 28,
        // whereas adding two months at once gives Mar 31.
        fun steps(field: Int, amount: Int, times: Int) = Calendar.getInstance().apply { timeInMillis = start; repeat(times) { add(field, amount) } }.time
        // Without a current purchase there is no renewal date.
        assertNull(helper.getSubscriptionRenewingDate(sku("P1M")))
        helper.currentPuchase = Purchase("""{"productId":"mca","purchaseTime":$start,"purchaseState":0,"autoRenewing":true,"purchaseToken":"t"}""", "")
        // Weekly steps from 75 days ago: 70 days is still in the past, so the first date after now
        // is 11 weeks, or 77 days.
        assertEquals(Date(start + 77 * 86400000L), helper.getSubscriptionRenewingDate(sku("P1W")))
        // Two months after start (59 to 62 days) is still past; three months (89 to 92 days) is
        // the first date after now.
        assertEquals(steps(Calendar.MONTH, 1, 3), helper.getSubscriptionRenewingDate(sku("P1M")))
        assertEquals(steps(Calendar.MONTH, 3, 1), helper.getSubscriptionRenewingDate(sku("P3M")))
        assertEquals(steps(Calendar.MONTH, 6, 1), helper.getSubscriptionRenewingDate(sku("P6M")))
        assertEquals(steps(Calendar.YEAR, 1, 1), helper.getSubscriptionRenewingDate(sku("P1Y")))
        // A two-week period is not one of the handled periods, so there is no date.
        assertNull(helper.getSubscriptionRenewingDate(sku("P2W")))
        // The product id "other" does not match the purchase's "mca".
        assertNull(helper.getSubscriptionRenewingDate(sku("P1M", "other")))
    }

    @Test
    fun helpShowsTextUpdateTimeAndSubscription() {
        openHelp()
        // Waits for the data update to record its time, which the help screen displays.
        assertTrue(AppHost.idleUntil { SettingsHelper.settings.lastDataUpdateTime > 0 })
        idle()
        // The assertions below assume this is the pattern the help screen formats dates with.
        val format = SimpleDateFormat("dd.MM.yyyy, HH:mm")
        assertEquals(str(R.string.help), text(R.id.toolbar_title))
        assertEquals(str(R.string.helpText), shadowOf(v<WebView>(R.id.webView)).lastLoadData.data)
        assertEquals(str(R.string.lastDataUpdate) + "\n" + format.format(SettingsHelper.settings.lastDataUpdateTime), text(R.id.last_data_update))
        assertEquals(str(R.string.noSubscriptionTapToSubscribe), text(R.id.button_no_subscription))
        assertTrue(shown(R.id.register) && !shown(R.id.subscribe))
        tap(R.id.register)
        assertTrue(current() is RegistrationFragment)
        // Back returns to the help tab, so the status button can be tapped next.
        tap(R.id.back_button)
        tap(R.id.button_no_subscription)
        assertTrue(current() is PurchaseFragment)
        tap(R.id.back_button)
        assertTrue(current() is HelpFragment)
        // Paid (set here, by the test): the status with the date, and the status no longer opens the purchase.
        SettingsHelper.settings.paidUntil = System.currentTimeMillis() + 86400000L * 30
        SettingsHelper.saveSettings()
        // Leaving the help tab and opening it again rebuilds the help screen, which then shows the
        // new paid state.
        open(R.id.navigation_conferences) { current() !is HelpFragment }
        open(R.id.navigation_help) { current() is HelpFragment }
        // subscriptionStatus is a format string that takes the paid-until date.
        assertEquals(str(R.string.subscriptionStatus).format(format.format(SettingsHelper.settings.paidUntil)), text(R.id.button_no_subscription))
        assertFalse(shown(R.id.subscribe))
        tap(R.id.button_no_subscription)
        assertTrue(current() is HelpFragment)
    }
}
