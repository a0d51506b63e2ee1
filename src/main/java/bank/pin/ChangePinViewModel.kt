/*
 * Holds the state of the PIN change screen: validity flags set by three field validators, the
 * retrieved certificate response, and outcome flags for retrieval and update. retrievePin posts to
 * the certificate endpoint through the employment repository. Its success goes to retrievedPin and
 * its failure to retrieveFailed, while a loading callback is joined to the same request. Each
 * validator returns an empty string when a non-empty field passes, and otherwise the text of a
 * string resource. Before checking a non-empty pin, each one resets saveEnabled and one validity
 * flag. PinUpdateCallback and PinStatusCallback post their results into this class's fields.
 */
package bank.pin

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.bank.repository.BankAccountRepository
import app.connectivity.BaseViewModel
import app.injection.EmploymentInfoClient
import app.injection.RetrievePinCallback
import ca.renlerix.bank.employment_info.repository.model.RetrievePinResponse
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import app.inject.RetrievePinCallback as RetrieveCallback
import net.dralafen.NetworkLiveData
import org.json.JSONObject

@Instrumented
class ChangePinViewModel(
    connectivityLiveData: NetworkLiveData,

    val context: Context,
    val networkClient: EmploymentInfoClient,
    val accountRepository: BankAccountRepository,
    val analyticsBus: AnalyticsEventBus,
) : BaseViewModel(connectivityLiveData) {
    /**
     * True only after validateNewPin passes while newPinValid and confirmPinValid are both already
     * true. Any validator given a non-empty pin resets it to false first.
     */
    val saveEnabled = MutableLiveData<Boolean>()
    /**
     * In this class it is written only by validateCurrentPin.
     */
    val newPinValid = MutableLiveData<Boolean>()
    val confirmPinValid = MutableLiveData<Boolean>()
    /**
     * In this class it is written only by validateNewPin.
     */
    val currentPinValid = MutableLiveData<Boolean>()
    val retrievedPin = MutableLiveData<RetrievePinResponse>()
    val pinUpdated = MutableLiveData<Boolean>()
    val errorCode = MutableLiveData<Int>()
    /**
     * Posted by PinStatusCallback: true on success, false on failure.
     */
    val retrieveFinished = MutableLiveData<Boolean>()
    val retrieveFailed = MutableLiveData<Boolean>()
    /**
     * Posted by PinUpdateCallback: false after an ApiError, whose code goes to errorCode, and true
     * after any other failure.
     */
    val updateFailed = MutableLiveData<Boolean>()

    fun retrievePin() {
        // combine joins the loading callback and the result handler into the single callback
        // handed to the request.
        val callback = CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(loading),
            object : ResultCallback<Any?> {
                override fun onFailure(throwable: Throwable) {
                    retrieveFailed.postValue(true)
                }

                override fun onSuccess(result: Any?) {
                    // A null result is posted to retrievedPin as null, and retrieveFailed is still
                    // set to false.
                    val response = result as RetrievePinResponse?
                    retrievedPin.postValue(response)
                    retrieveFailed.postValue(false)
                }
            })
        val clientHolder = networkClient.employmentRepository
        // Type erasure means the cast to the typed CompositeCallback is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        val retrievePinCallback = RetrievePinCallback(callback as CallbackFactory.CompositeCallback<RetrievePinResponse>)
        // The request body is an empty JSON object.
        val body = JSONObject()
        clientHolder.repository.post(
            RetrieveCallback(retrievePinCallback),
            "mobile/v1/profile/retrievePINTransportCertificate",
            body
        )
    }

    /**
     * Checks pin against otherPin. When called from the Save listener, pin is the confirm field
     * and otherPin is the new PIN. Returns an empty string when the pin passes, otherwise a
     * message.
     */
    fun validateNewPin(pin: String, otherPin: String): String {
        var str = ""
        if (pin.isNotEmpty()) {
            currentPinValid.setNow(false)
            saveEnabled.setNow(false)
            val fullLength: Boolean
            var sameValue = false
            var matches = false
            if (otherPin.isNotEmpty()) {
                // Both strings are parsed to Int, so they are compared as numbers: "0123" and
                // "123" count as equal. Text that is not a valid Int throws NumberFormatException.
                val pinValue = pin.toInt()
                val otherValue: Int = otherPin.toInt()
                if (pinValue == otherValue) {
                    sameValue = true
                }
                if (pin.length == 4) {
                    matches = true
                }
                // fullLength is true only when otherPin is non-empty and pin has exactly four
                // characters. matches is then reused to hold whether the two values are equal.
                fullLength = matches
                matches = sameValue
            } else {
                fullLength = false
            }
            // "0000" parses to 0 with length 4 and gets this message. "000" falls through to the
            // length check below instead.
            if (pin.toInt() == 0 && pin.length == 4) {
                return context.getString(2132017611)
            }
            if (pin.length in 1..3) {
                return context.getString(2132017526)
            }
            // A mismatch is reported only at full length. For example, pin "12345" against "1234"
            // is not reported here and passes.
            if (!matches && fullLength) {
                return context.getString(2132017520)
            }
            // Save turns on here only if the other two flags are already true. Running this
            // validator last lets it read their latest values.
            currentPinValid.setNow(true)
            if (newPinValid.getValue() == true && confirmPinValid.getValue() == true) {
                saveEnabled.setNow(true)
            }
        } else if (pin.isEmpty()) {
            // An empty pin returns this message and leaves every flag untouched.
            str = context.getString(2132017521)
        }
        return str
    }

    /**
     * Checks the current PIN against otherPin, the new PIN. For example, "1234" with "1234"
     * returns an empty string but leaves newPinValid false.
     */
    fun validateCurrentPin(pin: String, otherPin: String): String {
        var str = ""
        if (pin.isNotEmpty()) {
            newPinValid.setNow(false)
            saveEnabled.setNow(false)
            // With an empty otherPin, matches is false, so any accepted pin sets newPinValid true.
            val matches = otherPin.isNotEmpty() && pin.toInt() == otherPin.toInt()
            if (pin.toInt() == 0 && pin.length == 4) {
                return context.getString(2132017611)
            }
            if (pin.length in 1..3) {
                return context.getString(2132017526)
            }
            if (!matches) {
                newPinValid.setNow(true)
            }
        } else if (pin.isEmpty()) {
            str = context.getString(2132017527)
        }
        return str
    }

    /**
     * The parameter order is reversed compared with the other validators: otherPin comes first.
     * Given ("1234", "1234"), this returns the first message below; given ("1234", "4321"), it
     * passes and sets confirmPinValid.
     */
    fun validateConfirmPin(otherPin: String, pin: String): String {
        var str = ""
        if (pin.isNotEmpty()) {
            confirmPinValid.setNow(false)
            saveEnabled.setNow(false)
            if (otherPin.isNotEmpty() && otherPin.toInt() == pin.toInt() && pin.length == 4) {
                return context.getString(2132017524)
            }
            if (pin.toInt() == 0 && pin.length == 4) {
                return context.getString(2132017611)
            }
            if (pin.length in 1..3) {
                return context.getString(2132017526)
            }
            confirmPinValid.setNow(true)
        } else if (pin.isEmpty()) {
            str = context.getString(2132017587)
        }
        return str
    }

    private fun <T> MutableLiveData<T>.setNow(v: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = v else postValue(v)
    }
}
