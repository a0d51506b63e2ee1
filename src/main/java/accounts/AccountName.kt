/*
 * Account label plus a mutable flag for whether its row is checked.
 */
package accounts

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
  data class AccountName(val text: String, var isSelected: Boolean)
