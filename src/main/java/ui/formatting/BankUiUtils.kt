/*
 * Maps a product code string to a card's icon, description with last four digits, background and
 * content colours, and formats and parses dates. Each mapping resolves the code with
 * ProductCode.valueOf, which throws IllegalArgumentException for an unknown name; only
 * getCardDescription catches it, returning null.
 */
package ui.formatting

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.bank.repository.BankCardStrings
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import product.ProductCode
import product.ProductCode.*
import app.ui.color.ColorToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Bank card names, colours, icons and dates for the payment screens. */
object BankUiUtils {
    @JvmStatic
    fun formatDate(date: Date?, format: String?, locale: Locale?): String {
        // A null date yields an empty string; otherwise a null format or locale makes the
        // SimpleDateFormat constructor throw.
        return date?.let { SimpleDateFormat(format, locale).format(it) } ?: ""
    }

    /** Drawable resource id for the product, or null when it has none. */
    @JvmStatic
    fun getProductIconRes(productCode: String) = when (ProductCode.valueOf(productCode)) {
        // Only OMZ and OMY have an icon; every other valid code gives null.
        OMZ -> 2131231201
        OMY -> 2131231200
        else -> null
    }

    @JvmStatic
    fun getCardDescription(bankCardInfo: BankCardInfo, context: Context): String? {
        val lastFour = BankCardStrings.lastFourDigits(bankCardInfo.maskedCardNumber)
        return try {
            // Valid codes not listed below fall back to the same string as OMX.
            when (ProductCode.valueOf(bankCardInfo.productCode)) {
                OML -> context.getString(2132017760, lastFour)
                OMY -> context.getString(2132017764, lastFour)
                OMZ -> context.getString(2132017765, lastFour)
                OMX -> context.getString(2132017763, lastFour)
                OMC -> context.getString(2132017758, lastFour)
                OMJ -> context.getString(2132017759, lastFour)
                OMP -> context.getString(2132017761, lastFour)
                OMR -> context.getString(2132017762, lastFour)
                else -> context.getString(2132017763, lastFour)
            }
        } catch (e: IllegalArgumentException) {
            // An unknown code name is logged and null is returned instead of a description.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    @JvmName("getProductColor")
    fun getProductColor(productCode: String): Color = when (ProductCode.valueOf(productCode)) {
        // Valid codes not listed here get red.
        OML, OMC, OMX, OMJ -> ColorToken.DEFAULT.color
        OMP, OMR -> ColorToken.SITBO.color
        OMY -> ColorToken.WORLD_COLOR.color
        OMZ -> ColorToken.WORLD_ELITE.color
        else -> ColorToken.RED.color
    }

    @JvmStatic
    @JvmName("getProductContentColor")
    fun getProductContentColor(productCode: String): Color =
        when (ProductCode.valueOf(productCode)) {
            // Only OMP and OMR differ, matching their SITBO background from getProductColor.
            OMP, OMR -> ColorToken.SITBO_CONTENT_COLOR.color
            else -> ColorToken.WHITE.color
        }

    /** Parse formatted strings of the form `YYYY-MM-DD` */
    @JvmStatic
    fun parseDate(dateString: String): Date? {
        // Default locale and lenient parsing: out-of-range fields roll over, text after a matching
        // prefix is ignored, and unparsable input gives null.
        val df = SimpleDateFormat("yyyy-MM-dd")
        return try { df.parse(dateString) }
        catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}
