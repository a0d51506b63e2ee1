/*
 * Immutable screen state read by renderContent. isLoading selects the progress content, and a
 * non-null errorString or a true signedOut triggers navigation back with a result.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteAccountUiState(
    val isLoading: Boolean = false,
    val errorString: String? = null,
    val accountDeleteSuccess: Boolean = false,
    val signedOut: Boolean = false

)
