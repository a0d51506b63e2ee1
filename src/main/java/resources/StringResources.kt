package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * Reads string resources during composition, under the names the callers use: with the composer
 * handed in (the compiled lambdas) or from a composable.
 */
object StringResources {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun getString(composer: Composer, @StringRes id: Int): String = composer.consume(LocalContext).getString(id)

    @JvmStatic
    fun get(composer: Composer, @StringRes id: Int): String = getString(composer, id)

    @JvmStatic
    fun load(composer: Composer, @StringRes id: Int): String = getString(composer, id)

    @JvmStatic
    fun stringResource(composer: Composer, @StringRes id: Int): String = getString(composer, id)

    @JvmStatic
    @Composable
    fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

    @JvmStatic
    @Composable
    fun b(@StringRes id: Int): String = stringResource(id)
}
