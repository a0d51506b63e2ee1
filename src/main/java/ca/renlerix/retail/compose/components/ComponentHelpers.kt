package ca.renlerix.retail.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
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

    /** Modifier.height; a Dp is a float in Java. */
    @JvmStatic
    @JvmName("height")
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("paddingHorizontal")
    fun paddingHorizontal(modifier: Modifier, horizontal: Dp): Modifier = modifier.padding(horizontal = horizontal)
}

fun formatCurrency(amount: String?): String = CurrencyFormatter.formatCurrency(amount)

@JvmName("formatCurrencyOf")
fun String?.formatCurrency(): String = CurrencyFormatter.formatCurrency(this)
