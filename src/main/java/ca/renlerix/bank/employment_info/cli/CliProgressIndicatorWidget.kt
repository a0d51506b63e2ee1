/*
 * Draws a three-step progress header: a label whose key phrase gets a colour and a typeface, plus
 * step icons and connector lines that switch between filled and empty looks. setRequestCLIProgress
 * picks the label and the fill states from a step name, calling the step-two, connector and
 * step-three setters in turn. The view is also its own LifecycleOwner. It drives a
 * LifecycleRegistry from window attach, visibility, focus and detach callbacks, so lifecycle-aware
 * observers can bind to the widget itself.
 */
package ca.renlerix.bank.employment_info.cli

import android.content.Context
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import binding.CliProgressIndicatorBinding
import ca.renlerix.bank.employment_info.util.CustomTypefaceSpan

open class CliProgressIndicatorWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), LifecycleOwner {
    /**
     * A var because onAttachedToWindow swaps in a new registry after the old one was destroyed.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Inflated with no parent and then added in init, so the root's XML layout params are not
     * applied and FrameLayout's defaults are used.
     */
    val binding: CliProgressIndicatorBinding = CliProgressIndicatorBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    init {
        addView(binding.root)
    }

    /**
     * Private: only setRequestCLIProgress sets step three, and it always sets steps two and three
     * and the connector together.
     */
    private fun setStepThreeProgress(isImageFilled: Boolean) {
        if (isImageFilled) binding.stepThreeIcon.setBackgroundResource(R.drawable.step_3_icon_full)
        else binding.stepThreeIcon.setBackgroundResource(R.drawable.step_3_icon_empty)
    }

    fun setStepTwoProgress(filled: Boolean) {
        // The step-two icon is the same drawable in both states; only the connector colour shows
        // progress, green when filled and manatee otherwise.
        binding.stepTwoIcon.setBackgroundResource(R.drawable.step_2_icon)
        if (filled) binding.stepTwoConnector.setBackgroundColor(this.context.getColor(R.color.dark_pastel_green))
        else binding.stepTwoConnector.setBackgroundColor(this.context.getColor(R.color.manatee))
    }

    /**
     * The icon and the line are set independently, so the second step can show a filled icon with
     * an empty line.
     */
    fun setConnectorProgress(iconFilled: Boolean, lineFilled: Boolean) {
        if (iconFilled) binding.connectorIcon.setBackgroundResource(R.drawable.connector_full)
        else binding.connectorIcon.setBackgroundResource(R.drawable.connector_empty)

        if (lineFilled) binding.connectorLine.setBackgroundColor(this.context.getColor(R.color.dark_pastel_green))
        else binding.connectorLine.setBackgroundColor(this.context.getColor(R.color.manatee))
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A registry that has reached DESTROYED cannot move back up, so a reattached view gets a
        // fresh one; observers registered on the old registry are not carried over.
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        // Attach moves the state to CREATED; visibility then moves it to STARTED and focus moves
        // it to RESUMED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    final override fun onDetachedFromWindow() {
        // ON_DESTROY is dispatched before super, so observers are torn down while the view is
        // still attached.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDetachedFromWindow()
    }

    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Gaining focus moves the state to RESUMED; losing it moves it back to STARTED.
        if (hasWindowFocus)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        else
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any visibility other than VISIBLE, INVISIBLE as well as GONE, moves the state to
        // CREATED.
        if (visibility == View.VISIBLE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        else
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Accepts "FirstStep", "SecondStep" and "ThirdStep"; any other name leaves the view unchanged.
     * The first step leaves everything empty. The second fills step two and the connector icon
     * only. The third fills everything.
     */
    fun setRequestCLIProgress(screenName: String) {
        when (screenName) {
            "FirstStep" -> {
                val boldTypeface = resources.getFont(R.font.dinpro_medium)
                val fullText = resources.getString(R.string.cli_step_1_header)
                val spannableString = SpannableString(fullText)
                // The bold string must occur in the header: indexOf gives -1 otherwise, and
                // setSpan then throws. With a header of "Step 1 of 3: Income" and bold text
                // "Income", start is 13 and end is 19.
                val startIndex =
                    fullText.indexOf(resources.getString(R.string.cli_step_1_info_bold))
                val endIndex =
                    startIndex + resources.getString(R.string.cli_step_1_info_bold).length
                // Both spans cover the same range; EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge unstyled.
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_003399)),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    CustomTypefaceSpan(boldTypeface),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.label.text = spannableString
                setStepTwoProgress(false)
                setConnectorProgress(false, false)
                setStepThreeProgress(false)
            }
            "SecondStep" -> {
                val boldTypeface = resources.getFont(R.font.dinpro_medium)
                val fullText = resources.getString(R.string.cli_step_2_header)
                val spannableString = SpannableString(fullText)
                val startIndex = fullText.indexOf(resources.getString(R.string.cli_step_2_info_bold))
                val endIndex = startIndex + resources.getString(R.string.cli_step_2_info_bold).length
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_003399)),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    CustomTypefaceSpan(boldTypeface),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.label.text = spannableString
                setStepTwoProgress(true)
                setConnectorProgress(true, false)
                setStepThreeProgress(false)
            }
            "ThirdStep" -> {
                val boldTypeface = resources.getFont(R.font.dinpro_medium)
                val fullText = resources.getString(R.string.cli_step_3_header)
                val spannableString = SpannableString(fullText)
                val startIndex = fullText.indexOf(resources.getString(R.string.cli_step_3_info_bold))
                val endIndex = startIndex + resources.getString(R.string.cli_step_3_info_bold).length
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_003399)),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    CustomTypefaceSpan(boldTypeface),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.label.text = spannableString
                setStepTwoProgress(true)
                setConnectorProgress(true, true)
                setStepThreeProgress(true)
            }
        }
    }
}
