/*
 * Shows the raw digits of a text field as a grouped amount with two decimals, using the default
 * locale's separators. When isFrench is set, it also adds a dollar sign whose side follows the
 * device language. AmountOffsetMapping receives both lengths and keeps the cursor at the end.
 */
package app.ui.cards

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.util.Locale

class AmountVisualTransformation(private val isFrench: Boolean = false) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val formatSymbol = DecimalFormat().decimalFormatSymbols
        val groupingSeparator = formatSymbol.groupingSeparator
        val decimalSeparator = formatSymbol.decimalSeparator

        val rawText = text.text
        val majorUnitText = if (rawText.length > 2) rawText.subSequence(0, rawText.length - 2) else "0"
        val minorUnitText = if (rawText.length >= 2) rawText.subSequence(rawText.length - 2, rawText.length) else rawText
        val minorPadded = if (minorUnitText.length < 2) minorUnitText.padStart(2, '0') else minorUnitText
        // The lookahead matches each gap inside the digits that has a multiple of three digits
        // after it, so "1234567" becomes "1,234,567" when the grouping separator is a comma.
        val reversedMajor = majorUnitText
            .replace("\\B(?=(?:\\d{3})+(?!\\d))".toRegex(), groupingSeparator.toString())
        val currencySymbol = "$"
        val formattedStr = if (isFrench) {
            val deviceLanguage = Locale.getDefault().language
            // On a French device the sign trails, as in "1 234,56 $", and otherwise it leads, as
            // in "$ 1,234.56".
            if (deviceLanguage.equals(Locale.FRENCH.language, ignoreCase = true)) {
                reversedMajor + decimalSeparator + minorPadded + " " + currencySymbol
            } else {
                currencySymbol + " " + reversedMajor + decimalSeparator + minorPadded
            }
        } else {
            reversedMajor + decimalSeparator + minorPadded
        }
        // The mapping receives the raw length and the formatted length.
        return TransformedText(
            AnnotatedString(formattedStr, text.spanStyles, text.paragraphStyles),
            AmountOffsetMapping(text.text.length, formattedStr.length, isFrench)
        )
    }
}
