package offers

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.bank.repository.BankCardStrings
import app.card.observers.CallbackHolder
import app.card.observers.CancelDialogClickListener
import app.card.observers.ConfirmDialogClickListener
import app.card.toggle.BankCardViewModel
import ca.renlerix.app.R
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer
import java.text.NumberFormat
import java.util.Locale

/**
 * The card's credit limit increase offer, shown over the card screen's statement row: Accept has the screen accept it
 * (its onCancel), Tell me later has it postpone the offer (its onConfirm); either closes the dialog.
 */
class OfferDialog(
    context: Context,
    private val viewModel: BankCardViewModel,
    private val handler: MasterCardFragment,
    private val offer: BankCardOffer
) : Dialog(context), CallbackHolder {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.offer_dialog)
        val raise = NumberFormat.getCurrencyInstance(Locale.CANADA).format(offer.creditLimitOffer ?: 0)
        findViewById<TextView>(R.id.offerMessage).text =
            context.getString(R.string.offer_dialog_message, raise, BankCardStrings.bankCardLabel(viewModel.selectedCard, context))
        findViewById<View>(R.id.offerAccept).setOnClickListener(ConfirmDialogClickListener(handler, this))
        findViewById<View>(R.id.offerLater).setOnClickListener(CancelDialogClickListener(handler, this))
    }
}
