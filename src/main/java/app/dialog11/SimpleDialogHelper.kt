/*
 * Same flow as DialogHelper, but for a failure-style layout with a title, a message and a button,
 * and no link view. The dialog is stored in a shared field that ButtonDismissListener and
 * ImageDismissListener dismiss. So show must come first, and each call replaces the previous
 * dialog. The main button and the close icon both run the same onAction before dismissing, so
 * closing counts as pressing the button. When the message contains the Mastercard learn-more text,
 * a clickable link is set up on the message view.
 */
package app.dialog11

import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.screens2.TextPairBinding
import app.util.date.SpannableLinks

object SimpleDialogHelper {
    /**
     * Read by ButtonDismissListener and ImageDismissListener; reading it before show throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    lateinit var binding: TextPairBinding

    fun show(
        activity: FragmentActivity,
        title: String,
        message: String,
        buttonText: String,
        onAction: () -> Unit
    ) {

        // Inflated with no parent because the AlertDialog becomes its container through setView.
        val view = activity.getLayoutInflater().inflate(
            R.layout.failure_dialog,
            null,
            false
        )

        binding = TextPairBinding.bind(view)
        binding.button.setEnabledStyle(true)

        binding.label.text = title
        binding.errorText.text = message

        // Button setup
        binding.button.text = buttonText

        val mastercardLearnMore = activity.getString(R.string.mastercard_learn_more)
        // This is a case-sensitive match. When it matches, the clickable link is set up on the
        // message view.
        if (message.contains(mastercardLearnMore, false)) {
            val urlText = activity.getString(2132017798)
            val url = activity.getString(2132017800)

            SpannableLinks.setupClickableText(
                activity,
                urlText,
                url,
                R.color.common_gray,
                binding.errorText,
                false
            )
        }

        binding.button.setOnClickListener(ButtonDismissListener(onAction))
        binding.closeIcon.setOnClickListener(ImageDismissListener(onAction))

        dialog = AlertDialog.Builder(activity)
            .setView(view)
            .create()

        // get the layoutParams of the dialog
        val layoutParams: WindowManager.LayoutParams = dialog.getWindow()?.getAttributes()!!
        // Same top offset as DialogHelper; it applies because gravity is set to TOP after show.
        layoutParams.y = 230
        dialog.getWindow()?.setAttributes(layoutParams)

        dialog.show()
        dialog.getWindow()?.setGravity(Gravity.TOP)

        // Back presses and outside touches are ignored, so the dialog closes only through the
        // button or the close icon.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }
}
