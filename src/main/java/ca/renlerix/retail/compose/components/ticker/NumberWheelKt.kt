/*
 * Shows one digit as a vertical wheel: a column of all ten digits is sprung upward until the
 * wanted digit fills the top slot.
 */
@file:JvmName("NumberWheelKt")

package ca.renlerix.retail.compose.components.ticker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * Digit d sits at index 9 - d here, which the offsets rely on.
 */
internal val descendingDigits: List<Int> = listOf(9, 8, 7, 6, 5, 4, 3, 2, 1, 0)

@Composable
@JvmName("NumberWheel")
internal fun NumberWheel(
    number: Int,
    size: Size,
    digitSpinDirection: SpinDirection
) {
    val charHeight = size.height
    val itemTarget = remember { Animatable(-charHeight * number) }
    // Keyed on number: a new value cancels the running spring and starts another from where the
    // wheel is.
    LaunchedEffect(number) {
        // Vertical offset that brings the wanted digit into the visible slot
        val stopOffset = when (digitSpinDirection) {
            // With slot height 40 and number 3, the digit sits at index 6, giving an offset of
            // -240.
            SpinDirection.BottomToTop -> -charHeight * (9 - number)
            SpinDirection.TopToBottom -> -charHeight * (9 - number)
        }
        itemTarget.animateTo(
            stopOffset,
            spring(0.75f, 200f),
            1000f
        )
    }
    Column(
        modifier = Modifier.offset(y = itemTarget.value.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            for (digit in descendingDigits) {
                DigitText(digit, size)
            }
        }
    )
}
