package res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Reads a string resource during composition. */
object ResourceString {
    @JvmStatic
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)
}
