package app.payment2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.ui.typography.AppTextComponents

/**
 * Compose calls that take a Dp or a Color, under names the Java-compiled payment composables (payment2, payment
 * alerts, cards ui, gartaza) can call: a Dp is a float and a Color a long in Java, and Kotlin gives such functions
 * JVM names Java can't spell.
 */
object PayJavaCompose {
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
        modifier.padding(start, top, end, bottom)

    /** The shadow a top app bar draws under itself. */
    @JvmStatic
    @JvmName("shadow")
    fun shadow(modifier: Modifier, elevation: Dp): Modifier = modifier.shadow(elevation)

    @JvmStatic
    @JvmName("topAppBarElevation")
    fun topAppBarElevation(): Dp = AppBarDefaults.TopAppBarElevation

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @JvmName("topAppBarExpandedHeight")
    fun topAppBarExpandedHeight(): Dp = TopAppBarDefaults.TopAppBarExpandedHeight

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("topAppBarColors")
    fun topAppBarColors(containerColor: Color, scrolledContainerColor: Color): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("topAppBar")
    fun topAppBar(title: @Composable () -> Unit, modifier: Modifier, navigationIcon: @Composable () -> Unit, colors: TopAppBarColors) =
        TopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, colors = colors)

    @Composable
    @JvmStatic
    @JvmName("buttonColors")
    fun buttonColors(containerColor: Color, contentColor: Color): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)

    /** The theme's colour for content drawn on the primary colour. */
    @Composable
    @JvmStatic
    @JvmName("onPrimary")
    fun onPrimary(): Color = androidx.compose.material.MaterialTheme.colors.onPrimary

    /** A bottom sheet's drag handle in its default size, shape and colour. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("dragHandle")
    fun dragHandle() = BottomSheetDefaults.DragHandle()

    @Composable
    @JvmStatic
    @JvmName("text")
    fun text(text: String, color: Color) = Text(text, color = color)

    @Composable
    @JvmStatic
    @JvmName("bodyText")
    fun bodyText(text: String, color: Color, fontWeight: FontWeight) =
        AppTextComponents.bodyTextSemantic(text = text, color = color, fontWeight = fontWeight)
}
