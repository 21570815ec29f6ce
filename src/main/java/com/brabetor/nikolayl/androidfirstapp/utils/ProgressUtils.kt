package com.brabetor.nikolayl.androidfirstapp.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity
import com.brabetor.nikolayl.androidfirstapp.customControls.CustomLoaging
import com.brabetor.nikolayl.androidfirstapp.databinding.CustomProgressLayoutBinding

object ProgressUtils {
    // for showing progress we inflate custom_progress_layout.xml into the main layout container
    // using popup to show loading operation inside it with animation
    // by default the whole popup is centered on the screen
    // if OPTIONAL IN PUT PARAM - atBottom is TRUE, popup moves to bottom (for small operations)
    // optionally user can specify location of popup manually after receiving it from showLoadingProgress
    // -- IMPORTANT NOTE -- most of this methods works ONLY WITH BaseActivity
    fun showLoadingProgress(context: Context?, atBottom: Boolean = false): LinearLayout? {
        if (context == null) return null
        // access instance of layout (only if there is activity is base and can return his view)
        val layout: RelativeLayout? = Utils.getMainContainerLayout(context)
        // The context must be a BaseActivity; the cast throws otherwise, and that exception is not
        // caught here.
        val contextBase: BaseActivity = context as BaseActivity
        // check progress view already in base activity
        var binding: CustomProgressLayoutBinding? = contextBase.binding
        if (layout == null) return null
        // The binding is cached on the activity, so only the first call inflates and attaches the
        // layout; later calls reuse it.
        if (binding == null) {
            contextBase.binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.custom_progress_layout, layout, true)
            binding = contextBase.binding
            binding?.progressLayout?.gravity = if (!atBottom) Gravity.CENTER else Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            binding?.progressIndicatorPopup?.visibility = View.VISIBLE
            binding?.progressIndicatorPopup?.initAnimationBase()
            AnimationUtils.applyAnimationRepeatless(context, binding?.progressLogo, R.anim.animation_progress_logo, 0)
        } else {
            binding.progressLayout.gravity = if (!atBottom) Gravity.CENTER else Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // Animations restart only when the view was hidden, so repeated calls while it is
            // showing do not restart the fade or the logo.
            if (binding.progressLayout.visibility != View.VISIBLE) {
                binding.progressLayout.visibility = View.VISIBLE
                binding.progressIndicatorPopup.initAnimationBase()
                AnimationUtils.applyAnimationWithFinalShow(context, binding.progressLayout, R.anim.animation_fade_out_fast, 0)
                AnimationUtils.applyAnimationRepeatless(context, binding.progressLogo, R.anim.animation_progress_logo, 0)
            }
        }
        binding?.background?.setBackgroundColor(Color.TRANSPARENT)
        binding?.executePendingBindings()
        // Keeps the progress view above siblings added to the container after it was inflated.
        binding?.root?.bringToFront()
        // Callers get progress_layout back so they can reposition it.
        return layout.findViewById<View>(R.id.progress_layout) as LinearLayout
    }

    /**
     * Runs on the UI thread with no after-hide runnable; does nothing for a context that is not a
     * BaseActivity.
     */
    fun hideLoadingProgress(context: Context) {
        if (context is BaseActivity) {
            (context).runOnUiThread({
                hideLoadingProgress(context, null)
            })
        }
    }

    // removing progress dots layout, clearing its background and processing afterHideLoadingRunnable
    // (runs on the calling thread)
    fun hideLoadingProgress(context: Context?, afterHideLoadingRunnable: Runnable?) {
        if (context == null) return
        // IMPORTANT NOTE - any - Exception!!!
        // because of many actions, for ex. hide progress that is not showed, can happen AVALANCHE of exceptions of NullPointer
        try {
            // access instance of layout (only if there is activity is base and can return his view)
            val layout = Utils.getMainContainerLayout(context)
            if (layout != null) {
                // search for view with progress indicator
                val viewLinearLayout = layout.findViewById<View>(R.id.progress_layout) as LinearLayout
                // logo animation is stopped before hiding
                val progressLogo = viewLinearLayout.findViewById<View>(R.id.progress_logo)
                progressLogo?.clearAnimation()
                val progressView = viewLinearLayout.findViewById<View>(R.id.progress_indicator_popup)
                // if progress indicator is CustomLoaging - hide with animation
                if (progressView is CustomLoaging) {
                    // Only a CustomLoaging popup is hidden; otherwise, or if anything above
                    // throws, the view stays as is and afterHideLoadingRunnable never runs.
                    hideLoadingProcessor(viewLinearLayout, afterHideLoadingRunnable)
                }
            }
        } catch (e: Exception) {
        }
    }

    // hide processor refactoring (popup view of progress inside has special methods)
    fun hideLoadingProcessor(progressLayout: LinearLayout, afterHideLoadingRunnable: Runnable?) {
        // if progress indicator popup is CustomLoaging !!!
        val viewLoading = progressLayout.findViewById<View>(R.id.progress_indicator_popup) as CustomLoaging
        // stopping all dot animations inside
        viewLoading.stopAnimationBase({
            // as by default progress in transparent - background no needed
            (progressLayout.findViewById<View>(R.id.background) as LinearLayout).
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
            // view progress_layout should be normally animation (fade in)  and only after GONE
            if (progressLayout.visibility == View.VISIBLE) {
                // The runnable runs only after the fade ends, not as soon as hiding starts.
                AnimationUtils.applyAnimationWithRunnable(progressLayout.context, progressLayout, R.anim.animation_fade_in_fast, 0, {
                    // Setting GONE makes the next showLoadingProgress see a hidden view and replay
                    // its show animations.
                    progressLayout.visibility = LinearLayout.GONE
                    afterHideLoadingRunnable?.run()
                })
            } else afterHideLoadingRunnable?.run()
        })
    }
}
