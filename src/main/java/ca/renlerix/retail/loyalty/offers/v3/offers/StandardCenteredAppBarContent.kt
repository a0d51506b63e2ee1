package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Actions slot of the offers StandardCenteredAppBar.
 */
fun StandardCenteredAppBarContent(
    offerDataProvider: OffersScreen,
    navController: NavController
): @Composable RowScope.() -> Unit = {
    offerDataProvider.Content(navController)
}
