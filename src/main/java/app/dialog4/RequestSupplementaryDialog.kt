/*
 * Shows a modal alert built from a fixed layout, titled from the constructor, with a description
 * that SpannableLinks builds from body and subtitle in the primary tint. Each of its two controls
 * calls the callback first and then closes the dialog: the done button reports a positive action
 * and the close icon a negative one.
 */
package app.dialog4

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import ca.renlerix.retail.common.R
import ca.renlerix.retail.common.widget.CttButton
import app.dialog5.DialogCallback
import app.util.date.SpannableLinks

class RequestSupplementaryDialog(
    context: Context,
    val title: String,
    val body: String,
    val subtitle: String,
    val listener: DialogCallback
) : AlertDialog(context) {

    @ColorRes val tintColor = R.color.rds_primary

    /**
     * Bound only in onCreate, so reading any of these views before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgRequestSupplementaryClose: ImageView
    lateinit var textRequestSupplementaryTitle: TextView
    lateinit var textRequestSupplementaryDesc: TextView
    lateinit var btnRequestSupplementaryDone: CttButton

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.request_supplementary_info_dialog)

        imgRequestSupplementaryClose = findViewById(R.id.img_close)
        textRequestSupplementaryTitle = findViewById(R.id.title_text)
        textRequestSupplementaryDesc = findViewById(R.id.description_text)
        btnRequestSupplementaryDone = findViewById(R.id.done_button)

        textRequestSupplementaryTitle.text = title
        // The done button gets its enabled look from the start, and nothing here ever disables it.
        btnRequestSupplementaryDone.setEnabledStyle(true)
        SpannableLinks.setupClickableText(context, body, subtitle, tintColor, textRequestSupplementaryDesc, false)

        btnRequestSupplementaryDone.setOnClickListener {
            listener.onPositiveButtonClicked()
            dismiss()
        }
        imgRequestSupplementaryClose.setOnClickListener {
            listener.onNegativeButtonClicked()
            dismiss()
        }
    }
}
