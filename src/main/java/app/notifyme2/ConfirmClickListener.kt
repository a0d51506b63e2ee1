/*
 * Handles the confirm button on the communication-method screen. It marks the fragment loading,
 * logs an interaction, then takes one of three paths. If alert contacts with phones exist, it
 * enrols the chosen phone type. Otherwise a confirm page enrols the reference directly. Any other
 * page goes to mobile verification with the current phone count.
 */
package app.notifyme2

import android.view.View
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment
import app.callbacks.CallbackFactory

class ConfirmClickListener(val fragment: BankNotifyMeCommunicationMethodFragment): View.OnClickListener {

    override fun onClick(v: View) {

        fragment.isLoading = true
        fragment.viewModel.
            trackInteraction("Triangle_Confirm_CommMethod")

        // A missing response or null phone list counts as zero phones, so the click falls through
        // to the page-type checks instead of failing.
        if((fragment.getRetrieveAlertContactsResponse()?.phones?.size ?: 0) > 0){
            fragment.viewCreated = true
            val viewModel = fragment.viewModel
            // The combined callback updates the loading LiveData and passes the result to
            // AlertContactsCallback; the cast only fixes its declared type for the client call.
            @Suppress("UNCHECKED_CAST")
            val callback = CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(viewModel.loading),
                AlertContactsCallback(viewModel)
            ) as CallbackFactory.CompositeCallback<String>
            viewModel.bankNotifyMeNetworkClient.
                enrolCommunicationInfo(fragment.transientReferenceId.toString(), fragment.phoneType.toString(), callback)

        } else if(fragment.pageType == "ConfirmCommunicationPage"){
            fragment.viewModel.enrol(fragment.transientReferenceId.toString())

        } else {
            val verifyAndPersistMobilePhone = fragment.verifyCode
            // With no alert-contacts response loaded, the click throws rather than navigating.
            val originalTelephoneList = fragment.getRetrieveAlertContactsResponse()
                ?: throw UninitializedPropertyAccessException("lateinit property mRetrieveAlertContactsResponse has not been initialized")
            fragment.navigateToVerifyMobile(originalTelephoneList.phones.size, verifyAndPersistMobilePhone)
        }
    }

}
