/*
 * Chooses a dark or a light Material color set and passes it with the content to MaterialTheme;
 * both sets use a white primary, black onPrimary and gray onSecondary.
 */
package com.tortano.android.bellatec.ui.theme

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

private val DarkColorScheme = Colors(
    primary = White,
    primaryVariant = Color(0xFF3700B3),
    secondary = Color(0xFF03DAC6),
    secondaryVariant = Color(0xFF03DAC6),
    background = Color(0xFF121212),
    surface = Color(0xFF121212),
    error = Color(0xFFCF6679),
    onPrimary = Black,
    onSecondary = Gray,
    onBackground = Color.White,
    onSurface = Color.White,
    onError = Color.Black,
    isLight = false
)

/**
 * Any color not named here keeps its lightColors default.
 */
private val LightColorScheme = lightColors(
    primary = White,
    onPrimary = Black,
    onSecondary = Gray,
)

@Composable
fun BellaTecTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorScheme else LightColorScheme,
        content = content
    )
}
