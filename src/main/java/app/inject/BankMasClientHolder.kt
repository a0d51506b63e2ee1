/*
 * Holds an ApiClient2 instance, exposing it unchanged as the read-only repository property.
 */
package app.inject

import app.auth.callbacks.ApiClient2
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BankMasClientHolder(bankMASClientRepository: ApiClient2) {

    val repository: ApiClient2 = bankMASClientRepository
}
