/*
 * A listener action whose invoke ignores the listener and does nothing.
 */
package account.auth

class NoOpStateAction : (AccountRepository.AccountListener) -> Unit {
    override fun invoke(listener: AccountRepository.AccountListener) {
    }
}
