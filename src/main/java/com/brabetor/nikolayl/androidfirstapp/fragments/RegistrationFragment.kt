/*
 * Runs a phone-number registration and sign-in screen that shows one of five forms from a single
 * layout, chosen by PageMode in setCurrentPageMode. The user fills in city, specialty, phone and
 * consent, and the register or sign-in button starts FirebaseAuthHelper.verifyPhone. The EventBus
 * handlers then move the page along: a requested code shows the code form, a failure shows a
 * message, and a completed sign-in either saves the user through FirebaseDataWriterHelper or shows
 * the completion form. verificatorCheck recomputes the enabled state of the three action buttons
 * after every text edit, spinner update and consent click. Because binding is lateinit,
 * onCreateView must assign it before setupViews and setupListeners run.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.customControls.SearchSpinner
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentRegistrationBinding
import com.brabetor.nikolayl.androidfirstapp.events.InvokeProtocolEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserAuthCodeRequestedEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserAuthCompleteEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserAuthFailedEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserDataNotPresentEvent
import com.brabetor.nikolayl.androidfirstapp.events.UserDataPresentEvent
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseAuthHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.FirebaseDataWriterHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.MessagesHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.models.UserRegistrationDataModel
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils
import com.brabetor.nikolayl.androidfirstapp.utils.ProgressUtils
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SearchSpinnerDelegate so that both spinners, which receive this as their delegate in
 * setupViews, call searchSpinnerUpdated when their selection changes.
 */
class RegistrationFragment : BaseFragment(), SearchSpinner.SearchSpinnerDelegate {

    private lateinit var binding: FragmentRegistrationBinding
    /**
     * Only fillRegistrationModel assigns this, building a new object each time; reading it before
     * the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var registrationModel: UserRegistrationDataModel
    /**
     * Starts as registration, may be switched in onCreate, and is first applied by setupViews;
     * setCurrentPageMode keeps it in step with the visible form.
     */
    private var currentPageMode: PageMode = PageMode.registration
    /**
     * When true, the continue and no-purchase buttons go back instead of posting
     * InvokeProtocolEvent, and the flag is passed on to PurchaseFragment.
     */
    var cameFromHelp: Boolean = false

    /**
     * Each value reveals one form in setCurrentPageMode; registrationAdditional reuses
     * registrationForm but hides the phone widgets.
     */
    enum class PageMode {
        registration, login, code, registrationAdditional, registrationComplete
    }

    companion object {
        /**
         * CONTAINER_ID and PAGE_TITLE are fields inherited from BaseFragment, set here before the
         * fragment is attached.
         */
        fun newInstance(): RegistrationFragment {
            val f = RegistrationFragment()
            f.CONTAINER_ID = 202
            f.PAGE_TITLE = ""
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the mode chosen here is the one setupViews shows
        // first.
        if (FirebaseAuthHelper.shared.isMissedUserData()) {
            currentPageMode = PageMode.registrationAdditional
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with mContext instead of the supplied inflater; binding has to be assigned here
        // before any method below touches it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.fragment_registration, container, false
        )
        setupViews()
        setupListeners()
        return binding.root
    }

    /**
     * Hides all four forms and restores the phone widgets before revealing one, so that a switch
     * away from registrationAdditional, which hides those widgets, shows them again.
     */
    fun setCurrentPageMode(pageMode: PageMode) {
        currentPageMode = pageMode

        binding.registrationForm.visibility = View.GONE
        binding.codeForm.visibility = View.GONE
        binding.registrationComplete.visibility = View.GONE
        binding.loginForm.visibility = View.GONE
        binding.additionalSignin.visibility = View.VISIBLE
        binding.phoneContainer.visibility = View.VISIBLE
        binding.phoneTitle.visibility = View.VISIBLE

        when (pageMode) {
            PageMode.registration -> {
                binding.toolbar.toolbarTitle.text = getString(R.string.register)
                AnimationUtils.applyAnimationWithFinalShow(
                    context, binding.registrationForm, R.anim.animation_appear_from_half, 0
                )
            }
            PageMode.login -> {
                binding.toolbar.toolbarTitle.text = getString(R.string.signIn)
                AnimationUtils.applyAnimationWithFinalShow(
                    context, binding.loginForm, R.anim.animation_appear_from_half, 0
                )
            }
            PageMode.code -> {
                binding.toolbar.toolbarTitle.text = getString(R.string.verifyPhoneNumber)
                AnimationUtils.applyAnimationWithFinalShow(
                    context, binding.codeForm, R.anim.animation_appear_from_half, 0
                )
            }
            PageMode.registrationComplete -> {
                binding.toolbar.toolbarTitle.text = getString(R.string.registrationComplete)
                // Paid users get only the continue button; everyone else chooses between purchase
                // and no purchase.
                if (SettingsHelper.isPaid()) {
                    binding.infoText11.text = getString(R.string.thankYouForRegistering)
                    binding.buttonNoPurchase.visibility = View.GONE
                    binding.buttonPurchase.visibility = View.GONE
                    binding.buttonContinue.visibility = View.VISIBLE
                } else {
                    binding.infoText11.text = getString(R.string.thankYouForRegisteringProtocol)
                    binding.buttonNoPurchase.visibility = View.VISIBLE
                    binding.buttonPurchase.visibility = View.VISIBLE
                    binding.buttonContinue.visibility = View.GONE
                }
                AnimationUtils.applyAnimationWithFinalShow(
                    context, binding.registrationComplete, R.anim.animation_appear_from_half, 0
                )
            }
            PageMode.registrationAdditional -> {
                binding.toolbar.toolbarTitle.text = getString(R.string.register)
                binding.additionalSignin.visibility = View.GONE
                binding.phoneContainer.visibility = View.GONE
                binding.phoneTitle.visibility = View.GONE

                // Prefills the phone from the signed-in user; the field is hidden but
                // isNotVerified and fillRegistrationModel still read it, so a null number leaves
                // register disabled.
                FirebaseAuthHelper.shared.firbaseUser.phoneNumber?.let {
                    binding.editPhone.setText(it)
                }

                AnimationUtils.applyAnimationWithFinalShow(
                    context, binding.registrationForm, R.anim.animation_appear_from_half, 0
                )
            }
        }
    }

    fun setupViews() {
        binding.toolbar.toolbarTitle.text = getString(R.string.register)
        // Each spinner gets the localized names, starting index 0 and this fragment as delegate.
        binding.spinnerCity.setup(
            WebHelper.shared.getCitiesByLanguage().map { it.name }, 0, this
        )
        binding.spinnerSpecialty.setup(
            WebHelper.shared.getSpecialtiesByLanguage().map { it.name }, 0, this
        )

        // Shows the mode chosen in onCreate, then sets the initial enabled state of the three
        // buttons.
        setCurrentPageMode(currentPageMode)
        verificatorCheck()
    }

    fun setupListeners() {
        // Visible only in the paid registrationComplete layout.
        binding.buttonContinue.setOnClickListener {
            if (cameFromHelp) {
                activity?.onBackPressed()
            } else {
                EventBus.getDefault().post(InvokeProtocolEvent())
            }
        }

        binding.buttonSwitchToRegistration.setOnClickListener {
            context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
            setCurrentPageMode(PageMode.registration)
        }

        binding.buttonSignIn.setOnClickListener {
            context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
            setCurrentPageMode(PageMode.login)
        }

        // Uses the same verifyPhone call as registration; the progress shown here is hidden by the
        // event handlers below.
        binding.buttonSignInLogin.setOnClickListener {
            activity?.let { act ->
                context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
                ProgressUtils.showLoadingProgress(context)
                FirebaseAuthHelper.shared.verifyPhone(
                    binding.editPhoneLogin.editableText.toString(), act
                )
            }
        }

        binding.toolbar.backButton.setOnClickListener {
            context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
            activity?.onBackPressed()
        }

        // The consent checkbox has no text watcher, so its click is what re-evaluates the register
        // button.
        binding.personalData.setOnClickListener {
            context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
            verificatorCheck()
        }

        // The same button starts phone verification in registration mode but saves the profile
        // directly in registrationAdditional, where the user is already signed in; other modes do
        // nothing.
        binding.buttonRegister.setOnClickListener {
            when (currentPageMode) {
                PageMode.registration -> {
                    // Rechecks the form even though verificatorCheck already disables the button
                    // when it is incomplete.
                    if (!isNotVerified()) {
                        activity?.let { act ->
                            context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
                            ProgressUtils.showLoadingProgress(context)
                            FirebaseAuthHelper.shared.verifyPhone(
                                binding.editPhone.editableText.toString(), act
                            )
                        }
                    }
                }
                PageMode.registrationAdditional -> {
                    // Refills the model so that it carries the current spinner and phone values
                    // before saving.
                    fillRegistrationModel()
                    FirebaseDataWriterHelper.shared.saveUser(registrationModel)
                }
                else -> {
                }
            }
        }

        binding.buttonSendCode.setOnClickListener {
            if (!isNotVerifiedCode()) {
                activity?.let { act ->
                    context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
                    ProgressUtils.showLoadingProgress(context)
                    // signInWithPhoneAuthCredential takes no argument, so it works from the
                    // credential stored by the preceding call, and the order of these two calls
                    // matters.
                    FirebaseAuthHelper.shared.setAuthCredential(
                        binding.editCode.editableText.toString()
                    )
                    FirebaseAuthHelper.shared.signInWithPhoneAuthCredential()
                }
            }
        }

        binding.buttonPurchase.setOnClickListener {
            val f = PurchaseFragment.newInstance()
            f.isFromHelp = cameFromHelp
            navigateToFragment(f)
        }

        binding.buttonNoPurchase.setOnClickListener {
            context?.let { it1 -> Utils.hideSoftKeyboard(it1) }
            if (cameFromHelp) {
                activity?.onBackPressed()
            } else {
                EventBus.getDefault().post(InvokeProtocolEvent())
            }
        }

        // A single watcher is shared by three fields, so any edit re-evaluates all three buttons.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                verificatorCheck()
            }

        }
        binding.editPhone.addTextChangedListener(textWatcher)
        binding.editCode.addTextChangedListener(textWatcher)
        binding.editPhoneLogin.addTextChangedListener(textWatcher)
    }

    /**
     * Matches each spinner's text to the first entry in WebHelper's lists with the same name; with
     * no match the related ids keep the model's defaults. The phone is set only when a city
     * matches, and gets a leading plus if it lacks one, so "12345" becomes "+12345" while "+12345"
     * stays unchanged.
     */
    fun fillRegistrationModel() {
        registrationModel = UserRegistrationDataModel()
        val city = WebHelper.shared.cities.firstOrNull {
            it.name == binding.spinnerCity.currentSelection
        }
        val specialty = WebHelper.shared.specialties.firstOrNull {
            it.name == binding.spinnerSpecialty.currentSelection
        }
        if (city != null) {
            registrationModel.cityId = city.id
            registrationModel.areaId = city.area_id
            if (binding.editPhone.editableText.toString().startsWith("+")) {
                registrationModel.phoneNumber = binding.editPhone.editableText.toString()
            } else {
                registrationModel.phoneNumber = "+${binding.editPhone.editableText}"
            }
        }
        if (specialty != null) {
            registrationModel.specialtyId = specialty.id
        }
    }

    /**
     * Returns false, meaning ready, only when both spinner selections and the phone are non-empty
     * and consent is checked; any missing piece returns true.
     */
    fun isNotVerified(): Boolean {
        if (binding.spinnerCity.currentSelection != "") {
            if (binding.spinnerSpecialty.currentSelection != "") {
                if (binding.editPhone.editableText.toString() != "") {
                    if (binding.personalData.isChecked) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * The code form needs only non-empty text.
     */
    fun isNotVerifiedCode(): Boolean {
        if (binding.editCode.editableText.toString() != "") {
            return false
        }
        return true
    }

    /**
     * The login form needs only a non-empty phone.
     */
    fun isNotVerifiedPhone(): Boolean {
        if (binding.editPhoneLogin.editableText.toString() != "") {
            return false
        }
        return true
    }

    /**
     * Runs three independent checks; colors and enabled flags change only while a context exists,
     * so a detached fragment keeps its previous button state.
     */
    fun verificatorCheck() {
        if (isNotVerified()) {
            context?.let { it ->
                binding.buttonRegister.setTextColor(
                    it.resources.getColor(R.color.inactiveColor)
                )
                binding.buttonRegister.isEnabled = false
            }
        } else {
            context?.let { it ->
                binding.buttonRegister.setTextColor(
                    it.resources.getColor(R.color.activeColor)
                )
                binding.buttonRegister.isEnabled = true
            }

            // Keeps registrationModel current whenever the form is complete, so that the register
            // click and UserAuthCompleteEvent can save it.
            fillRegistrationModel()
        }

        if (isNotVerifiedCode()) {
            context?.let { it ->
                binding.buttonSendCode.setTextColor(
                    it.resources.getColor(R.color.inactiveColor)
                )
                binding.buttonSendCode.isEnabled = false
            }
        } else {
            context?.let { it ->
                binding.buttonSendCode.setTextColor(
                    it.resources.getColor(R.color.activeColor)
                )
                binding.buttonSendCode.isEnabled = true
            }
        }

        if (isNotVerifiedPhone()) {
            context?.let { it ->
                binding.buttonSignInLogin.setTextColor(
                    it.resources.getColor(R.color.inactiveColor)
                )
                binding.buttonSignInLogin.isEnabled = false
            }
        } else {
            context?.let { it ->
                binding.buttonSignInLogin.setTextColor(
                    it.resources.getColor(R.color.activeColor)
                )
                binding.buttonSignInLogin.isEnabled = true
            }
        }
    }

    /**
     * A requested code moves the user to the code form, whether the request came from registration
     * or from login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdated(event: UserAuthCodeRequestedEvent) {
        ProgressUtils.hideLoadingProgress(context, null)
        setCurrentPageMode(PageMode.code)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdated(event: UserAuthFailedEvent) {
        ProgressUtils.hideLoadingProgress(context, null)
        context?.let {
            // Registration and login share one failure message, the code form has its own, and
            // other modes show nothing.
            when (currentPageMode) {
                PageMode.registration -> {
                    MessagesHelper.errorMessage(it, getString(R.string.cannotRegisterUser))
                }
                PageMode.login -> {
                    MessagesHelper.errorMessage(it, getString(R.string.cannotRegisterUser))
                }
                PageMode.code -> {
                    MessagesHelper.errorMessage(it, getString(R.string.cannotVerifyCode))
                }
                else -> {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdated(event: UserAuthCompleteEvent) {
        // A signed-in user without stored profile data is saved from the form when it is complete;
        // progress stays shown in that branch, and the profile events below hide it.
        if (FirebaseAuthHelper.shared.isMissedUserData()) {
            if (!isNotVerified()) {
                FirebaseDataWriterHelper.shared.saveUser(registrationModel)
            }
        } else {
            ProgressUtils.hideLoadingProgress(context, null)
            setCurrentPageMode(PageMode.registrationComplete)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdated(event: UserDataPresentEvent) {
        // Any exception from hiding the progress is swallowed so that the completion form is still
        // shown.
        try {
            ProgressUtils.hideLoadingProgress(context, null)
        } catch (e: Exception) {
        }
        setCurrentPageMode(PageMode.registrationComplete)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdated(event: UserDataNotPresentEvent) {
        ProgressUtils.hideLoadingProgress(context, null)
        // Missing profile data sends the user to the reduced form to pick a city and specialty.
        setCurrentPageMode(PageMode.registrationAdditional)
    }

    //Support SearchSpinnerDelegate methods
    override fun searchSpinnerUpdated() {
        // A spinner change alters two of the four register conditions, so the buttons are
        // re-evaluated.
        verificatorCheck()
    }
}
