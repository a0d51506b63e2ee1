package ca.renlerix.bank.dashboard.home

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto

/**
 * Receives the [PaymentPromisesDto] results delivered to the [BankDashBoardHomeFragment].
 *
 * @property fragment the owner [BankDashBoardHomeFragment]
 */
class FragmentPromiseHandler(
    private val fragment: BankDashBoardHomeFragment
) : (PaymentPromisesDto) -> Unit {

    /**
     * Passing this handler has the same effect as ignoring the delivered promises.
     */
    override fun invoke(dto: PaymentPromisesDto) {
        // The fragment takes no action on the received promises.
    }
}
