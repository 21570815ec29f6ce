/*
 * Shows a modal message dialog with a title, a text and a row of buttons, all built from
 * data-binding layouts. showMessage posts its work to the main looper, dismisses any dialog still
 * showing, inflates the layout, sizes it and hands it to setupButtons. setupButtons adds one
 * equally weighted button per ButtonModel, or a single OK button when there are none. One Dialog
 * reference is shared by every call, each new message replaces it, and button clicks dismiss
 * whatever that field holds at click time.
 */
package com.brabetor.nikolayl.androidfirstapp.helpers

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.constants.Constants
import com.brabetor.nikolayl.androidfirstapp.databinding.DialogMessageButtonBinding
import com.brabetor.nikolayl.androidfirstapp.databinding.DialogMessageTitleWithButtonsBinding
import com.brabetor.nikolayl.androidfirstapp.models.ButtonModel
import com.brabetor.nikolayl.androidfirstapp.utils.DimentionUtils
import com.brabetor.nikolayl.androidfirstapp.utils.Utils

object MessagesHelper {

    /**
     * Holds only the most recently created dialog; each showMessage overwrites it.
     */
    private var dialog: Dialog? = null

    /**
     * Null buttons make setupButtons add the lone OK button.
     */
    fun errorMessage(context: Context, message: String) {
        showMessage(context, "Error", message, buttons = null)
    }

    fun showMessage(
        context: Context,
        title: String,
        message: String,
        buttons: Array<ButtonModel>? = null,
        skipStepCheck: Boolean = false,
    ) {
        // Posting to the main looper lets callers on any thread use this, but the dialog is built
        // only after this method has returned.
        val handler = Handler(context.mainLooper)
        handler.post {
            // Closes the earlier message before its reference is replaced; a dismiss failure is
            // swallowed so it cannot stop the new dialog.
            dialog?.apply {
                if (isShowing) {
                    try {
                        dismiss()
                    } catch (e: Exception) {
                    }
                }
            }
            dialog = Dialog(context)


            // Gives the screen width in dp, for example 1080 px at density 3.0 gives 360.
            val screenWidth: Int =
                (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt()
            val margins = Constants.DIALOG_MARGIN_IN_DP

            dialog?.apply {
                // This must come before setContentView, because window features cannot be
                // requested once content is set.
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            val binding: DialogMessageTitleWithButtonsBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        context
                    ), R.layout.dialog_message_title_with_buttons, null, false
                )
            dialog?.setContentView(binding.root)

            binding.title.text = title
            binding.message.text = message

            if (Utils.isTablet(context)) {
                // textSize is in sp, so the sizes are given as they are.
                binding.title.textSize =
                    20f
                binding.message.textSize =
                    14f
            }
            // minimum width of the dialog, capped at 400dp
            var width = DimentionUtils.dpToPx(screenWidth - margins);
            if (width > DimentionUtils.dpToPx(400)) {
                width = DimentionUtils.dpToPx(400);
            }
            binding.dialogMainLayout.minimumWidth = width;
            binding.root.rootView.setBackgroundResource(R.drawable.rounded_white_full);
            binding.root.rootView.setPadding(16, 16, 16, 16);
            setupButtons(binding, buttons)
            binding.executePendingBindings()

            // If show throws, the failure is ignored and no message appears.
            try {
                dialog?.show()
            } catch (e: Exception) {
            }
        }
    }

    fun setupButtons(
        binding: DialogMessageTitleWithButtonsBinding,
        buttons: Array<ButtonModel>?,
    ) {
        if (buttons != null) {
            for (button in buttons) {
                val binder: DialogMessageButtonBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            binding.root.context
                        ), R.layout.dialog_message_button, null, false
                    )
                binder.buttonTitle.text = button.title
                val ctx = binder.buttonTitle.context
                if (Utils.isTablet(ctx)) {
                    binder.buttonTitle.textSize =
                        DimentionUtils.dpToPx(17) * 1.0f
                }
                // Runs the model's action, if it has one, before dismissing; a null buttonAction
                // just closes the dialog.
                binder.root.setOnClickListener {
                    button.buttonAction?.run()
                    dialog?.dismiss()
                }
                binding.buttonsContainer.addView(binder.root)
                // The params are read only after addView, because the container assigns its
                // default LinearLayout params while adding a parentless view, and the cast depends
                // on that order.
                val params = binder.root.layoutParams as LinearLayout.LayoutParams
                // Splits the row equally, so three buttons get about 0.333 each.
                params.weight = 1.0f / buttons.size
                binder.root.layoutParams = params
                binder.executePendingBindings()
            }
        } else {
            val binder: DialogMessageButtonBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        binding.root.context
                    ), R.layout.dialog_message_button, null, false
                )
            binder.buttonTitle.text = "OK"
            val ctx = binder.buttonTitle.context
            if (Utils.isTablet(ctx)) {
                binder.buttonTitle.textSize =
                    DimentionUtils.dpToPx(17) * 1.0f
            }
            binder.root.setOnClickListener {
                dialog?.dismiss()
            }
            binding.buttonsContainer.addView(binder.root)
            val params = binder.root.layoutParams as LinearLayout.LayoutParams
            params.weight = 1.0f
            binder.root.layoutParams = params
            binder.executePendingBindings()
        }
    }

    fun showMessage(
        context: Context,
        title: String,
        message: String,
        models: Array<ButtonModel>?,
    ) {
        // Five arguments resolve to the first showMessage rather than back to this overload.
        showMessage(context, title, message, models, false)
    }

}
