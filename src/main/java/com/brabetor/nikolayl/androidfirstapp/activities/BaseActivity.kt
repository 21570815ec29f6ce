/*
 * Base for the app's activities: it starts other screens with or without a slide animation,
 * optionally clearing the task, and wraps each context through Utils.setLocale. It locks phones to
 * portrait and ties the activity to the default EventBus from onCreate to onDestroy. Its companion
 * adds data-binding adapters for a "font" layout attribute and maps font names to typefaces from
 * Constants.
 */
package com.brabetor.nikolayl.androidfirstapp.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.constants.Constants
import com.brabetor.nikolayl.androidfirstapp.databinding.CustomProgressLayoutBinding
import com.brabetor.nikolayl.androidfirstapp.utils.Utils

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

open class BaseActivity : FragmentActivity() {

    var mContext: Context? = null
    var binding: CustomProgressLayoutBinding? = null

    /**
     * Opens the system app-details settings screen for this app, using a "package:" URI built from
     * packageName.
     */
    fun openAppOptions() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        startActivity(intent)
    }

    /**
     * Keeps the current task and plays the bottom slide transition.
     */
    open fun navigate(targetActivity: Class<*>) {
        navigate(targetActivity, null, false)
    }

    /**
     * Clears the task and uses the no-animation path, so the new root screen appears without a
     * transition.
     */
    open fun navigateWithNewTop(targetActivity: Class<*>) {
        navigateNoAnimation(targetActivity, null, true)
    }


    /**
     * newBase!! throws a NullPointerException if the system passes null; the wrapped context is
     * what resources resolve against.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Utils.setLocale(newBase!!))
    }

    open fun navigate(targetActivity: Class<*>, bundle: Bundle?, withNewTop: Boolean) {
        val intent = Intent(this, targetActivity)
        if (bundle != null)
            intent.putExtras(bundle)
        // A new top clears the task, so back does not return to the screens below it.
        if (withNewTop)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(intent)
        // Must follow startActivity so that the bottom slide replaces the default transition.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    open fun navigateNoAnimation(targetActivity: Class<*>, bundle: Bundle?, withNewTop: Boolean) {
        val intent = Intent(this, targetActivity)
        if (bundle != null)
            intent.putExtras(bundle)

        // The flag covers the transition the intent would trigger, and
        // overridePendingTransition(0, 0) below covers the activity's own one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        if (withNewTop)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * The system calls this overload only for activities that declare a persistable mode; it
     * repeats the work of the plain onCreate below.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        if (!Utils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        try {
            // EventBus throws if the class has no @Subscribe methods or is already registered; the
            // empty catch lets such screens start anyway.
            EventBus.getDefault().register(this)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!Utils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        try {
            EventBus.getDefault().register(this)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Failures are swallowed here too, so screens that never registered still close
            // normally.
            EventBus.getDefault().unregister(this)
        } catch (e: java.lang.Exception) {
        }
    }

    companion object {
        var fragmentStack: List<Fragment> = ArrayList()

        /**
         * Data binding picks the overload that matches the view's type for the same "font"
         * attribute; each one sets the typeface from getFontType.
         */
        @JvmStatic
        @BindingAdapter("font")
        fun setFont(textView: TextView, fontType: String) {
            textView.typeface = getFontType(fontType)
        }


        @JvmStatic
        @BindingAdapter("font")
        fun setFont(button: Button, fontType: String) {
            button.typeface = getFontType(fontType)
        }

        @JvmStatic
        @BindingAdapter("font")
        fun setFont(button: RadioButton, fontType: String) {
            button.typeface = getFontType(fontType)
        }

        @JvmStatic
        @BindingAdapter("font")
        fun setFont(autocomplete: AutoCompleteTextView, fontType: String) {
            autocomplete.typeface = getFontType(fontType)
        }

        @JvmStatic
        @BindingAdapter("font")
        fun setFont(button: Switch, fontType: String) {
            button.typeface = getFontType(fontType)
        }


        @JvmStatic
        fun getFontType(fontType: String): Typeface {
            // Matching is exact and case-sensitive: "bold" gives the bold face, while "regular",
            // "Bold", "" or any other value falls back to regular.
            return when (fontType) {
                "bold" -> {
                    Constants.SAMSUNG_SHARP_SANS_BOLD
                }
                "regular" -> {
                    Constants.SAMSUNG_SHARP_SANS_REGULAR
                }
                else -> {
                    Constants.SAMSUNG_SHARP_SANS_REGULAR
                }
            }

        }
    }
}
