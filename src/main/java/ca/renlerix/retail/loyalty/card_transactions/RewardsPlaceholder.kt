/*
 * Declares an empty class with no members, marked with New Relic's @Instrumented.
 */
package ca.renlerix.retail.loyalty.card_transactions

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RewardsPlaceholder
