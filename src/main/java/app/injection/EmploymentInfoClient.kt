/*
 * Sends cardholder and employment requests through the repository held by the BankMasClientHolder,
 * each as a JSON POST to a fixed mobile path. Every method wraps the caller's CompositeCallback in
 * a typed adapter from this package, then in a response callback from app.inject, so a result
 * passes through two layers before reaching the caller. A request body is either a Gson
 * serialisation of a DTO turned into a JSONObject, or a JSONObject holding transientReference, or
 * both. Methods taking CompositeCallback<*> cast it unchecked, so a callback of the wrong type is
 * not caught here.
 */
package app.injection

import app.callbacks.CallbackFactory.CompositeCallback
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import cardholder.UpdateCardHolderEmailRequestDto
import app.cardholder.update.CardHolderTelephoneDeleteRequest
import app.cardholder.update.CardHolderTelephoneUpdateRequest
import app.cardholder.update.UpdateCardHolderRequestDto
import com.google.gson.Gson
import app.inject.BankMasClientHolder
import app.inject.PassThroughStringCallback
import app.inject.RetrieveCardholderCallback
import app.inject.RetrieveCardholderErrorCallback
import app.inject.JobDescriptionCallback as RetrieveJobDescriptionCallback
import app.inject.StringForwardingCallback
import org.json.JSONException
import org.json.JSONObject

class EmploymentInfoClient(val employmentRepository: BankMasClientHolder) {

    /**
     * Gson writes the dto's fields as JSON keys, and the reply reaches the caller as a String
     * through the confirmation adapter.
     */
    fun updateCardholderEmail(dto: UpdateCardHolderEmailRequestDto, callback: CompositeCallback<*>) {
        @Suppress("UNCHECKED_CAST")
        val confirmationCallback = ConfirmationStringCallback(callback as CompositeCallback<String>)
        // The repository is read from the holder on each call rather than kept in a field.
        val observable = employmentRepository
            .repository
        val temporaryCallback = PassThroughStringCallback(confirmationCallback)
        observable.post(
            temporaryCallback, "mobile/v1/account/l2/updateCardholderEmail",
            JSONObject(Gson().toJson(dto))
        )
    }

    /**
     * Sends the same body as retrieveCardholder but adds BypassCache=true to the query. The reply
     * goes through RetrieveCardholderCallback rather than the variant that is also given the
     * holder.
     */
    fun retrieveCardholderUncached(transientReference: String?, retrieveCardholderCallback: CompositeCallback<RetrieveCardholderDto>) {
        val callback = CardholderCallback(retrieveCardholderCallback)
        val observable = employmentRepository
            .repository
        val requestJson = JSONObject()
        // A null transientReference is accepted: org.json's put with a null value removes the key.
        // Null therefore gives the body {}, and "abc" gives {"transientReference":"abc"}.
        try {
            requestJson.put("transientReference", transientReference)
        } catch (e: JSONException) {
            callback.onFailure(e)
        }
        val responseCallback = RetrieveCardholderCallback(callback)
        observable.post(responseCallback, "mobile/v2/account/retrieveCardholder?BypassCache=true", requestJson)
    }

    /**
     * JobDescriptionCallback here is this package's class that narrows results to
     * JobDescriptionDto. The alias RetrieveJobDescriptionCallback names the app.inject class of
     * the same simple name, which wraps it for the repository.
     */
    fun retrieveJobDescription(transientReference: String?, retrieveJobCallback: CompositeCallback<*>) {
        @Suppress("UNCHECKED_CAST")
        val callback = JobDescriptionCallback(retrieveJobCallback as CompositeCallback<JobDescriptionDto>)
        val observable = employmentRepository
            .repository
        val requestJson = JSONObject()
        try {
            requestJson.put("transientReference", transientReference)
        } catch (e: JSONException) {
            callback.onFailure(e)
        }
        observable.post(RetrieveJobDescriptionCallback(callback), "mobile/v1/account/retrieveJobDescriptionValues", requestJson)
    }

    /**
     * Unlike the uncached variant, transientReference is non-null. The response callback also
     * receives the holder itself.
     */
    fun retrieveCardholder(transientReference: String, retrieveCardholderCallback: CompositeCallback<RetrieveCardholderDto>) {
        val callback = CardholderDtoCallback(retrieveCardholderCallback)
        val observable = employmentRepository
            .repository
        val requestJson = JSONObject()
        try {
            requestJson.put("transientReference", transientReference)
        } catch (e: JSONException) {
            callback.onFailure(e)
        }
        observable.post(RetrieveCardholderErrorCallback(callback, employmentRepository), "mobile/v2/account/retrieveCardholder", requestJson)
    }

    /** Adds or replaces the cardholder's telephones; a step-up must come first. */
    fun updateCardHoderTelephones(callback: CompositeCallback<*>, request: CardHolderTelephoneUpdateRequest?) {
        // A null request serialises to "null", which the JSONObject constructor rejects with
        // JSONException before any post is made.
        @Suppress("UNCHECKED_CAST")
        val updateCallback = ContactStringCallback(callback as CompositeCallback<String>)
        employmentRepository.repository.post(
            StringForwardingCallback(updateCallback), "mobile/v1/account/l2/updateCardholderTelephone",
            JSONObject(Gson().toJson(request))
        )
    }

    /** Removes the cardholder's telephones named in the request; a step-up must come first. */
    fun deleteCardholderInfo(callback: CompositeCallback<*>, request: CardHolderTelephoneDeleteRequest?) {
        @Suppress("UNCHECKED_CAST")
        val deleteCallback = ContactStringCallback(callback as CompositeCallback<String>)
        employmentRepository.repository.post(
            StringForwardingCallback(deleteCallback), "mobile/v1/account/l2/deleteCardholderTelephone",
            JSONObject(Gson().toJson(request))
        )
    }

    /**
     * Replaces the cardholder's mailing and residence address; a step-up must come first. The request is the
     * screen's cardholder.CardholderUpdateRequest, sent as Gson writes it.
     */
    fun updateCardholderAddress(request: Any, callback: CompositeCallback<*>) {
        // Because request is typed Any, any object Gson can serialise is accepted, and its fields
        // become the body's keys.
        @Suppress("UNCHECKED_CAST")
        val updateCallback = ContactStringCallback(callback as CompositeCallback<String>)
        employmentRepository.repository.post(
            StringForwardingCallback(updateCallback), "mobile/v1/account/l2/updateCardholderAddress",
            JSONObject(Gson().toJson(request))
        )
    }

    /**
     * Unlike the other updates, this one merges transientReference into the serialised dto. put
     * replaces any dto field already named transientReference. The request goes to a path without
     * the l2 segment.
     */
    fun updateCardholderEmployer(
        transientReference: String, dto: UpdateCardHolderRequestDto,
        callback: CompositeCallback<*>
) {
        val requestJson = JSONObject(Gson().toJson(dto))
        @Suppress("UNCHECKED_CAST")
        val updateCardholderEmployerCallback = ContactStringCallback(
            callback as CompositeCallback<String>
        )
        val dummy = employmentRepository
            .repository
        val completeCallback = StringForwardingCallback(updateCardholderEmployerCallback)
        try {
            requestJson.put("transientReference", transientReference)
        } catch (e: JSONException) {
            updateCardholderEmployerCallback.onFailure(e)
        }
        dummy.post(completeCallback, "mobile/v1/account/updateCardholderEmployer", requestJson)
    }
}
