/*
 * Holds typefaces loaded from bundled font assets and dialog margins in dp used when sizing
 * dialogs.
 */
package com.brabetor.nikolayl.androidfirstapp.constants

import android.graphics.Typeface
import com.brabetor.nikolayl.androidfirstapp.ProstirApplication

object Constants {

    /**
     * Loaded on first access to this object, which needs the application instance already set.
     */
    val SAMSUNG_SHARP_SANS_BOLD = Typeface.createFromAsset(ProstirApplication.instance.assets, "fonts/SamsungSharpSans-Bold.ttf")
    val SAMSUNG_SHARP_SANS_REGULAR = Typeface.createFromAsset(ProstirApplication.instance.assets, "fonts/SamsungSharpSansRegular-Regular.ttf")

    val DIALOG_MARGIN_IN_DP: Int = 40
    val SELECTION_DIALOG_MARGIN_IN_DP: Int = 16
}
