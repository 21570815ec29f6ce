/*
 * Hosts three bottom-navigation tabs, each with its own fragment stack kept in
 * MainActivityViewModel.mStacks under the tab key, and always shows one stack's fragment in
 * R.id.container. Selecting a tab makes it currentTab and either pushes a root fragment onto an
 * empty stack or re-shows the stack's top. pushFragments, popFragments and foreceFragmentFromBase
 * change the current stack and then replace the container with the fragment that is now on top. On
 * resume, a conference or protocol id that SplashActivity stored in settings from its intent
 * extras opens the matching detail screen once and is then cleared. EventBus handlers rebuild the
 * menu after a language change and open the last clicked protocol on top of the current tab's
 * root.
 */
package com.brabetor.nikolayl.androidfirstapp.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.ActivityMainBinding
import com.brabetor.nikolayl.androidfirstapp.events.InvokeProtocolEvent
import com.brabetor.nikolayl.androidfirstapp.events.LanguageUpdatedEvent
import com.brabetor.nikolayl.androidfirstapp.fragments.ConferenceDetailFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ConferencesFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.HelpFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolDetailFragment
import com.brabetor.nikolayl.androidfirstapp.fragments.ProtocolsFragment
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.pushNotifications.ProstirMessagingService
import com.brabetor.nikolayl.androidfirstapp.utils.ProgressUtils
import com.brabetor.nikolayl.androidfirstapp.viewModels.MainActivityViewModel
import com.brabetor.nikolayl.androidfirstapp.viewModels.ProtocolsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    companion object {
        /**
         * These keys index mStacks and are the values currentTab holds; updateTabState and the
         * navigation listener translate between them and the menu item ids.
         */
        const val TAB_CONFERENCES = "conferences"
        const val TAB_PROTOCOLS = "protocols"
        const val TAB_HELP = "help"
    }
    /**
     * Matched in onRequestPermissionsResult to tell this activity's notification request apart
     * from any other permission result.
     */
    private val NOTIFICATION_PERMISSION_CODE = 1
    lateinit var bindingMain: ActivityMainBinding
    lateinit var mainViewModel : MainActivityViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so currentTab and the stacks live through
        // configuration changes while the activity itself is recreated.
        mainViewModel = ViewModelProviders.of(this).get(MainActivityViewModel::class.java)
        bindingMain = DataBindingUtil.setContentView(this, R.layout.activity_main)
        bindingMain.bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // Until the first full data load has been recorded in settings, a loading overlay is shown
        // over the tabs.
        if (!SettingsHelper.settings.databaseFirstLoaded) {
            ProgressUtils.showLoadingProgress(this)
        }
        // Only on a fresh start; after a recreation the view model still holds the stacks, and
        // onResume re-selects the stored tab.
        if (savedInstanceState == null) {
            selectedTab(TAB_CONFERENCES)
        }


        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions this
        // activity neither asks for it nor fetches the messaging token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ProstirMessagingService.retrieveAndSaveToken()
            } else {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            NOTIFICATION_PERMISSION_CODE -> {
                // Android delivers an empty result array when the request is interrupted, and only
                // one permission was asked for, so the first entry alone decides.
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ProstirMessagingService.retrieveAndSaveToken()
                }
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun onResume() {
        super.onResume()
        // The bar is first matched to currentTab. A pending conference id is checked before a
        // protocol id, so if both are set only the conference opens now; the protocol id stays
        // saved and is handled on a later resume.
        updateTabState()
        if (SettingsHelper.settings.startWithConferenceId != "") {
            selectedTab(TAB_CONFERENCES)
            bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_conferences
            checkAndNavigateToConference()
        } else if (SettingsHelper.settings.startWithProtocolId != "") {
            selectedTab(TAB_PROTOCOLS)
            bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_protocols
            checkAndNavigateToProtocol()
        }
    }
    /**
     * A currentTab that matches none of the three keys leaves the bar's selection as it is.
     */
    fun updateTabState() {
        when (mainViewModel.currentTab) {
            TAB_CONFERENCES -> {
                bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_conferences
            }
            TAB_PROTOCOLS -> {
                bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_protocols
            }
            TAB_HELP -> {
                bindingMain.bottomNavigationView.selectedItemId = R.id.navigation_help
            }
        }
    }
    fun checkAndNavigateToConference() {
        if (SettingsHelper.settings.startWithConferenceId != "") {
            // Ids are compared as strings. The id is cleared and saved even if nothing matches in
            // the current language, so a stale id does not take over every later resume.
            val conference = ProstirApplication.repository.getConferencesByLanguage(SettingsHelper.settings.currentLanguage).firstOrNull { it.id.toString() == SettingsHelper.settings.startWithConferenceId }
            SettingsHelper.settings.startWithConferenceId = ""
            SettingsHelper.saveSettings()
            // The detail goes onto currentTab's stack, which onResume has just set to the
            // conferences tab, so back returns to the list.
            if (conference != null) {
                this.runOnUiThread(Runnable {
                    val detailFragment = ConferenceDetailFragment.newInstance()
                    detailFragment.setConference(conference)
                    pushFragments(mainViewModel.currentTab, detailFragment, true)
                });
            }
        }
    }

    fun checkAndNavigateToProtocol() {
        if (SettingsHelper.settings.startWithProtocolId != "") {
            val protocol = ProstirApplication.repository.getProtocolsByLanguage(SettingsHelper.settings.currentLanguage).firstOrNull { it.id.toString() == SettingsHelper.settings.startWithProtocolId }
            SettingsHelper.settings.startWithProtocolId = ""
            SettingsHelper.saveSettings()
            if (protocol != null) {
                // Stored before the login and payment checks, so handleProtocolUpdated can open
                // this protocol later even when nothing is opened here.
                ProtocolsViewModel.lastProtocolClicked = protocol
                if (SettingsHelper.settings.isLoggedIn) {
                    // The detail opens only for a logged-in user, and only when the protocol has a
                    // non-empty image or isPaid() is true. For example, with image null and
                    // isPaid() false, result and paid are both "purchase", and nothing is pushed;
                    // the id is already cleared.
                    val result = when {
                        (protocol.image?.isNotEmpty() == true) -> "protocol"
                        else -> {
                            "purchase"
                        }
                    }
                    val paid = when {
                        (SettingsHelper.isPaid()) -> "protocol"
                        else -> {
                            result
                        }
                    }
                    if (paid == "protocol") {
                        this.runOnUiThread(Runnable {
                            val detailFragment = ProtocolDetailFragment.newInstance()
                            detailFragment.setProtocol(protocol)
                            pushFragments(mainViewModel.currentTab, detailFragment, true)
                        });
                    }
                }
            }
        }
    }
    private fun gotoFragment(selectedFragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, selectedFragment)
        transaction.commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLanguageUpdated(event: LanguageUpdatedEvent) {
        // The menu is cleared and inflated again so its titles are read from resources in the new
        // language, and updateTabState then selects the item for currentTab again.
        bindingMain.bottomNavigationView.menu.clear()
        bindingMain.bottomNavigationView.inflateMenu(R.menu.tabbar_menu)
        updateTabState()
    }

    /**
     * Returning true lets the bar mark the item as selected; false for an unknown id leaves the
     * selection unchanged.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_conferences -> {
                    selectedTab(TAB_CONFERENCES)
                    true
                }
                R.id.navigation_protocols -> {
                    selectedTab(TAB_PROTOCOLS)
                    true
                }
                R.id.navigation_help -> {
                    selectedTab(TAB_HELP)
                    true
                }
                else -> false
            }
        }

    /**
     * If mStacks has no entry for tabId, the tab still becomes current but the container is not
     * changed. An empty stack gets its root fragment pushed; otherwise its top is shown again
     * without pushing, so switching tabs never grows a stack.
     */
    private fun selectedTab(tabId: String) {
        mainViewModel.currentTab = tabId
        val stack = mainViewModel.mStacks[tabId]
        stack?.let {
            if (stack.size == 0) {
                when (tabId) {
                    TAB_CONFERENCES -> {
                        pushFragments(tabId, ConferencesFragment.newInstance(), true)
                    }
                    TAB_PROTOCOLS -> {
                        pushFragments(tabId, ProtocolsFragment.newInstance(), true)
                    }
                    TAB_HELP -> {
                        pushFragments(tabId, HelpFragment.newInstance(), true)
                    }
                }
            } else {
                pushFragments(tabId, stack.lastElement(), false)
            }
        }
    }

    /**
     * push fragment on stack
     * @param tag       tab tag of fragment
     * @param fragment  fragment
     * @param shouldAdd if fragment should be added on stack
     */
    fun pushFragments(tag: String, fragment: Fragment, shouldAdd: Boolean) {
        // With shouldAdd false the fragment is assumed to be on the stack already. With no stack
        // for tag it is shown but not recorded, so back cannot return to it.
        if (shouldAdd) {
            val stack = mainViewModel.mStacks[tag]
            stack?.push(fragment)
        }
        supportFragmentManager.beginTransaction()
            .apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * pop fragment from stack
     */
    fun popFragments() {
        val stack = mainViewModel.mStacks[mainViewModel.currentTab]
        stack?.let {
            // The fragment below the top is read before popping, so the stack needs at least two
            // entries; onBackPressed stops at one. For example, [list, detail] shows list and
            // leaves [list].
            val fragmentToShow = stack.elementAt(stack.size - 2)
            stack.pop()
            supportFragmentManager.beginTransaction()
                .apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                }
                .replace(R.id.container, fragmentToShow)
                .commit()
        }

    }

    /**
     * Keeps only the bottom fragment of the current stack and pushes the given one on it, so
     * [list, detailA, detailB] becomes [list, fragment]. An empty stack ends up holding just
     * fragment.
     */
    fun foreceFragmentFromBase(fragment: Fragment) {
        val stack = mainViewModel.mStacks[mainViewModel.currentTab]
        stack?.let {
            while (it.size > 1) {
                it.pop()
            }
            it.push(fragment)

            supportFragmentManager.beginTransaction()
                .apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleProtocolUpdated(event: InvokeProtocolEvent) {
        // The protocol comes from the shared field that checkAndNavigateToProtocol also sets; when
        // it is null the event is ignored.
        val protocol = ProtocolsViewModel.lastProtocolClicked
        protocol?.let {
            val protocolDetailFragment = ProtocolDetailFragment.newInstance()
            protocolDetailFragment.setProtocol(it)
            foreceFragmentFromBase(protocolDetailFragment)
        }

    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so back at a tab's root neither pops nor closes the
        // activity. A missing stack gives null, which is not 1, and popFragments then does
        // nothing.
        if (mainViewModel.mStacks[mainViewModel.currentTab]?.size == 1) {
            // Already showing the first fragment of the current tab, so there is nothing to pop
            return
        }
        popFragments()
    }
}
