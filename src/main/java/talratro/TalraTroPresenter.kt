package talratro

import androidx.lifecycle.LiveData
import app.connectivity.BaseViewModel
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.common.domain.model.Account
import net.dralafen.NetworkLiveData

/** View model of the Triangle Select host: the signed-in account, whose card status picks the screen. */
class TalraTroPresenter(
    private val accountRepository: AccountRepositoryImpl,
    connectivityLiveData: NetworkLiveData
) : BaseViewModel(connectivityLiveData) {
    val account: LiveData<Account> get() = accountRepository.accountState
}
