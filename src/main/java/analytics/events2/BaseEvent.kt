package analytics.events2

import android.os.Bundle

/** A trackable event: eventType is the New Relic event type, eventName the event's name. */
abstract class BaseEvent(eventType: String, eventName: String) : TrackableEvent {
    private val eventTypeValue = eventType
    private val eventNameValue = eventName

    override fun getType(): String = eventTypeValue

    override fun getName(): String = eventNameValue

    abstract override fun getParams(): Bundle?

    override fun toString(): String = "${javaClass.simpleName}(type=$eventTypeValue, name=$eventNameValue)"
}
