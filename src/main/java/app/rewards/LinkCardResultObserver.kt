/*
 * Reacts to a linked-card result on the terms screen by hiding the progress bar. When the
 * fragment's cardNumber is set, it also navigates to the link-success destination with the card
 * number from the response and that value. With a null cardNumber, the screen only stops loading.
 */
package app.rewards

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto

/**
 * Hides the loading view and navigates on with the linked card number
 */
class LinkCardResultObserver(private val fragment: CoreRewardsTermsAndConditionsFragment<out BaseTncModel>) :
    Observer<LinkCardDto> {
    override fun onChanged(dto: LinkCardDto) {
        fragment.binding.progressBar.visibility = View.GONE
        // Here cardNumber holds a flow label that is compared with "linkCard" and "getCard", and
        // it is passed on as the card type.
        val cardType = fragment.cardNumber
        if (cardType != null) {
            val viewModel: BaseTncModel = fragment.viewModel
            when (cardType) {
                "linkCard" -> {
                    AnalyticsCategory.TRIANGLE_CARDS.newRelicEventType!!
                }

                "getCard" -> {
                    AnalyticsCategory.TRIANGLE_CARDS.newRelicEventType!!
                }
            }
            // The number passed on comes from the response's loyalty data, not from the fragment.
            val netcardNumber = dto.loyalty.cardNumber
            val navController = fragment.navController
            navController.navigate(
                LinkSuccessDirections(
                    netcardNumber,
                    cardType,
                ),
            )
        }
    }

}
