/*
 * Parses a successful string response into a ValidateCardResponseDto for the composite callback;
 * parse errors and upstream failures both go to its onFailure.
 */
package app.di.account

import android.net.ParseException
import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback
import ca.renlerix.bank.norteto_repository.model.ValidateCardResponseDto
import json.JsonParser

class ValidateCardCallback(private val callback: CompositeCallback<ValidateCardResponseDto>) : ResultCallback<String> {
    override fun onSuccess(value: String) {
        try {
            // Only android.net.ParseException is caught; any other parser exception propagates out
            // of onSuccess.
            callback.onSuccess(JsonParser.fromJson(value, ValidateCardResponseDto::class.java))
        } catch (e: ParseException) {
            callback.onFailure(e)
        }
    }

    override fun onFailure(throwable: Throwable) { callback.onFailure(throwable) }
}
