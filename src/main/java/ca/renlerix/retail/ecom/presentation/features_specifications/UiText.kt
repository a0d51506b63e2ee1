package ca.renlerix.retail.ecom.presentation.features_specifications

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Text shown on a screen, given as a string resource.
 */
sealed class UiText {
    data class StringResource(@StringRes val id: Int) : UiText()

    @Composable
    fun asString(): String = when (this) {
        is StringResource -> stringResource(id)
    }
}
