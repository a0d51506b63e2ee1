/*
 * Each of the five calls posts a JSON body to its own path on the bank's MAS client and turns the
 * text reply into the DTO class given for that path. The two certificate lookups send an empty
 * JSON object, and the other three send their request serialised by Gson. post wraps the caller's
 * callback, so a reply that fails to parse and a transport failure both reach onFailure. A reply
 * that parses reaches onSuccess as the DTO.
 */
package cardactivation

import app.callbacks.ResultCallback
import app.inject.BankMasClientHolder
import app.model.request.ActivateCardRequest
import app.model.request.ValidateCvcRequest
import app.model.request.ValidatePinRequest
import ca.renlerix.bank.cardactivation_repository.model.ActivateCardResponseDto
import ca.renlerix.bank.cardactivation_repository.model.PinCertificateDto
import ca.renlerix.bank.cardactivation_repository.model.TransportKeyDto
import ca.renlerix.bank.cardactivation_repository.model.ValidateCVCDto
import ca.renlerix.bank.cardactivation_repository.model.ValidatePinDto
import com.google.gson.Gson
import json.JsonParser
import org.json.JSONObject

/**
 * The card activation steps on the bank's MAS client: each hands its callback the parsed DTO.
 */
class CardActivationRepository(private val clientHolder: BankMasClientHolder) {

    fun getTransportKey(callback: ResultCallback<Any?>) =
        post("mobile/v1/account/retrievePANTransportCertificate", JSONObject(), TransportKeyDto::class.java, callback)

    fun validateCvc(validateCvcRequest: ValidateCvcRequest, callback: ResultCallback<Any?>) =
        post("mobile/v1/account/validateCVC", body(validateCvcRequest), ValidateCVCDto::class.java, callback)

    fun getCertificate(callback: ResultCallback<Any?>) =
        post("mobile/v1/profile/retrievePINTransportCertificate", JSONObject(), PinCertificateDto::class.java, callback)

    fun validatePin(validatePinRequest: ValidatePinRequest, callback: ResultCallback<Any?>) =
        post("mobile/v1/account/validatePIN", body(validatePinRequest), ValidatePinDto::class.java, callback)

    fun activateCard(activateCardRequest: ActivateCardRequest, callback: ResultCallback<Any?>) =
        post("mobile/v1/account/activateCard", body(activateCardRequest), ActivateCardResponseDto::class.java, callback)

    /**
     * Gson writes the request as JSON text and JSONObject parses that text back, because the
     * client's post takes a JSONObject. With Gson's defaults, null fields are left out of the
     * body.
     */
    private fun body(request: Any) = JSONObject(Gson().toJson(request))

    private fun <T> post(path: String, body: JSONObject, type: Class<T>, callback: ResultCallback<Any?>) {
        // clientHolder.repository is read on every call, so each request goes through the
        // repository the holder has at that moment.
        clientHolder.repository.post(object : ResultCallback<String> {
            override fun onSuccess(result: String) {
                // The parsed DTO comes out of the try expression, and the catch branch produces no
                // value because it leaves the method.
                val dto = try {
                    JsonParser.fromJsonResponse(result, type)
                } catch (e: Exception) {
                    callback.onFailure(e)
                    // Returning here keeps a reply that failed to parse from also reaching
                    // callback.onSuccess.
                    return
                }
                callback.onSuccess(dto)
            }

            // A transport failure goes to the caller unchanged.
            override fun onFailure(error: Throwable) = callback.onFailure(error)
        }, path, body)
    }
}
