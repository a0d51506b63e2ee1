/*
 * A listener action that passes its fixed account to each listener it is invoked with, through
 * accept.
 */
package account.auth

import ca.renlerix.retail.common.domain.model.Account

class SetAccountAction(private val account: Account) : (AccountRepository.AccountListener) -> Unit {
    override fun invoke(listener: AccountRepository.AccountListener) {
        listener.accept(account)
    }
}
