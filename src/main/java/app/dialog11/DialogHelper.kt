/*
 * Builds and shows a top-anchored alert dialog that cannot be cancelled, using an inflated
 * two-text layout, and keeps the dialog and its binding in shared fields. The three click
 * listeners read that dialog field to dismiss it, so show must run before any of them fires. Each
 * call replaces the stored dialog, so a listener always dismisses the most recently shown one. The
 * message is rendered as HTML for one specific title. The link view is shown, underlined or given
 * a clickable span depending on string matches against resources.
 */
package app.dialog11

import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.binding7.TwoTextBinding
import app.util.date.SpannableLinks

object DialogHelper {
    /**
     * Read by ActionDismissListener, LinkClickListener and ConditionalActionListener; reading it
     * before the first show throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    lateinit var binding: TwoTextBinding

    fun show(
        activity: FragmentActivity,
        title: String,
        message: String,
        buttonText: String,
        linkText: String,
        enabled: Boolean,
        onAction: () -> Any?,
        onLinkClick: () -> Any?
    ) {

        // Inflated with no parent, since setView below hands the view to the dialog as its
        // container.
        val view = activity.getLayoutInflater().inflate(
            R.layout.visa_mastercard_dialog,
            null,
            false
        )

        binding = TwoTextBinding.bind(view)
        binding.button.setEnabledStyle(true)

        binding.titleText.text = title

        // Handle hyperlinks with HTML
        if ( title == activity.getString(R.string.information_required)) {
            binding.tabDesc.text = Html.fromHtml(message)
        } else {
            binding.tabDesc.text = message
        }

        // Button setup
        binding.button.text = buttonText

        // An empty linkText hides the link view with GONE, so it takes no space in the layout.
        if (linkText.equals("", false)) {
            binding.tabName.visibility = View.GONE
        } else {
            binding.tabName.visibility = View.VISIBLE
            binding.tabName.text = linkText
        }

        // Nothing turns the underline off again, which holds because each call inflates a fresh
        // view.
        if ( linkText.equals(activity.getString(R.string.learn_more), false) ||
            linkText.equals(activity.getString(R.string.info_dialog_add_message), false)) {
            binding.tabName.paint.isUnderlineText = true
        }

        val mastercardLearnMore = activity.getString(R.string.mastercard_learn_more)
        if (message.contains(mastercardLearnMore, false)) {
            val urlText = activity.getString(R.string.learn_more_text)
            val url = activity.getString(R.string.the_link_url)

            SpannableLinks.setupClickableText(
                activity,
                urlText,
                url,
                R.color.common_gray,
                binding.tabDesc,
                false
            )
        }

        val visaCreditContactText = activity.getString(R.string.if_approved_visa_credit)
        // This check can underline the link label even when linkText matches neither label above.
        if (message.contains(visaCreditContactText, false)) {
            binding.tabName.paint.isUnderlineText = true
        }

        binding.button.setOnClickListener(ActionDismissListener(onAction))
        binding.tabName.setOnClickListener(LinkClickListener(onLinkClick))
        // With enabled false, the close icon only dismisses and skips onAction, while the main
        // button always runs onAction.
        binding.closeIcon.setOnClickListener(ConditionalActionListener(enabled, onAction))

        dialog = AlertDialog.Builder(activity)
            .setView(view)
            .create()

        // get the layoutParams of the dialog
        val layoutParams: WindowManager.LayoutParams = dialog.getWindow()?.getAttributes()!!
        // With TOP gravity, y is an offset down from the top edge; the !! above throws if the
        // dialog has no window.
        layoutParams.y = 230
        dialog.getWindow()?.setAttributes(layoutParams)

        dialog.show()
        dialog.getWindow()?.setGravity(Gravity.TOP)

        // With both cancel paths off, back and outside touches do nothing, so only the three
        // listeners close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }
}
