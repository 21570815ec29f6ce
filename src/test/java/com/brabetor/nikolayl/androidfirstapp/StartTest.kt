/*
 * Launches the app, waits for the list, lays the window out at 1080 by 1920, prints every visible
 * text and saves a PNG, and only then asserts. Checking the wait result last means a run whose
 * list never fills still leaves the dump and screenshot.
 */
package com.brabetor.nikolayl.androidfirstapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: the app from its launcher against the content server stand-in, until the conferences show. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @After
    fun tearDown() = AppHost.reset()

    @Test
    fun startsAndShowsConferences() {
        val main = AppHost.launch()
        val root = main.window.decorView
        // Returns whether the list filled instead of failing, so the assertion can come after the
        // dump.
        val listed = AppHost.idleUntil { (root.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        // Explicit measure and layout at a phone-sized frame, so drawing and the text walk work on
        // laid-out views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // A hidden or gone view is skipped with its whole subtree.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println(texts.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening it throws if the target
        // folder is absent.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue("the conferences list is empty", listed)
        // MainActivity starts as the new top of a cleared task
        assertTrue(main.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // On failure the message lists every collected text, and the second match ignores case.
        assertTrue(texts.toString(), texts.any { it.contains("Кардіолог") || it.contains("конференц", true) })
    }
}
