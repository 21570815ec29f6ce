/*
 * Draws a loading indicator of five seed images stacked at the center of a RelativeLayout, each
 * rotated to its own angle and animated while the whole view spins continuously. Every constructor
 * builds the seeds through initAnimationBase, which also fills the list that stopAnimationBase
 * later walks to fade the seeds out one after another. Only the last seed's fade carries the
 * caller's callback, so the caller learns when the indicator has finished disappearing.
 */
package com.brabetor.nikolayl.androidfirstapp.customControls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.CustomProgressLayoutBinding
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils
import com.brabetor.nikolayl.androidfirstapp.utils.DimentionUtils

class CustomLoaging : RelativeLayout {

    private lateinit var mContext: Context
    private var mSeedImageList: MutableList<ImageView>? = null
    private val mSeedsCount = 5
    var customProgressLayoutBinding: CustomProgressLayoutBinding? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initAnimationBase()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initAnimationBase()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initAnimationBase()
    }

    fun initAnimationBase() {
        // Clearing children first means a repeat call replaces the seeds rather than adding more.
        removeAllViews()
        visibility = View.VISIBLE
        mSeedImageList = ArrayList()

        for (i in 1..mSeedsCount) {

            val imageView = ImageView(mContext)
            val params = RelativeLayout.LayoutParams(DimentionUtils.dpToPx(10), DimentionUtils.dpToPx(10))
            params.addRule(CENTER_IN_PARENT)

            imageView.layoutParams = params
            imageView.setImageDrawable(resources.getDrawable(R.drawable.seed))
            addView(imageView)

            mSeedImageList?.add(imageView)

            // The start offset grows by 100 per seed, from 100 for the first to 500 for the fifth,
            // which staggers them.
            AnimationUtils.applyAnimationSeed(mContext, imageView, 0, DimentionUtils.dpToPx(70), DimentionUtils.dpToPx(10), DimentionUtils.dpToPx(10), 500, i * 100)

            // 360 / 5 is integer 72, so the seeds point at 72, 144, 216, 288 and 360 degrees.
            imageView.rotation = 360 / mSeedsCount * i.toFloat()

        }

        AnimationUtils.applyAnimationWithFinalShow(mContext, this, R.anim.animation_continuous_rotaion, 0)
    }

    fun stopAnimationBase(afterDisappearRun: Runnable?) {
        for (i in 1..mSeedsCount) {
            // Delays are i * 50 - 100, giving -50, 0, 50, 100 and 150 for seeds one to five; the
            // last seed is hidden and then the callback runs.
            if (i == mSeedsCount) {
                if (mSeedImageList!![i - 1].visibility == View.VISIBLE) {
                    AnimationUtils.applyAnimationWithRunnable(mContext, mSeedImageList!![i - 1], R.anim.animation_disappear, i * 50 - 100, Runnable {
                        mSeedImageList!![i - 1].visibility = View.GONE
                        afterDisappearRun?.run()
                    })
                } else {
                    // If the last seed is already hidden the callback runs at once, so the caller
                    // is still told.
                    afterDisappearRun?.run()
                }
            } else {
                if (mSeedImageList!![i - 1].visibility == View.VISIBLE) {
                    AnimationUtils.applyAnimationWithFinalHide(mContext, mSeedImageList!![i - 1], R.anim.animation_disappear, i * 50 - 100)
                }
            }
        }

    }

}
