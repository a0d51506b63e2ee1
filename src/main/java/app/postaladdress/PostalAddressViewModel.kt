/*
 * Holds the postal address screen's state and runs its network calls: three lookups through
 * briveRexService and one cardholder address update. Each call posts loading as true before it
 * starts, and its callbacks post false on both success and failure. Results and failures reach the
 * screen only through these LiveData fields. All writes use postValue, so callbacks may deliver
 * from any thread, and the value reaches observers later on the main thread.
 */
package app.postaladdress

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.injection.EmploymentInfoClient
import app.injection.context.AppServices
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponse
import ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId.AddressSearchViaIdResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class PostalAddressViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val employmentInfoNetworkClient: EmploymentInfoClient,
    val briveRexNetworkClient: AppServices,
) : BaseViewModel(connectivityLiveData) {

    /**
     * The focus listeners set this to "input_text_empty" when the street field is left blank and
     * to "" otherwise; unitAddressInput follows the same rule for the unit field.
     */
    val streetAddressInput = MutableLiveData<String>()
    val unitAddressInput = MutableLiveData<String>()

    val briveRexSearchResult = MutableLiveData<BriveRexResponse>()

    /**
     * Filled by searchByAddressId with the record returned for the chosen address id.
     */
    val addressSearchViaIdResult = MutableLiveData<AddressSearchViaIdResponse>()


    val briveRexIdResult = MutableLiveData<BriveRexResponse>()

    /**
     * All three lookups post true here when they fail, so it does not say which lookup failed.
     * Nothing in this class posts false.
     */
    val searchFailure = MutableLiveData<Boolean>()

    val submitSuccess = MutableLiveData<Boolean>()

    val submitFailure = MutableLiveData<Boolean>()

    /**
     * Receives either the code CardActivationErrorHandler posts for an ApiError or 0 for any other
     * failure.
     */
    val errorCode = MutableLiveData<Int>()

    /**
     * Saves the new address (a cardholder.CardholderUpdateRequest); AddressRequestCallback reports it through
     * submitSuccess or submitFailure.
     */
    fun submitMailingAddress(request: Any) {
        loading.postValue(true)
        // The single AddressRequestCallback is passed through CallbackFactory.combine; on failure
        // it also fills errorCode.
        employmentInfoNetworkClient.updateCardholderAddress(request, CallbackFactory.combine(AddressRequestCallback(this)))
    }

    fun searchByAddressId(addressId: String) {
        loading.postValue(true)
        // The first argument is read from a string resource through the client's context, the same
        // one the other two lookups use.
        briveRexNetworkClient.briveRexService.retrieveById(
            briveRexNetworkClient.context.getString(R.string.canada_post),
            addressId
        ).enqueue(NetworkCallback(object : ResultCallback<AddressSearchViaIdResponse> {
            override fun onSuccess(result: AddressSearchViaIdResponse) {
                addressSearchViaIdResult.postValue(result)
                loading.postValue(false)
            }

            override fun onFailure(error: Throwable) {
                loading.postValue(false)
                searchFailure.postValue(true)
            }
        })
        )
    }

    fun searchBriveRex(searchAddress: String) {
        loading.postValue(true)
        // The fixed "CAN" argument is sent with every term search; only searchAddress varies.
        briveRexNetworkClient.briveRexService.findByTerm(
            briveRexNetworkClient.context.getString(R.string.canada_post),
            "CAN",
            searchAddress
        ).enqueue(NetworkCallback(object : ResultCallback<BriveRexResponse> {
            override fun onSuccess(result: BriveRexResponse) {
                briveRexSearchResult.postValue(result)
                loading.postValue(false)
            }

            override fun onFailure(error: Throwable) {
                loading.postValue(false)
                searchFailure.postValue(true)
            }
        })
        )
    }

    /**
     * Results go to briveRexIdResult rather than briveRexSearchResult, although both carry a
     * BriveRexResponse.
     */
    fun fetchAddressById(id: String) {
        loading.postValue(true)
        briveRexNetworkClient.briveRexService.findNextPage(
            briveRexNetworkClient.context.getString(R.string.canada_post),
            id
        ).enqueue(NetworkCallback(object : ResultCallback<BriveRexResponse> {
            override fun onSuccess(result: BriveRexResponse) {
                briveRexIdResult.postValue(result)
                loading.postValue(false)
            }

            override fun onFailure(error: Throwable) {
                loading.postValue(false)
                searchFailure.postValue(true)
            }
        })
        )
    }


}
