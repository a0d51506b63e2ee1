package ca.renlerix.retail.loyalty.compose.widget

import androidx.compose.ui.text.font.FontWeight
import app.transactions.ui.HeadlineText

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * Compose calls that take a Dp or a TextUnit, under names the Java-compiled offers composables can call (a Dp is a
 * float in Java).
 */
object OffersJavaCompose {
    @JvmStatic
    @JvmName("size")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("windowInsets")
    fun windowInsets(all: Dp): WindowInsets = WindowInsets(left = all, top = all, right = all, bottom = all)

    /** A boxed Dp, as composable lambdas taking Dp arguments receive it. */
    @JvmStatic
    @JvmName("boxDp")
    fun boxDp(value: Dp): Any = value

    @Composable
    @JvmStatic
    @JvmName("surface")
    fun surface(modifier: Modifier, content: @Composable () -> Unit) = Surface(modifier = modifier, content = content)

    /** Text whose size is the given number of sp. */
    @Composable
    @JvmStatic
    @JvmName("text")
    fun text(text: String, fontSizeSp: Float) = Text(text, fontSize = fontSizeSp.sp)

    /** Headline text in the given weight. */
    @Composable
    @JvmStatic
    @JvmName("headlineText")
    fun headlineText(text: String, fontWeight: FontWeight) = HeadlineText(text = text, fontWeight = fontWeight)
}
