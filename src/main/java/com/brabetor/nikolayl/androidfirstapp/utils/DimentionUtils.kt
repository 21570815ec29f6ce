/*
 * Converts dp to pixels with the application's display metrics; toInt truncates, so 1.5 px becomes
 * 1.
 */
package com.brabetor.nikolayl.androidfirstapp.utils

import android.util.TypedValue
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication

object DimentionUtils {
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            ProstirApplication.instance.resources.displayMetrics
        ).toInt()
    }
}
