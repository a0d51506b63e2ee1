package ca.renlerix.retail.compose.components

import androidx.compose.ui.Modifier
import payment.card.CurrencyFormatter

/** Currency text and click modifiers for the screens and the Java-compiled composables. */
object ComponentHelpers {
    /** A null amount gives "-". */
    @JvmStatic
    fun formatCurrency(amount: String?): String = CurrencyFormatter.formatCurrency(amount)

    @JvmStatic
    fun clickableNoRipple(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickableNoRipple(onClick)

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickableWithRipple(onClick)
}

fun formatCurrency(amount: String?): String = CurrencyFormatter.formatCurrency(amount)

@JvmName("formatCurrencyOf")
fun String?.formatCurrency(): String = CurrencyFormatter.formatCurrency(this)
