package app.reward.args

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import account.auth.AccountRepository
import app.biometric.EncryptedFileStore
import app.biometric.UserIdType
import ca.renlerix.retail.common.domain.model.Account
import net.dralafen.NetworkLiveData
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import account.dto.ProfileDto
import logging.AppLogger

class RewardCardSuccessViewModel(
    liveData: NetworkLiveData,
    private val rewardCardMapper: RewardCardMapper,
    private val accountRepository: AccountRepository,
    private val credentialsStorage: EncryptedFileStore,
    private val analyticsEventBus: AnalyticsEventBus,
) : BaseViewModel(liveData) {

    /**
     * Starts as an empty string; nothing in this class updates it.
     */
    val statusText = MutableLiveData("")

    /**
     * ResultCallback that handles the result of the profile fetch.
     */
    inner class ProfileFetchCallback : ResultCallback<ProfileDto> {

        override fun onFailure(throwable: Throwable) {
            // On failure the loading flag is set to true, and nothing is stored or refreshed.
            loading.postValue(true)
            AppLogger.e(throwable, "Error retrieving user's profile")
        }

        override fun onSuccess(data: ProfileDto) {
            val profile = data
            AppLogger.d("RewardCardSuccessViewModel profile fetches successfully ${profile.email}")
            // The email is saved only when present, as UTF-8 bytes under the TRIANGLE_USER_ID
            // type.
            profile.email?.let { email ->
                credentialsStorage.writeTokenAsync(email.toByteArray(Charsets.UTF_8), UserIdType.TRIANGLE_USER_ID)
            }

            val currentAccount: Account? = accountRepository.accountState.d()
            // A null account state or a signed-out account skips the refresh.
            if (currentAccount != null && currentAccount.signedIn) {
                // Trigger an account refresh without handling its result.
                accountRepository.gigyaClient.d(ResultCallback.EMPTY)
            }
        }
    }
}
