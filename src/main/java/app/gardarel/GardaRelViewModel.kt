/*
 * Runs two kinds of server update for a cardholder and reports their outcomes through the LiveData
 * fields below. updateEmail first fetches a value from bankAccountRepository. EmailUpdateCallback
 * then sends that value with the card holder id and email to employmentInfoNetworkClient, with the
 * loading callback and SaveCallback attached. Marketing opt-in is applied to the selected card ids
 * one at a time: each success of MarketingUpdateCallback drops the finished id and starts the next
 * one, multiCardResult turns true once none remain, and a failure stops the chain.
 */
package app.gardarel

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.api.ApiException
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import cardholder.UpdateCardHolderEmailRequestDto
import app.estatement2.EStatementService
import app.bank.repository.BankAccountRepository
import app.bank.repository.PassThroughStringCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData
import app.injection.EmploymentInfoClient
import livedata.ext.LiveDataCombiner
import app.connectivity.BaseViewModel

@Instrumented
class GardaRelViewModel(
    connectivityLiveData: NetworkLiveData, analyticsEventBus: AnalyticsEventBus, val bankAccountRepository: BankAccountRepository,
    val employmentInfoNetworkClient: EmploymentInfoClient,
    val bankeStatementNetworkClient: EStatementService
) : BaseViewModel(connectivityLiveData) {
    /**
     * Posted true once every card in the opt-in chain has succeeded, and false when a marketing
     * update fails for any reason other than error codes 885 or 855.
     */
    val multiCardResult = MutableLiveData<Boolean>()
    /**
     * Posted true instead of multiCardResult when a marketing update fails with an ApiException
     * carrying code 885 or 855.
     */
    val duplicateEmailFound = LiveDataCombiner.ChangeOnlyLiveData<Boolean>()
    val emailUpdateResult = MutableLiveData<Boolean>()
    /**
     * Posted false from EmailUpdateCallback when the first step of updateEmail fails.
     */
    val emailUpdateStatus= MutableLiveData<Boolean>()
    val marketingUpdateStatus= MutableLiveData<Boolean>()
    /**
     * Two steps: fetchAccessToken first, then updateCardholderEmail with that id. Only the second
     * step is wrapped in the loading callback.
     */
    fun updateEmail( cardHolderId: String?, emailID: String, mSelectedMultiCardEmailApiList: ArrayList<String>)
    {
        val callback = CallbackFactory.combine(
            EmailUpdateCallback(cardHolderId, emailID, mSelectedMultiCardEmailApiList, this))
        // The email request itself is sent from EmailUpdateCallback.onSuccess, so nothing reaches
        // the email endpoint when this fetch fails.
        bankAccountRepository.fetchAccessToken(PassThroughStringCallback(callback))

    }

    // Starts with the first card only; the remaining cards are updated one by one from the callback

    fun updateMarketingOptInForAll(eMarketingOptInState:String,mSelectedMultiCardEMarketingApiList: ArrayList<String>){
        // An empty list sends no request and posts nothing, so multiCardResult keeps its previous
        // value.
        for(item in  mSelectedMultiCardEMarketingApiList){
            updateMarketingOptIn(item,eMarketingOptInState,mSelectedMultiCardEMarketingApiList)
            break
        }

    }

    fun updateMarketingOptIn( multiCardId: String?, eMarketingOptInState:String, mSelectedMultiCardEMarketingApiList: ArrayList<String>)
    {
        val callback = CallbackFactory.combine(
            app.callbacks.CallbackFactory.loadingCallback<Any>(loading),
            MarketingUpdateCallback(mSelectedMultiCardEMarketingApiList, multiCardId, this,eMarketingOptInState))
        // A null id makes !! throw before any request is sent. The list passed on holds the cards
        // still to do, this one included.
        bankeStatementNetworkClient.updateMarketingOptIn( multiCardId!!,
            eMarketingOptInState,callback)
    }


    @Instrumented
    class EmailUpdateCallback(
        private val cardHolderId: String?,
        private val emailID: String,
        private val mSelectedMultiCardEmailApiList: ArrayList<String>,
        private val viewModel: GardaRelViewModel,
    ) : ResultCallback<Any> {
        override fun onSuccess(result: Any?) {
            // Expects the first step to deliver a non-null String, which becomes the third field
            // of the request DTO.
            val selectedId = result as String
            val billingAddressDto = UpdateCardHolderEmailRequestDto(cardHolderId, emailID, selectedId)
            // The same list instance is handed to SaveCallback, not a copy.
            val mailAPIParams: ArrayList<String> = mSelectedMultiCardEmailApiList
            val callback = app.callbacks.CallbackFactory.combine(
                app.callbacks.CallbackFactory.loadingCallback<Any>(viewModel.loading),
                SaveCallback(cardHolderId, emailID, mailAPIParams, viewModel))
            viewModel.employmentInfoNetworkClient.updateCardholderEmail(billingAddressDto, callback)
        }

        override fun onFailure(throwable: Throwable) {
            viewModel.emailUpdateStatus.postValue(false)
        }
    }

    @Instrumented
    class MarketingUpdateCallback(
        private val mSelectedMultiCardEmailApiList: ArrayList<String>, private val multiCardId: String?,
        private val viewModel: GardaRelViewModel,
        private val emailStatus:String
    ) : ResultCallback<Any> {

        override fun onSuccess(result: Any?) {
            // Continue with the cards that are still left after this one
            val selectedMultiCardIdEmailList = result as String?
            val mSelectedMultiCardEmailApiListCopy: ArrayList<String> = ArrayList()
            val mailAPIParams: ArrayList<String> = mSelectedMultiCardEmailApiList
            // Keeps every id except the one just finished, so any duplicates of that id are
            // dropped together.
            for (multiCard in mailAPIParams) {
                if (multiCard != multiCardId) mSelectedMultiCardEmailApiListCopy.add(multiCard)
            }
            // For [A, B, C] starting at A: success leaves [B, C] and updates B, then leaves [C]
            // and updates C, then [] posts multiCardResult true.
            if (mSelectedMultiCardEmailApiListCopy.size > 0) {
                for (multiCard in mSelectedMultiCardEmailApiListCopy) {
                    viewModel.updateMarketingOptIn(multiCard, emailStatus, mSelectedMultiCardEmailApiListCopy)
                    break
                }
            } else {
                viewModel.multiCardResult.postValue(true)
            }
        }

        /**
         * A failure ends the chain, so the cards after this one are not attempted.
         */
        override fun onFailure(throwable: Throwable) {
            val testApiVM = viewModel.multiCardResult
            if (throwable is ApiException) {
                if (throwable.errorCode == 885 || throwable.errorCode == 855) {
                    viewModel.duplicateEmailFound.postValue(true)
                } else {
                    testApiVM.postValue(false)
                }
            } else {
                testApiVM.postValue(false)
            }
        }
    }

}
