/*
 * Keeps one Fragment back stack per tab, keyed "conferences", "protocols" and "help", plus the
 * selected tab key. Being in a ViewModel, they survive configuration changes.
 */
package com.brabetor.nikolayl.androidfirstapp.viewModels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import java.util.Stack

class MainActivityViewModel : ViewModel() {
    var mStacks: HashMap<String, Stack<Fragment>>
    var currentTab: String

    init {
        mStacks = hashMapOf(
                "conferences" to Stack<Fragment>(),
                "protocols" to Stack<Fragment>(),
                "help" to Stack<Fragment>())

        currentTab = "conferences"
    }
}
