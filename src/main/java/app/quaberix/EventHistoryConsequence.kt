/*
 * Handles the result of an asynchronous event-history insert for one consequence. On a true result
 * it builds the rule's response event with QuabeRixEngine.createEvent and records that event in
 * the engine's event history as well. A false result, a null result or a failure only logs a debug
 * message naming the rule id and historyName.
 */
package app.quaberix

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.C_2
import eventlog.Log2

/**
 * Callback class used when evaluating event history consequence.
 */
internal class EventHistoryConsequence(
    private val engine: QuabeRixEngine,
    private val rule: Consequence,
    private val event: C_2,
    private val historyName: String
) : AdobeCallbackWithError<Boolean> {

    override fun call(eventInserted: Boolean?) {
        // A null argument counts as failure, because only an explicit true passes this check.
        if (eventInserted == true) {
            val ruleResponseEvent: C_2 =
                QuabeRixEngine.createEvent(rule, event)
            engine.eventHistory.record(ruleResponseEvent)
        } else {
            Log2.d(
                "QuabeRixEngine", "QuabeRixConsequence", "Event History operation for id " +
                        "${rule.id} - Failed to record event in " + "history for '$historyName'"
            )
        }
    }

    override fun fail(error: AdobeError) {
        Log2.d(
            "QuabeRixEngine", "QuabeRixConsequence", "Event History operation for id " +
                    "${rule.id} - Failed to record event in history for '$historyName', caused by " +
                    "the error: ${error.errorName}"
        )
    }
}
