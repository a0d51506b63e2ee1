package app.brilanix.offer

import androidx.compose.runtime.Composable
import app.offers.ui3.OfferDialog
import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment

/** The collection offer screen for the first offer handed to the fragment. */
@Composable
fun GartaZaComposable(fragment: GartaZaFragment) {
    val model = fragment.collectionOffers?.firstOrNull() ?: return
    OfferDialog(emptyMap(), model, fragment.viewModel)
}
