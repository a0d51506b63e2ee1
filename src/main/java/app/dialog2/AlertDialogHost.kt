package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.screens.CardActionBinding
import dialog.BaseDialogFragment

/**
 * The dialog that DialogBuilder shows, built from its arguments: heading, sub-heading, description,
 * image, a clickable line and one button. The button and the clickable line report to listener.
 */
class AlertDialogHost : BaseDialogFragment() {
    var listener: DialogListener? = null
    lateinit var errorDialogClickableText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = arguments ?: return null
        val binding = CardActionBinding.inflate(inflater)
        args.getString("dialogDescription")?.takeIf { it.isNotEmpty() }?.let { binding.subtitleText.text = it }
        args.getInt("imageUrl").takeIf { it != 0 }?.let { binding.icon.setBackgroundResource(it) }
        showText(binding.labelText, args.getString("dialogSubHeading"))
        showText(binding.footerText, args.getString("dialogHeading"))
        // A clickable id of 0 means no clickable line.
        showText(binding.titleText, if (args.getInt("dialogClickableID") != 0) args.getString("dialogClickableText") else null)
        (args.getString("buttonTitle") ?: args.getString("buttonText"))?.takeIf { it.isNotEmpty() }?.let { binding.button.text = it }
        errorDialogClickableText = binding.titleText
        // TermsOrDismissClickListener and DialogActionClickListener (request type 0) join here once the
        // bank and registration fragments of their other branch compile.
        binding.button.setOnClickListener { listener?.onPrimaryClick() }
        binding.titleText.setOnClickListener { listener?.onSecondaryClick() }
        binding.secondIcon.visibility = if (args.getBoolean("showCloseIcon")) View.VISIBLE else View.GONE
        binding.secondIcon.setOnClickListener(DismissClickListener(this))
        binding.button.setEnabledStyle(true)
        return binding.root
    }

    private fun showText(view: TextView, text: String?) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!text.isNullOrEmpty()) view.text = text
    }
}
