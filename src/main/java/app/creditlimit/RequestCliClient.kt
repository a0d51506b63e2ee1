package app.creditlimit

import app.callbacks.CallbackFactory.CompositeCallback
import app.cardholder.update.UpdateCardHolderRequestDto
import app.inject.RequestCliCallback
import app.injection.EmploymentInfoClient
import com.google.gson.Gson
import org.json.JSONObject

/** Asks the gateway which credit limit the cardholder may request, with the employment details just saved. */
fun EmploymentInfoClient.requestCli(request: UpdateCardHolderRequestDto?, callback: CompositeCallback<*>) {
    employmentRepository.repository.post(
        RequestCliCallback(app.injection.RequestCliCallback(callback as CompositeCallback<Any?>)), "mobile/v1/account/requestCLI",
        JSONObject(Gson().toJson(request))
    )
}
