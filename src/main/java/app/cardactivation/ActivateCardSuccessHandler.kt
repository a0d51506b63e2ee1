/*
 * Runs after activation succeeds. It sends the CVC-validated and PIN-validated analytics events,
 * then navigates with R.id.action_cardDetails, passing the card's productCode from the fragment
 * arguments in a Bundle.
 */
package app.cardactivation

import android.os.Bundle
import ca.renlerix.bank.cardactivation.BankCardActivationFragment
import ca.renlerix.bank.cardactivation_repository.model.ActivateCardResponseDto
import analytics.events.BankCardActivateEvents

class ActivateCardSuccessHandler(
    private val fragment: BankCardActivationFragment
) : (ActivateCardResponseDto) -> Unit {
    /**
     * The response argument is never read; only the fact that activation succeeded matters here.
     */
    override fun invoke(activateCardResp: ActivateCardResponseDto) {
        with(fragment) {
            (viewModel as CardActivationViewModel).run {
                // Both events are sent only here, after the final activation call, and not when
                // the separate CVC and PIN steps succeed.
                analyticsEventBus.dispatchToOthers(
                        event = BankCardActivateEvents(eventName = "tapp_crd_act_cvc_validated_android")
                )
                analyticsEventBus.dispatchToOthers(
                        event = BankCardActivateEvents(eventName = "tapp_crd_act_pin_validated_android")
                )
            }

            val result = Bundle()
            result.putString("productCode", args.bankCardInfo.productCode)
            navController.navigate(
                    R.id.action_cardDetails,
                    result
            )
        }
    }
}
