/*
 * Hosts the collection offer acceptance screen for a fragment. It builds the pay-now and pay-later
 * handlers keyed by string and passes them, together with the fragment's navigation arguments and
 * view model, to GartaZaSheet. It also overlays a loading indicator while the view model reports
 * loading. Pay-now navigates to the make-payments screen with a bundle of offer details, and
 * pay-later posts a dashboard message through the nav controller.
 */
package app.gartaza

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.collection_offer.coll_offer_accept.CollOfferAcceptFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun CollOfferAcceptContent(
    fragment: CollOfferAcceptFragment
) {

    val viewModel = fragment.viewModel

    val isOnline by viewModel.loading.observeAsState()

    // These keys must match the lookups in PayNowTracker and PayLaterTracker, which use !! and
    // throw if a key is absent. Neither handler reads its array argument.
    val clickCallbacks = mapOf<String, (Array<Any>) -> Unit>(
        "collection_offer_pay_now_click" to {
            val payNowDeepLinkArgs = Bundle().apply {
                putString("transientReferenceId", fragment.args.collectionInfo.transientReferenceId)
                putParcelable("bankCard", fragment.args.collectionInfo.bankCardInfo)
                putString("ptpEntry", "collOffer")
                putString(
                    "defaultAmt", fragment.args.paymentCardModel.minPaymentDueAmt?.let {
                        NumberFormat.getCurrencyInstance(Locale.getDefault() ).apply {
                            this as DecimalFormat
                            this.decimalFormatSymbols = this.decimalFormatSymbols
                        }.format(it.toDouble())
                    } ?: ""
                )
            }

            NavigationHelper.navController(fragment)
                .navigate(R.id.makePaymentsFragment, payNowDeepLinkArgs)
        },
        "collection_offer_pay_later_click" to {
            DashboardMessages.postMessage(
                R.id.dashboardFragment,
                NavigationHelper.navController(fragment)
            )
        }
    )

    GartaZaSheet(
        clickCallbacks = clickCallbacks,
        paymentInfo = fragment.args.paymentCardModel,
        gartaZaModel = fragment.args.collectionInfo,
        viewModel = viewModel
    )

    // The indicator is shown only when loading is exactly true; both null and false leave it
    // hidden.
    if (isOnline == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
