package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing

/**
 * Puts a gap of [spacing] above the next text and returns the text of [resId]; the Kotlin form of
 * DeleteAccountTitleHelper.resolveTitle.
 */
@Composable
fun title(spacing: Spacing, modifier: Modifier, @StringRes resId: Int): String {
    Spacer(modifier.height(spacing.space))
    return stringResource(resId)
}
