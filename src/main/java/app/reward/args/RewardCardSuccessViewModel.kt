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
import livedata.ext.SingleLiveEvent

class RewardCardSuccessViewModel(
    liveData: NetworkLiveData,
    private val rewardCardMapper: RewardCardMapper,
    private val accountRepository: AccountRepository,
    private val credentialsStorage: EncryptedFileStore,
    val analyticsEventBus: AnalyticsEventBus,
) : BaseViewModel(liveData) {

    /**
     * Starts as an empty string; setRewardNumber puts the new card's number in it.
     */
    val statusText = MutableLiveData("")

    /** A failed profile fetch (the screen then hides its loader). */
    val errorEvent = SingleLiveEvent<Throwable>()

    fun setRewardNumber(cardNumber: String) {
        statusText.value = cardNumber
    }

    /** Fetches the member's profile now that the card is linked. */
    fun loadWalletData() {
        accountRepository.fetchAccount(ProfileFetchCallback())
    }

    /**
     * ResultCallback that handles the result of the profile fetch.
     */
    inner class ProfileFetchCallback : ResultCallback<ProfileDto> {

        override fun onFailure(throwable: Throwable) {
            // On failure the loading flag is set to true, and nothing is stored or refreshed.
            loading.postValue(true)
            errorEvent.postValue(throwable)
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

            val currentAccount: Account? = accountRepository.accountState.value
            // A null account state or a signed-out account skips the refresh.
            if (currentAccount != null && currentAccount.signedIn) {
                // Trigger an account refresh without handling its result.
                @Suppress("UNCHECKED_CAST")
                accountRepository.gigyaClient.refreshJwt(ResultCallback.EMPTY as ResultCallback<String>)
            }
        }
    }
}
