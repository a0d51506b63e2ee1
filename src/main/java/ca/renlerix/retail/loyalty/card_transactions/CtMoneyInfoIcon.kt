package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.color.ColorToken

/** Info icon beside the CT Money title of the rewards card header. */
@Composable
fun CtMoneyInfoIcon() = Icon(Icons.Outlined.Info, contentDescription = null, tint = ColorToken.RED.color)
