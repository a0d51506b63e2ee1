/*
 * Dialog listener in which confirm only dismisses the referenced dialog, while cancel builds a URL
 * and opens it with an ACTION_VIEW intent, leaving the dialog shown.
 */
package app.makepayment

import android.content.Intent
import android.net.Uri
import app.dialog9.DialogActionListener
import app.dialog9.OfferSource
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import util.StringFormatter

class OpenWebsiteListener(
    val dialogRef: Ref.ObjectRef<OfferSource?>,
    val fragment: MakePaymentFragment,
) : DialogActionListener() {

    override fun onConfirm() {
        dialogRef.element?.dismiss()
    }

    override fun onCancel() {
        val urlHeader = fragment.getString(R.string.sign_in_digital_payment_dialog_url)
        // The URL is the header string combined with a parameter string formatted with the
        // device's default language code, for example en.
        val url = StringFormatter.combine(
            urlHeader,
            fragment.getString(
                R.string.sign_in_digital_payment_dialog_url_parameter,
                Locale.getDefault().language,
            ),
        )
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
