package app.payment.scan

import Fi.b_2
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import java.util.Collections
import x.n0_2

class CardNumberScanCallback(
    val fragment: CreditCardScanFragment,
    val imageProxy: n0_2
) : Function1<b_2, Unit> {
    /**
     * Only the first line that matches a card pattern is used, and later lines are ignored.
     */
    override fun invoke(text: b_2) {
        val results = text.b.split("\n")
        for (str in results) {
            // Spaces are removed before matching. For example, "4111 1111 1111 1111" becomes 16
            // digits and matches the branch of a 4 followed by 12 digits plus 3 optional ones.
            val compact = str.replace(" ", "")
            val cardRegex = Regex("^(?:4[0-9]{12}(?:[0-9]{3})?|[25][1-7][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\d{3})\\d{11})$")
            if (cardRegex.matches(compact)) {
                fragment.scanning = false
                fragment.handler?.removeCallbacksAndMessages(null)
                // stop the scan timeout and pass the card number on
                fragment.navController.navigate(ContactInfoViewModel(str))
                break
            }
        }

        //Blocks
        for (block in Collections.unmodifiableList(text.a)) {
            val blockText = block.a()
            val lines = synchronized(block) { block.e }
            for (line in lines) {
                val lineText = line.a()
                val elements = synchronized(line) { line.e }
                for (element in elements) {
                    val elementText = element.a()
                }
            }
        }
        // Closed on every path, with or without a match.
        imageProxy.close()
    }
}
