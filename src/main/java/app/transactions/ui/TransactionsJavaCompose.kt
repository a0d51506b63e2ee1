package app.transactions.ui

import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.semantics.bodyText as typographyBodyText
import app.compose.semantics.headline6Text as typographyHeadline6Text

/**
 * The typography texts and the top bar pieces under names the Java-compiled transaction composables can call (a
 * Color is a long and a Dp a float in Java, so the Kotlin names are mangled).
 */
object TransactionsJavaCompose {
    @Composable
    @JvmStatic
    @JvmName("bodyText")
    fun bodyText(text: String, modifier: Modifier, color: Color) = typographyBodyText(text, modifier, color = color)

    @Composable
    @JvmStatic
    @JvmName("headline6Text")
    fun headline6Text(text: String, modifier: Modifier, color: Color) = typographyHeadline6Text(text, modifier, color = color)

    @JvmStatic
    @JvmName("shadow")
    fun shadow(modifier: Modifier, elevation: Dp): Modifier = modifier.shadow(elevation)

    /** The elevation Material gives a top app bar. */
    @JvmStatic
    @JvmName("topAppBarElevation")
    fun topAppBarElevation(): Dp = AppBarDefaults.TopAppBarElevation

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("topAppBarColors")
    fun topAppBarColors(containerColor: Color, titleContentColor: Color): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(containerColor = containerColor, titleContentColor = titleContentColor)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    @JvmName("topAppBar")
    fun topAppBar(title: @Composable () -> Unit, modifier: Modifier, navigationIcon: @Composable () -> Unit, colors: TopAppBarColors) =
        TopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, colors = colors)
}
