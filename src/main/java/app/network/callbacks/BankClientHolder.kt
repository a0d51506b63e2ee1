/*
 * Exposes the injected ApiClient2 unchanged through a read-only repository property.
 */
package app.network.callbacks

import app.auth.callbacks.ApiClient2

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BankClientHolder(bankMASClientRepository: ApiClient2) {
    val repository = bankMASClientRepository
}
