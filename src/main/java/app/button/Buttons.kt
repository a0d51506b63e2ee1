/*
 * Builds the app's buttons on top of Material 3. Button and TextButton fill in a ButtonType and
 * some defaults, then call ButtonCore. ButtonCore picks the width behaviour and a minimum height,
 * then hands off to ButtonDecider, which chooses the Material button variant. The button's content
 * is always ButtonRowContent wrapping the caller's content lambda, so the caller only has to
 * render the text it is given.
 */
package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.typography.Spacing

/* Commonly used buttons as composables */
/**
 * Base ButtonCore that can be used as the base for most of the buttons.
 */
@Composable
fun ButtonCore(
    modifier: Modifier,
    border: BorderStroke?,
    buttonColors: ButtonColors,
    text: String,
    enabled: Boolean,
    checked: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    action: () -> Unit,
    buttonType: ButtonType? ,
    content: @Composable (String) -> Unit,
    shape:CornerBasedShape,
) {

    // When checked is true the inner row stretches to the button's full width. Otherwise it only
    // takes as much width as its content needs, which affects where horizontalArrangement can
    // place things.
    val addedModifier =
        if (checked) Modifier.fillMaxWidth()
        else Modifier.wrapContentWidth()
    // Every button gets the MEDIUM_40 minimum height. buttonType must be non-null here, because
    // `!!` throws on null; both wrappers below pass a fixed type.
    ButtonDecider(
        modifier = modifier.heightIn(min = Spacing.MEDIUM_40.space),
        buttonType = buttonType!!,
        action = action,
        border = border,
        shape = shape,
        colors = buttonColors,
        enabled = enabled,
        content = {
            ButtonRowContent(
                modifier = addedModifier,
                enabled = enabled,
                horizontalArrangement = horizontalArrangement,
                content = content,
                text = text
            )
        }
    )
}
/**
 * Our button that can represent a button or text button or outline button depending on the button
 * type. Used as a base for the other composeable functions.
 */
@Composable
fun ButtonDecider(
    modifier: Modifier,
    buttonType: ButtonType,
    action: () -> Unit,
    border: BorderStroke?,
    shape:Shape,
    colors: ButtonColors,
    enabled:Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // The Material button receives the caller's enabled flag, so a disabled button cannot be
    // clicked.
    when (buttonType) {
        // TEXT_BUTTON and OUTLINE_BUTTON map to their Material counterparts. Any other type,
        // including BUTTON, falls through to the filled Material Button.
        ButtonType.TEXT_BUTTON -> androidx.compose.material3.TextButton(
            onClick = action,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            border = border,
            content = content
        )
        ButtonType.OUTLINE_BUTTON -> androidx.compose.material3.OutlinedButton(
            onClick = action,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            border = border,
            content = content
        )
        else -> androidx.compose.material3.Button(
            onClick = action,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            border = border,
            content = content
        )
    }
}

/**
 * The base button that can be used as the base for the other composable functions.
 */
@Composable
fun Button(
    modifier: Modifier,
    border: BorderStroke? = null,
    buttonColors: ButtonColors,
    text: String,
    enabled: Boolean = true,
    checked: Boolean = true,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    content: @Composable (String) -> Unit,
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    action: () -> Unit
) {
    // ButtonType.BUTTON has no branch of its own in ButtonDecider, so it reaches the else case and
    // renders as a filled Material Button.
    ButtonCore(
        modifier = modifier,
        buttonType = ButtonType.BUTTON,
        border = border,
        buttonColors = buttonColors,
        text = text,
        enabled = enabled,
        checked = checked,
        horizontalArrangement = horizontalArrangement,
        action = action,
        shape = shape,
        content = content
    )
}

/**
 * Unlike Button, this wrapper has no border parameter and no default for checked. The caller must
 * decide whether the content fills the width, and the border is always null.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    buttonColors: ButtonColors,
    text: String,
    enabled: Boolean = true,
    checked: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    content: @Composable (String) -> Unit,
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    action: () -> Unit
){
    // TEXT_BUTTON routes to Material's TextButton, but it still receives the caller's buttonColors
    // and shape.
    ButtonCore(
        modifier = modifier,
        buttonType = ButtonType.TEXT_BUTTON,
        border = null,
        buttonColors = buttonColors,
        text = text,
        enabled = enabled,
        checked = checked,
        horizontalArrangement = horizontalArrangement,
        action = action,
        shape = shape,
        content = content
    )
}
