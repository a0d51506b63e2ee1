/*
 * Shows an error dialog built from the dialog_step_up_auth_error layout, with the given title and
 * messages. OK and the close icon each call the AlertDialogHandler and then dismiss. Views are
 * found in onCreate, so the lateinit button exists only after the dialog is first shown.
 */
package app.stepup

import ca.renlerix.app.R
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.dialog8.AlertDialogHandler
import app.util.date.SpannableLinks

import ca.renlerix.retail.common.widget.CttButton

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StepUpAuthErrorDialog (
    context: Context?,
    private val title: String?,
    private val message: String?,
    private val secondaryMessage: String?,
    val stepUpAuthGenericErrorListener: AlertDialogHandler
) : AlertDialog(context) {

    private lateinit var genericErrorBtnOkay: CttButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_step_up_auth_error)

        // No button text is passed in, so the button keeps whatever text the layout gives it.
        genericErrorBtnOkay = findViewById(R.id.genericErrorBtnOkay)!!
        genericErrorBtnOkay.setEnabledStyle(true)

        val imageClose = findViewById<ImageView>(R.id.imageClose)
        val titleTV = findViewById<TextView>(R.id.step_up_auth_title)
        val messageTV = findViewById<TextView>(R.id.step_up_auth_message)

        titleTV.text = title
        // The last argument is always false, where StepUpAuthDialog passes linkEnabled, so this
        // dialog never asks for clickable links; a null message becomes an empty string.
        SpannableLinks.setupClickableText(
            context,
            message.orEmpty(),
            secondaryMessage.orEmpty(),
            R.color.c00123e,
            messageTV!!,
            false
        )

        // OK reports onPositive and the close icon onNegative, each before closing.
        genericErrorBtnOkay.setOnClickListener {
            stepUpAuthGenericErrorListener.onPositive(this)
            dismiss()
        }

        imageClose.setOnClickListener {
            stepUpAuthGenericErrorListener.onNegative(this)
            dismiss()
        }
    }
}
