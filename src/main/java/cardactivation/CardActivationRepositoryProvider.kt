package cardactivation

import app.inject.BankMasClientHolder
import javax.inject.Provider

/** Builds the repository on the MAS client holder that the provider gives at that moment. */
class CardActivationRepositoryProvider(private val clientHolder: Provider<BankMasClientHolder>) :
    Provider<CardActivationRepository> {
    override fun get(): CardActivationRepository = CardActivationRepository(clientHolder.get())
}
