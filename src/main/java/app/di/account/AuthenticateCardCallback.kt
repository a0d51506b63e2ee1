/*
 * Turns a successful string response into an AuthenticateCardResponseDto for the composite
 * callback; a parse error and any upstream failure both reach its onFailure.
 */
package app.di.account

import android.net.ParseException
import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto
import json.JsonParser

class AuthenticateCardCallback(private val callback: CompositeCallback<AuthenticateCardResponseDto>) : ResultCallback<String> {
    override fun onSuccess(value: String) {
        try {
            // Only android.net.ParseException becomes a failure here; other exceptions from the
            // parser propagate out of onSuccess.
            callback.onSuccess(JsonParser.fromJson(value, AuthenticateCardResponseDto::class.java))
        } catch (e: ParseException) {
            callback.onFailure(e)
        }
    }

    override fun onFailure(throwable: Throwable) { callback.onFailure(throwable) }
}
