/*
 * Base class for the app's fragments. It keeps a context and root view, and registers each
 * instance with the default EventBus between onAttach and onDetach, so subclass @Subscribe methods
 * receive events. It disposes stored Rx subscriptions when destroyed and routes navigation through
 * MainActivity's tab stacks.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.activities.MainActivity
import com.brabetor.nikolayl.androidfirstapp.database.DatabaseRepository
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

open class BaseFragment() : Fragment() {
    var mContext: Context? = null
    var rootView: View? = null
    open var CONTAINER_ID = 200
    open var PAGE_TITLE = ""
    var db: DatabaseRepository = ProstirApplication.repository
    private val eventsHandlers = ArrayList<Disposable>()

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Runs whenever a child fragment attaches; retaining the instance keeps this fragment
        // object across configuration changes.
        setRetainInstance(true)
        mContext = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = activity
        try {
            // EventBus throws when a class has no @Subscribe methods or is already registered;
            // either exception is swallowed here.
            EventBus.getDefault().register(this)
        } catch (ex: Exception) {
        }
    }

    override fun onDetach() {
        super.onDetach()
        try {
            EventBus.getDefault().unregister(this)
        } catch (ex: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnectEvents()
        rootView = null
    }

    fun navigateToFragment(fragment: Fragment) {
        // Requires the host to be MainActivity; the new fragment is pushed onto the stack of
        // whichever tab is currently selected.
        val selectedTabIndex = (activity as MainActivity).mainViewModel.currentTab

        (activity as MainActivity).pushFragments(selectedTabIndex, fragment, true)
    }

    fun disconnectEvents() {
        try {
            for (i in eventsHandlers.indices) {
                eventsHandlers[i].dispose()
            }
            eventsHandlers.clear()
        } catch (e: Exception) {
        }
    }

    fun showToast(toast: String) {
        // Uses the fragment's context, so this must be called while the fragment is attached.
        val toastView = Toast.makeText(context, toast, Toast.LENGTH_SHORT)
        toastView.setGravity(Gravity.CENTER, 0, 0)
        toastView.show()
    }
}
