/*
 * Builds and shows a top-anchored dialog that can't be cancelled, with a title, message, image,
 * confirm button and optional action text. show keeps the binding and dialog in this object. The
 * three listener classes dismiss whichever dialog show created last, and each new call replaces
 * it. A message containing the terms phrase or the annual-rates phrase gets a styled, clickable
 * label.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import bindings.ToolbarBinding
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import app.util.date.SpannableLinks

@Instrumented
object DialogUtils {
    /**
     * The listener classes read this field, and reading it before the first show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    lateinit var binding: ToolbarBinding
    @JvmStatic
    fun show(
        fragment: FragmentActivity,
        title: String,
        message: String,
        confirmText: String,
        actionText: String?,
        imageResId: Int,
        onConfirm: () -> Unit,
        onAction: () -> Unit,
    ) {
        val view = fragment.layoutInflater.inflate(R.layout.dialog_add_phone_number, null, false)
        binding = ToolbarBinding.bind(view)
        binding.dialogTitle.text = title
        binding.dialogDesc.text = message
        binding.dialogButton.text = confirmText
        binding.dialogImage.setImageResource(imageResId)
        // Both null and empty hide the action text with GONE. Its listener is still set below but
        // can't be tapped while hidden.
        if (!actionText.isNullOrEmpty()) {
            binding.actionText.visibility = View.VISIBLE
            binding.actionText.text = actionText
        } else {
            binding.actionText.visibility = View.GONE
        }

        binding.dialogButton.setOnClickListener(ConfirmClickListener(onConfirm))
        binding.actionText.setOnClickListener(DismissWithActionListener(onAction))
        binding.dialogClose.setOnClickListener(DismissClickListener())

        val termsAndConditions = fragment.getString(R.string.annual_terms_conditions)
        // Only one branch runs, so a message holding both phrases gets only the terms link. A
        // message holding neither leaves labelText unchanged.
        if (message.contains(termsAndConditions)) {
            val termsAndConditionsLink = fragment.getString(R.string.annual_terms_conditions)
            SpannableLinks.setupClickableText(
                fragment,
                message,
                termsAndConditionsLink,
                R.color.link_color,
                binding.labelText,
                false
            )
        } else if (message.contains(fragment.getString(R.string.annual_interest_rates_link))) {
            val annualRates = fragment.getString(R.string.annual_interest_rates_link)
            val spannable = SpannableString(message)
            // indexOf finds the first occurrence, and the contains check guarantees it isn't -1.
            // For example, a 10-character phrase starting at 25 gets spans from 25 to 35, with the
            // end excluded.
            val linkStartIndex = message.indexOf(annualRates)
            val linkEndIndex = linkStartIndex + annualRates.length
            val clickableSpan = LinkClickableSpan(fragment)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                linkStartIndex,
                linkEndIndex.toInt(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                clickableSpan, linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment,
                        2131099925
                    )
                ),
                linkStartIndex,
                linkEndIndex.toInt(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.labelText.text = spannable
            // LinkMovementMethod routes taps to the ClickableSpan. Without it, the span draws but
            // never fires. The transparent highlight hides the press tint.
            binding.labelText.movementMethod = LinkMovementMethod.getInstance()
            binding.labelText.highlightColor = Color.TRANSPARENT
        }
        dialog = AlertDialog.Builder(fragment).setView(view).create()
        // Vertical offset of the dialog from the top edge
        dialog.window?.attributes!!.apply {
            y = 230
            dialog.window?.attributes = this
        }
        dialog.show()
        dialog.window?.setGravity(Gravity.TOP)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.decorView?.setBackgroundResource(R.drawable.rouded_corner_bg)
        dialog.setCancelable(false)
    }
}
