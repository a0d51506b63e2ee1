/*
 * Shows a dialog built from the dialog_step_up_auth layout, filled with the title, messages and
 * button text given to it. Both messages go to SpannableLinks.setupClickableText along with
 * linkEnabled, and a null message becomes an empty string. Views are looked up in onCreate, so
 * none exist before the dialog is first shown.
 */
package app.stepup

import ca.renlerix.app.R
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.dialog8.DialogActionListener
import app.util.date.SpannableLinks

import ca.renlerix.retail.common.widget.CttButton

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StepUpAuthDialog (
    context: Context?,
    private val title: String?,
    private val message: String?,
    private val secondaryMessage: String?,
    private val buttonText: String?,
    private val linkEnabled: Boolean,
    val stepUpAuthListener: DialogActionListener
) : AlertDialog(context) {

    /**
     * lateinit because it is only found in onCreate, so using it before the dialog is created
     * throws.
     */
    private lateinit var inCorrectErrorBtnOkay: CttButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_step_up_auth)

        // Unlike StepUpAuthErrorDialog, the caller supplies the button text here.
        inCorrectErrorBtnOkay = findViewById(R.id.inCorrectErrorBtnOkay)!!
        inCorrectErrorBtnOkay.text = buttonText
        inCorrectErrorBtnOkay.setEnabledStyle(true)

        val imageClose = findViewById<ImageView>(R.id.imageClose)
        val titleTV = findViewById<TextView>(R.id.step_up_auth_title)
        val messageTV = findViewById<TextView>(R.id.step_up_auth_message)
        titleTV.text = title
        // linkEnabled is passed straight through, so the caller decides whether the message gets
        // clickable text.
        SpannableLinks.setupClickableText(
            context,
            message.orEmpty(),
            secondaryMessage.orEmpty(),
            R.color.c60000,
            messageTV!!,
            linkEnabled
        )

        // The listener runs before dismiss. OK maps to onConfirm and the close icon to
        // onCancel, so callers can tell them apart.
        inCorrectErrorBtnOkay.setOnClickListener {
            stepUpAuthListener.onConfirm(this)
            dismiss()
        }

        imageClose.setOnClickListener {
            stepUpAuthListener.onCancel(this)
            dismiss()
        }
    }
}
