package app.stepup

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
        // Lookups depend on this layout. The !! throws if it lacks the button or message view.
        setContentView(R.layout.dialog_step_up_auth_error)

        genericErrorBtnOkay = findViewById(R.id.genericErrorBtnOkay)!!
        genericErrorBtnOkay.setEnabledStyle(true)

        val imageClose = findViewById<ImageView>(R.id.imageClose)
        val titleTV = findViewById<TextView>(R.id.step_up_auth_title)
        val messageTV = findViewById<TextView>(R.id.step_up_auth_message)

        titleTV.text = title
        SpannableLinks.setupClickableText(
            context,
            message,
            secondaryMessage,
            R.color.c00123e,
            messageTV!!,
            false
        )

        // Both buttons report onDismiss before closing, so callers cannot tell OK from close.
        genericErrorBtnOkay.setOnClickListener {
            stepUpAuthGenericErrorListener.onDismiss()
            dismiss()
        }

        imageClose.setOnClickListener {
            stepUpAuthGenericErrorListener.onDismiss()
            dismiss()
        }
    }
}
