/*
 * Shows a bottom sheet that inflates a card-button layout, fails fast if any of its fourteen
 * required child views is missing, and keeps four of them in a CardButtonBinding. onCreateView
 * must run first: it assigns binding, which onViewCreated then uses to size the sheet to ninety
 * percent of the display height, fill the title text with clickable content and make both the
 * close icon and the action button dismiss the sheet.
 */
package ui.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.CardButtonBinding
import app.util.date.SpannableLinks
import ca.renlerix.retail.common.presentation.widget.BaseBottomSheetDialogFragment
import ca.renlerix.retail.common.widget.CttButtonNew
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.viewbinding.ViewBindings

@Instrumented
class TransactionFilterDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView after every lookup succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardButtonBinding

    /**
     * Returns the inflated root only after all fourteen lookups succeed, building binding from the
     * root plus four of the found children and registering layoutChangeListener; otherwise it
     * throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The root is inflated without a parent and is not attached here; the returned view is
        // what the fragment shows.
        val view = layoutInflater
                .inflate(ca.renlerix.retail.bank.R.layout.rsp_card_button,null,false)
        // Every child view is required; id holds the one currently being looked up
        var id = 2131362078
        // Lookups run in a fixed order and stop at the first null; ten of the children are checked
        // only for presence and are not kept.
        if (ViewBindings.findChildViewById<TextView>(view, 2131362078) != null) {
            id = 2131362079
            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362079)
            if (icon != null) {
                id = 2131362080
                val divider = ViewBindings.findChildViewById<View>(view, 2131362080)
                if (divider != null) {
                    id = 2131362081
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362081) != null) {
                        id = 2131362082
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362082) != null) {
                            id = 2131362083
                            if (ViewBindings.findChildViewById<TextView>(view, 2131362083) != null) {
                                id = 2131362084
                                val actionButton = ViewBindings.findChildViewById<CttButtonNew>(view, 2131362084)
                                if (actionButton != null) {
                                    id = 2131362085
                                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362085)
                                    if (titleText != null) {
                                        id = 2131362086
                                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362086) != null) {
                                            id = 2131362087
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362087) != null) {
                                                id = 2131362088
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131362088) != null) {
                                                    id = 2131362089
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362089) != null) {
                                                        id = 2131362090
                                                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362090) != null) {
                                                            id = 2131362091
                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362091) != null) {
                                                                // The cast requires the layout's root to be a
                                                                // ConstraintLayout; any other root type throws
                                                                // ClassCastException here.
                                                                val layout = view as ConstraintLayout
                                                                binding = CardButtonBinding(layout, icon, divider, actionButton, titleText)
                                                                // Registered on the root, so layoutChangeListener is
                                                                // called whenever the root's layout bounds change.
                                                                layout.addOnLayoutChangeListener(layoutChangeListener)
                                                                return layout
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with id still naming that view; for example,
        // if the third check fails, id is 2131362080 and that id's full resource name goes into
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after onCreateView has returned the root, so binding is already assigned when it is
     * read below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the dialog window's background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val displayMetrics = DisplayMetrics()
        // If the WindowManager service is unavailable, displayMetrics keeps its zeroed fields and
        // the computed height is 0.
        requireContext().getSystemService(WindowManager::class.java).let {
            it?.defaultDisplay?.getMetrics(displayMetrics)
        }

        // Truncated to whole pixels: a display 2000 pixels high gives (2000 * 0.9).toInt() = 1800.
        val bottomSheetHeight = (displayMetrics.heightPixels * 0.9).toInt()
        // Editing layoutParams in place does not relayout by itself, so requestLayout is needed
        // for the new height to take effect.
        view.layoutParams.height = bottomSheetHeight
        view.requestLayout()

        // Hands both string resources, the brand_black colour and titleText to
        // SpannableLinks.setupClickableText, which sets up the clickable text on that view.
        SpannableLinks.setupClickableText(
            requireActivity(),
            getString(ca.renlerix.retail.bank.card.R.string.card_modal_no_button),
            getString(ca.renlerix.retail.bank.card.R.string.card_modal_para1),
            ca.renlerix.retail.bank.card.R.color.brand_black,
            binding.titleText,
            false
        )

        // The action button always gets its enabled style, whatever state the layout declares.
        binding.actionButton.setEnabledStyle(true)
        // The close icon and the button both close the sheet.
        binding.icon.setOnClickListener { dismissAllowingStateLoss() }
        // dismissAllowingStateLoss does not throw when a click arrives after the fragment's state
        // has been saved.
        binding.actionButton.setOnClickListener { dismissAllowingStateLoss() }
    }

}
