/*
 * Draws the card_image drawable as a decorative image; the null content description keeps
 * accessibility services from announcing it.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.dashboard.R

/** Leading icon of the card number row. */
@Composable
fun CardBalanceIcon() {
    Image(painter = painterResource(R.drawable.card_image), contentDescription = null)
}
