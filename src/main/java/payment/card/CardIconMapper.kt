/*
 * Picks the payment method icon drawable for a card type code, falling back to a default icon for
 * anything unrecognized.
 */
package payment.card

object CardIconMapper {

    @JvmStatic
    fun getCardIcon(cardType: String?): Int {
        // Comparisons ignore case but need the whole code to match, so "cirpp" selects the CIRPP
        // icon and never the CIR one. A null cardType equals none of the codes and gets the
        // default icon.
        return when {
            cardType.equals("CTR", ignoreCase = true) -> R.drawable.ic_payment_method_icon_ctr
            cardType.equals("MRK", ignoreCase = true) -> R.drawable.ic_payment_method_icon_mrk
            cardType.equals("SPC", ignoreCase = true) -> R.drawable.ic_payment_method_icon_spc
            cardType.equals("ATM", ignoreCase = true) -> R.drawable.ic_payment_method_icon_atm
            cardType.equals("SEF", ignoreCase = true) -> R.drawable.ic_payment_method_icon_sef
            cardType.equals("CTP", ignoreCase = true) -> R.drawable.ic_payment_method_icon_ctp
            cardType.equals("CIR", ignoreCase = true) -> R.drawable.ic_payment_method_icon_cir
            cardType.equals("CIRPP", ignoreCase = true) -> R.drawable.ic_payment_method_icon_cirpp
            cardType.equals("PTY", ignoreCase = true) -> R.drawable.ic_payment_method_icon_pty
            else -> R.drawable.ic_payment_method_icon_default
        }
    }
}
