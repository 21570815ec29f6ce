package com.brabetor.nikolayl.androidfirstapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import java.util.Locale

object Utils {

    /**
     * Applies the current language ("uk" or "ru") to the context's resources in place, so later
     * getString calls on it give that language, and returns the context to use.
     */
    fun setLocale(context: Context): Context {
        val locale = Locale(SettingsHelper.settings.currentLanguage)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context
    }

    fun isTablet(context: Context): Boolean {
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }

    /**
     * The activity's main_layout container, or null when the context is not an activity that has
     * one.
     */
    fun getMainContainerLayout(context: Context): RelativeLayout? {
        return (context as? Activity)?.findViewById<View>(R.id.main_layout) as? RelativeLayout
    }

    fun invokeUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
    }

    // map search for an address or a city
    fun invokeMap(context: Context, query: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query))))
        } catch (e: Exception) {
        }
    }

    /**
     * Word after a day count in the current language: 1, 21 -> day; 2-4, 22-24 -> days2; 5-20,
     * 25-30 -> days.
     */
    fun daysText(days: Int): String {
        val config = Configuration(ProstirApplication.instance.resources.configuration)
        config.setLocale(Locale(SettingsHelper.settings.currentLanguage))
        val resources = ProstirApplication.instance.createConfigurationContext(config).resources
        return when {
            days % 10 == 1 && days % 100 != 11 -> resources.getString(R.string.day)
            days % 10 in 2..4 && days % 100 !in 12..14 -> resources.getString(R.string.days2)
            else -> resources.getString(R.string.days)
        }
    }

    fun hideSoftKeyboard(context: Context) {
        val activity = context as? Activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
