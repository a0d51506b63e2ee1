/*
 * Holds state for the lost or stolen card screen: the network clients, the LiveData fields that
 * this package's callbacks post into, and the reason code last chosen. It also maps a reason label
 * to a ReasonCode and validates the reason and status choices, switching a separator and an error
 * view through the companion helpers.
 */
package app.account2

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.hold.TemporaryHoldClient
import app.injection.EmploymentInfoClient
import analytics2.AnalyticsEventBus
import reportcard.ReasonCode
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.bank.employment_info.repository.model.SupplementalDataDto
import ca.renlerix.retail.common.GenericErrorLayoutColor
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData
import net.dralafen.NetworkLiveData

class ReportCardViewModel (
    connectivityLiveData: NetworkLiveData,
    employmentInfoNetworkClient: EmploymentInfoClient,
    lockCardNetworkClient: TemporaryHoldClient,
    analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {

    // backend client
    val employmentInfoClient: EmploymentInfoClient = employmentInfoNetworkClient
    val lockCardClient: TemporaryHoldClient = lockCardNetworkClient
    val analyticsBus: AnalyticsEventBus = analyticsEventBus

    // Observables
    @JvmField
    val reasonSubmitted = MutableLiveData<Boolean>()
    @JvmField
    val lockCardResult = MutableLiveData<Boolean>()
    /**
     * Filled through CardActivationErrorHandler.postErrorCode when a submission fails with
     * ApiError.
     */
    @JvmField
    val errorCode = MutableLiveData<Int>()
    @JvmField
    val cardholderInfo = MutableLiveData<RetrieveCardholderDto>()
    /**
     * True after a successful cardholder lookup, false for failures other than error codes 885 and
     * 855.
     */
    @JvmField
    val retrieveStatus = MutableLiveData<Boolean>()
    @JvmField
    val supplementalData = MutableLiveData<SupplementalDataDto>()
    @JvmField
    val pending = MutableLiveData<Boolean>()
    /**
     * Set to true on lookup error codes 885 or 855; AuthorizationRedirectCallback posts false
     * before it opens AuthorizationActivity.
     */
    @JvmField
    val authRequiredEvent: ChangeOnlyLiveData<Boolean> = ChangeOnlyLiveData()

    /**
     * Keeps the last mapped code, because mapReasonToCode leaves it unchanged when no label
     * matches.
     */
    var selectedReasonCode: String? = null

    /**
     * Checks substrings in the order lost, stolen, damaged, so the first match wins, and damaged
     * maps to NR. With no match, the previous code is returned; if none was ever set, toString on
     * null returns the text "null".
     */
    fun mapReasonToCode(activity: FragmentActivity, reason: String): String {
        if (reason.contains(activity.getString(R.string.lost_code))) {
            selectedReasonCode = ReasonCode.LS.toString()
        } else if (reason.contains(activity.getString(R.string.stolen_code))) {
            selectedReasonCode = ReasonCode.ST.toString()
        } else if (reason.contains(activity.getString(R.string.damaged_code))) {
            selectedReasonCode = ReasonCode.NR.toString()
        }
        return selectedReasonCode.toString()
    }

    fun validateReasonField(
        reason: String?, separator: View,
        error: GenericErrorLayoutColor,
        activity: FragmentActivity
    ): Boolean {
        // toString turns a null reason into "null", which is not empty, so only an empty string
        // takes this branch.
        if (reason.toString().isEmpty()) {
            val errorMessage = activity.getString(R.string.reportLostStolen_missing_reason)
            setErrorState(false, errorMessage, separator, error)
            return false
        }
        // A valid value clears the message and hides both views.
        setErrorState(true, "", separator, error)
        return true
    }

    fun validateStatusField(
        status: String?,
        separator: View,
        error: GenericErrorLayoutColor,
        activity: FragmentActivity
    ): Boolean {
        if (status.toString().isEmpty()) {
            val errorMessage = activity.getString(R.string.reportLostStolen_missing_reason)
            setErrorStateAlt(false, errorMessage, separator, error)
            return false
        }
        setErrorStateAlt(true, "", separator, error)
        return true
    }

    companion object {
        /**
         * A valid state sets the green background and hides the separator and the error view; an
         * invalid state sets red and shows both with the message. The background is set even when
         * the separator ends up hidden.
         */
        fun setErrorState(isValid: Boolean, message: String, separator: View, error: GenericErrorLayoutColor) {
            separator.setBackgroundResource(
                if (isValid) R.drawable.bg_empty_state_separator_green else R.drawable.bg_empty_state_separator_red
            )
            separator.visibility = if (isValid) View.GONE else View.VISIBLE
            error.visibility = if (isValid) View.GONE else View.VISIBLE
            error.setError(message)
        }

        /**
         * Same body as setErrorState; validateStatusField calls this one.
         */
        fun setErrorStateAlt(isValid: Boolean, message: String, separator: View, error: GenericErrorLayoutColor) {
            separator.setBackgroundResource(
                if (isValid) R.drawable.bg_empty_state_separator_green else R.drawable.bg_empty_state_separator_red
            )
            separator.visibility = if (isValid) View.GONE else View.VISIBLE
            error.visibility = if (isValid) View.GONE else View.VISIBLE
            error.setError(message)
        }
    }
}
