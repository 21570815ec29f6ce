package com.brabetor.nikolayl.androidfirstapp.utils

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation

object AnimationUtils {

    private fun loadAnimation(context: Context?, view: View, animRes: Int, startOffset: Int): Animation {
        val animation = android.view.animation.AnimationUtils.loadAnimation(context ?: view.context, animRes)
        animation.startOffset = startOffset.toLong()
        return animation
    }

    /**
     * The view is made visible first and then animated in.
     */
    fun applyAnimationWithFinalShow(context: Context?, view: View, animRes: Int, startOffset: Int) {
        view.visibility = View.VISIBLE
        view.startAnimation(loadAnimation(context, view, animRes, startOffset))
    }

    /**
     * The view is animated out and becomes GONE when the animation ends.
     */
    fun applyAnimationWithFinalHide(context: Context?, view: View, animRes: Int, startOffset: Int) {
        applyAnimationWithRunnable(context, view, animRes, startOffset, Runnable {
            view.visibility = View.GONE
        })
    }

    /**
     * runnable runs when the animation ends.
     */
    fun applyAnimationWithRunnable(context: Context?, view: View, animRes: Int, startOffset: Int, runnable: Runnable) {
        val animation = loadAnimation(context, view, animRes, startOffset)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                runnable.run()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(animation)
    }

    /**
     * Starts the animation as it is, with no change of visibility and nothing run at its end.
     */
    fun applyAnimationRepeatless(context: Context?, view: View?, animRes: Int, startOffset: Int) {
        if (view == null) return
        view.startAnimation(loadAnimation(context, view, animRes, startOffset))
    }

    /**
     * Moves a seed of width x height from fromDistance out to toDistance from the ring centre
     * along its own rotation, over duration ms after startOffset ms. The seed starts centred in
     * its parent; the pivot is kept on the ring centre so the seed's rotation places it on the
     * ring.
     */
    fun applyAnimationSeed(context: Context?, view: View, fromDistance: Int, toDistance: Int, width: Int, height: Int, duration: Int, startOffset: Int) {
        view.pivotX = width / 2f
        view.pivotY = height / 2f + fromDistance
        view.translationY = -fromDistance.toFloat()
        val animator = ValueAnimator.ofFloat(fromDistance.toFloat(), toDistance.toFloat())
        animator.duration = duration.toLong()
        animator.startDelay = startOffset.toLong()
        animator.addUpdateListener {
            val distance = it.animatedValue as Float
            view.pivotY = height / 2f + distance
            view.translationY = -distance
        }
        animator.start()
    }
}
