/*
 * Shows a confirmation bottom sheet whose title, subtitle, button labels and optional legal line
 * all come from constructor arguments. onCreateView inflates and binds the layout. onViewCreated
 * then fills it in, makes the sheet non-cancelable and gives each button a click listener object
 * built with this fragment. The caller's ActionListener stays in the public listener field.
 */
package ca.renlerix.retail.account.settings

import account.settings.ui.BottomSheetShowListener
import account.settings.ui.ConfirmDialogClickListener
import account.settings.ui.DeclineDialogClickListener
import account.settings.ui.SupportEmailSpan
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.ui.binding3.ConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.core.content.ContextCompat
import dialog.BaseDialogFragment

@Instrumented
class ConfirmationDialogFragment(
    @JvmField val listener: ActionListener?,
    private val title: String,
    private val subtitle: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val showLegalLink: Boolean,
    @StringRes private val legalTextResId: Int
) : BaseDialogFragment() {
    /**
     * Assigned in onCreateView and read from onViewCreated onward; because it is lateinit,
     * touching it earlier throws.
     */
    private lateinit var binding: ConfirmationBinding

    /**
     * The framework re-creates a shown sheet (rotation, process restore) with this constructor. The
     * listener and texts are not kept, so the re-created sheet closes itself in onCreate.
     */
    constructor() : this(null, "", "", "", "", false, -1)

    /**
     * The contract the sheet's creator passes in. This class only stores it, and onCreate checks
     * whether it is null.
     */
    @Instrumented
    interface ActionListener {
        fun onConfirm()
        fun onDataChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    /** A bottom sheet (frag_bottom_sheet_confirmation), which BottomSheetShowListener expands on show. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.frag_bottom_sheet_confirmation, container, false)
        binding = ConfirmationBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let {
            it.setOnShowListener(BottomSheetShowListener(this))
            // Together with setCancelable(false), this keeps back presses and outside taps from
            // closing the sheet, so it closes only through its buttons or a dismiss call.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }

        binding.title.text = title
        binding.subtitle.text = subtitle
        binding.primaryButton.text = primaryText
        binding.secondaryButton.text = secondaryText
        binding.legalText.let {
            if (showLegalLink) {
                // -1 is what the no-argument constructor passes. With -1 the legal view is still
                // shown, but it keeps whatever text the layout holds.
                if (legalTextResId != -1) {
                    val stringBuilder = SpannableStringBuilder()
                    val linkText = getString(R.string.common_reward_support_email)
                    // The support email is the format argument, and its position in the result
                    // bounds both spans. For example, a 10-character email found at index 20 gives
                    // start 20 and end 30, with end exclusive.
                    val text = getString(legalTextResId, linkText)
                    val start = text.indexOf(linkText)
                    val end = start + linkText.length
                    stringBuilder.apply {
                        append(text)
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.primary_blue)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            SupportEmailSpan(this@ConfirmationDialogFragment),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.legalText.text = stringBuilder
                    // LinkMovementMethod makes the TextView pass taps on to the clickable spans in
                    // its text.
                    binding.legalText.movementMethod = LinkMovementMethod.getInstance()
                }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        binding.primaryButton.setEnabledStyle(true)
        binding.primaryButton.setBackgroundResource(R.drawable.btn_filled_primary_red_selector)
        binding.secondaryButton.setBackgroundResource(R.drawable.btn_flat_secondary_blue_selector)

        binding.primaryButton.setOnClickListener(ConfirmDialogClickListener(this))

        binding.secondaryButton.setOnClickListener(DeclineDialogClickListener(this))
    }
}
