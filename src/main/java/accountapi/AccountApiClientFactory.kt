package accountapi

import account.api.AccountApi
import account.api.AccountApiClient
import javax.inject.Provider

/** Builds the account API client around the account API that [apiProvider] gives, a new one on each call. */
class AccountApiClientFactory(private val apiProvider: Provider<AccountApi>) : Provider<AccountApiClient> {
    override fun get(): AccountApiClient = AccountApiClient(apiProvider.get())
}
