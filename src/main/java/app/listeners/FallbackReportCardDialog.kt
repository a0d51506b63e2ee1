/*
 * Builds a report dialog that reuses ReportCardFailureDialog's layout and view lookups, but shows
 * a fixed description string rather than caller text. All lookups and click wiring run in
 * onCreate.
 */
package app.listeners

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.dialog6.AlertDialogListener
import app.util.date.SpannableLinks
import ca.renlerix.retail.common.widget.CttButton
import com.newrelic.agent.android.instrumentation.Instrumented
import privacy.policy.PrivacyPolicyClickListener

@Instrumented
class FallbackReportCardDialog(context: Context, val host: AlertDialogListener): AlertDialog(context) {

        /**
         * These are assigned in onCreate, so reading any of them before the dialog is created
         * throws UninitializedPropertyAccessException.
         */
        lateinit var imgReportCardFailurePageClose: ImageView
        lateinit var textReportCardFailurePageDesc: TextView
        lateinit var btnReportCardFailurePageDone: CttButton

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The views below exist only once this content is set, so every findViewById call must
            // come after it.
            setContentView(2131558606)
            imgReportCardFailurePageClose = findViewById(ca.renlerix.bank.compose.R.id.imageView_close_report_dialog)
            // The title view is looked up but left unchanged
            val titleText: TextView = findViewById(ca.renlerix.bank.compose.R.id.textView_title_report_dialog)
            textReportCardFailurePageDesc = findViewById(ca.renlerix.bank.compose.R.id.textView_email_desc)
            btnReportCardFailurePageDone = findViewById(ca.renlerix.bank.compose.R.id.button_done_report_dialog_title)

            btnReportCardFailurePageDone.setEnabledStyle(true)
            SpannableLinks.setupClickableText(
                context, context.getString(2132018839),
                "", 2131099810, textReportCardFailurePageDesc, false
            )
            // The done button gets a PrivacyPolicyClickListener built from this dialog and 1,
            // instead of the fragment-based listener that ReportCardFailureDialog uses.
            btnReportCardFailurePageDone.setOnClickListener(
                PrivacyPolicyClickListener(
                    this,
                    1
                )
            )
            imgReportCardFailurePageClose.setOnClickListener(ClickListener(this))
        }
    }
