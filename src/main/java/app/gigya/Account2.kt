/*
 * Empty SDK account subclass that serves as the account type for the Gigya<Account2> client.
 */
package app.gigya

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class Account2 : com.gigya.android.sdk.account.models.GigyaAccount() {
}
