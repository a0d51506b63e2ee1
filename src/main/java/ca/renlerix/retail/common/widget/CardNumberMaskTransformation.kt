/*
 * Masks a card number for display by wrapping the field's text in a view that works out each
 * character when it is read, without copying the text. With a 16-digit number, only position 15,
 * the last digit, shows through.
 */
package ca.renlerix.retail.common.widget

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Shows a card number as bullets up to position 15, with spaces at positions 4, 9 and 14,
 * and the real characters after that.
 */
class CardNumberMaskTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedCharSequence(source)
    }

    inner class MaskedCharSequence(private val source: CharSequence) :
        CharSequence {

        /**
         * The length follows the source, so masking never adds or removes characters; the spaces
         * replace digits.
         */
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            when {
                index == 4 || index == 9 || index == 14 -> {
                    return ' '
                }
                index < 15 -> {
                    return '\u2022'
                }
                else -> {
                    return source.get(index)
                }
            }
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // This is built from get, so a sub-range keeps the same mask; for example,
            // subSequence(3, 6) gives a bullet, a space and a bullet.
            return String(CharArray(endIndex - startIndex) { get(startIndex + it) })
        }
    }
}
