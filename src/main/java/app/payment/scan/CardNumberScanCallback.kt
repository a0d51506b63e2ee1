/*
 * Handles recognised text from one camera frame. Each line has its spaces removed and is tested
 * against card-number patterns. On the first match it stops scanning, cancels the pending timeout,
 * and navigates to the card entry screen with that line. It then walks the text's blocks, lines
 * and elements, and finally closes the frame.
 */
package app.payment.scan

import com.google.firebase.ml.vision.text.FirebaseVisionText
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import java.util.Collections
import androidx.camera.core.ImageProxy

class CardNumberScanCallback(
    val fragment: CreditCardScanFragment,
    val imageProxy: ImageProxy
) : Function1<FirebaseVisionText, Unit> {
    override fun invoke(text: FirebaseVisionText) {
        val results = text.text.split("\n")
        for (str in results) {
            // For example, 4111 1111 1111 1111 becomes 4111111111111111: sixteen digits starting
            // with 4, which matches the 4[0-9]{12}(?:[0-9]{3})? branch.
            val compact = str.replace(" ", "")
            // The pattern is anchored at both ends, so after space removal the whole line must be
            // digits in one of these shapes; dashes or other characters prevent a match.
            val cardRegex = Regex("^(?:4[0-9]{12}(?:[0-9]{3})?|[25][1-7][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\d{3})\\d{11})$")
            if (cardRegex.matches(compact)) {
                // Navigation receives the original line str, which still has its spaces, not the
                // compacted form.
                fragment.scanning = false
                fragment.handler?.removeCallbacksAndMessages(null)
                // stop the scan timeout and pass the card number on
                fragment.navController.navigate(AddCardInfoDirections(str))
                // Stops at the first matching line, so a frame triggers at most one navigation.
                break
            }
        }

        //Blocks
        for (block in Collections.unmodifiableList(text.textBlocks)) {
            val blockText = block.text
            val lines = synchronized(block) { block.lines }
            for (line in lines) {
                val lineText = line.text
                val elements = synchronized(line) { line.elements }
                for (element in elements) {
                    val elementText = element.text
                }
            }
        }
        // Runs whether or not a number matched, which releases the frame so the analysis pipeline
        // can deliver the next one.
        imageProxy.close()
    }
}
