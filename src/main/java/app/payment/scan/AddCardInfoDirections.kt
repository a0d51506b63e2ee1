package app.payment.scan

import android.os.Bundle
import androidx.navigation.NavDirections
import ca.renlerix.app.R

/** To the card details step (NorteToAddCardInfoFragment) with the scanned card number; an empty number means none was read. */
class AddCardInfoDirections(val creditCardNumber: String) : NavDirections {
    override val actionId: Int = R.id.id_3ce

    override val arguments: Bundle
        get() = Bundle().apply { putString("creditCardNumber", creditCardNumber) }
}
