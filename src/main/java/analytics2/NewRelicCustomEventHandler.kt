/*
 * Sends a TrackableEvent to New Relic as a custom event carrying only its Double, Int, Long and
 * String params. It copies the bundle and pairs each key with its value. It then splits the pairs
 * into accepted and skipped maps with the filter and mapper classes, and logs a warning naming the
 * skipped keys.
 */
package analytics2

import analytics.events2.BundleProvider
import analytics.events2.Event2
import analytics.events2.TrackableEvent
import callbacks.PaymentListener
import com.newrelic.agent.android.NewRelic
import logging.AppLogger
import android.text.TextUtils
import java.util.stream.Collectors

class NewRelicCustomEventHandler : PaymentListener {
    override fun handle(event: Event2) {
        val trackableEvent = event as TrackableEvent
        // Events named in EventAllowLists.pdpEvents are never sent.
        if (EventAllowLists.pdpEvents.contains(trackableEvent.name)) return
        // Events without params are dropped; working on a deep copy keeps the key removal below
        // off the event's own bundle.
        val bundle = trackableEvent.params?.deepCopy() ?: return
        if (trackableEvent is BundleProvider) {
            (trackableEvent as BundleProvider).params
        }
        if (EventAllowLists.productEvents.contains(trackableEvent.name)) {
            bundle.remove("fb_content_id")
        }
        val attributePairs = bundle.keySet().stream()
            .map(BundleEntryMapper(bundle)::invoke)
            .collect(Collectors.toList())
        val acceptedAttributes: Map<String, Any> = attributePairs.stream()
            .filter(NonNullPairFilter()::invoke)
            .filter(PrimitiveValueFilter()::invoke)
            .collect(Collectors.toMap(PairKeyMapper()::invoke, PairAttributeValueMapper()::invoke))
        // Null values land in neither map. For example, {a=1, b=null, c=a Bundle} gives accepted
        // {a=1} and skipped {c}, so only c is named in the warning.
        val skippedAttributes = attributePairs.stream()
            .filter(NonNullValueFilter()::invoke)
            .filter(NonPrimitiveValueFilter()::invoke)
            .collect(Collectors.toMap(PairFirstMapper()::invoke, PairValueMapper()::invoke))
        if (!skippedAttributes.isEmpty()) {
            AppLogger.w("NewRelicAnalytics: not sending the following invalid attributes (values must be of the types Double, Integer, Long, or String): %s", TextUtils.join(", ", ArrayList<Any?>(skippedAttributes.keys)))
        }
        NewRelic.recordCustomEvent(trackableEvent.type, trackableEvent.name, acceptedAttributes)
    }
}
