package bellarix.interac

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.Dp

/**
 * Compose calls that take a Dp or a Color (a float and a long in Java), under names the Java-compiled payment
 * composables can call.
 */
object PaymentJavaCompose {
    /** The payment screens' material3 top app bar: its title, navigation icon (or none) and colours. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("topAppBar")
    fun topAppBar(title: @Composable () -> Unit, modifier: Modifier, navigationIcon: (@Composable () -> Unit)?, colors: TopAppBarColors) =
        TopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon ?: {}, colors = colors)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("topAppBarColors")
    fun topAppBarColors(containerColor: Color, titleContentColor: Color): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(containerColor = containerColor, titleContentColor = titleContentColor)

    /** The shadow of the top app bar's elevation. */
    @JvmStatic
    @JvmName("appBarShadow")
    fun appBarShadow(modifier: Modifier): Modifier = modifier.shadow(AppBarDefaults.TopAppBarElevation)

    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

    @JvmStatic
    @JvmName("roundedCorner")
    fun roundedCorner(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    /** material3 button colours: the container and the content. */
    @Composable
    @JvmStatic
    @JvmName("buttonColors")
    fun buttonColors(containerColor: Color, contentColor: Color): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)

    /** The theme's colour for content drawn on the primary colour. */
    @Composable
    @JvmStatic
    @JvmName("onPrimary")
    fun onPrimary(): Color = MaterialTheme.colors.onPrimary

    @Composable
    @JvmStatic
    @JvmName("text")
    fun text(text: String) = Text(text)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("dragHandle")
    fun dragHandle() = BottomSheetDefaults.DragHandle()

    @Composable
    @JvmStatic
    @JvmName("surface")
    fun surface(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) = Surface(modifier, shape, content = content)

    @Composable
    @JvmStatic
    @JvmName("image")
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier) = Image(painter, contentDescription, modifier)

    /** A span in the colour, italic or upright. */
    @JvmStatic
    @JvmName("spanStyle")
    fun spanStyle(color: Color, italic: Boolean): SpanStyle =
        SpanStyle(color = color, fontStyle = if (italic) FontStyle.Italic else null)

    /** A text slot that shows nothing, for the row slots a caller leaves empty. */
    @JvmField
    val noText: @Composable (String) -> Unit = {}
}
