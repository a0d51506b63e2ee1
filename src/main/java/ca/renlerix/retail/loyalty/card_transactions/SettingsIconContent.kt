package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The settings icon of the rewards title bar's settings button. */
class SettingsIconContent {
    @Composable
    operator fun invoke() = Icon(Icons.Filled.Settings, contentDescription = null)
}
