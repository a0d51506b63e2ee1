/*
 * Exposes Kotlin-only Compose calls as static methods that Java can call. A parameter of the
 * inline class Dp gives a method a mangled JVM name, so each such method carries a JvmName with a
 * plain one. From Java, those methods take the Dp as a float. dp and positionChange return Any, so
 * their inline values reach Java boxed.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents

/** Size and shape calls that take a Dp, under names Java can call. */
object ComponentsJavaCalls {
    /**
     * Java reaches this as ComponentsJavaCalls.width(modifier, float); without the JvmName, the Dp
     * parameter would leave a name Java cannot write.
     */
    @JvmStatic
    @JvmName("width")
    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic
    @JvmName("height")
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("roundedCorners")
    fun roundedCorners(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)

    /** The value as a boxed Dp, for lambdas that take Dp arguments. */
    @JvmStatic
    fun dp(value: Float): Any = value.dp

    /** The pointer's position change since the last event, as a boxed Offset. */
    @JvmStatic
    fun positionChange(change: PointerInputChange): Any = change.positionChange()

    /**
     * Marked Composable, so it may only run inside a composition; it passes the text and weight on
     * to the semantic headline style.
     */
    @Composable
    @JvmStatic
    fun headline1Text(text: String, fontWeight: FontWeight) =
        AppTextComponents.headline1TextSemantic(text = text, fontWeight = fontWeight)
}
