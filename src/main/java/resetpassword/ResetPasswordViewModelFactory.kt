package resetpassword

import account.auth.AccountRepository
import app.resetpassword.ui.ResetPasswordViewModel
import javax.inject.Provider
import net.dralafen.NetworkLiveData

/** Builds a new simplified-registration ResetPasswordViewModel from the current providers on every get(). */
class ResetPasswordViewModelFactory(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val accountRepositoryProvider: Provider<AccountRepository>
) : Provider<ResetPasswordViewModel> {
    override fun get(): ResetPasswordViewModel =
        ResetPasswordViewModel(connectivityProvider.get(), accountRepositoryProvider.get())
}
