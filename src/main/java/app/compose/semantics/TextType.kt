package app.compose.semantics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import fonts.AppFont

/** The text styles of the design system: size, line height and letter spacing in sp, and face. */
enum class TextType(
    private val sizeSp: Float,
    private val lineHeightSp: Float,
    private val letterSpacingSp: Float,
    private val appFont: AppFont
) {
    HEADLINE_1(28f, 36f, 0f, AppFont.BOLD),
    HEADLINE_6(20f, 28f, 0.15f, AppFont.MEDIUM),
    TITLE_BOLD(20f, 28f, 0f, AppFont.BOLD),
    SUB_TITLE_BOLD(18f, 24f, 0f, AppFont.BOLD),
    BODY(16f, 24f, 0.5f, AppFont.REGULAR),
    BODY_BOLD(16f, 24f, 0.5f, AppFont.BOLD),
    BUTTON_TEXT(14f, 20f, 1.25f, AppFont.MEDIUM),
    CAPTION(12f, 16f, 0.4f, AppFont.REGULAR);

    fun size(): TextUnit = sizeSp.sp

    fun lineHeight(): TextUnit = lineHeightSp.sp

    fun letterSpacing(): TextUnit = letterSpacingSp.sp

    fun font(): AppFont = appFont
}

/** The color with its alpha replaced, as the text composables apply LocalContentAlpha. */
infix fun Color.with(alpha: Float): Color = copy(alpha = alpha)
