package app.listeners

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.util.date.SpannableLinks
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import ca.renlerix.retail.common.widget.CttButton
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Report card failure dialog with generic message/error
 * @param context the dialog context
 * @param title the title the of the dialog
 * @param message the message inside the dialog
 * @param footer extra text passed with the [message] to the description
 * @param fragment host fragment
 */
@Instrumented
class ReportCardFailureDialog(
    context: Context,
    val title: String, val message: String,
    val footer: String, val fragment: ReportCardLostStolenFragment
) : AlertDialog(context) {

    /**
     * Color resource id that SpannableLinks applies to the clickable part of the description.
     */
    val textColor: Int = 2131099810
    lateinit var imgReportCardFailurePageClose: ImageView
    lateinit var textReportCardFailurePageTitle: TextView
    lateinit var textReportCardFailurePageDesc: TextView
    lateinit var btnReportCardFailurePageDone: CttButton

    /**
     * The lateinit views are unset until this runs, so reading them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558606)
        imgReportCardFailurePageClose = findViewById(ca.renlerix.bank.compose.R.id.imageView_close_report_dialog)
        textReportCardFailurePageTitle =
            findViewById(ca.renlerix.bank.compose.R.id.textView_title_report_dialog)
        textReportCardFailurePageDesc = findViewById(ca.renlerix.bank.compose.R.id.textView_email_desc)
        btnReportCardFailurePageDone = findViewById(ca.renlerix.bank.compose.R.id.button_done_report_dialog_title)

        btnReportCardFailurePageDone.setEnabledStyle(true)
        textReportCardFailurePageTitle.text = title
        // The description is built from message and footer together, so neither is set on the view
        // on its own.
        SpannableLinks.setupClickableText(context, message, footer, textColor, textReportCardFailurePageDesc, false)
        // The done button and the close icon both go through the host fragment, so they behave the
        // same.
        btnReportCardFailurePageDone.setOnClickListener(DoneButtonListener(this))
        imgReportCardFailurePageClose.setOnClickListener(CloseButtonListener(this))
    }
}
