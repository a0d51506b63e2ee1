/*
 * Routes the user by the enrolment state of the payment info saved on the fragment. ENABLED
 * navigates to payment settlement with that info in a bundle. DISABLED shows a sign-in dialog
 * whose cancel action opens the website through OpenWebsiteListener. Any other value, including
 * missing info, shows a coming-soon dialog that only dismisses.
 */
package app.makepayment

import android.os.Bundle
import app.dialog9.CtcDialogBuilder
import app.dialog9.OfferSource
import app.navigation.args.NavigationHelper
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment
import kotlin.jvm.internal.Ref

/**
 * Continues to payment or shows a dialog, depending on the digital payment enrolment state.
 */
class PaymentStatusNavigator(
    val fragment: MakePaymentFragment,
) : Function1<Array<Any?>, Unit> {

    override fun invoke(it: Array<Any?>) {
        val paymentInfo = fragment.paymentInfo
        // A null paymentInfo gives a null state, which matches neither string and falls through to
        // the last branch.
        val enrolState = paymentInfo?.enrolState

        if (enrolState == "ENABLED") {
            val bundle = Bundle().apply {
                putParcelable("paymentResponse", paymentInfo)
            }
            NavigationHelper.findController(fragment).navigate(R.id.action_settlePayment, bundle)
        } else if (enrolState == "DISABLED") {
            // The reference is created empty and filled only after show returns, so the listener
            // can dismiss the dialog only once it has been shown.
            val ref = Ref.ObjectRef<OfferSource?>()
            val builder = CtcDialogBuilder().apply {
                layoutId = 2131558654
                dialogHeading = fragment.getString(R.string.sign_in_digital_payment_dialog_title)
                dialogSubHeading = fragment.getString(R.string.bottom_sheet_sub_heading_text)
                dialogClickableId = R.id.clickable_text
                dialogClickableText = fragment.getString(R.string.sign_in_digital_payment_dialog_link)
                imageUrl = R.drawable.ic_icon_notification_illustration
                buttonText = fragment.getString(2132018858)
                dialogDescription = fragment.getString(R.string.bottom_sheet_description_text)
                listener = OpenWebsiteListener(
                    dialogRef = ref,
                    fragment = fragment
                )
            }
            ref.element = builder.show(fragment.requireActivity())
        } else {
            // Uses the same reference pattern as above, but with a listener that dismisses the
            // dialog on either button.
            val ref = Ref.ObjectRef<OfferSource?>()
            val dialog = CtcDialogBuilder().apply {
                layoutId = 2131558761
                dialogHeading = fragment.getString(R.string.payment_coming_soon_dialog_header)
                dialogSubHeading = fragment.getString(R.string.payment_coming_soon_dialog_subheading)
                imageUrl = R.drawable.ic_icon_notification_illustration
                buttonText = fragment.getString(2132018860)
                dialogDescription = ""
                listener = DismissDialogListener(ref)
            }
            ref.element = dialog.show(fragment.requireActivity())
        }
    }
}
